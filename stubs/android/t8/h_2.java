// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

/** A number script value. */
public final class h_2 implements o_2 {
    public final Double value;

    public h_2(Double value) {
        this.value = value;
    }

    @Override
    public Boolean g() {
        return value != null && value != 0.0 && !value.isNaN();
    }
}
