/*
 * Shows the screen for a face video that is still being made. It plays the template's preview
 * video, runs a coroutine that moves a progress bar forward, and reacts to task results posted to
 * the activity-shared FaceDetectViewModel. onCreate picks the template; onViewCreated wires the
 * buttons, observes results, calls fetchTemplate and starts the progress loop. A result either
 * opens a failure dialog, keeps the screen waiting with the bar enabled, or saves the task to
 * ListStore, cancels the view model job, then downloads the video or opens the result page. The
 * progress loop and the result observer share progress and totalSteps.
 */
package com.lorlabex.yingpai.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.jalrarix.PlayerFragment as VideoFragment
import com.lorlabex.yingpai.R
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar
import com.google.android.exoplayer2.ui.PlayerView
import com.umeng.analytics.MobclickAgent
import app.ui.binding.FragmentMakingBinding
import app.dialog.BottomPromptDialog
import app.action.ButtonClickListener
import app.jalrarix.FaceMakingBackAction
import app.jalrarix.FaceMakingResetAction
import extensions.clicks
import extensions.hide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Template
import app.model.VideoTask
import app.net.ApiFactory
import app.galberio.ListStore
import util.secondsToMillis
import app.raldera.FaceDetectViewModel
import app.jalrarix.FaceMakingDownloadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min

/**
 * 制作中
 */
class FaceMakingFragment : VideoFragment() {
    val binding: FragmentMakingBinding by lazy {
        FragmentMakingBinding.inflate(layoutInflater)
    }
    val templateViewModel: FaceDetectViewModel by activityViewModels()

    /** 制作參數 */
    @JvmField var makingParams: Template? = null

    /** 進度條定時器任務 */
    private var progressJob: Job? = null
    @JvmField var progress: Int = 0
    /**
     * Int.MAX_VALUE means the total is unknown, and the bar stays still; the result observer sets
     * 100 once a running status arrives.
     */
    @JvmField var totalSteps: Int = Int.MAX_VALUE

    /** 任务记录 */
    @JvmField var reportRecord: VideoTask? = null

    private val player: PlayerView by lazy {
        binding.videoView
    }

    /**
     * Cancels any earlier loop first, so only one runs. While totalSteps is unknown, progress
     * grows by 1 each second with no UI change. Once totalSteps is 100, each 2-second tick turns
     * progress into a percentage and then adds 2. For example, progress 30 gives target 30, and
     * progress 120 gives 95. The bar only moves forward and never passes 95 until a result leaves
     * the screen.
     */
    fun startCalculateProgress() {
        progressJob?.cancel()
        progressJob = lifecycleScope.launch(Dispatchers.IO) {
            repeat(Integer.MAX_VALUE) {
                val step = progress
                when (totalSteps) {
                    // Total not known yet: advance slowly without touching the bar
                    Int.MAX_VALUE -> {
                        delay(1000)
                        progress = step + 1
                    }
                    else -> {
                        val target = min(95, step * 100 / totalSteps)
                        withContext(Dispatchers.Main) {
                            // The loop runs on IO, so the bar is read and set on Main; the check
                            // keeps a smaller target from moving the bar back.
                            if (target > binding.progressBar.progress) {
                                binding.progressBar.setProgressSmooth(target)
                            }
                        }
                        delay(secondsToMillis(2))
                        progress = step + 2
                    }
                }
            }
        }
    }

    /**
     * The base player fragment gets only the player view from this screen, with no cover image and
     * no progress bar of its own.
     */
    override fun getCoverImage(): ImageView? = null
    override fun getProgressBar(): SmoothProgressBar? = null
    override fun getPlayerView(): PlayerView = player

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments take priority over the view model's current template; if both are null,
        // makingParams stays null and later reads go through safe calls.
        makingParams = arguments?.getParcelable<Template>("extra.data") ?: templateViewModel.templateLiveData.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        progressJob?.cancel()
        progressJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icClose.clicks { handleBackPressed() }
        binding.animationView.setAnimation(R.raw.making)
        binding.animationView.playAnimation()

        // A selected (VIP trial) template has no home button; otherwise the button returns to the
        // main activity.
        if (makingParams?.selected == true) binding.homeBtn.hide()
        else binding.homeBtn.clicks { navigate(R.id.mainActivity) }

