/*
 * Gathers small helpers for views, media playback, arrays and logging, plus an open class whose
 * instance methods reach hidden View members through reflection. setFrame and
 * setTransitionVisibility each look up their member once, set a companion flag to record the
 * attempt and keep the result in a companion field, so later calls reuse it or do nothing when the
 * lookup failed. The companion also holds shared empty arrays, attribute id arrays and static
 * routines for binary search, size rounding, Opus codec data and logging under a common tag
 * prefix.
 */
package app.view

import android.app.Application
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import app.selvadex.DeviceInfo

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment



import com.lorlabex.yingpai.R
import com.google.common.collect.ImmutableList


import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections

import kotlin.coroutines.Continuation

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import androidx.core.content.ContextCompat




open class ViewUtilsHelper {

  open fun saveNonTransitionAlpha(view: View) {
    throw NullPointerException()
  }

  open fun clearNonTransitionAlpha(view: View) {
    throw NullPointerException()
  }

  open fun getTransitionAlpha(view: View): Float {
    throw NullPointerException()
  }

  open fun setTransitionAlpha(view: View, alpha: Float) {
    throw NullPointerException()
  }

  open fun transformMatrixToGlobal(view: View, matrix: Matrix) {
    throw NullPointerException()
  }

  open fun transformMatrixToLocal(view: View, matrix: Matrix) {
    throw NullPointerException()
  }

  // Calls the hidden View.setFrame through reflection; the lookup is done only once.
  open fun setFrame(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    if (!setFrameMethodFetched) {
      try {
        val intType = Integer.TYPE
        setFrameMethod = View::class.java.getDeclaredMethod("setFrame", intType, intType, intType, intType)
          .also { it.isAccessible = true }
      } catch (e: NoSuchMethodException) {
        Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
      }
      // The flag is set even when the lookup failed, so a missing method is not searched for again
      // and later calls become no-ops.
      setFrameMethodFetched = true
    }
    val method = setFrameMethod
    if (method != null) {
      try {
        method.invoke(view, left, top, right, bottom)
      } catch (e: IllegalAccessException) {
      } catch (e: InvocationTargetException) {
        throw RuntimeException(e.cause)
      }
    }
  }

  // Writes the visibility bits straight into View.mViewFlags, keeping all other flags.
  open fun setTransitionVisibility(view: View, visibility: Int) {
    if (!viewFlagsFieldFetched) {
      try {
        viewFlagsField = View::class.java.getDeclaredField("mViewFlags").also { it.isAccessible = true }
      } catch (e: NoSuchFieldException) {
        Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
      }
      viewFlagsFieldFetched = true
    }
    val field = viewFlagsField
    if (field != null) {
      try {
        val flags = field.getInt(view)
        // Masking with 0xc.inv() clears only bits 0x4 and 0x8 before the new value is ORed in. For
        // example, flags 0x18 with visibility 0x4 become 0x14.
        field.setInt(view, visibility or (flags and 0xc.inv()))
      } catch (e: IllegalAccessException) {
      }
    }
  }

