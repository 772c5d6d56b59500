// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package b9;

/** Holder of the default flag values. */
public final class r2_2 {
    public static final q2_2 b_4 = new q2_2();

    private r2_2() {
    }
}
