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

import app.util.DimenUtils;

import b9.u_2;

import com.lorlabex.yingpai.app.App;

import java.lang.reflect.Type;
import java.util.Objects;

import m1.c0_2;

import nc.g_2;

import w8.fb_2;

/**
 * Global device facts. app must be assigned before any getter or supplier runs.
 */
public final class DeviceInfo {
    public static final DeviceInfo INSTANCE;
    public static App app;
    public static final hc.b_2 lock;
    public static final nc.c_2 osVersion$delegate;
    public static final nc.c_2 deviceModel$delegate;
    public static final nc.c_2 locale$delegate;
    public static final nc.c_2 languageCode$delegate;
    public static final nc.c_2 countryCode$delegate;
    public static final nc.c_2 marketName$delegate;
    public static final nc.c_2 screenWidth$delegate;
    public static final nc.c_2 screenHeight$delegate;
    public static int statusBarHeightCache;
    /**
     * A single shared Rect that getStatusBarHeight overwrites on every call.
     */
    public static final Rect visibleFrame;

    /**
     * Fails through c3.b_2.o while app is unset; the throw guarantees this path never returns.
     */
    public final App getApp() {
        App app = DeviceInfo.app;
        if (app == null) {
            c3.b_2.o("innerApplication");
            throw null;
        }
        return app;
    }

    public final Application getApplication() {
        Application app = DeviceInfo.app;
        if (app == null) {
            c3.b_2.o("innerApplication");
            throw null;
        }
        return app;
    }

    public final int getScreenWidth() {
        return ((Number)((g_2)screenWidth$delegate).getValue()).intValue();
    }

    /**
     * Inset sets equal to f1.b_2.e count as absent; the mask 128 lookup is tried before mask 1.
     */
    public final Integer getTopInset(Activity activity) {
        final WindowInsets rootInsetCompat = activity.getWindow().getDecorView().getRootWindowInsets();
        final c0_2 insetsCompat = (rootInsetCompat != null) ? c0_2.k(rootInsetCompat, null) : null;
        final f1.b_2 cutoutInsets = (insetsCompat != null) ? insetsCompat.b(128) : null;
        if (cutoutInsets != null && !Objects.equals(cutoutInsets, f1.b_2.e)) {
            return cutoutInsets.b;
        }
        final f1.b_2 statusBarInsets = (insetsCompat != null) ? insetsCompat.b(0x1) : null;
        if (statusBarInsets == null || Objects.equals(statusBarInsets, f1.b_2.e)) {
            return null;
        }
        return statusBarInsets.b;
    }

    /**
     * Throws IllegalArgumentException when no generic type can be captured for Data.
     */
    public final void registerDataType() {
        TimeStampHolder.Timing companion = TimeStampHolder.Companion;
        ApiFactory factory = ApiFactory.INSTANCE;
        ApiDsl dsl = ApiDsl.INSTANCE;
        Type type = new DataResponseType().type;
        if (type == null) {
            throw new IllegalArgumentException("Can't get return type of " + Data.class);
        }
        androidx.emoji2.text.j_2.f(factory, type, dsl);
    }

    /**
     * Lookup order: cache, window insets, visible frame, system dimen, then a 25 dp default.
     */
    public final int getStatusBarHeight(Context c) {
        final int cachedHeight = DeviceInfo.statusBarHeightCache;
        // Any positive cached value short-circuits all other lookups.
        if (cachedHeight > 0) {
            return cachedHeight;
        }
        if (c instanceof Activity) {
            // getRootWindowInsets exists only from API 23.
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
            // A zero top means no status bar offset is known, so lookup continues.
            if (top != 0) {
                return top;
            }
        }
        final int identifier = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier != 0) {
            return c.getResources().getDimensionPixelSize(identifier);
        }
        // 25 dp converted and rounded, e.g. 75 px at density 3; only this path fills the cache.
        DeviceInfo.statusBarHeightCache = u_2.y(DimenUtils.dpToPx(25));
        return DeviceInfo.statusBarHeightCache;
    }

    static {
        // INSTANCE is created before the delegates, so suppliers that read DeviceInfo see it set.
        INSTANCE = new DeviceInfo();
        lock = new hc.b_2();
        osVersion$delegate = fb_2.v(OsVersionSupplier.INSTANCE);
        deviceModel$delegate = fb_2.v(DeviceModelSupplier.INSTANCE);
        locale$delegate = fb_2.v(LocaleSupplier.INSTANCE);
        languageCode$delegate = fb_2.v(LanguageCodeSupplier.INSTANCE);
        countryCode$delegate = fb_2.v(CountryCodeSupplier.INSTANCE);
        marketName$delegate = fb_2.v(MarketNameSupplier.INSTANCE);
        screenWidth$delegate = fb_2.v(ScreenWidthSupplier.INSTANCE);
        screenHeight$delegate = fb_2.v(ScreenHeightSupplier.INSTANCE);
        visibleFrame = new Rect();
    }
}
