/*
 * Fills "%s" placeholders in order with the string forms of the arguments and never throws on a
 * mismatch. Extra arguments go at the end in brackets, and placeholders without an argument stay
 * as literal "%s". For example, ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2, 3) gives "x
 * 1 [2, 3]".
 */
package app.util.collect;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class StringFormat {

    public static String lenientFormat(@CheckForNull String template, @CheckForNull Object... args) {
        // A null template is formatted as "null".
        template = String.valueOf(template);
        for (int i = 0; i < args.length; i++) {
            // Overwrites the caller's array in place, so after the call each element passed in is
            // the string form of its argument.
            args[i] = lenientToString(args[i]);
        }

        // Reserves 16 characters for each argument so the builder seldom has to grow.
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int templateStart = 0;
        int i = 0;
        int placeholderStart;
        while (i < args.length &&
                (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
            i++;
        }
        // Copies the rest of the template after the last placeholder that was filled.
        builder.append(template, templateStart, template.length());

        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    private static String lenientToString(@CheckForNull Object o) {
        if (o == null) {
            return "null";
        }
        // If toString throws, a message is logged at WARNING and the result names the object's
        // class and identity hash together with the exception class, so formatting keeps going.
        try {
            return o.toString();
        } catch (Exception e) {
            String objectToString =
                    o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for " + objectToString,
                            e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }
}
