// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

/** The "undefined" script value. */
public final class g_2 implements o_2 {
    @Override
    public Boolean g() {
        return Boolean.FALSE;
    }
}
