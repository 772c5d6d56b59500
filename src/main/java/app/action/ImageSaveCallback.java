/*
 * Handles the result of a CameraX image capture for the camera screen. On success it works out the
 * saved image's Uri and passes it to a coroutine that delivers it as a JPEG; on failure it shows a
 * short toast in the centre of the screen.
 */
package app.action;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.LifecycleOwnerKt;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.CameraActivity;

import java.io.File;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImageSaveCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraActivity activity;
    /**
     * The file the capture was written to; it is used as the Uri source only when CameraX reports
     * no saved Uri.
     */
    public final File outputFile;

    public ImageSaveCallback(CameraActivity cameraActivity, File file) {
        this.activity = cameraActivity;
        this.outputFile = file;
    }

    @Override // app.camera.PhotoCapture.SavedCallback
    public void onImageSaved(ImageCapture.OutputFileResults output) {
        Intrinsics.checkNotNullParameter(output, "output");
        Uri uri = output.getSavedUri();
        // Falls back to a file Uri built from outputFile so the Uri that is delivered is never
        // null.
        if (uri == null) {
            uri = Uri.fromFile(this.outputFile);
        }
        Objects.toString(uri);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Launched in the activity's lifecycle scope on the main dispatcher, so delivery runs on
        // the UI thread and is cancelled if the activity is destroyed first.
        BuildersKt.launch(lifecycleScope, MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new SaveImageCoroutine(this.activity, uri, null));
    }

    @Override // app.camera.PhotoCapture.SavedCallback
    public void onError(ImageCaptureException exc) {
        Intrinsics.checkNotNullParameter(exc, "exc");
        String msg = "Photo capture failed: " + exc.getMessage();
        String logMsg = (4 & 4) != 0 ? "" : null;
        Intrinsics.checkNotNullParameter((4 & 1) != 0 ? "######" : msg, "tag");
        Intrinsics.checkNotNullParameter(logMsg, "msg");
        // The user sees only the generic failure string; the exception message is not shown.
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(R.string.take_photo_failed);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(msgId)");
        Toast toast = Toast.makeText(context, string, 0);
        toast.setGravity(17, 0, 0);
        toast.show();
    }
}
