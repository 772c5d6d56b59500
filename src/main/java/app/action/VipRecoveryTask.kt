/*
 * Asks the channel for each subscription payment method to recover VIP status, then waits for the
 * view model's recovery callback and reports the outcome in a toast. The activity's
 * isAutoPlayEnabled flag serves as a busy marker: it is set here and cleared in that callback.
 */
package app.action

import android.view.Gravity
import android.widget.Toast
import app.util.Accounts
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.activity.VipActivity
import com.umeng.analytics.MobclickAgent
import payment.PaymentChannelRegistry
import payment.ProductType
import payment.PaymentResult
import payment.ChannelResult

class VipRecoveryTask(private val activity: VipActivity) {

    suspend fun run() {
        MobclickAgent.onEvent(activity, "vipRecovery")
        // The flag is cleared only inside the observer callback. Any run that starts before that
        // callback fires returns right after logging the event.
        if (activity.isAutoPlayEnabled) {
            return
        }
        activity.isAutoPlayEnabled = true
        activity.showLoading("")
        // Exceptions from any channel are swallowed, so the observer below is still registered
        // even if recovery throws.
        // Each channel's result is kept: a failed or thrown recovery ends in recovery_failed.
        val results = runCatching {
            PaymentChannelRegistry.methodsFor(ProductType.SUBSCRIBE).map { method ->
                val channel = PaymentChannelRegistry.findProvider(method)
                if (channel == null) {
                    PaymentResult(PaymentResult.EMPTY_REQUEST, ChannelResult(4, null, RuntimeException("Channel not registered")))
                } else {
                    channel.recovery(activity)
                }
            }
        }
        activity.vipViewModel.observeVipRecovery { ok ->
            activity.isAutoPlayEnabled = false
            activity.dismissLoading()
            // Success needs ok and a successful result from every channel. An empty method list
            // passes the all check, which leaves the choice to hasValidSession.
            var str = if (ok && results.getOrNull()?.all { it.isSuccess } == true) {
                if (Accounts.hasValidSession()) R.string.vip_updated else R.string.not_vip
            } else {
                R.string.recovery_failed
            }
            val context = activity
            val string = context.getString(str)
            val toast = Toast.makeText(context, string, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
