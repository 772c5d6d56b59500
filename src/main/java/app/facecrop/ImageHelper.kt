/*
 * Provides one class that acts both as a Glide encoder writing byte buffers to files and as a
 * Lottie value parser turning JSON colour numbers into packed ARGB ints, with a companion holding
 * static helpers. cropFace decodes an image from a content Uri, cuts a box around the face bounds,
 * pads it onto a transparent canvas when it is too small, writes it to a file and reports through
 * a suspended coroutine. toArray and sumOfDouble copy any collection into arrays, growing the
 * buffer when the iterator yields more elements than size reported. The other companion members
 * are shared instances, wrappers and a mutable flag array.
 */
package app.facecrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.util.Log
import app.deeplink.ServiceWrapper
import app.shape.ValueParser
import com.google.android.material.shape.ShapePath
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import extensions.release
import extensions.writeTo
import com.airbnb.lottie.parser.moshi.JsonReader.Token
import com.airbnb.lottie.parser.moshi.JsonReader
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Arrays
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ImageHelper : Encoder<ByteBuffer>, ValueParser<Int> {

    @Throws(IOException::class)
    override fun parse(reader: JsonReader, scale: Float): Int {
        // The numbers may come bare or wrapped in a JSON array; the flag remembers which, so the
        // closing bracket is consumed only when one was opened.
        val isArray = reader.peek() == Token.BEGIN_ARRAY
        if (isArray) {
            reader.beginArray()
        }
        var r = reader.nextDouble()
        var g = reader.nextDouble()
        var b = reader.nextDouble()
        // An optional fourth number is the alpha channel
        var alpha = if (reader.peek() == Token.NUMBER) reader.nextDouble() else 1.0
        if (isArray) {
            reader.endArray()
        }
        // Components given in 0..1 are scaled to 0..255
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0
            g *= 255.0
            b *= 255.0
            if (alpha <= 1.0) {
                alpha *= 255.0
            }
        }
        return Color.argb(alpha.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    /**
     * A write failure is returned as false rather than thrown, and it is logged only when debug
     * logging is enabled for the tag.
     */
    override fun encode(data: ByteBuffer, file: File, options: Options): Boolean {
        var success = true

        try {
            ByteBufferUtil.toFile(data, file)
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            success = false
        }

        return success
    }

    /**
     * Adds one straight segment ending at x = first on the y = 0 line; second and third do not
     * affect the path.
     */
    fun emitCoordinates(first: Float, second: Float, third: Float, path: ShapePath) {
        path.lineTo(first, 0f)
    }

    companion object {

        /**
         * INSTANCE and DEFAULT are separate objects, but the class has no fields, so they behave
         * the same.
         */
        @JvmField
        val INSTANCE: ImageHelper = ImageHelper()

        @JvmField
        val DEFAULT: ImageHelper = ImageHelper()

        /**
         * Both wrappers are built with the same number 13 and differ only in their label.
         */
        @JvmField
        val UNDEFINED: ServiceWrapper = ServiceWrapper("UNDEFINED", 13)

        @JvmField
        val reusable = ServiceWrapper("REUSABLE_CLAIMED", 13)

        /**
         * Shared, reassignable array of three entries, all false until some caller sets them.
         */
        @JvmField
        var flags: BooleanArray = BooleanArray(3)

        /**
         * Returned by toArray for empty input, so empty results allocate nothing.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOf<Any?>()

        /**
         * The body runs synchronously inside suspendCoroutine on the caller's thread, so decoding,
         * cropping and writing block whatever dispatcher the caller uses; each failure goes to
         * resumeWithException, and each early return keeps the continuation from being resumed
         * twice.
         */
        @JvmStatic
        suspend fun cropFace(
            context: Context,
            inputUri: Uri,
            faceBounds: Rect,
            outputFile: File
        ): File {
            return suspendCoroutine { cont ->
                val decodedBitmap: Bitmap? = try {
                    context.contentResolver.openInputStream(inputUri)?.use { inputStream ->
                        BitmapFactory.decodeStream(inputStream)
                    }
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                    return@suspendCoroutine
                }

                // A null comes either from decodeStream on undecodable data or from
                // openInputStream returning null, which skips use.
                if (decodedBitmap == null) {
                    cont.resumeWithException(RuntimeException("Image $inputUri decode fail."))
                    return@suspendCoroutine
                }

                try {
                    val width = decodedBitmap.width
                    val height = decodedBitmap.height

                    val cx = faceBounds.left
                    // The box is centred on the face and twice its size on each axis: cy and top
                    // hold the left and right edges, bottom and right the top and bottom edges.
                    // Example: face 0,0 to 100,100 gives edges -50, 150, -50, 150.
                    val cy = faceBounds.centerX() - faceBounds.width()
                    val top = faceBounds.centerX() + faceBounds.width()
                    val bottom = faceBounds.centerY() - faceBounds.height()
                    val right = faceBounds.centerY() + faceBounds.height()

                    // Clamping keeps the region inside the bitmap, as createBitmap requires; in a
                    // 100x100 image the example becomes left 0, top 0, w = min(150, 100) - 0 =
                    // 100, h = 100.
                    val clampedLeft = max(cy, 0)
                    val clampedTop = max(bottom, 0)
                    val w = min(top, width) - clampedLeft
                    val h = min(right, height) - clampedTop

                    val croppedBitmap = Bitmap.createBitmap(
                        decodedBitmap, clampedLeft, clampedTop, w, h
                    )

                    // The target is the face size times 1.2, rounded; a 100-pixel face gives 120.
                    val targetSize = (faceBounds.width() * 1.2f).roundToInt()
                    val targetSize2 = (faceBounds.height() * 1.2f).roundToInt()

                    // A crop smaller than the target is centred on a larger transparent bitmap
                    val resultBitmap = if (croppedBitmap.width >= targetSize && croppedBitmap.height >= targetSize2) {
                        croppedBitmap
                    } else {
                        val expandedBitmap = Bitmap.createBitmap(
                            targetSize,
                            targetSize2,
                            Bitmap.Config.ARGB_8888
                        )
                        Canvas(expandedBitmap).drawBitmap(
                            croppedBitmap,
                            (targetSize - croppedBitmap.width) / 2f,
                            (targetSize2 - croppedBitmap.height) / 2f,
                            Paint()
                        )
                        expandedBitmap
                    }

                    // The file is written before the bitmaps are released; outputFile is resumed
                    // only after writing and releasing both succeed.
                    resultBitmap.writeTo(outputFile)

                    decodedBitmap.release()
                    croppedBitmap.release()
                    resultBitmap.release()
                } catch (t: Throwable) {
                    cont.resumeWithException(t)
                    return@suspendCoroutine
                }
                cont.resume(outputFile)
            }
        }

        @JvmStatic
        fun hasFlag(n: Int, flag: Int): Boolean {
            // True only when every bit of flag is set in n; a flag of 0 is always reported
            // present.
            return n.and(flag) == flag
        }

        // Copies the collection into a new array, growing it if the collection yields more elements than its size
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val count = collection.size
            if (count != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(count)
                    var index = 0

                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) return result

                            // Grows by about half: with next = 4 the size becomes (12 + 1) ushr 1
                            // = 6. If the sum overflows or fails to grow, the size jumps to
                            // 2147483645, and OutOfMemoryError is thrown when next has already
                            // reached that.
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }

                                newSize = 2147483645
                            }

                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // An iterator ending before size is reached gives an array trimmed to
                            // the elements actually read.
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            // Reached for a zero size or when the iterator yields nothing although size claimed
            // elements.
            return EMPTY_ARRAY
        }

        // Copies the collection into the given array when it fits, else into a new array of its component type
        @JvmStatic
        fun sumOfDouble(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val count = collection.size
            var index = 0
            // An empty collection returns the caller's array itself, with its first slot nulled
            // when it has one.
            if (count == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // Reflection creates the larger array with the caller's component type, so the
                    // result keeps that element type.
                    var result: Array<Any?> = if (count <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, count) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) return result

                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }

                                newSize = 2147483645
                            }

                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // When the caller's array is longer than the elements copied, the slot
                            // after the last one is set to null to mark the end, and the array is
                            // returned untrimmed.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // The collection reported elements but its iterator yielded none, so it is treated
                // like an empty one.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            }
            return array
        }
    }
}