  companion object {

    /**
     * Cached once per process and shared by every instance, because it lives in the companion.
     */
    @JvmField
    var setFrameMethod: Method? = null

    @JvmField
    var setFrameMethodFetched = false

    @JvmField
    var viewFlagsField: Field? = null

    @JvmField
    var viewFlagsFieldFetched = false

    /**
     * Lowered by decrementLevel but never below zero.
     */
    @JvmField
    var pendingCount = 0

    @JvmField
    val INSTANCE = ViewUtilsHelper()

    @JvmField
    val EMPTY_CONTINUATIONS = arrayOfNulls<Continuation<*>>(0)

    /**
     * A separate object from INSTANCE, so the two are never the same reference.
     */
    @JvmField
    val DEFAULT = ViewUtilsHelper()

    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_LONGS = LongArray(0)

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    @JvmField
    val LOTTIE_ATTRIBUTES =
      intArrayOf(
        R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition, R.attr.lottie_clipToCompositionBounds,
        R.attr.lottie_colorFilter, R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes,
        R.attr.lottie_fileName, R.attr.lottie_ignoreDisabledSystemAnimations, R.attr.lottie_imageAssetsFolder,
        R.attr.lottie_loop, R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode,
        R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_speed, R.attr.lottie_url,
      )

    @JvmField
    val NAME_ID_TAG_ATTRIBUTES = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

    @JvmField
    val NAME_TAG_ATTRIBUTES = intArrayOf(android.R.attr.name, android.R.attr.tag)

    @JvmStatic
    fun setTopDrawable(view: TextView, resId: Int) {
      val application: Application = DeviceInfo.getApplication()
      val drawable: Drawable? = ContextCompat.getDrawable(application, resId)
      // setCompoundDrawablesRelative draws using the bounds already set, so they are set to the
      // intrinsic size first. A null drawable clears the top slot.
      drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
      // The start, end and bottom slots are also replaced with null.
      view.setCompoundDrawablesRelative(null, drawable, null, null)
    }

    @JvmStatic
    fun playMediaUri(player: Player, uri: Uri) {
      val localItem = MediaItem.Builder().setUri(uri).setMimeType("application/mp4").build()
      // Passing true resets the playback position to the start of the new item. The MIME type is
      // fixed to mp4 whatever the URI holds.
      player.setMediaItem(localItem, true)
    }

    // Bytes 10-11 hold a little-endian sample count at 48 kHz, turned into nanoseconds here.
    @JvmStatic
    fun buildOpusCodecConfig(bs: ByteArray): List<ByteArray> {
      // For example, byte 10 = 0x38 and byte 11 = 0x01 give 312 samples, so 312 × 1,000,000,000 /
      // 48,000 = 6,500,000 ns. Multiplying before dividing keeps precision.
      val l = ((bs[11].toInt() and 0xff) shl 8 or (bs[10].toInt() and 0xff)).toLong() * 1000000000L / 48000L
      // The list holds three entries in order: the original bytes, the computed length in
      // nanoseconds, and a fixed value, each as 8 bytes.
      return ArrayList<ByteArray>(3).apply {
        add(bs)
        add(longToBytes(l))
        add(longToBytes(80000000L))
      }
    }

    /**
     * Searches only the first size entries, which must be in ascending order. A hit returns its
     * index. A miss returns the bitwise inverse of the insertion point, e.g. [2, 5, 9] searched
     * for 6 returns -3.
     */
    @JvmStatic
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
      var low = 0
      var high = size - 1
      while (low <= high) {
        // The unsigned shift keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
          low = mid + 1
        } else if (midValue > value) {
          high = mid - 1
        } else {
          return mid
        }
      }
      return low.inv()
    }

    /**
     * Same contract as binarySearchInts, applied to long values.
     */
    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
      var low = 0
      var high = size - 1
      while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = array[mid]
        if (midValue < value) {
          low = mid + 1
        } else if (midValue > value) {
          high = mid - 1
        } else {
          return mid
        }
      }
      return low.inv()
    }

    @JvmStatic
    fun longToBytes(value: Long): ByteArray {
      // Uses the platform's native byte order, so the byte layout depends on the device.
      return ByteBuffer.allocate(java.lang.Long.BYTES).order(ByteOrder.nativeOrder())
        .putLong(value).array()
    }

    @JvmStatic
    fun byteArrayToString(message: Any?, buffer: StringBuilder) {
      var message1 = "null"
      if (message != null) {
        var name: String = message.javaClass.simpleName
        // Anonymous classes have an empty simple name, so the text after the last dot of the full
        // name is used instead.
        if (name.isEmpty()) {
          name = message.javaClass.name
          val lastIndexOf = name.lastIndexOf('.')
          if (lastIndexOf > 0) {
            name = name.substring(lastIndexOf + 1)
          }
        }
        buffer.append(name).append('{')
        message1 = Integer.toHexString(System.identityHashCode(message))
      }
      buffer.append(message1)
    }

    @JvmStatic
    fun checkArgument(z: Boolean, s: String) {
      if (!z) {
        throw java.lang.IllegalArgumentException(s)
      }
    }


    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int {
      if (value < min) {
        return min
      }
      if (value > max) {
        return max
      }
      return value
    }

    @JvmStatic
    fun logFormat(tag: String, format: String, arg: Any?) {
      // String.format uses the default locale.
      Log.d(prefixTag(tag), String.format(format, arg))
    }

    @JvmStatic
    fun logDebugFormat(tag: String, format: String, vararg args: Any?) {
      Log.d(prefixTag(tag), String.format(format, *args))
    }

    @JvmStatic
    fun logError(tag: String, message: String, ex: Throwable) {
      Log.e(prefixTag(tag), message, ex)
    }

    @JvmStatic
    fun decrementLevel(section: String): Float {
      if (pendingCount > 0) {
        pendingCount--
      }
      return 0f
    }

    @JvmStatic
    fun objectsEqual(a: Any?, obj: Any?) = a === obj || a != null && a == obj

    @JvmStatic
    fun prefixTag(tag: String): String {
      return "TransportRuntime.$tag"
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
      Log.i(prefixTag(tag), message)
    }

    // Smallest (2^n - 12) with n in 4..31 that fits the requested size.
    @JvmStatic
    fun roundUpAllocationSize(need: Int): Int {
      return (4..31).find { need <= (1 shl it) - 12 }?.let { (1 shl it) - 12 } ?: need
    }

    @JvmStatic
    fun roundUpIntArraySize(i: Int): Int {
      // Converts elements to bytes and back, e.g. 3 ints → 12 bytes → 20 → 5 ints.
      return roundUpAllocationSize(i * 4) / 4
    }

    @JvmStatic
    fun roundUpLongArraySize(i: Int): Int {
      return roundUpAllocationSize(i * 8) / 8
    }

    @JvmStatic
    fun isMainThread(): Boolean {
      // Compares thread identity against the main looper's thread.
      return Looper.getMainLooper().thread == Thread.currentThread()
    }
  }
}
