package app.selvadex;

import b9.u_2;

import yc.i_2;

/**
 * Supplies the value held by CoroutineScopeHolder.dispatcherLazy.
 */
public final class IoDispatcherProvider
extends i_2
implements xc.a_2 {
    public static final IoDispatcherProvider INSTANCE;

    @Override
    public Object a() {
        return u_2.e(null, 1);
    }

    static {
        INSTANCE = new IoDispatcherProvider();
    }

    public IoDispatcherProvider() {
        super(0);
    }
}
