package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import app.platform.Platform;

public class PackageQuery {
    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * Reports whether the binder caller is an instant app.
     */
    public boolean isCallerInstantApp() {
        // A call from this process reuses the cached answer for the own application.
        if (Binder.getCallingUid() == Process.myUid()) {
            return ApiUtils.isInstantApp(context);
        }
        if (Platform.hasInstantAppSupport()) {
            String possiblePackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // A uid without a package name counts as not an instant app; before platform support,
            // other callers always count as not instant.
            return possiblePackage != null && context.getPackageManager().isInstantApp(possiblePackage);
        } else {
            return false;
        }
    }
}
