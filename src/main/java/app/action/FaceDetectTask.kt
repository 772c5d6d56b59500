/*
 * Compresses a chosen image into a new file and runs ML Kit face detection on it. When exactly one
 * face is found, it opens the activity's pickLauncher with the compressed image and that face's
 * bounding box. A loading dialog covers the work and is dismissed before the outcome is handled.
 * Every other outcome ends in a centered toast.
 */
package app.action

import android.net.Uri
import android.view.Gravity
import android.widget.Toast
import app.util.ImageCompressor
import app.util.OnFailureResumer
import app.util.OnSuccessResumer
import com.lorlabex.yingpai.R
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FaceDetectTask(
    private val uri : Uri,
    private val activity : MediaPickerActivity
) {

    suspend fun run() {
        uri.toString()
        activity.showLoading(activity.getString(R.string.face_detecting))
        // Pair of the compressed image uri and the faces found in it, or null when anything failed
        val detected = try {
            val dstImageFile = activity.newImageFile()
            // The continuation is handed to rotateAndCompress, with 2000 passed through as given.
            // Execution continues with the File it delivers, or an exception is thrown into the
            // catch below.
            val compressResult = suspendCoroutineUninterceptedOrReturn<File> {
                ImageCompressor.rotateAndCompress(activity, uri, 2000, dstImageFile, it)
            }
            val saveUriResult = Uri.fromFile(compressResult)
            saveUriResult to detectFaces(saveUriResult)
        } catch (e : Throwable) {
            null
        }
        activity.dismissLoading()
        // For example, two faces select multi_face_detected and no faces select no_face_detected.
        // Exactly one face skips the toast by returning after the launch.
        val msgId = if (detected == null) {
            R.string.face_detect_failed
        } else if (detected.second.size > 1) {
            R.string.multi_face_detected
        } else {
            val face = detected.second.firstOrNull()
            if (face != null) {
                activity.pickLauncher.launch(FaceData(detected.first, face.boundingBox))
                return
            }
            R.string.no_face_detected
        }
        var str = activity.getString(msgId)
        val toast = Toast.makeText(activity, str, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    private suspend fun detectFaces(savedUri : Uri): List<Face> = suspendCoroutine { continuation ->
        try {
            // Only the bounding box is used, so landmarks, contours and classification are
            // switched off. Faces smaller than 0.1 relative to the image are not reported.
            val detectorOptions = FaceDetectorOptions.Builder()
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
                .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .enableTracking()
                .setMinFaceSize(0.1f)
                .build()
            val image = InputImage.fromFilePath(activity, savedUri)
            val detector = FaceDetection.getClient(detectorOptions)
            // The complete listener closes the detector after either success or failure, so each
            // call releases the client it created.
            detector.process(image)
                .addOnSuccessListener(OnSuccessResumer(continuation))
                .addOnFailureListener(OnFailureResumer(continuation))
                .addOnCompleteListener { detector.close() }
        } catch (e: Throwable) {
            // Synchronous failures, such as an unreadable file in fromFilePath, resume the
            // continuation with the exception. This sends run into its catch instead of leaving it
            // suspended.
            val detectResult = e
            continuation.resumeWithException(detectResult)
        }
    }
}
