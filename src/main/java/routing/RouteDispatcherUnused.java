/*
 * Chooses behaviour by routeId, which is fixed when the object is made. apply calls one of two
 * factory methods, and h rebuilds one of several objects from a Bundle. i hands back a fresh
 * one-element extractor array on each call, and b and a ignore routeId. routeId is the only state,
 * and the methods need no set order of calls.
 */
package routing;

import android.net.Uri;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import s5.f1_2;
import s5.m0_2;
import s5.p1_2;
import s5.s0_2;
import s5.s1_2;
import s5.t0_2;

/**
 * The library roles of RouteDispatcher (ExoPlayer/Room lambdas merged by R8), moved here verbatim; they name
 * renamed library classes that are not in the build. The deep-link branch stays in RouteDispatcher.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class RouteDispatcherUnused implements v.a_2, a.c_2, s5.h_2.a_2, t7.n_2.a_2, q6.g_2.a_2, y5.l_2 {
  public final int routeId;

  RouteDispatcherUnused(int routeId) {
    this.routeId = routeId;
  }

  @Override
  public Object apply(Object factory) {
    // Only routeId 0 calls M(); every other id, including those that h handles, falls through to
    // Y().
    switch (routeId) {
      case 0:
        return ((l2.a_2) factory).M();
      default:
        return ((l2.a_2) factory).Y();
    }
  }

  @Override
  public void b(Object event) {
    f1_2.d_2 callback = (f1_2.d_2) event;
    callback.g0(s5.o_2.d(new m0_2(1), 1003));
  }

  // Matches the frame ids "COMM" and "MLLT", given as char codes.
  @Override
  public boolean a(int mode, int currentState, int clockwiseSteps, int mux, int muxl) {
    // Mode 2 skips the check of the fifth value: with mode 2, the values 67, 79 and 77 match
    // whatever muxl holds.
    return currentState == 67 && clockwiseSteps == 79 && mux == 77 && (muxl == 77 || mode == 2)
            || currentState == 77 && clockwiseSteps == 76 && mux == 76 && (muxl == 84 || mode == 2);
  }

  public y5.h_2[] createExtractorsFactory() {
    return new y5.h_2[] {new i6.c_2()};
  }

  @Override
  public y5.h_2[] i(Uri uri, Map map) {
    return createExtractorsFactory();
  }


  @Override
  public s5.h_2 h(Bundle bundle) {
    // Ids that are not listed here, 0 among them, take the default branch and read a parcelable
    // list.
    switch (routeId) {
      case 5:
        return new s5.o_2(bundle);
      case 7: {
        // If a nested bundle is absent, a static default object of its type is used and nothing is
        // parsed.
        String text = bundle.getString(s0_2.c(0), "");
        Objects.requireNonNull(text);
        Bundle configBundle = bundle.getBundle(s0_2.c(1));
        s0_2.g_2 config = configBundle == null ? s0_2.g_2.f : (s0_2.g_2) s0_2.g_2.g.h(configBundle);
        Bundle detailsBundle = bundle.getBundle(s0_2.c(2));
        t0_2 details = detailsBundle == null ? t0_2.Z : (t0_2) t0_2.a0.h(detailsBundle);
        Bundle optionsBundle = bundle.getBundle(s0_2.c(3));
        s0_2.e_2 options = optionsBundle == null ? s0_2.e_2.g : (s0_2.e_2) s0_2.d_2.f.h(optionsBundle);
        return new s0_2(text, options, null, config, details);
      }
      case 8: {
        t7.a_2.b(bundle.getInt(p1_2.b(0), -1) == 2);
        // max defaults to 5. A missing value reads as -1.0F and selects the one-argument
        // constructor, so a stored -1.0F is treated as absent too.
        int max = bundle.getInt(p1_2.b(1), 5);
        float value = bundle.getFloat(p1_2.b(2), -1.0F);
        return value == -1.0F ? new p1_2(max) : new p1_2(max, value);
      }
      case 9: {
        Bundle itemBundle = bundle.getBundle(s1_2.d_2.e(1));
        s0_2 item = itemBundle != null ? (s0_2) s0_2.g.h(itemBundle) : null;
        // -9223372036854775807L is Long.MIN_VALUE + 1, the default for the three times and for
        // duration. Unlike in case 7, an absent item or config stays null here.
        long firstTime = bundle.getLong(s1_2.d_2.e(2), -9223372036854775807L);
        long secondTime = bundle.getLong(s1_2.d_2.e(3), -9223372036854775807L);
        long thirdTime = bundle.getLong(s1_2.d_2.e(4), -9223372036854775807L);
        boolean firstFlag = bundle.getBoolean(s1_2.d_2.e(5), false);
        boolean secondFlag = bundle.getBoolean(s1_2.d_2.e(6), false);
        Bundle configBundle = bundle.getBundle(s1_2.d_2.e(7));
        s0_2.g_2 config = configBundle != null ? (s0_2.g_2) s0_2.g_2.g.h(configBundle) : null;
        boolean thirdFlag = bundle.getBoolean(s1_2.d_2.e(8), false);
        long position = bundle.getLong(s1_2.d_2.e(9), 0L);
        long duration = bundle.getLong(s1_2.d_2.e(10), -9223372036854775807L);
        int firstIndex = bundle.getInt(s1_2.d_2.e(11), 0);
        int lastIndex = bundle.getInt(s1_2.d_2.e(12), 0);
        long offset = bundle.getLong(s1_2.d_2.e(13), 0L);
        s1_2.d_2 result = new s1_2.d_2();
        result.f(s1_2.d_2.s, item, null, firstTime, secondTime, thirdTime, firstFlag, secondFlag,
                config, position, duration, firstIndex, lastIndex, offset);
        // thirdFlag is not among the arguments of f, so it is set on field l on its own.
        result.l = thirdFlag;
        return result;
      }
      case 12:
        return new p7.e_2.e_3(bundle, null).e();
      default: {
        // The key is "0" (zero in radix 36), and an absent list becomes empty. Each entry is keyed
        // by its field a, and buildOrThrow throws if two entries share a key.
        List list = t7.c_2.b(p7.k_2.a_2.c, bundle.getParcelableArrayList(Integer.toString(0, 36)),
                ImmutableList.of());
        ImmutableMap.Builder builder = new ImmutableMap.Builder<>();
        for (int i = 0; i < list.size(); i++) {
          p7.k_2.a_2 entry = (p7.k_2.a_2) list.get(i);
          builder.put(entry.a, entry);
        }
        return new p7.k_2(builder.buildOrThrow());
      }
    }
  }
}
