// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package t8;

import java.util.List;

/** Argument count checks of the script functions. */
public final class a4_2 {
    private a4_2() {
    }

    /** At least count arguments. */
    public static void i(String name, int count, List<?> args) {
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " requires at least " + count + " parameters");
        }
    }

    /** At most count arguments. */
    public static void j(String name, int count, List<?> args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(name + " requires at maximum " + count + " parameters");
        }
    }
}