        binding.cancelBtn.setOnClickListener(ButtonClickListener(this, 5))
        binding.maskView.setOnClickListener { handleBackPressed() }

        templateViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            reportRecord = result
            val template = makingParams
            // A failed task carries its reason in err.
            (if (result.isFail) result.err.orEmpty() else result.err?.takeIf { it.isNotEmpty() })?.let {
                showMakingFailDialog(it)
                return@observe
            }

            // On success, the output is the URL built from resVideoSign; in any other case the
            // status string is checked instead.
            val exportedData = if (result.isSuccess) ApiFactory.INSTANCE.toVideoUrl(result.resVideoSign) else result.status
            if (exportedData.isNullOrEmpty()) {
                return@observe
            }

            // A value starting with "h" or containing a backslash is taken as finished output.
            // Anything else means the task is still running, so totalSteps becomes 100 and the bar
            // starts moving.
            if (exportedData.startsWith("h") || exportedData.any { it == '\\' }) {
                val report = reportRecord
                if (report != null) {
                    val store = ListStore
                    store.addMaking(
                        report.apply {
                            // The saved task shows the square image, falls back to the frame sign,
                            // and otherwise uses an empty string.
                            imageSign = template?.squareImageSign ?: template?.frameSign ?: ""
                        },
                    )
                }
                templateViewModel.cancelJob()
                // The VIP trial's video is downloaded to videoDir/vip.mp4 for the VIP screen
                // instead of opening the result page.
                if (template?.selected == true && report != null) {
                    showLoading(getString(R.string.downloading_video))
                    // The download runs in lifecycleScope, so it stops if the fragment is
                    // destroyed.
                    lifecycleScope.launch(block = FaceMakingDownloadCoroutine(report, this@FaceMakingFragment, null) as suspend CoroutineScope.() -> Unit)
                    return@observe
                }
                navigate(R.id.faceResultFragment) {
                    putString(EXTRA_PATH, exportedData)
                    putParcelable(EXTRA_DATA, report?.toTemplate())
                }
            } else {
                totalSteps = 100
            }
        }

        templateViewModel.fetchTemplate()
        binding.progressBar.setStepDuration(secondsToMillis(2))
        startCalculateProgress()
        val videoUrl = makingParams?.videoSign
        playUri(ApiFactory.INSTANCE.toVideoUrl(videoUrl).toUri())
        player.onResume()
    }

    /**
     * Always consumes the back press. A selected template leaves for the main activity and
     * finishes the host. Any other template saves the unfinished task, cancels the view model job
     * and goes back.
     */
    override fun handleBackPressed(): Boolean {
        MobclickAgent.onEvent(context, "makingClose")
        if (makingParams?.selected == true) {
            navigate(R.id.mainActivity)
            requireActivity().finish()
        } else {
            reportRecord?.let { task ->
                task.imageSign = makingParams?.squareImageSign
                    ?: makingParams?.frameSign
                    ?: makingParams?.imageSign
                    ?: ""
                ListStore.addMaking(task)
            }
            templateViewModel.cancelJob()
            navigate(R.id.nav_back)
        }
        return true
    }

    /**
     * Any change, whether shown or hidden, sends the user to the main activity and finishes the
     * host.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        navigate(R.id.mainActivity)
        requireActivity().finish()
    }

    /**
     * Navigates with no arguments.
     */
    private fun navigate(id: Int) = navigate(id, null)

    /**
     * Builds the argument bundle by running args on a fresh Bundle.
     */
    private fun navigate(id: Int, args: Bundle.() -> Unit) = navigate(id, Bundle().apply(args))

    /** Making failed: shows the reason; retry makes the video again, back leaves the screen. */
    private fun showMakingFailDialog(message: String) {
        BottomPromptDialog.Companion.show(
            BottomPromptDialog.Companion, childFragmentManager, getString(R.string.works_failed_label),
            message.ifEmpty { getString(R.string.works_failed_desc) }, getString(R.string.making_retry),
            FaceMakingResetAction(this), getString(R.string.making_back), FaceMakingBackAction(this), 0, false, false, 0x80
        )
    }

    companion object {
        const val DEFAULT_ID = 0
        const val EXTRA_PATH = "extra.path"
        /**
         * Same key that onCreate reads the template from, and the key the result page receives the
         * task's template under.
         */
        const val EXTRA_DATA = "extra.data"
    }
}
