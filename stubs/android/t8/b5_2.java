// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

/** Wrapper of a supplier that is not serializable. */
public final class b5_2 implements z4_2 {
    public final z4_2 delegate;

    public b5_2(z4_2 delegate) {
        this.delegate = delegate;
    }
}
