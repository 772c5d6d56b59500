/*
 * Routes a view click to one of seventeen handlers picked by the integer action code, casting the
 * single target object to the screen type that code expects. Most handlers only navigate, toggle
 * playback, open a dialog or log an analytics event. Two handlers (1 and 4) first validate form
 * input, then build a ServiceCall, attach start, success, error and complete callbacks, and
 * execute it. The listener keeps no state beyond target and action, so every click repeats the
 * cast and reads fresh input from the target's views.
 */
package app.action

import android.content.Context
import android.content.Intent
import android.fast.http.api.Data
import android.fast.http.api.Resp
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.activity.BrowserActivity
import com.lorlabex.yingpai.ui.activity.CameraActivity
import com.lorlabex.yingpai.ui.activity.ContributeActivity
import com.lorlabex.yingpai.ui.activity.FaceDialogActivity
import com.lorlabex.yingpai.ui.activity.SignInActivity
import com.lorlabex.yingpai.ui.activity.VipActivity
import com.lorlabex.yingpai.ui.fragment.FaceCompleteFragment
import com.lorlabex.yingpai.ui.fragment.FacesFragment
import com.lorlabex.yingpai.ui.fragment.FaceSelectCallback
import com.lorlabex.yingpai.ui.fragment.FaceRetryCallback
import com.lorlabex.yingpai.ui.fragment.GuideFragment
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment
import com.lorlabex.yingpai.ui.fragment.PersonalFragment
import com.lorlabex.yingpai.ui.fragment.SearchFragment
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment
import com.lorlabex.yingpai.ui.fragment.TopicFragment
import com.umeng.analytics.MobclickAgent
import app.net.ResponseCallback
import app.net.ApiFactory
import service.ServiceCall
import app.raldera.EmailLoginParams
import app.raldera.LifecycleCallback
import app.raldera.RespResultTypeToken
import app.raldera.SuccessResponseCallback
import app.selvadex.DeviceInfo
import app.selvadex.ResultHandler
import app.selvadex.CoroutineScopeHolder
import app.dialog.BottomPromptDialog
import app.dialog.PhotoDialog
import app.login.LoginChecker
import app.jalrarix.RecyclerListFragment
import app.jalrarix.SingleFaceFragment
import app.jalrarix.MultipleFaceFragment
import app.jalrarix.TemplateShareAction
import app.jalrarix.GuideFaceAction
import app.jalrarix.PersonalLoadAction
import app.jalrarix.PrimaryFaceAction
import app.jalrarix.SecondaryFaceAction
import app.jalrarix.FaceCompleteShareHandler
import app.share.ActivityResultRouter
import app.share.ShareRequest
import app.share.ShareContentType
import app.share.SharePlatform
import app.util.Accounts
import app.view.ViewRunnable
import kotlinx.coroutines.launch
import app.network.Callback
import app.network.ResponseBody

/**
 * Click listener that runs the handler selected by [action] on [target].
 */
