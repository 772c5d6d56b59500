/*
 * Share channel with a single "system" target that covers every content type and sends through the
 * Android chooser. buildShareIntent builds the ACTION_SEND intent, and GoogleChannel reuses it.
 * For video or image it first waits for grantUriForDownloadFile to supply the stream Uri.
 */
package app.share

import android.content.Intent

import app.model.ShareData
import app.share.GalleryHost
import app.share.ShareContentType
import app.share.ShareResult
import app.share.ShareTarget

import com.lorlabex.yingpai.R

/**
 * 系统分享通道.
 */
open class SystemShareChannel : SocialChannel() {
    override fun getTargets(): List<ShareTarget> {
        return listOf(SYSTEM_TARGET)
    }

    override suspend fun shareWithTarget(
        host: GalleryHost,
        target: ShareTarget,
        data: ShareData
    ): ShareResult {
        //最终分享.
        val share = Intent.createChooser(
            buildShareIntent(host, data),
            host.activity.getString(R.string.share_to)
        )
        host.launch(share)
        return ShareResult.SUCCESS
    }

    open suspend fun buildShareIntent(host: GalleryHost, data: ShareData): Intent {
        val share = Intent().setAction(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TITLE, data.title)
        share.putExtra(Intent.EXTRA_TEXT, data.content + "  " + data.url)
        when {
            data.isVideo -> {
                share.type = "video/mp4"
                val uri = grantUriForDownloadFile(host, data)
                share.putExtra(Intent.EXTRA_STREAM, uri)
            }
            data.isImage -> {
                share.type = "image/*"
                val uri = grantUriForDownloadFile(host, data)
                share.putExtra(Intent.EXTRA_STREAM, uri)
            }
            data.isWebpage -> share.type = "text/*"
        }
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Lets the receiving app read the content Uri placed in EXTRA_STREAM without an explicit
        // per-package grant.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return share
    }


    companion object {
        /**
         * Host local target.
         */
        val SYSTEM_TARGET = ShareTarget(
            "system",
            com.lorlabex.yingpai.R.mipmap.ic_share_more,
            R.string.more,
            *ShareContentType.values()
        )
    }
}
