/*
 * Plays a bundled guide video at full width and offers a try-it-now button that starts the face
 * picker. It also links to privacy and usage, and shows an exit to the main activity only for VIP
 * configs. When a face comes back and the template passed in the arguments has face slots, the
 * face's sign is copied into the first slot. The template is then published on the activity-scoped
 * FaceDetectViewModel and the making screen opens. Otherwise a persisted counter decides whether
 * to reopen the photo launcher or leave the guide, while playback callbacks from PlayerFragment
 * toggle the loading spinner.
 */
package com.lorlabex.yingpai.ui.fragment

import app.action.MediaResult
import app.action.ViewClickListener2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.jalrarix.PlayerFragment
import binding.GuideFragmentBinding
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar
import com.lorlabex.yingpai.ui.widget.StatusBarSpace
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import app.util.AccountHolder
import app.util.Prefs
import app.selvadex.DeviceInfo
import app.face.FaceItem
import app.model.FaceInfo
import app.model.Template
import app.raldera.FaceDetectViewModel
import app.raldera.FacesViewModel
import views.findChildViewById
import views.setClickListener

class GuideFragment : PlayerFragment() {

    /**
     * Resolved only when the base class first asks for the player view; reading it inflates the
     * binding if that has not happened yet.
     */
    private val guidePlayerView: PlayerView by lazy { binding.videoView }

    /**
     * Uses the same nested lookup, updating missingId before each findChildViewById so the
     * exception names the first absent view. The divider is kept as a plain View with no cast.
     */
    private val binding: GuideFragmentBinding by lazy {
        val root = layoutInflater.inflate(R.layout.fragment_guide, null, false)
        var missingId = R.id.divider
        val divider = findChildViewById(root, R.id.divider)
        if (divider != null) {
            missingId = R.id.guide_desc
            val guideDesc = findChildViewById(root, R.id.guide_desc) as TextView?
            if (guideDesc != null) {
                missingId = R.id.menu_btn
                val menuBtn = findChildViewById(root, R.id.menu_btn) as TextView?
                if (menuBtn != null) {
                    missingId = R.id.privacy_btn
                    val privacyBtn = findChildViewById(root, R.id.privacy_btn) as TextView?
                    if (privacyBtn != null) {
                        missingId = R.id.progress_bar
                        val progressBar = findChildViewById(root, R.id.progress_bar) as ContentLoadingProgressBar?
                        if (progressBar != null) {
                            missingId = R.id.status_bar_space
                            val statusBarSpace = findChildViewById(root, R.id.status_bar_space) as StatusBarSpace?
                            if (statusBarSpace != null) {
                                missingId = R.id.tryItNow
                                val tryItNow = findChildViewById(root, R.id.tryItNow) as AppCompatButton?
                                if (tryItNow != null) {
                                    missingId = R.id.usage_btn
                                    val usageBtn = findChildViewById(root, R.id.usage_btn) as TextView?
                                    if (usageBtn != null) {
                                        missingId = R.id.video_view
                                        val videoView = findChildViewById(root, R.id.video_view) as PlayerView?
                                        if (videoView != null) {
                                            return@lazy GuideFragmentBinding(root as ConstraintLayout, divider, guideDesc,
                                                menuBtn, privacyBtn, progressBar, statusBarSpace, tryItNow, usageBtn, videoView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Scoped to the activity, so the template set on it outlives this fragment. The faces view
     * model below is scoped to this fragment only.
     */
    private val downloadViewModel by activityViewModels<FaceDetectViewModel>()
    private val viewModel by viewModels<FacesViewModel>()

    var data: Template? = null
    private var items: List<FaceItem>? = null

    /**
     * Both hooks return null, so the base class gets no cover image and no SmoothProgressBar from
     * this screen.
     */
    override fun getCoverImage(): ImageView? = null
    override fun getProgressBar(): SmoothProgressBar? = null
    override fun getPlayerView(): PlayerView = guidePlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when the arguments hold nothing under "extra.data", which sends every picker
        // result into the counter branch of onResultReceived.
        @Suppress("DEPRECATION")
        data = arguments?.getParcelable("extra.data")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with (binding) {
            menuBtn.visibility = if (AccountHolder.INSTANCE.config.isVip) View.VISIBLE else View.GONE
            menuBtn.setClickListener { exitGuide() }
            privacyBtn.setClickListener { navigate(R.id.privacyActivity, null) }
            usageBtn.setClickListener { navigate(R.id.usageActivity, null) }
            tryItNow.setOnClickListener(ViewClickListener2(this@GuideFragment, 9))
            videoView.updateLayoutParams {
                width = DeviceInfo.getScreenWidth()
                // Height follows width by 1920/888 in integer math. A 1080 px wide screen gives
                // 1080 * 1920 / 888 = 2335 px after truncation.
                height = (DeviceInfo.getScreenWidth() * 1920) / 888
            }
        }
        viewModel.faces.observe(viewLifecycleOwner) {
            items = it
        }
        playUri(RawResourceDataSource.buildRawResourceUri(R.raw.guide))
    }

    override fun onResultReceived(result: MediaResult) {
        val template = data
        val items: List<FaceInfo> = template?.faceInfos ?: emptyList()
        val face = result.face
        // All three conditions must hold: a null face, a missing template or an empty faceInfos
        // list each fall through to the counter branch.
        if (face != null && template != null && items.isNotEmpty()) {
            // Only the first face slot receives the picked face's sign. The list is then written
            // back to the template before the template is published.
            items[0].faceSign = face.faceSign
            template.faceInfos = items
            downloadViewModel.templateLiveData.value = template
            navigate(R.id.makingFragment, null)
        } else run {
            // The counter lives in Prefs, so it keeps growing across launches; starting from
            // INITIAL_COUNT, the first unmatched result stores 1. With vipLimit 3, results one to
            // three relaunch the photo picker, and the fourth and later call exitGuide.
            val count = Prefs.INSTANCE.prefs.getInt("counts.showVip", INITIAL_COUNT) + 1
            Prefs.INSTANCE.prefs.putInt("counts.showVip", count)
            if (count <= AccountHolder.INSTANCE.config.vipLimit) takePhotoLauncher.launch(true, null)
            else exitGuide()
        }
    }

    fun exitGuide() {
        // Passes this fragment's arguments on to the main activity, then finishes the host
        // activity so the guide is no longer on the back stack.
        navigate(R.id.mainActivity ,arguments)
        activity?.finish()
    }

    companion object {
        const val INITIAL_COUNT: Int = 0
    }

    override fun onPlaybackStopped() {
        binding.progressBar.show()
    }

    override fun onPlaybackStarted() {
        binding.progressBar.hide()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Leaves the guide whether the visible flag is true or false.
        exitGuide()
    }

}
