// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

/** A script value; g() is its boolean value. */
public interface o_2 {
    Boolean g();
}
