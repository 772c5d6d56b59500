package app.selvadex;

import gd.b0_2;
import gd.j0_2;
import gd.o_2;
import gd.y_2;

import ld.k_2;

import nc.g_2;

import w8.fb_2;

public final class CoroutineScopeHolder
implements b0_2 {
    public static final CoroutineScopeHolder INSTANCE = new CoroutineScopeHolder();
    /**
     * Holds the dispatcher supplied by IoDispatcherProvider.
     */
    public static final nc.c_2 dispatcherLazy = fb_2.v(IoDispatcherProvider.INSTANCE);

    /**
     * Each call builds a new context by adding the dispatcherLazy value to k_2.a.
     */
    @Override
    public qc.e_2 y() {
        y_2 dispatcher = j0_2.a;
        return k_2.a.plus((o_2) ((g_2) dispatcherLazy).getValue());
    }
}
