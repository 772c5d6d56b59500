package app.selvadex;

import android.os.Build;

import yc.i_2;

public final class OsVersionSupplier
extends i_2
implements xc.a_2 {
    public static final OsVersionSupplier INSTANCE;

    /**
     * Returns Build.VERSION.RELEASE as it is, or an empty string when it is null.
     */
    @Override
    public Object a() {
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
