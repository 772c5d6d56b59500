// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

import java.util.List;

/** A callable script value: b(params, args) calls it. */
public abstract class i_2 implements o_2 {
    public abstract o_2 b(f3_2 params, List<o_2> args);

    @Override
    public Boolean g() {
        return Boolean.TRUE;
    }
}
