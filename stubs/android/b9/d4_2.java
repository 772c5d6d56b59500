// Stand-in for an internal class of Google Play services measurement (shipped inside
// play-services-measurement under this shortened name), which no registry here serves. Only what
// app.util.collect.CommonUtils calls.
package b9;

import android.content.Context;

/** Resource package name of a context. */
public final class d4_2 {
    private d4_2() {
    }

    public static String a(Context context) {
        return context.getPackageName();
    }
}
