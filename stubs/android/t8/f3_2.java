// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

/** The evaluation scope: b(v) evaluates v. */
public class f3_2 {
    public o_2 b(o_2 value) {
        return value;
    }
}
