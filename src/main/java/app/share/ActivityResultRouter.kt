package app.share

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialog.ShareDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs shares for the screens: the share sheet with the channels' targets, or a straight share to
 * one platform. The callback gets the ShareResult on the main thread.
 */
object ActivityResultRouter {
    /** The Google flavour: the system chooser with the app's own Report / Contribute entries. */
    private val channels: List<SocialChannel> by lazy { listOf(GoogleChannel()) }

    /**
     * Shows the share sheet with every target that takes the request's content type; the chosen
     * target's channel shares. Closing the sheet gives CANCELED.
     */
    fun share(fragment: Fragment, request: ShareRequest, callback: (ShareResult) -> Any?) {
        val host = fragment as GalleryHost
        val targets = channels.flatMap { it.getTargets() }.filter { request.contentType in it.types }
        ShareDialog(targets, { target ->
            val channel = channels.first { target in it.getTargets() }
            fragment.lifecycleScope.launch {
                callback(channel.share(host, target, request))
            }
        }, {
            callback(ShareResult.CANCELED)
        }).show(fragment.childFragmentManager, "share")
    }

    /** Shares straight to the platform, without the sheet. */
    suspend fun shareTo(
        fragment: Fragment,
        platform: SharePlatform,
        request: ShareRequest,
        callback: (ShareResult) -> Any?
    ) {
        val host = fragment as GalleryHost
        val channel = channels.first()
        val target = when (platform) {
            SharePlatform.DEFAULT -> SystemShareChannel.SYSTEM_TARGET
        }
        val result = withContext(Dispatchers.Main) { channel.share(host, target, request) }
        withContext(Dispatchers.Main) { callback(result) }
    }

    /**
     * Results of activities the screens started. The chooser and the in-app Report / Contribute
     * screens return nothing a share waits for, so nothing is done with them.
     */
    fun onActivityResult(host: GalleryHost, requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
