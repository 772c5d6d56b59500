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

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import app.network.d0_2

import b9.a0_2
import b9.p2_2

import com.lorlabex.yingpai.R
import com.google.common.collect.ImmutableList

import e2.h_2
import e2.t_2
import e2.u_2

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections

import kotlin.coroutines.Continuation

import s5.p_2
import s5.s0_2
import s5.t0_2

import t8.h4_2
import t8.q9_2

import app.wire.*

import xc.l_2

open class ViewUtilsHelper : p2_2, oa.f_2, ra.a_2 {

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
    // The fetched flag is set whether or not the lookup worked; if setFrame is absent, every call
    // becomes a no-op rather than retrying reflection.
    if (!setFrameMethodFetched) {
      try {
        val intType = Integer.TYPE
        setFrameMethod = View::class.java.getDeclaredMethod("setFrame", intType, intType, intType, intType)
          .also { it.isAccessible = true }
      } catch (e: NoSuchMethodException) {
        Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
      }
      setFrameMethodFetched = true
    }
    val method = setFrameMethod
    if (method != null) {
      try {
        method.invoke(view, left, top, right, bottom)
      } catch (e: IllegalAccessException) {
      } catch (e: InvocationTargetException) {
        // An exception thrown inside setFrame is rethrown unwrapped from the reflection layer,
        // while a denied access is ignored.
        throw RuntimeException(e.cause)
      }
    }
  }

  // Writes the visibility bits straight into View.mViewFlags, keeping all other flags.
  open fun setTransitionVisibility(view: View, visibility: Int) {
    // Marked as fetched even when the field is missing, so a failed lookup is never retried and
    // later calls silently do nothing.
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
        // Visibility lives in bits 0xc of mViewFlags (VISIBLE 0, INVISIBLE 4, GONE 8), so those
        // bits are cleared and replaced while every other flag stays as read.
        field.setInt(view, visibility or (flags and 0xc.inv()))
      } catch (e: IllegalAccessException) {
      }
    }
  }

  override fun c(): Any? = q9_2.b.c().S()

  /**
   * Builds nb.c_2 from the set of nb.c_2.a_2 entries the container provides.
   */
  override fun d(container: oa.c_2): Any {
    val set = container.f(nb.c_2.a_2::class.java)
    return nb.c_2(set)
  }

  /**
   * Each call pairs a value class with the encoder held in that object's a field.
   */
  override fun l(builder: ra.b_2) {
    builder.a(j7_2::class.java, x3_2.a)
    builder.a(u8_2::class.java, m5_2.a)
    builder.a(k7_2::class.java, y3_2.a)
    builder.a(n7_2::class.java, a4_2.a)
    builder.a(l7_2::class.java, z3_2.a)
    builder.a(m7_2::class.java, b4_2.a)
    builder.a(o6_2::class.java, f3_2.a)
    builder.a(n6_2::class.java, e3_2.a)
    builder.a(z6_2::class.java, q3_2.a)
    builder.a(r8_2::class.java, g5_2.a)
    builder.a(m6_2::class.java, d3_2.a)
    builder.a(l6_2::class.java, c3_2.a)
    builder.a(t7_2::class.java, j4_2.a)
    builder.a(m9_2::class.java, m3_2.a)
    builder.a(x6_2::class.java, o3_2.a)
    builder.a(w6_2::class.java, l3_2.a)
    builder.a(u7_2::class.java, k4_2.a)
    builder.a(o8_2::class.java, d5_2.a)
    builder.a(p8_2::class.java, e5_2.a)
    builder.a(r7_2::class.java, x8.h4_2.a)
    builder.a(l9_2::class.java, m2_2.a)
    builder.a(s7_2::class.java, i4_2.a)
    builder.a(v7_2::class.java, l4_2.a)
    builder.a(y7_2::class.java, o4_2.a)
    builder.a(x7_2::class.java, n4_2.a)
    builder.a(w7_2::class.java, m4_2.a)
    builder.a(d8_2::class.java, t4_2.a)
    builder.a(e8_2::class.java, u4_2.a)
    builder.a(h8_2::class.java, w4_2.a)
    builder.a(g8_2::class.java, v4_2.a)
    builder.a(q7_2::class.java, g4_2.a)
    builder.a(i8_2::class.java, x4_2.a)
    builder.a(j8_2::class.java, y4_2.a)
    builder.a(k8_2::class.java, z4_2.a)
    builder.a(l8_2::class.java, a5_2.a)
    builder.a(n8_2::class.java, b5_2.a)
    builder.a(m8_2::class.java, c5_2.a)
    builder.a(c8::class.java, p4_2.a)
    builder.a(d7_2::class.java, v3_2.a)
    builder.a(a8_2::class.java, r4_2.a)
    builder.a(z7_2::class.java, q4_2.a)
    builder.a(b8_2::class.java, s4_2.a)
    builder.a(q8_2::class.java, f5_2.a)
    builder.a(y8_2::class.java, q5_2.a)
    builder.a(z5_2::class.java, x8.r2_2.a)
    builder.a(x5_2::class.java, x8.p2_2.a)
    builder.a(w5_2::class.java, o2_2.a)
    builder.a(y5_2::class.java, x8.q2_2.a)
    builder.a(b6_2::class.java, t2_2.a)
    builder.a(a6_2::class.java, s2_2.a)
    builder.a(c6_2::class.java, u2_2.a)
    builder.a(d6_2::class.java, v2_2.a)
    builder.a(e6_2::class.java, w2_2.a)
    builder.a(f6_2::class.java, x2_2.a)
    builder.a(g6_2::class.java, y2_2.a)
    builder.a(l1_2::class.java, h2.a)
    builder.a(n1_2::class.java, k2_2.a)
    builder.a(m1_2::class.java, j2_2.a)
    builder.a(b7_2::class.java, t3_2.a)
    builder.a(p6_2::class.java, g3_2.a)
    builder.a(x8.t0_2::class.java, p1_2.a)
    builder.a(x8.s0_2::class.java, q1_2.a)
    builder.a(q6_2::class.java, i3_2.a)
    builder.a(v0_2::class.java, r1_2.a)
    builder.a(u0::class.java, s1_2.a)
    builder.a(z0::class.java, v1_2.a)
    builder.a(y0_2::class.java, w1_2.a)
    builder.a(x0_2::class.java, t1_2.a)
    builder.a(w0_2::class.java, u1_2.a)
    builder.a(b1::class.java, x1.a)
    builder.a(a1_2::class.java, y1_2.a)
    builder.a(d1_2::class.java, z1_2.a)
    builder.a(c1_2::class.java, a2_2.a)
    builder.a(k1_2::class.java, f2.a)
    builder.a(j1_2::class.java, g2_2.a)
    builder.a(f1_2::class.java, b2_2.a)
    builder.a(e1_2::class.java, c2_2.a)
    builder.a(i1_2::class.java, d2_2.a)
    builder.a(g1_2::class.java, e2_2.a)
    builder.a(g9::class.java, j5_2.a)
    builder.a(z8_2::class.java, h3_2.a)
    builder.a(d9_2::class.java, f4_2.a)
    builder.a(c9_2::class.java, e4_2.a)
    builder.a(a9_2::class.java, n3_2.a)
    builder.a(f9_2::class.java, i5_2.a)
    builder.a(e9_2::class.java, h5_2.a)
    builder.a(h9_2::class.java, k5_2.a)
    builder.a(b9_2::class.java, r3_2.a)
    builder.a(k9_2::class.java, s5_2.a)
    builder.a(j9_2::class.java, t5_2.a)
    builder.a(i9_2::class.java, r5_2.a)
    builder.a(s8_2::class.java, l5_2.a)
    builder.a(a7_2::class.java, s3_2.a)
    builder.a(e7_2::class.java, w3_2.a)
    builder.a(v5_2::class.java, n2_2.a)
    builder.a(y6_2::class.java, p3_2.a)
    builder.a(c7_2::class.java, u3_2.a)
    builder.a(r6_2::class.java, k3_2.a)
    builder.a(p7_2::class.java, d4_2.a)
    builder.a(o7_2::class.java, c4_2.a)
    builder.a(r0_2::class.java, o1_2.a)
    builder.a(v8_2::class.java, n5_2.a)
    builder.a(x8_2::class.java, p5_2.a)
    builder.a(w8_2::class.java, o5_2.a)
    builder.a(u5_2::class.java, l2_2.a)
    builder.a(k6_2::class.java, b3_2.a)
    builder.a(i6_2::class.java, a3_2.a)
    builder.a(h6_2::class.java, z2_2.a)
  }

  companion object {

    @JvmField
    var setFrameMethod: Method? = null

    @JvmField
    var setFrameMethodFetched = false

    @JvmField
    var viewFlagsField: Field? = null

    @JvmField
    var viewFlagsFieldFetched = false

    @JvmField
    var pendingCount = 0

    @Volatile
    @JvmField
    var sCachedFactory: c3.f_2? = null

    @Volatile
    @JvmField
    var sCachedProvider: c3.e_2? = null

    @JvmField
    val INSTANCE = ViewUtilsHelper()

    @JvmField
    val BUTTON_ATTRIBUTES =
      intArrayOf(
        R.attr.buttonSize,
        R.attr.colorScheme,
        R.attr.scopeUris,
      )

    @JvmField
    val EMPTY_CONTINUATIONS = arrayOfNulls<Continuation<*>>(0)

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

    @JvmField
    val ENCODER_CONFIGURATOR: ra.a_2 = ViewUtilsHelper()

    @JvmStatic
    fun setStartDrawable(view: TextView, resId: Int) {
      val application: Application = l4.f_2.a_5.b()
      val drawable: Drawable? = d1.b_2.c_2.b(application, resId)
      // setCompoundDrawablesRelative uses the drawable's bounds as already set, so they are sized
      // to the intrinsic size first. A null drawable clears that slot.
      drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
      view.setCompoundDrawablesRelative(null, drawable, null, null)
    }

    @JvmStatic
    fun playMediaUri(player: p_2, uri: Uri) {
      val itemBuilder = s0_2.d_2.a_2()
      val drmBuilder = s0_2.f_2.a_2(null)
      val keys: List<Any> = Collections.emptyList()
      val tracks: ImmutableList<Any> = ImmutableList.of()
      val liveBuilder = s0_2.g_2.a_2()
      t7.a_2.e(drmBuilder.b == null || drmBuilder.a != null)
      val localItem = s0_2.i_2(
        uri, "application/mp4", if (drmBuilder.a != null) s0_2.f_2(drmBuilder, null) else null, null,
        keys, null, tracks, null, null
      )
      player.j(s0_2("", itemBuilder.a(), localItem, liveBuilder.a(), t0_2.Z, null), true)
    }

    // Bytes 10-11 hold a little-endian sample count at 48 kHz, turned into nanoseconds here.
    @JvmStatic
    fun buildOpusCodecConfig(bs: ByteArray): List<ByteArray> {
      // Reads bytes 10 and 11, so the array must hold at least 12 bytes. For example, a count of
      // 312 gives 312 * 1e9 / 48000 = 6,500,000 ns.
      val l = ((bs[11].toInt() and 0xff) shl 8 or (bs[10].toInt() and 0xff)).toLong() * 1000000000L / 48000L
      // The order is fixed: the header bytes, then two 8-byte native-order longs. The last one is
      // 80,000,000 ns, which is 80 ms.
      return ArrayList<ByteArray>(3).apply {
        add(bs)
        add(longToBytes(l))
        add(longToBytes(80000000L))
      }
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): h_2 {
      // Walks up the parent chain. At each level the fragment itself, then the primary navigation
      // fragment of its child manager, may be the NavHostFragment.
      var current: Fragment? = fragment
      while (current != null) {
        if (current is NavHostFragment) {
          return current.p0
        }
        val primaryFragment = current.y().s
        if (primaryFragment is NavHostFragment) {
          return primaryFragment.p0
        }
        current = current.v
      }
      // Only when no host is found among the ancestors is the fragment's view searched, and after
      // that a dialog's window decor view.
      val view = fragment.X
      if (view != null) {
        return d0_2.b(view)
      }
      val decorView = (fragment as? DialogFragment)?.A0?.window?.decorView
        ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
      return d0_2.b(decorView)
    }

    @JvmStatic
    fun buildConfig(block: l_2): t_2 {
      val builder = u_2()
      block.b(builder)
      val optionsBuilder = builder.a
      optionsBuilder.a = builder.b
      optionsBuilder.b = false
      val name = builder.d
      if (name != null) {
        val enabled = builder.e
        optionsBuilder.d = name
        optionsBuilder.c = -1
        optionsBuilder.e = false
        optionsBuilder.f = enabled
      } else {
        optionsBuilder.b(builder.c, false, builder.e)
      }
      return optionsBuilder.a()
    }

    @JvmStatic
    fun runWithClearedCallingIdentity(h4_: h4_2): Any? {
      var call: Any?

      try {
        call = h4_.c()
      } catch (e1: SecurityException) {
        // Retries exactly once with the caller's identity cleared. A second SecurityException
        // propagates, and the finally block restores the identity on every path.
        val token = Binder.clearCallingIdentity()
        try {
          call = h4_.c()
        } finally {
          Binder.restoreCallingIdentity(token)
        }
      }
      return call
    }

    @JvmStatic
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
      var low = 0
      var high = size - 1
      while (low <= high) {
        // An unsigned shift keeps the midpoint correct even when low + high overflows Int.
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
      // A miss returns the bitwise complement of the insertion point, which is always negative.
      // For example, searching 5 in [1, 3, 7] returns ~2 = -3. Only the first size elements are
      // searched, and they must be sorted ascending. With duplicates, any matching index may be
      // returned.
      return low.inv()
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
      var low = 0
      var high = size - 1
      while (low <= high) {
        // Same unsigned-midpoint reasoning as the Int version, so large sizes cannot produce a
        // negative index.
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
      // Always 8 bytes, in the device's native byte order rather than big-endian.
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
    fun checkMainThread() {
      a0_2.j(
        isMainThread(),
        "Not in application's main thread"
      )
    }

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int {
      // This assumes min <= max. If min > max, values below min return min and every other value
      // returns max.
      if (value < min) {
        return min
      }
      if (value > max) {
        return max
      }
      return value
    }

    @JvmStatic
    fun logDebug(tag: String, format: String, arg: Any?) {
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
      // The count never drops below zero, and the result is 0f on every path.
      if (pendingCount > 0) {
        pendingCount--
      }
      return 0f
    }

    /**
     * Two nulls are equal by identity. A null first argument with a non-null second is never
     * passed to equals.
     */
    @JvmStatic
    fun objectsEqual(a: Any?, obj: Any?) = a === obj || a != null && a == obj

    @JvmStatic
    fun prefixTag(tag: String): String {
      // For example, "Foo" becomes "TransportRuntime.Foo".
      return "TransportRuntime.$tag"
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
      Log.i(prefixTag(tag), message)
    }

    // Smallest (2^n - 12) with n in 4..31 that fits the requested size.
    @JvmStatic
    fun roundUpAllocationSize(need: Int): Int {
      // For example, need 20 gives 20 (n = 5), while need 21 gives 52 (n = 6). Any need of 4 or
      // less, including negative values, gives 4. At n = 31 the shift overflows and wraps to
      // 2147483636, and anything larger comes back unchanged.
      return (4..31).find { need <= (1 shl it) - 12 }?.let { (1 shl it) - 12 } ?: need
    }

    @JvmStatic
    fun roundUpIntArraySize(i: Int): Int {
      // The element count is converted to bytes and back, so 6 ints (24 bytes) round up to 52
      // bytes, which is 13 ints. Very large i overflows in i * 4.
      return roundUpAllocationSize(i * 4) / 4
    }

    @JvmStatic
    fun roundUpLongArraySize(i: Int): Int {
      // Eight bytes per element, so 2 longs (16 bytes) stay at 20 bytes, which is 2 longs after
      // integer division.
      return roundUpAllocationSize(i * 8) / 8
    }

    @JvmStatic
    fun isMainThread(): Boolean {
      // Compares thread identity, so this works from any thread without a Looper of its own.
      return Looper.getMainLooper().thread == Thread.currentThread()
    }
  }
}
