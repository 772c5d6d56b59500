// Out of the build: members of CommonUtils that belong to a library the minifier merged into it
// (Google measurement's script runtime and app-id lookup, under its internal names t8/b9). No app job
// uses them and the library is not served; the lines are kept here unchanged.
package app.util.collect;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import b9.d4_2;
import b9.p2_2;
import b9.q2_2;
import b9.r2_2;
import t8.a4_2;
import t8.a5_2;
import t8.b5_2;
import t8.f3_2;
import t8.ra_2;
import t8.sa_2;
import t8.z4_2;

final class CommonUtilsUnused implements p2_2 {
    /**
     * Looks up the string resource google_app_id in packageName, or in the package d4_2.a gives
     * when packageName is empty. It returns null when the resource does not exist or cannot be
     * read; appId takes no part in the lookup.
     */
    public static String getGoogleAppId(Context context, String appId, String packageName) {
        final String key = "google_app_id";
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        String str = TextUtils.isEmpty(packageName) ? d4_2.a(context) : packageName;
        // getIdentifier gives 0 for a missing resource, which skips the read.
        int identifier = resources.getIdentifier(key, "string", str);
        String string = null;
        if (identifier != 0) {
            try {
                string = resources.getString(identifier);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        return string;
    }

    /**
     * Returns the value unchanged if it is already a b5_2 or a5_2; otherwise a Serializable value
     * is wrapped in a5_2 and any other in b5_2.
     */
    public static z4_2 toSerializable(z4_2 optional) {
        return (optional instanceof b5_2) || (optional instanceof a5_2) ?
                optional : (optional instanceof Serializable) ?
                new a5_2(optional) : new b5_2(optional);
    }

    /**
     * For each index from array.r() that array.v(i) accepts, calls callable with the element, the
     * index as a double and the array, and stores the result at that same index. Since
     * equals(null) is false, a null stopOption never ends the loop.
     */
    public static t8.e_2 filterEntries(t8.e_2 array, f3_2 params,
                                       t8.i_2 callable, Boolean stopOption, Boolean trueOption) {
        t8.e_2 filtered = new t8.e_2();
        Iterator it = array.r();
        while (it.hasNext()) {
            int i = ((Integer) it.next()).intValue();
            if (array.v(i)) {
                t8.o_2 ret = callable.b(params, Arrays
                        .asList(new t8.o_2[]{array.p(i), new t8.h_2((double) i), array}));
                // A result equal to stopOption ends the loop before it is stored; with a non-null
                // trueOption, only results equal to it are kept.
                if (ret.g().equals(stopOption)) {
                    break;
                } else if (trueOption != null && !ret.g().equals(trueOption)) {
                    continue;
                }
                filtered.u(i, ret);
            }
        }
        return filtered;
    }

    /**
     * list holds the callback and, optionally, an initial value; ltr runs from the first index up,
     * otherwise from the last index down.
     */
    public static t8.o_2 reduceList(t8.e_2 array, f3_2 params, List list, boolean ltr) {
        String functionName = "reduce";
        a4_2.i(functionName, 1, list);
        a4_2.j(functionName, 2, list);

        t8.o_2 ret = params.b((t8.o_2) list.get(0));

        if (!(ret instanceof t8.i_2)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        t8.o_2 initialValue = null;
        if (list.size() == 2) {
            initialValue = params.b((t8.o_2) list.get(1));
            if (initialValue instanceof t8.g_2) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else if (array.o() == 0) {
            throw new IllegalStateException("Empty array with no initial value error");
        }
        t8.i_2 callable = (t8.i_2) ret;
        int len = array.o();
        // Example: len 3, ltr false, no initial value: begin 2, end 0, direction -1, and element 2
        // seeds the result. begin then becomes 1, and the loop visits 1 and 0 while (0 - i) * -1
        // stays at or above 0.
        int begin = ltr ? 0 : (len - 1);
        int end = ltr ? (len - 1) : 0;
        int direction = ltr ? 1 : -1;
        if (initialValue == null) {
            initialValue = array.p(begin);
            begin += direction;
        }
        for (int i = begin; (end - i) * direction >= 0; i += direction) {
            if (array.v(i)) {
                List args = Arrays.asList(new t8.o_2[]{initialValue, array.p(i), new t8.h_2((double) i), array});
                initialValue = callable.b(params, args);
                if (initialValue instanceof t8.g_2) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return initialValue;
    }

    @Override
    public Object c() {
        q2_2 defaults = r2_2.b_4;
        return ((sa_2) ra_2.b.a.c()).c();
    }
}
