// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package b9;

/** A supplier of a flag value. */
public interface p2_2 {
    Object c();
}
