/*
 * Uploads the request body, then sends a second request built from the upload result. The upload
 * is awaited inline in this suspend function, while the second request is only started here and
 * reports back through callback objects that wrap the same onSuccess and onFailure.
 */
package app.raldera

import android.fast.http.api.Data
import common.ProfileErrorCallback
import common.ProfileSuccessCallback
import okhttp3.RequestBody
import app.model.UploadImage
import app.net.ApiFactory
import app.network.TypeToken
import network.api
import network.await
import network.requestApi
import profile.ProfileResult
import util.toErrorMessage
import kotlinx.coroutines.CoroutineScope

class ModifyProfileJob(
    private val onFailure: (String) -> Unit,
    private val request: RequestBody,
    private val onSuccess: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** Runs the job as the coroutine PersonalFragment launches. */
    override suspend fun invoke(scope: CoroutineScope) = modifyProfile()

    suspend fun modifyProfile() {
        val data = try {
            val call = ApiFactory.INSTANCE.requestApi {
                params(ImageAddParams(request))
            }
            val type = object : TypeToken<Data<UploadImage>>() {}.type
                ?: throw IllegalArgumentException("Can't get return type of ${Data::class.java}")
            await(call, type) as Data<UploadImage>
        } catch (e: Throwable) {
            onFailure.invoke(e.toErrorMessage())
            return
        }
        val res = data.res
        // An upload reported as successful still fails here when res is null or its sign is empty,
        // because isNullOrEmpty covers both cases.
        if (!data.isSuccessful || res?.sign.isNullOrEmpty()) {
            onFailure.invoke(data.errUserMsg)
            return
        }
        val profileType = object : TypeToken<Data<ProfileResult>>() {}.type
            ?: throw IllegalArgumentException("Can't get return type of ${Data::class.java}")
        ApiFactory.INSTANCE.api(profileType) {
            params(ModifyHeadImageParams(data))
            success(ProfileSuccessCallback(onSuccess, 1))
            fail(ProfileErrorCallback(onFailure, 1))
        }
    }
}
