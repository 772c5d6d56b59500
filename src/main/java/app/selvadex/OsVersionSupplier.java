/*
 * Supplies Build.VERSION.RELEASE for DeviceInfo's osVersion lazy and substitutes an empty string
 * when the field is null.
 */
package app.selvadex;

import android.os.Build;

import kotlin.jvm.internal.Lambda;

public final class OsVersionSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final OsVersionSupplier INSTANCE;

    @Override
    public Object invoke() {
        final String release = Build.VERSION.RELEASE;
        return (release != null) ? release : "";
    }

    static {
        INSTANCE = new OsVersionSupplier();
    }

    public OsVersionSupplier() {
        super(0);
    }
}
