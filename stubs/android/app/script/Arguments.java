package app.script;

import java.util.List;

/** Stand-in for the argument checks of a small script library (not served here). */
public final class Arguments {
    private Arguments() {
    }

    /** Throws when a call of name got another number of arguments than count. */
    public static void requireCount(String name, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(name + " expects " + count + " argument(s)");
        }
    }
}
