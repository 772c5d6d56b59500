/*
 * Collects device facts behind shared lazy values and measures the status bar height. Each lazy is
 * created in the static block and computes through its supplier class on the first getValue.
 * Several suppliers call getApplication, so app must be assigned before any of them is first read.
 * getStatusBarHeight tries window insets, then the visible display frame, then the system
 * dimension resource, and caches only its final 25dp default. registerDataType passes the Data
 * response type to ApiRequests.enqueue.
 */
package app.selvadex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.fast.http.api.Data;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import app.net.ApiDsl;
import app.net.ApiFactory;
import app.net.DataResponseType;
import app.net.TimeStampHolder;
import app.network.ApiRequests;

import dimens.DimenUtils;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.squareup.otto.Bus;

import com.lorlabex.yingpai.app.App;

import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class DeviceInfo {
    public static final DeviceInfo INSTANCE;
    /**
     * Assigned outside this class; getApp and getApplication throw until it is set.
     */
    public static App app;
    public static final Bus lock;
    public static final Lazy osVersion$delegate;
    public static final Lazy deviceModel$delegate;
    public static final Lazy locale$delegate;
    public static final Lazy languageCode$delegate;
    public static final Lazy countryCode$delegate;
    public static final Lazy marketName$delegate;
    public static final Lazy screenWidth$delegate;
    public static final Lazy screenHeight$delegate;
    /**
     * Only the 25dp default writes this, so any value above zero short-circuits later calls.
     */
    public static int statusBarHeightCache;
    /**
     * One Rect is reused by every getStatusBarHeight call, and getWindowVisibleDisplayFrame
     * overwrites it each time.
     */
    public static final Rect visibleFrame;

    /**
     * Fails through Intrinsics while app is unset; the throw guarantees this path never returns.
     */
    public static App getApp() {
        App app = DeviceInfo.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("innerApplication");
            throw null;
        }
        return app;
    }

    /**
     * Runs the same uninitialized check as getApp and returns the App typed as Application.
     */
    public static Application getApplication() {
        Application app = DeviceInfo.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("innerApplication");
            throw null;
        }
        return app;
    }

    /**
     * The first call runs ScreenWidthSupplier. Later calls return the cached pixel width, unboxed
     * from Number.
     */
    public static int getScreenWidth() {
        return ((Number)screenWidth$delegate.getValue()).intValue();
    }

    /**
     * Inset sets equal to Insets.NONE count as absent; the mask 128 lookup is tried before mask 1.
     */
    public final Integer getTopInset(Activity activity) {
        // getRootWindowInsets returns null while the decor view is detached. Both lookups are then
        // skipped and null is returned.
        final WindowInsets rootInsetCompat = activity.getWindow().getDecorView().getRootWindowInsets();
        final WindowInsetsCompat insetsCompat = (rootInsetCompat != null) ? WindowInsetsCompat.toWindowInsetsCompat(rootInsetCompat, null) : null;
        // 128 and 1 are the WindowInsetsCompat.Type masks for the display cutout and the status
        // bars.
        final Insets cutoutInsets = (insetsCompat != null) ? insetsCompat.getInsets(128) : null;
        if (cutoutInsets != null && !Objects.equals(cutoutInsets, Insets.NONE)) {
            return cutoutInsets.top;
        }
        final Insets statusBarInsets = (insetsCompat != null) ? insetsCompat.getInsets(0x1) : null;
        if (statusBarInsets == null || Objects.equals(statusBarInsets, Insets.NONE)) {
            return null;
        }
        return statusBarInsets.top;
    }

    public final void registerDataType() {
        TimeStampHolder.Timing companion = TimeStampHolder.companion;
        ApiFactory factory = ApiFactory.INSTANCE;
        ApiDsl dsl = ApiDsl.INSTANCE;
        // DataResponseType supplies the reflected Type. A null Type aborts with
        // IllegalArgumentException before anything is enqueued.
        Type type = new DataResponseType().type;
        if (type == null) {
            throw new IllegalArgumentException("Can't get return type of " + Data.class);
        }
        ApiRequests.enqueue(factory, type, dsl);
    }

    /**
     * Only the last step fills the cache, so inset, frame and resource results are recomputed on
     * every call.
     */
    public final int getStatusBarHeight(Context c) {
        final int cachedHeight = DeviceInfo.statusBarHeightCache;
        if (cachedHeight > 0) {
            return cachedHeight;
        }
        if (c instanceof Activity) {
            // getRootWindowInsets exists from API 23, so older devices go straight to the display
            // frame.
            if (Build.VERSION.SDK_INT >= 23) {
                try {
                    final Integer topInset = getTopInset((Activity)c);
                    if (topInset != null) {
                        return topInset;
                    }
                }
                catch (Throwable t) {
                    // fall back to the visible display frame
                }
            }
            View decorView = ((Activity)c).getWindow().getDecorView();
            decorView.getWindowVisibleDisplayFrame(visibleFrame);
            final int top = visibleFrame.top;
            // A top of 0 is treated as no answer and falls through to the resource lookup.
            if (top != 0) {
                return top;
            }
        }
        // getIdentifier returns 0 when the platform dimension is missing. Contexts that are not
        // Activities start here.
        final int identifier = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier != 0) {
            return c.getResources().getDimensionPixelSize(identifier);
        }
        // Example: if dpToPx(25) returns 65.6, roundToInt stores 66, and the next call returns 66
        // from the cache check.
        DeviceInfo.statusBarHeightCache = MathKt.roundToInt(DimenUtils.dpToPx(25));
        return DeviceInfo.statusBarHeightCache;
    }

    static {
        // Creating a lazy does not run its supplier. Kotlin's lazy uses synchronized
        // initialization by default, so a successful result is computed once and then reused.
        INSTANCE = new DeviceInfo();
        lock = new Bus();
        osVersion$delegate = LazyKt.lazy(OsVersionSupplier.INSTANCE);
        deviceModel$delegate = LazyKt.lazy(DeviceModelSupplier.INSTANCE);
        locale$delegate = LazyKt.lazy(LocaleSupplier.INSTANCE);
        languageCode$delegate = LazyKt.lazy(LanguageCodeSupplier.INSTANCE);
        countryCode$delegate = LazyKt.lazy(CountryCodeSupplier.INSTANCE);
        marketName$delegate = LazyKt.lazy(MarketNameSupplier.INSTANCE);
        screenWidth$delegate = LazyKt.lazy(ScreenWidthSupplier.INSTANCE);
        screenHeight$delegate = LazyKt.lazy(ScreenHeightSupplier.INSTANCE);
        visibleFrame = new Rect();
    }
}
