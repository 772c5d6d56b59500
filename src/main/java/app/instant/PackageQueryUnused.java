package app.instant;

import android.content.Context;
import android.os.Binder;
import android.os.Process;

import app.platform.Platform;

// PackageQuery's instant-app check of the binder caller, as R8 had merged it from Play services'
// package-manager wrapper (with its platform-version helper and the instant-app check now kept in
// ApiUtilsUnused.java). No app code calls it, and the helpers it names are not in the build. Kept
// here as found; not part of the build.
final class PackageQueryUnused {
    public final Context context;

    PackageQueryUnused(Context context) {
        this.context = context;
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
