/*
 * Drives the VIP payment screen: it builds the view binding, plays a promo video, loads the
 * product list and runs purchases through registered payment providers. onCreate plays the local
 * vip.mp4 if it is present, or else a video from the downloaded template, falling back to the raw
 * guide clip. It then sends the pay-config request, whose products go through
 * paymentViewModel.resultLiveData into vipConfLayout. The purchase button and the back prompt lead
 * to startPurchase, which picks a payment method and calls doPurchase. doPurchase calls the chosen
 * provider in a coroutine and either finishes with RESULT_OK after refreshing user info or shows a
 * prompt. onActivityResult hands results to every provider.
 */
package com.lorlabex.yingpai.ui.activity

import android.app.Activity
import android.content.Intent
import android.fast.http.api.Data
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBindings
import app.net.ApiFactory
import app.action.BasePlayerActivity
import app.pay.PayResultHandler
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar
import com.lorlabex.yingpai.ui.widget.StatusBarSpace
import com.lorlabex.yingpai.ui.widget.VipProductLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.umeng.analytics.MobclickAgent
import app.util.AccountHolder
import app.util.Accounts
import app.util.StorageDirs
import service.ServiceCall
import databinding.ActivityVipBinding
import app.dialog.BottomPromptDialog
import ext.clickListener
import ext.hideView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import login.LoginHelper
import media.setMediaUri
import app.model.Product
import payment.ChannelResult
import payment.PaymentChannelDialog
import payment.PaymentMethod
import payment.PaymentRegistry
import payment.PaymentResult
import payment.ProductType
import app.raldera.FaceDetectViewModel
import app.raldera.PayConfListParams
import app.raldera.PersonalViewModel
import app.raldera.TemplateDataListTypeToken
import app.raldera.TemplateStateViewModel
import java.io.File
import java.lang.reflect.Type
import android.fast.http.api.DataList
import androidx.fragment.app.FragmentManager
import app.action.ActionClickListener
import app.action.ViewClickListener2
import app.action.ViewClickListener
import app.action.VipClickListener
import app.action.VipStateObserver

/** Bottom prompt with the defaults of BottomPromptDialog.Companion.show's mask bits. */
private fun showPrompt(
    fm: FragmentManager,
    title: String,
    content: CharSequence,
    positiveText: String = "",
    positiveListener: (() -> Unit)? = null,
    negativeText: String = "",
    negativeListener: (() -> Unit)? = null,
    gravity: Int = Gravity.TOP or Gravity.START,
    hideNegative: Boolean = false,
    cancelable: Boolean = true
): BottomPromptDialog = BottomPromptDialog.Companion.show(
    BottomPromptDialog.Companion, fm, title, content, positiveText, positiveListener, negativeText,
    negativeListener, gravity, hideNegative, cancelable, 0
)

/**
 * 支付页面.
 */
class VipActivity : BasePlayerActivity() {

