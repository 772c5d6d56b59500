// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

import java.io.Serializable;

/** Wrapper of a serializable supplier. */
public final class a5_2 implements z4_2, Serializable {
    public final z4_2 delegate;

    public a5_2(z4_2 delegate) {
        this.delegate = delegate;
    }
}
