/*
 * Shows the photo passed in through the intent with a box drawn over the detected face, and lets
 * the user either confirm that face or go back. onCreate reads the FaceData extra into sourceFace,
 * reads only the image's size, scales the preview to screen width and places the box with the same
 * ratio. On confirm, dispatchAddFace crops the face to a file, uploads it for a sign and passes
 * the sign to registerFace. It then adds the registered item, or a locally built FaceItem, to the
 * view model and returns it as RESULT_OK. Every exit path other than success sets RESULT_CANCELED.
 */
package com.lorlabex.yingpai.ui.activity

import android.app.Activity
import android.content.Intent
import android.fast.http.api.Data
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.action.BaseActivity
import app.action.DataResponseCallback
import app.action.DataTypeToken
import app.action.ErrorResponseCallback
import app.action.FaceData
import app.action.FaceResult
import action.UploadBody
import action.registerFace
import service.ServiceCall
import databinding.ActivityFacePreviewBinding
import app.selvadex.DeviceInfo
import app.face.FaceItem
import app.facecrop.ImageHelper.Companion.cropFace
import app.model.UploadImage
import app.net.ApiFactory
import app.network.ResponseBody
import app.util.StorageDirs
import app.raldera.FacesViewModel
import app.util.collect.CommonUtils
import com.lorlabex.yingpai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

class FacePreviewActivity : BaseActivity() {

    private val binding: ActivityFacePreviewBinding by lazy {
        ActivityFacePreviewBinding.inflate(layoutInflater)
    }

    val viewModel: FacesViewModel by viewModels()

    private lateinit var sourceFace: FaceData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Without the extra the screen cancels and returns before sourceFace is set and before any
        // click listener is attached, so dispatchAddFace can never run without it.
        val data = intent.getParcelableExtra<FaceData>("extra.data") ?: run {
            cancelAndFinish()
            return
        }
        sourceFace = data

