package app.action

import app.model.Product
import payment.PaymentChannelRegistry
import payment.PaymentRegistry
import com.lorlabex.yingpai.ui.activity.VipActivity

// Shows the filtered products, then starts the purchase that was waiting for them.
internal suspend fun updateProducts(products: List<Product>, vipActivity: VipActivity) {
    val activity = vipActivity
    // Only the filtered, sorted list is shown and used for the purchase below.
    val filtered = PaymentChannelRegistry.filterAndSort(products)
    activity.binding.vipConfLayout.setProducts(
        filtered,
        activity.extraId
    )
    activity.binding.progressBar.hide()
    if (activity.autoStart) {
        // The flag is cleared before the purchase starts, so a later product update does not start
        // it again.
        activity.autoStart = false
        VipActivity.startPurchase(activity, "pending")
    }
}
