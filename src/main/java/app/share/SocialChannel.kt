/*
 * Base class for share channels, which turns a share request into server-side ShareData and a
 * local media Uri. share runs fetchShareData and then shareWithTarget, which subclasses override.
 * fetchShareData and grantUriForDownloadFile wrap callback-based ServiceCall requests in
 * suspendCancellableCoroutine, and cancelling the coroutine cancels the running task.
 * grantUriForDownloadFile is meant to be called while an intent is built, and it downloads only
 * when no cached share file exists.
 */
package app.share

import android.content.Intent
import android.fast.http.api.Data
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import app.net.ApiFactory
import app.model.ShareData
import service.ServiceCall
import app.share.GalleryHost
import app.share.ShareRequest
import app.share.ShareResult
import app.share.ShareTarget
import app.util.StorageDirs

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import java.io.File
import app.network.Callback
import app.network.ResponseBody

abstract class SocialChannel {
    /**
     * Lists the targets this channel offers, each with the content types it accepts.
     */
    abstract fun getTargets(): List<ShareTarget>

    /**
     * 通用采集链
     */
    suspend fun fetchShareData(target: ShareTarget, request: ShareRequest): ShareData =
        suspendCancellableCoroutine { con ->
            val type = DataTypeToken().type
                ?: throw IllegalArgumentException("Can't get return type of ${Data::class.java}")
            val call = ServiceCall<Data<ShareData>>(ApiFactory.INSTANCE)
            call.setMethodName("api")
            call.setHttpMethod(2)
            call.builder.relativeUrl = "/s/api"
            // Request parameters come from the request and target through ShareParamsBuilder.
            call.setParams(ShareParamsBuilder(request, target) as (Map<String, Any>) -> Unit)
            // Resumes with the payload's res. An error resumes the coroutine with that
            // exception.
            call.setOnSuccess(ShareDataCallback<Any>(con) as Callback<Data<ShareData>>)
            call.setOnError(ShareDataResponseCallback<Any>(con) as Callback<ResponseBody>)
            // The cancel hook is registered only after execute returns a task, so CallCanceller
            // always has a task to cancel.
            val task = call.execute(type)
            con.invokeOnCancellation(CallCanceller(task))
        }

    /**
     * Any failure while fetching or sharing yields ERROR instead of an exception. GoogleChannel
     * overrides this to rethrow cancellation.
     */
    open suspend fun share(
        host: GalleryHost,
        target: ShareTarget,
        request: ShareRequest
    ): ShareResult {
        return try {
            val data = fetchShareData(target, request)
            shareWithTarget(host, target, data)
        } catch (e: Throwable) {
            ShareResult.ERROR
        }
    }

    /**
     * Default for channels that cannot share directly, so they report UNSUPPORTED.
     */
    open suspend fun shareWithTarget(
        host: GalleryHost,
        target: ShareTarget,
        data: ShareData
    ): ShareResult {
        return ShareResult.UNSUPPORTED
    }

    /**
     * 获取当前分享文件的 uri.
     *
     * @param host the host component.
     * @param data the share data.
     * @param pkgs the target package names.
     * @return the uri of the share file.
     */
    suspend fun grantUriForDownloadFile(
        host: GalleryHost,
        data: ShareData,
        vararg pkgs: String
    ): Uri {
        val download = data.url
        // Branches are checked in order, so data flagged both video and image gets "mp4". Data
        // that is neither gets "share".
        val suffix = when {
            data.isVideo -> "mp4"
            data.isImage -> "png"
            else -> "share"
        }
        var downloadFile = StorageDirs.getShareFile(download, suffix)
        // An existing share file is reused, so repeated shares of the same url skip the download.
        if (!downloadFile.exists()) {
            downloadFile =
                suspendCancellableCoroutine { con ->
                    val call = ServiceCall<File>(ApiFactory.INSTANCE)
                    call.setMethodName("download")
                    call.setUrl(download)
                    // The target file is passed as the body, and the download resumes the
                    // coroutine with the resulting File.
                    call.setBody(downloadFile)
                    call.setOnSuccess(FileCallback<Any>(con) as Callback<File>)
                    call.setOnError(ResponseFileCallback<Any>(con) as Callback<ResponseBody>)
                    val task = call.execute(File::class.java)
                    con.invokeOnCancellation(CallCanceller(task))
                }
        }
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(downloadFile)
        } else {
            val activity = host.activity
            val contentUri = FileProvider.getUriForFile(
                activity,
                "com.lorlabex.yingpai.fileprovider",
                downloadFile
            )
            // Grants read access to each named package. With no packages, as in buildShareIntent,
            // nothing is granted here.
            for (pkg in pkgs) {
                activity.grantUriPermission(pkg, contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            contentUri
        }
    }
}
