/*
 * Shares content through the system chooser, or opens TikTok directly when that target is chosen.
 * share fetches ShareData with the inherited fetchShareData and hands it to shareViaChooser.
 * shareViaChooser builds the base ACTION_SEND intent with the inherited buildShareIntent. It then
 * adds in-app entries from a lazily created ReportShareChannel, keeping only those that accept the
 * request's content type.
 */
package app.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.LabeledIntent
import android.os.Parcelable
import kotlin.coroutines.cancellation.CancellationException

import com.lorlabex.yingpai.ui.activity.ContributeActivity
import com.lorlabex.yingpai.ui.activity.ReportActivity
import com.lorlabex.yingpai.R

import app.model.ShareData
import app.share.GalleryHost
import app.share.ShareContentType
import app.share.ShareRequest
import app.share.ShareResult
import app.share.ShareTarget

/**
 * Google 渠道.
 */
class GoogleChannel : SystemShareChannel() {
    /**
     * The ReportShareChannel is only created the first time shareViaChooser reads targets.value.
     */
    private val targets = lazy { ReportShareChannel() }

    /**
     * Sends everything through the chooser instead of shareWithTarget, so every target except
     * TikTok gets the system chooser. Any failure in fetching or launching becomes ERROR, while
     * a cancellation is passed on.
     */
    override suspend fun share(
        host: GalleryHost,
        target: ShareTarget,
        request: ShareRequest
    ): ShareResult {
        return try {
            val data = fetchShareData(target, request)
            shareViaChooser(host, target, request, data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ShareResult.ERROR
        }
    }

    /**
     * Expects data that has already been fetched. It still suspends, because buildShareIntent may
     * download the media file first.
     */
    suspend fun shareViaChooser(
        host: GalleryHost,
        target: ShareTarget,
        request: ShareRequest,
        data: ShareData
    ): ShareResult {
        if (target == ShareTarget.TIKTOK) return shareToTiktok(host, data)

        // Keeps a target only when its types list holds the request's content type, so the extra
        // entries change with what is being shared.
        val available = targets.value.getTargets().filter { request.contentType in it.types }
        // Uses the app name as the chooser title, where SystemShareChannel uses share_to.
        val share = Intent.createChooser(
            buildShareIntent(host, data),
            host.activity.getString(R.string.app_name)
        )
        if (available.isNotEmpty()) {
            // Extra in-app entries shown at the top of the chooser.
            val array = mutableListOf<LabeledIntent>()
            for (item in available) {
                val chooser: LabeledIntent
                if (item == ReportShareChannel.REPORT) {
                    val reportIntent = Intent(host.activity, ReportActivity::class.java)
                    // The report screen gets the content id, and a flag that is true only for
                    // TEMPLATE content.
                    reportIntent.putExtra("extra.id", request.id)
                    reportIntent.putExtra("extra.boolean", request.contentType == ShareContentType.TEMPLATE)
                    chooser = LabeledIntent(
                        reportIntent,
                        "com.lorlabex.yingpai",
                        item.labelRes,
                        item.iconRes
                    )
                } else if (item == ReportShareChannel.CONTRIBUTE) {
                    val intent = Intent(host.activity, ContributeActivity::class.java)
                    chooser = LabeledIntent(
                        intent,
                        "com.lorlabex.yingpai",
                        item.labelRes,
                        item.iconRes
                    )
                } else {
                    // Built without a wrapped intent, so this entry carries only its source
                    // package, label and icon.
                    chooser = LabeledIntent("com.lorlabex.yingpai", item.labelRes, item.iconRes)
                }
                array.add(chooser)
            }
            // The extra must be a Parcelable array. When no target matched, it is never set and
            // the chooser lists only what the system resolves.
            share.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                array.toTypedArray<Parcelable>()
            )
        }

        // SUCCESS means the chooser was launched, not that the user picked a target. A launch
        // exception reaches share's catch and becomes ERROR.
        host.launch(share)
        return ShareResult.SUCCESS
    }

    /**
     * Reuses one intent and only swaps its package. Only ActivityNotFoundException is handled
     * here, and NOT_INSTALLED comes only when neither package resolves.
     */
    suspend fun shareToTiktok(host: GalleryHost, data: ShareData): ShareResult {
        val intent = buildShareIntent(host, data)
        intent.setPackage("com.zhiliaoapp.musically")
        try {
            host.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // Fall back to the other TikTok package.
            intent.setPackage("com.ss.android.ugc.aweme.mobile")
            try {
                host.launch(intent)
            } catch (e: ActivityNotFoundException) {
                return ShareResult.NOT_INSTALLED
            }
        }
        return ShareResult.SUCCESS
    }

    companion object {
        const val ZERO = 0
    }
}