        val sourcePhotoUri = data.sourceUri
        // inJustDecodeBounds fills outWidth/outHeight without allocating pixels. If the stream is
        // null or cannot be decoded, the sizes are not positive, the block yields null and the
        // screen cancels.
        val sourcePhotoBounds = run {
            val boundsOptions = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            sourcePhotoUri.let { uri ->
                contentResolver.openInputStream(uri)?.use { inputStream ->
                    BitmapFactory.decodeStream(inputStream, null, boundsOptions)
                }
            }
            if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
                Rect(0, 0, boundsOptions.outWidth, boundsOptions.outHeight)
            } else null
        } ?: run {
            cancelAndFinish()
            return
        }

        val faceBounds = data.faceBounding
        val previewWidth = DeviceInfo.getScreenWidth()
        // The multiply comes before the divide so integer math keeps precision. Example: a 1080 px
        // screen and a 4000x3000 photo give height 1080*3000/4000 = 810 and rectRatio 0.27.
        val previewHeight =
            previewWidth * sourcePhotoBounds.height() / sourcePhotoBounds.width()
        val rectRatio = previewWidth * 1f / sourcePhotoBounds.width()

        binding.previewPhoto.layoutParams =
            (binding.previewPhoto.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = previewWidth
                height = previewHeight
            }
        binding.faceAreaIndicator.run {
            // faceBounds is scaled by the same ratio as the photo, which treats it as source-pixel
            // coordinates. With ratio 0.27, a left of 1000 becomes x 270 and a width of 800
            // becomes 216.
            x = faceBounds.left * rectRatio
            y = faceBounds.top * rectRatio
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                width = (faceBounds.width() * rectRatio).roundToInt()
                height = (faceBounds.height() * rectRatio).roundToInt()
            }
        }

        CommonUtils.showView(binding.faceAreaIndicator)

        CommonUtils.loadUriInto(binding.previewPhoto, data.sourceUri, 0f, 0, 0, 0)

        binding.actionChange.setOnClickListener {
            cancelAndFinish()
        }
        binding.actionComplete.setOnClickListener {
            dispatchAddFace()
        }
    }

    fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * showLoading runs first, and every exit path below calls dismissLoading before it shows a
     * toast or finishes.
     */
    fun dispatchAddFace(): Job = launch {
        showLoading()

        // faceId names both the cropped file and the "_src" copy, so the two files in photoDir
        // share a prefix.
        val faceId = UUID.randomUUID().toString()

        // The shared handler for crop and copy failures always shows the generic message; upload
        // failures have their own handler below.
        val failed = {
            dismissLoading()
            Toast.makeText(
                this@FacePreviewActivity,
                getString(R.string.add_face_failed),
                Toast.LENGTH_SHORT
            ).run {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }


        val faceFile = try {
            val sourceUri = sourceFace.sourceUri
            val faceBounds = sourceFace.faceBounding
            val cropTarget = File(StorageDirs.photoDir.value, faceId)
            cropFace(this@FacePreviewActivity, sourceUri, faceBounds, cropTarget)
        } catch (e: Throwable) {
            failed()
            return@launch
        }

        // A null sign makes requireNotNull throw inside the try, so it is reported like any other
        // upload failure.
        val faceCode = try {
            val uploadImage = uploadFace(this@FacePreviewActivity, faceFile)
            requireNotNull(uploadImage.sign)
        } catch (e: Throwable) {
            dismissLoading()
            // When the thrown value is a ResponseBody, its server message is shown; otherwise the
            // generic text is used.
            val msg = (e as? ResponseBody)?.let { ResponseBody.errMessage(it) }
                ?: getString(R.string.add_face_failed)
            Toast.makeText(
                this@FacePreviewActivity,
                msg,
                Toast.LENGTH_SHORT
            ).run {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
            return@launch
        }

        // A null id from registerFace selects the fallback that builds the FaceItem locally.
        val id = withContext(Dispatchers.IO) {
            registerFace(this@FacePreviewActivity, faceCode)
        }

        val faceItem = if (id != null) {
            id.live = System.currentTimeMillis()
            getFaceViewModel(this@FacePreviewActivity).addFace(id)
            dismissLoading()
            id
        } else {
            // The source photo is copied next to the cropped face so the item points at local
            // files. The !! throws on a null stream, and that is caught and reported through
            // failed.
            val sourcePhotoFilePath = try {
                val sourceUri = sourceFace.sourceUri
                val sourceFile = File(StorageDirs.photoDir.value, "${faceId}_src")
                contentResolver.openInputStream(sourceUri)!!.use { input -> sourceFile.outputStream().use { input.copyTo(it) } }
                sourceFile
            } catch (e: Throwable) {
                failed()
                return@launch
            }

            val item = FaceItem(
                faceImg = faceFile.absolutePath,
                originalImg = sourcePhotoFilePath.absolutePath,
                faceSign = faceCode,
                live = System.currentTimeMillis()
            )

            getFaceViewModel(this@FacePreviewActivity).addFace(item)
            dismissLoading()
            item
        }

        finishWithFace(this@FacePreviewActivity, faceItem)
    }

    /**
     * Back is treated the same as the change button: the result is cancelled.
     */
    override fun onBackPressed() {
        cancelAndFinish()
    }

    companion object {
        /** Read (and ignored) by the app.action listeners for this screen. */
        const val DEFAULT_MODE = 0
        const val DEFAULT_INT = 0

        /**
         * The companion has no instance of its own, so it reads viewModel through the activity
         * that is passed in.
         */
        private fun getFaceViewModel(activity: FacePreviewActivity): FacesViewModel {
            return activity.run {
                viewModel
            }
        }

        /**
         * Both callbacks receive the continuation, and the coroutine stays suspended until one of
         * them resumes it.
         */
        private suspend fun uploadFace(activity: FacePreviewActivity, file: File): UploadImage {
            return suspendCoroutine { cont ->
                val returnType = requireNotNull(DataTypeToken().type) {
                    "Can't get return type of ${Data::class.java}"
                }
                ServiceCall<UploadImage>(ApiFactory.INSTANCE).run {
                    setMethodName("api")
                    setHttpMethod(2)
                    builder.relativeUrl = "/s/api"
                    params(
                        UploadBody(
                            file = file
                        )
                    )
                    onSuccess(
                        DataResponseCallback<UploadImage>(
                            cont
                        )
                    )
                    onError(
                        ErrorResponseCallback<UploadImage>(
                            cont
                        )
                    )

                    execute(returnType)
                }
            }
        }

        /**
         * The result reuses the "extra.data" key that carried the input and labels the source as
         * "image/jpeg".
         */
        private fun finishWithFace(act: FacePreviewActivity, face: FaceItem) {
            val sourceUri = act.sourceFace.sourceUri
            val result = FaceResult(
                sourceUri,
                "image/jpeg",
                face
            )
            val data = Intent().apply {
                putExtra("extra.data", result)
            }
            act.setResult(Activity.RESULT_OK, data)
            act.finish()
        }
    }
}
