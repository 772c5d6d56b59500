package app.image;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Bitmap helpers.
 */
public final class BitmapExt {
    private BitmapExt() {
    }

    /** Writes bitmap to file as a JPEG of the given quality (0-100), replacing what was there. */
    public static void saveTo(Bitmap bitmap, File file, int quality) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
