// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

/** The flag registry: b.a.c() gives the current flags (an sa_2). */
public final class ra_2 {
    public static final ra_2 b = new ra_2();

    public final Holder a = new Holder();

    public static final class Holder {
        public Object c() {
            return (sa_2) () -> null;
        }
    }
}
