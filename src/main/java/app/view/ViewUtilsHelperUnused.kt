/*
 * Gathers unrelated helpers on one open class: c and d build values from other objects, and l
 * passes a long fixed list of class and value pairs to a builder. The companion holds two volatile
 * cache fields, an attribute-id array and a ViewUtilsHelper instance. Its static helpers share no
 * state with one another: findNavController searches a fragment's chain and then its views,
 * buildConfig turns a caller's block into an options object, runWithClearedCallingIdentity retries
 * one call under a cleared Binder identity, and checkMainThread asserts the current thread through
 * ViewUtilsHelper.
 */
package app.view

// Members that R8 had merged into ViewUtilsHelper and that nothing in the app calls. They are the
// internals of other libraries, not ViewUtilsHelper's work: an ML Kit component factory and its
// encoder registry (c, d, l: ML Kit's logging protos and encoders, not served here), the Google
// sign-in button's attributes, NavHostFragment.findNavController, the navigation-ktx navOptions
// builder, a Play-services binder helper and its main-thread check. Kept here as found; not part
// of the build.

import app.network.d0_2
import b9.a0_2
import b9.p2_2
import e2.h_2
import e2.t_2
import e2.u_2
import t8.h4_2
import t8.q9_2
import app.wire.*
import xc.l_2
import android.os.Binder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lorlabex.yingpai.R

/**
 * One instance can stand in for p2_2, oa.f_2 and ra.a_2 at once; the object held in
 * ENCODER_CONFIGURATOR is a ViewUtilsHelper, not an instance of this class.
 */
open class ViewUtilsHelperUnused : p2_2, oa.f_2, ra.a_2 {

  override fun c(): Any? = q9_2.b.c().S()

  /**
   * Asks the container for the set keyed by the class nb.c_2.a_2 and wraps it in a new nb.c_2, so
   * each call builds a fresh object around whatever that lookup returns.
   */
  override fun d(container: oa.c_2): Any {
    val set = container.f(nb.c_2.a_2::class.java)
    return nb.c_2(set)
  }

  /**
   * Makes one builder.a call per class, each pairing a class with the static a field of another
   * type, so the builder receives exactly these pairs in this order.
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
    // Written with its package because the simple name h4_2 already refers to the imported
    // t8.h4_2; the other x8-qualified names follow the same rule.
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

    /**
     * Volatile, so a value written on one thread is seen by readers on others; it starts null, and
     * nothing in this class writes it.
     */
    @Volatile
    @JvmField
    var sCachedFactory: c3.f_2? = null

    @Volatile
    @JvmField
    var sCachedProvider: c3.e_2? = null

    /**
     * Code that reads attributes through this array finds each value at its index: buttonSize at
     * 0, colorScheme at 1 and scopeUris at 2.
     */
    @JvmField
    val BUTTON_ATTRIBUTES =
      intArrayOf(
        R.attr.buttonSize,
        R.attr.colorScheme,
        R.attr.scopeUris,
      )

    /**
     * Typed as ra.a_2 and built once, when the companion is initialised.
     */
    @JvmField
    val ENCODER_CONFIGURATOR: ra.a_2 = ViewUtilsHelper()

    /**
     * Walks outward from the given fragment and returns the p0 of the first NavHostFragment it
     * meets. Only when the whole chain has none does it fall back to a view.
     */
    @JvmStatic
    fun findNavController(fragment: Fragment): h_2 {
      var current: Fragment? = fragment
      while (current != null) {
        if (current is NavHostFragment) {
          return current.p0
        }
        // The s of y() is checked as well, so a NavHostFragment held there is found even when
        // current itself is not one.
        val primaryFragment = current.y().s
        if (primaryFragment is NavHostFragment) {
          return primaryFragment.p0
        }
        // The loop ends once v is null, after which only view-based lookups remain.
        current = current.v
      }
      // Reached only when no fragment in the chain matched; a non-null X is handed straight to
      // d0_2.b.
      val view = fragment.X
      if (view != null) {
        return d0_2.b(view)
      }
      // A DialogFragment with no X falls back to the decor view of its A0 window. Any other
      // fragment, or a dialog with no window, throws the IllegalStateException.
      val decorView = (fragment as? DialogFragment)?.A0?.window?.decorView
        ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
      return d0_2.b(decorView)
    }

    /**
     * Runs block on a fresh u_2, then copies its b into the options builder's a and sets that
     * builder's b to false. A non-null d is stored as the name with c = -1, e = false and f taken
     * from e. Otherwise the options builder's b method receives c, false and e. The options
     * builder's a() gives the result.
     */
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

    /**
     * Calls c once. Only a SecurityException leads to a second call, made with the Binder calling
     * identity cleared. The finally restores the identity even if that call throws, and a second
     * exception reaches the caller. Any other exception from the first call is not caught.
     */
    @JvmStatic
    fun runWithClearedCallingIdentity(h4_: h4_2): Any? {
      var call: Any?

      try {
        call = h4_.c()
      } catch (e1: SecurityException) {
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
    fun checkMainThread() {
      // Passes the result of isMainThread, together with the message, to a0_2.j.
      a0_2.j(
        isMainThread(),
        "Not in application's main thread"
      )
    }
    /**
     * Delegates to ViewUtilsHelper, so both classes give the same answer.
     */
    @JvmStatic
    fun isMainThread(): Boolean = ViewUtilsHelper.isMainThread()
  }
}