    /**
     * 是否自动播放
     */
    override fun isAutoPlay(): Boolean = false
    // Inflates the layout with no parent and looks up each required child in order; the first
    // lookup that returns null leaves the run block early, so only a complete set of views reaches
    // the binding constructor.
    val binding: ActivityVipBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_vip, null, false)
        // 记录当前查找的控件 id, 缺失时用于报错
        var missingId = R.id.desc
        // Every return@run jumps past the binding construction straight to the throw below, with
        // missingId still holding the id of the view that failed.
        run {
            val desc = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.ic_close
            val icClose = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.menu_btn
            val menuBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.privacy_btn
            val privacyBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.product_layout
            val productLayout = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = R.id.progress_bar
            val progressBar =
                ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, missingId) ?: return@run
            missingId = R.id.protocol_layout
            val protocolLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.purchaseNow
            val purchaseNow = ViewBindings.findChildViewById<AppCompatButton>(view, missingId) ?: return@run
            missingId = R.id.status_bar_space
            val statusBarSpace = ViewBindings.findChildViewById<StatusBarSpace>(view, missingId) ?: return@run
            missingId = R.id.subscribeDesc
            val subscribeDesc = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.usage_btn
            val usageBtn = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.video_view
            val videoView = ViewBindings.findChildViewById<PlayerView>(view, missingId) ?: return@run
            missingId = R.id.vip_conf_layout
            val vipConfLayout = ViewBindings.findChildViewById<VipProductLayout>(view, missingId) ?: return@run
            // Returning from the lazy block skips the throw; the root must be a ConstraintLayout,
            // or the cast fails with ClassCastException.
            return@lazy ActivityVipBinding(
                view as ConstraintLayout,
                desc,
                icClose,
                menuBtn,
                privacyBtn,
                productLayout,
                progressBar,
                protocolLayout,
                purchaseNow,
                statusBarSpace,
                subscribeDesc,
                title,
                usageBtn,
                videoView,
                vipConfLayout
            )
        }
        // Reached only when a lookup failed; for example, if menu_btn is absent, missingId was
        // last set to R.id.menu_btn, so the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    // The base player class renders into videoView; it gets null for the cover image and the
    // progress bar, so this screen supplies neither.
    override fun getPlayerView(): PlayerView = binding.videoView
    override fun getCoverView(): ImageView? = null
    override fun getProgressBar(): SmoothProgressBar? = null

    // Holds the product list from the pay-config request; onCreate observes its resultLiveData and
    // fills the product layout from it.
    private val paymentViewModel by viewModels<TemplateStateViewModel>()
    // Used after a successful payment to refresh the user info before the screen closes.
    val vipViewModel by viewModels<PersonalViewModel>()
    // Asked for the VIP template only when no usable local vip.mp4 exists.
    private val downloadViewModel by viewModels<FaceDetectViewModel>()
    // Guards auto-start so that only the first product emission starts a purchase, even if
    // resultLiveData emits again.
    private var hasAutoStarted: Boolean = false
    // Read from the "extra.id" intent extra and passed to setProducts with every product list.
    var extraId: String? = null
    // Read from "extra.autoStart" and false by default; when true, the first product list starts a
    // purchase at once.
    var autoStart: Boolean = false

    /**
     * Busy flag of the purchase recovery (VipRecoveryTask): true while a recovery runs.
     */
    var isAutoPlayEnabled: Boolean = false

    /**
     * 按下返回键, 满足条件时弹窗提示
     */
    override fun onBackPressed() {
        // Logged on every back press, whether or not the prompt appears.
        MobclickAgent.onEvent(this, "vipClose")
        // The prompt shows only for a user who is not logged in while the account config reports
        // isVip; otherwise back behaves normally.
        if (!Accounts.isLoggedIn() && AccountHolder.INSTANCE.config.isVip) {
            val product = binding.vipConfLayout.currentProduct
            // A null current product or any non-subscription type uses the open_vip wording.
            val title = when {
                product?.type == ProductType.SUBSCRIBE -> getString(R.string.subscribe)
                else -> getString(R.string.open_vip)
            }
            val subscribeNow = when {
                product?.type == ProductType.SUBSCRIBE -> getString(R.string.subscribe_now)
                else -> getString(R.string.purchase_now)
            }
            // Positive runs startPurchase behind the login gate, tagged "remind_dialog"; negative
            // cancels and finishes; the trailing 1 fills the gravity parameter in place of the
            // TOP|START default.
            showPrompt(
                supportFragmentManager,
                getString(R.string.vip_prompt_title, title),
                getString(R.string.vip_prompt_content, title),
                subscribeNow,
                {
                    LoginHelper.requireLogin(this) {
                        startPurchase(this, "remind_dialog")
                    }
                },
                getString(R.string.give_up),
                {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                },
                1
            )
            // Skipping super keeps the activity open until the user picks a prompt button.
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access to binding runs the lazy lookup, so a missing view throws here.
        setContentView(binding.root)

        extraId = intent.getStringExtra("extra.id")
        autoStart = intent.getBooleanExtra("extra.autoStart", false)

        // MediaUri 播放
        val vipFile = File(StorageDirs.videoDir.value, "vip.mp4")
        // A file that exists but has zero length counts as missing and triggers the template
        // download.
        if (vipFile.exists() && vipFile.length() > 0L) {
            player.setMediaUri(Uri.fromFile(vipFile))
            player.prepare()
        } else {
            // On success the URL comes from the template's videoSign; on failure the raw guide
            // clip is loaded and the video view is hidden.
            downloadViewModel.loadVipTemplate({ template ->
                val uri = Uri.parse(ApiFactory.INSTANCE.toVideoUrl(template.videoSign))
                loadMedia(uri)
            }, { _ ->
                val uri = RawResourceDataSource.buildRawResourceUri(R.raw.guide)
                loadMedia(uri)
                binding.videoView.hideView()
            })
        }

        // Each emission replaces the layout's products; with autoStart set, only the first
        // emission calls startPurchase, with no event value.
        paymentViewModel.resultLiveData.observe(this) { products ->
            binding.vipConfLayout.setProducts(products, extraId)
            if (autoStart && !hasAutoStarted) {
                hasAutoStarted = true
                startPurchase(this)
            }
        }
        Accounts.getUserLiveData().observe(this) {
            VipStateObserver(this, 0).onChanged(it)
        }

        binding.icClose.clickListener {
            VipClickListener(this, 0).onClick(it)
        }
        binding.usageBtn.clickListener {
            launchAgreeBrowserUrl()
        }
        binding.privacyBtn.clickListener {
            launchPrivacyBrowserUrl()
        }
        binding.menuBtn.setText(R.string.recovery)
        binding.menuBtn.clickListener {
            // Restore purchases (VipRecoveryTask) once signed in.
            ViewClickListener(this, 4).onClick(it)
        }

        /**
         * 更新页面状态
         */
        binding.vipConfLayout.liveCurrentProduct.observe(this) { product ->
            VipStateObserver(this, 1).onChanged(product)
        }

        // 购买
        binding.purchaseNow.clickListener {
            // Through the login gate, tagged "btnClick" (VipClickListener, VipActivityClickAction).
            VipClickListener(this, 1).onClick(it)
        }

        // 支付配置列表
        val viewModel = paymentViewModel
        // requireNotNull throws IllegalStateException with this message if the type token yields
        // no type.
        val type: Type = requireNotNull(TemplateDataListTypeToken().type) {
            "Can't get return type of ${Data::class.java}"
        }
        // Builds the pay-config call: method name "api", relative URL "/s/api" and
        // PayConfListParams("default"), parsed with the type above.
        val request = ServiceCall<Any>(ApiFactory.INSTANCE)
        request.setMethodName("api")
        request.setHttpMethod(2)
        request.builder.relativeUrl = "/s/api"
        request.params(PayConfListParams("default"))
        // postValue can be called from any thread; if res is null, null is posted and the observer
        // receives null.
        request.setOnSuccess { viewModel.resultLiveData.postValue((it as Data<DataList<Product>>).res?.datas) }
        // Errors only go to the logging handler, so no product list is posted and the layout stays
        // empty.
        request.setOnError(PayResultHandler.LOG_ERROR)
        request.execute(type)
    }

    /** Opens the usage agreement in the browser (same as ViewClickListener2 kind 5). */
    fun launchAgreeBrowserUrl() = ViewClickListener2(this, 5).onClick(binding.usageBtn)

    /** Opens the privacy policy in the browser (same as ActionClickListener kind 5). */
    fun launchPrivacyBrowserUrl() = ActionClickListener(this, 5).onClick(binding.privacyBtn)

    // Logged-in users always see the renewal text; otherwise a SUBSCRIBE product gives
    // subscribe_now and any other product, or none, gives purchase_now.
    fun updateActionButtonText() {
        binding.purchaseNow.setText(
            when {
                Accounts.isLoggedIn() -> R.string.renewal_now
                binding.vipConfLayout.currentProduct?.type == ProductType.SUBSCRIBE -> R.string.subscribe_now
                else -> R.string.purchase_now
            }
        )
    }

    /**
     * 开始购买
     */
    fun doPurchase(channel: PaymentMethod, product: Product): Job = launch {
        // Loading is shown before the provider call and dismissed after it in every case, because
        // runCatching stops any exception from skipping dismissLoading.
        showLoading()
        val result = kotlin.runCatching {
            val registry = PaymentRegistry.instance
            val id = product.videoSign
            // An unregistered channel yields a synthetic result with code 4 and a
            // RuntimeException, which ends in the failure prompt below.
            val provider = registry.findProvider(channel)
            if (provider == null) {
                PaymentResult(
                    PaymentResult.EMPTY_REQUEST,
                    ChannelResult(4, null, RuntimeException("Channel not registered"))
                )
            } else {
                // The product's videoSign is passed as the purchase id, with "default" as the
                // second argument.
                provider.pay(this@VipActivity, "default", id)
            }
        }.getOrNull()
        dismissLoading()

        if (result != null) {
            val code = result.result.result
            // Codes 4 and 3 fall through to the failure prompt; any other code is handled here and
            // returns.
            if (code != 4 && code != 3) {
                if (result.isSuccess) {
                    MobclickAgent.onEvent(this@VipActivity, "vipPurchaseSuccess")
                    // RESULT_OK and finish happen only inside the refresh callback, so the screen
                    // stays open until the user info has been refreshed.
                    vipViewModel.refreshUserInfo {
                        val toast = Toast.makeText(
                            this@VipActivity,
                            getString(R.string.pay_success),
                            Toast.LENGTH_SHORT
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    return@launch
                }
                // 已购买过该商品
                if (result.result.result == 2) {
                    MobclickAgent.onEvent(this@VipActivity, "vipPurchaseSuccess", "subscription")
                    showPrompt(
                        supportFragmentManager,
                        getString(R.string.hint),
                        getString(R.string.purchase_owned),
                        cancelable = true
                    )
                }
                // Codes other than 3, 4 and 2 that are not successes end here silently, with no
                // prompt.
                return@launch
            }
        }
        // Reached when pay threw, which makes result null, or when the code was 3 or 4; the
        // message falls back to pay_failed if none is present.
        result?.result?.error?.printStackTrace()
        showPrompt(
            supportFragmentManager,
            getString(R.string.hint),
            result?.result?.message ?: getString(R.string.pay_failed),
            cancelable = true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to every registered provider, so each provider must match the
        // requestCode itself.
        for (provider in PaymentRegistry.instance.providers) {
            provider.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        const val NO_FLAG = 0

        @JvmStatic
        fun startPurchase(activity: VipActivity, eventValue: String? = null) {
            // TextUtils.isEmpty treats null and "" alike, so both log the event with no value.
            if (TextUtils.isEmpty(eventValue)) MobclickAgent.onEvent(activity, "vipPurchase")
            else MobclickAgent.onEvent(activity, "vipPurchase", eventValue)
            // With no selected product, only the event is logged and nothing else happens.
            val product = activity.binding.vipConfLayout.currentProduct ?: return
            val methods = PaymentRegistry.instance.availableMethods(product.channels, product.type)
            // Methods come from the product's channels filtered by its type: two or more open a
            // chooser, exactly one pays directly, and none shows a centred toast.
            when {
                methods.size > 1 -> PaymentChannelDialog(activity, methods) { method ->
                    activity.doPurchase(method, product)
                }.show()
                methods.isNotEmpty() -> activity.doPurchase(methods.first(), product)
                else -> {
                    val toast = Toast.makeText(
                        activity,
                        activity.getString(R.string.pay_no_payment),
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }
        }
    }
}
