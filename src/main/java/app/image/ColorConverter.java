/*
 * Gathers several unrelated callbacks on one class: a pass-through transcoder, a cast to byte[], a
 * DNS resolver over InetAddress, a provider that reads the app runtime value, and a module factory
 * that wraps the container's Context. Static helpers do colour arithmetic: L* to an ARGB grey,
 * sRGB channel linearization and L* to Y. Another static helper walks coroutine stack frames and
 * stores a context and state on the first holder frame it finds. Every field is static, so the
 * four instances carry no state of their own.
 */
package app.image;

import android.content.Context;

import support.Provider;
import support.Dispatcher;
import support.Dispatchers;

import checks.NullChecks;

import color.ColorMath;

import transform.Marker;

import coroutines.ContextHolder;
import coroutines.ContinuationMarker;
import coroutines.DispatchedFrame;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import com.bumptech.glide.load.Options;

import net.HostResolver;

import components.Container;
import components.Module;

import providers.ContextProvider;

import collections.ArrayIterable;
import collections.Lists;

import com.bumptech.glide.load.engine.Resource;

import context.ExecutionContext;

import frames.StackFrame;

import runtime.AppRuntime;

import app.util.collect.CommonUtils;

public class ColorConverter implements ResourceTranscoder, Provider, HostResolver, Module, Marker {
   public static final ColorConverter primaryInstance = new ColorConverter();
   public static final ColorConverter secondaryInstance = new ColorConverter();
   public static final float[][] rgbToXyzMatrix = (float[][]) (new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}});
   public static final float[][] xyzToRgbMatrix = (float[][]) (new float[][]{{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}});
   /**
    * Multiplies the three ratios computed in argbFromLstar, one entry per axis, before they are
    * handed to ColorMath.xyzToArgb.
    */
   public static final float[] whitePoint = new float[]{95.047F, 100.0F, 108.883F};
   public static final float[][] linearRgbToXyzMatrix = (float[][]) (new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}});
   public static final int[] nameAttrs = new int[]{android.R.attr.name};
   public static final int[] nameAttrsCopy = new int[]{android.R.attr.name};
   public static final int[] navHostAttrs = new int[]{com.lorlabex.yingpai.R.attr.defaultNavHost};
   public static final ColorConverter tertiaryInstance = new ColorConverter();
   public static final ColorConverter quaternaryInstance = new ColorConverter();

   // Walks the caller frames up to a dispatched frame; the first holder found receives the context and state.
   public static final ContextHolder suspendCoroutine(Continuation continuation, ExecutionContext context, Object value) {
      // Returns null early, storing nothing, when the continuation is not a StackFrame or the
      // context has no element under ContinuationMarker.KEY.
      boolean isFrame = continuation instanceof StackFrame;
      ContextHolder holder = null;
      if (!isFrame) {
         return null;
      }
      if ((context.get(ContinuationMarker.KEY) != null ? 1 : 0) == 0) {
         return null;
      }
      StackFrame frame = (StackFrame) continuation;
      // The continuation's own frame is never taken as the holder, because the loop moves to the
      // caller before testing it. If the starting frame is already a DispatchedFrame the loop does
      // not run. A DispatchedFrame caller that is also a ContextHolder is still taken, since the
      // holder test runs before the loop condition is checked again.
      while (!(frame instanceof DispatchedFrame)) {
         frame = frame.getCallerFrame();
         if (frame == null) {
            break;
         }
         if (frame instanceof ContextHolder) {
            holder = (ContextHolder) frame;
            break;
         }
      }
      if (holder != null) {
         holder.savedContext = context;
         holder.savedState = value;
      }
      return holder;
   }

   /**
    * Returns Lists.EMPTY for no addresses, a single-element list for one address, and a new
    * ArrayList built from the array for two or more.
    */
   @Override
   public List lookup(String hostname) {
      try {
         NullChecks.checkParameter(hostname, "hostname");
         try {
            InetAddress[] addresses = InetAddress.getAllByName(hostname);
            NullChecks.checkExpression(addresses, "InetAddress.getAllByName(hostname)");
            int length = addresses.length;
            return length != 0 ? length != 1 ? new ArrayList<>(new ArrayIterable(addresses, false)) : CommonUtils.singletonList(addresses[0])
                    : Lists.EMPTY;
         } catch (NullPointerException npe) {
            // A NullPointerException from the platform lookup is turned into an
            // UnknownHostException whose message includes the hostname, with the original
            // exception kept as its cause.
            UnknownHostException unknownHost = new UnknownHostException(com.google.common.util.concurrent.a_2.a("Broken system behaviour for dns lookup of ",
                    hostname));
            unknownHost.initCause(npe);
            throw unknownHost;
         }
      } catch (Throwable thrown) {
         // Every throwable, including the checked UnknownHostException, passes through sneakyThrow
         // unwrapped, so callers see the original exception type even though lookup declares none.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object get() {
      Dispatcher dispatcher = Dispatchers.DEFAULT;
      // Reads AppRuntime.INSTANCE on each call, so the result reflects the runtime's state at call
      // time.
      return AppRuntime.INSTANCE.get().value();
   }

   // Converts an L* lightness value to an opaque ARGB grey.
   public static int argbFromLstar(float lstar) {
      // Below 1 the result is opaque black (alpha bits set, colour bits zero), and above 99 it is
      // -1, opaque white; both skip the conversion.
      if (lstar < 1.0F) {
         return -16777216;
      }
      if (lstar > 99.0F) {
         return -1;
      }
      // For lstar 50, fy is 66/116 ≈ 0.569 and its cube ≈ 0.184, so ky, kx and kz all become
      // 0.184; scaling by whitePoint gives XYZ ≈ (17.5, 18.4, 20.1).
      float fy = (lstar + 16.0F) / 116.0F;
      // ky chooses its branch by comparing lstar with 8, while kx and kz below choose theirs by
      // comparing the cube of fy with the threshold.
      float ky = (lstar > 8.0F ? 1 : 0) != 0 ? fy * fy * fy : lstar / 903.2963F;
      float cube = fy * fy * fy;
      int cubeExceedsEpsilon;
      if (cube > 0.008856452F) {
         cubeExceedsEpsilon = 1;
      } else {
         cubeExceedsEpsilon = 0;
      }
      // In the non-cubic branch, fy * 116 - 16 gives back lstar, so kx and kz equal lstar /
      // 903.2963, the same value as ky.
      float kx = cubeExceedsEpsilon != 0 ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
      float kz = cubeExceedsEpsilon == 0 ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
      float[] white = whitePoint;
      return ColorMath.xyzToArgb(kx * white[0], ky * white[1], kz * white[2]);
   }

   // Linearizes an 8-bit sRGB channel to the 0..100 range.
   public static float linearized(int channel) {
      // Channel 255 gives 100. Channel 10 gives 10/255 ≈ 0.0392, which falls in the linear branch
      // and yields ≈ 0.304.
      float normalized = channel / 255.0F;
      return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
   }

   public static float yFromLstar(float lstar) {
      // Y comes out on a 0..100 scale, unlike the 0..1 ratio that argbFromLstar uses internally;
      // lstar 50 gives ≈ 18.4, and lstar 8 takes the linear branch and gives ≈ 0.886.
      return (lstar > 8.0F ? (float) Math.pow((lstar + 16.0) / 116.0, 3.0) : lstar / 903.2963F) * 100.0F;
   }

   // Maps 0, 1 and 2 to 1, 2 and 3; anything else to 0.
   public static int mapIndex(int index) {
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               return 0;
            }
            return 3;
         }
         return 2;
      }
      return 1;
   }

   /**
    * A non-null argument of any other type throws ClassCastException, while null passes through
    * unchanged.
    */
   @Override
   public Object apply(Object o) {
      return (byte[]) o;
   }

   /**
    * Builds a ContextProvider around the Context the container returns for Context.class.
    */
   @Override
   public Object create(Container container) {
      return new ContextProvider(container.get(Context.class));
   }

   /**
    * Returns the given resource unchanged, so this transcoder adds no conversion.
    */
   @Override
   public Resource transcode(Resource resource, Options options) {
      return resource;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The RuntimeException return type only lets callers write throw sneakyThrow(t) so the
      // compiler sees a throw; the method itself never returns normally.
      throw (T) thrown;
   }
}