class ViewClickListener2(val target: Any, val action: Int) :
    View.OnClickListener {

    /**
     * The cast in each branch happens at click time, so pairing an action code with a target of
     * another type fails with a ClassCastException only when the view is tapped.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val activity = target as CameraActivity
                activity.onBackPressed()
            }

            1 -> {
                val activity = target as ContributeActivity
                val link =
                    activity.getBinding().phoneInput.text?.toString()?.trim() ?: ""
                val message: Int

                if (!(link.length > 10 && link.startsWith("http")) && !link.startsWith("www")) {
                    message = R.string.video_link_error
                } else {
                    // The contact check below accepts either "1" followed by exactly ten digits
                    // (11 digits in total, so 13800000000 passes and 23800000000 fails) or a
                    // word-character e-mail pattern; the isNotEmpty guards make an empty field
                    // fail both checks.
                    val email = activity.getBinding().nameInput.text?.toString()?.trim() ?: ""
                    // Contact must be a mobile number or an e-mail address
                    if ((email.isNotEmpty() && email.matches("^[1]\\d{10}$".toRegex())) ||
                        (email.isNotEmpty() && email.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$".toRegex()))
                    ) {
                        // The code is only trimmed; an empty value is sent as it is.
                        val code = activity.getBinding().codeInput.text?.toString()?.trim() ?: ""
                        // Any checked button other than source_original, including none at all,
                        // yields "reprint".
                        val type = if (activity.getBinding().genderGroup.checkedRadioButtonId == R.id.source_original) "original" else "reprint"
                        // The result type is resolved before the call is built, so a missing type
                        // aborts the click with an exception before any request is made.
                        val resultType = DataTypeToken2().type
                            ?: throw IllegalArgumentException("Can't get return type of " + Data::class.java)
                        val call = ServiceCall<Any>(ApiFactory.INSTANCE)
                        call.setMethodName("api")
                        call.setHttpMethod(2)
                        call.builder.relativeUrl = "/s/api"
                        // All four callbacks are attached before execute, so each is already set
                        // when the call runs.
                        call.setParams(ContributeParams(link, email, code, type) as (Map<String, Any>) -> Unit)
                        call.setOnStart(ErrorDispatcher(activity, 0) as Callback<Unit>)
                        call.setOnSuccess(ResultHandler(activity, 1))
                        call.setOnError(ResultDispatcher(activity, 0) as Callback<ResponseBody>)
                        call.setOnComplete(CompletionDispatcher(activity, 0) as Callback<Unit>)
                        call.execute(resultType)
                        // Returning here skips the toast below; the val message is left unassigned
                        // only on this path, which is why it can be declared without an
                        // initializer.
                        return
                    }
                    // Reached when the contact is empty or matches neither pattern.
                    message = R.string.contact_error
                }

                // Shared toast for both validation failures, centred on screen.
                val msg = activity.getString(message)
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                    .also { it.setGravity(Gravity.CENTER, 0, 0) }.show()
            }

            2 -> {
                val activity = target as FaceDialogActivity
                activity.onBackPressed()
            }

            3 -> {
                val activity = target as BasePlayerActivity
                // When isAutoPlay is false, the click does nothing.
                if (activity.isAutoPlay) {
                    // With state 3 the click toggles between pause and play; with state 2 nothing
                    // happens; any other state triggers prepare.
                    if (activity.player.playbackState != 3) {
                        if (activity.player.playbackState != 2) {
                            activity.player.prepare()
                        }
                    } else if (activity.player.isPlaying) {
                        activity.player.pause()
                    } else {
                        activity.player.play()
                    }
                }
            }

            4 -> {
                val activity = target as SignInActivity
                val emailAddress =
                    activity.getBinding().emailInput.text?.toString()?.trim() ?: ""
                val message: Int

                // The e-mail is validated first, so a bad address reports email_error_tip even
                // when the code is also wrong.
                if (!activity.getViewModel().emailValidator().isValid(emailAddress)) {
                    message = R.string.email_error_tip
                } else {
                    val code = activity.getBinding().codeInput.text?.toString()?.trim() ?: ""
                    // The code must be exactly six characters after trimming; for example "12345 "
                    // trims to five and gives sms_error_tip.
                    if (code.length == 6) {
                        val viewModel = activity.getViewModel()
                        val showLoading = ShowLoadingAction(activity)
                        val hideLoading = HideLoadingAction(activity)
                        // The success handler is read once per click and wrapped by
                        // SuccessResponseCallback below.
                        val onSuccess = activity.onLoginSuccess

                        if (!viewModel.emailValidator().isValid(emailAddress) || code.length != 6) {
                            DeviceInfo.getApp().let {
                                val msg = it.getString(R.string.login_param_error_tip2)
                                Toast.makeText(it, msg, Toast.LENGTH_SHORT)
                                    .also { it1 -> it1.setGravity(Gravity.CENTER, 0, 0) }.show()
                            }
                            return
                        }

                        val resultType = RespResultTypeToken().type
                            ?: throw IllegalArgumentException("Can't get return type of " + Resp::class.java)
                        val call = ServiceCall<Any>(ApiFactory.INSTANCE)
                        call.setMethodName("api")
                        call.setHttpMethod(2)
                        call.builder.relativeUrl = "/s/api"
                        call.setParams(EmailLoginParams(emailAddress, code) as (Map<String, Any>) -> Unit)
                        // The loading indicator is shown on start and hidden on complete through
                        // two separate actions, while login errors go to the shared
                        // SHOW_LOGIN_ERROR callback.
                        call.setOnStart(LifecycleCallback(showLoading, 0) as Callback<Unit>)
                        call.setOnComplete(ResultHandler(hideLoading, 6) as Callback<Unit>)
                        call.setOnSuccess(SuccessResponseCallback(onSuccess, 0))
                        call.setOnError(ResponseCallback.SHOW_LOGIN_ERROR as Callback<ResponseBody>)
                        call.execute(resultType)
                        return
                    }
                    // Reached when the address is valid but the code length is not six.
                    message = R.string.sms_error_tip
                }

                val msg = activity.getString(message)
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                    .also { it.setGravity(Gravity.CENTER, 0, 0) }.show()
            }

            5 -> {
                val activity = target as VipActivity
                val title = activity.getString(R.string.usage)
                // Opens BrowserActivity with the localized title, a fixed help page and a false
                // boolean extra.
                activity.startActivity(
                    Intent(activity, BrowserActivity::class.java)
                        .putExtra("extra.title", title)
                        .putExtra("extra.url", "https://help.example/st/use.html")
                        .putExtra("extra.boolean", false)
                )
            }

            6 -> {
                val fragment = target as RecyclerListFragment
                fragment.getLoadingController().autoRefresh()
            }

            7 -> {
                val fragment = target as FaceCompleteFragment
                // The loading indicator is shown before sharing begins; the fragment is passed on
                // to FaceCompleteShareHandler.
                fragment.showLoading("")
                val router = ActivityResultRouter
                val platform = SharePlatform.DEFAULT
                // The template id is null when there is no current item and is passed on
                // unchanged.
                val request = ShareRequest(ShareContentType.ARTWORK, fragment.currentItem?.templateId)
                val callback = FaceCompleteShareHandler(fragment)
                // Sharing runs in the background scope
                CoroutineScopeHolder.INSTANCE.launch {
                    router.shareTo(fragment, platform, request, callback)
                }
            }

            8 -> {
                val fragment = target as FacesFragment
                // The two callbacks passed here are what the photo dialog is given to act on.
                PhotoDialog.showPhotoDialog(
                    fragment.requireContext(),
                    FaceSelectCallback(fragment),
                    FaceRetryCallback(fragment)
                )
            }

            9 -> {
                val fragment = target as GuideFragment
                // The view stays disabled at least until the runnable posted 500 ms later runs, so
                // repeated taps in that window are ignored.
                view.isEnabled = false
                view.postDelayed(ViewRunnable(view, 8), 500L)
                MobclickAgent.onEvent(fragment.requireContext(), "guideTryItNow")

                val items = fragment.data
                // Null or unusable data skips the login check, goes to the main activity and
                // finishes the guide's host activity; otherwise GuideFaceAction runs through
                // LoginChecker.
                if (items != null && items.isUsable) {
                    LoginChecker.checkLogin(fragment, GuideFaceAction(fragment))
                } else {
                    fragment.navigate(R.id.mainActivity, null)
                    fragment.requireActivity().finish()
                }
            }

            10 -> {
                val fragment = target as MultipleFaceFragment
                PhotoDialog.showPhotoDialog(
                    fragment.requireContext(),
                    PrimaryFaceAction(fragment),
                    SecondaryFaceAction(fragment)
                )
            }

            11 -> {
                val fragment = target as MyWorksFragment
                // Sign-in is launched with a null second argument.
                Accounts.launchSignIn(fragment.requireContext(), null)
            }

            12 -> {
                val fragment = target as PersonalFragment
                // The prompt shows the remove-account text, an empty second string and a
                // remove-account button bound to PersonalLoadAction; the remaining arguments are
                // passed as literals.
                BottomPromptDialog.Companion.show(BottomPromptDialog.Companion,
                    fragment.childFragmentManager,
                    fragment.getString(R.string.remove_account_prompt), "",
                    fragment.getString(R.string.remove_account),
                    PersonalLoadAction(fragment), null, null, 0, false, false, 0x3E0
                )
            }

            13 -> {
                val fragment = target as SearchFragment
                // The text is cleared first, and the soft keyboard is requested only when
                // requestFocus succeeds.
                fragment.binding.searchInput.setText("")
                val input = fragment.binding.searchInput
                if (input != null && input.requestFocus()) {
                    val imm =
                        input.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            14 -> {
                val fragment = target as SingleFaceFragment
                MobclickAgent.onEvent(fragment.context, "faceDialogMakeNow")
                // A null or empty faceSign shows the choose-face toast; otherwise a one-element
                // list holding the current pair is sent, and nothing happens if onSelectionChanged
                // is null.
                if (fragment.pair.faceSign?.isNotEmpty() == true) {
                    fragment.onSelectionChanged?.invoke(arrayListOf(fragment.pair))
                } else {
                    val ctx = fragment.requireContext()
                    val msg = ctx.getString(R.string.choose_face_first)
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT)
                        .also { it.setGravity(Gravity.CENTER, 0, 0) }.show()
                }
            }

            15 -> {
                val fragment = target as TemplateGalleryFragment
                MobclickAgent.onEvent(fragment.context, "galleryShare")
                fragment.showLoading("")
                // Shares the current template with TEMPLATE content; its id is null when the
                // adapter has no current template.
                ActivityResultRouter.share(
                    fragment,
                    ShareRequest(
                        ShareContentType.TEMPLATE,
                        fragment.getPagerAdapter().currentTemplate?.templateId
                    ),
                    TemplateShareAction(fragment)
                )
            }

            else -> {
                // Every action value outside 0 to 15, including negative ones, falls through to
                // this TopicFragment branch.
                val fragment = target as TopicFragment
                fragment.navigateBack()
            }
        }
    }
}
