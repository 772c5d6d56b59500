package extensions

import android.graphics.Bitmap
import java.io.File

/** Frees the pixel memory; the bitmap must not be drawn afterwards. */
fun Bitmap.release() = recycle()

/**
 * Writes the bitmap to [file] as PNG, which keeps the transparent margin that face crops may
 * carry (ImageHelper.cropFace pads small crops onto a transparent canvas).
 */
fun Bitmap.writeTo(file: File) {
    file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
}
