package com.lorlabex.yingpai;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import androidx.camera.core.ImageCapture;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow standing in for the camera device behind CameraX's ImageCapture, which this JVM
 * has not (CameraX starts with no camera, so the use case is never bound and a real capture fails).
 * A still capture "photographs" a plain 640x480 scene, a face-coloured oval on grey, saves it as a
 * JPEG to the file the app asked for and reports the save on the app's executor, as CameraX does.
 * Use: {@code @Config(shadows = CameraStandIn.class, instrumentedPackages = "androidx.camera.core")}.
 */
@Implements(ImageCapture.class)
public class CameraStandIn {
    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor,
            ImageCapture.OnImageSavedCallback callback) {
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.GRAY);
        Paint skin = new Paint();
        skin.setColor(Color.rgb(240, 200, 170));
        canvas.drawOval(220, 120, 420, 360, skin);
        try (FileOutputStream out = new FileOutputStream(options.getFile())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
    }
}
