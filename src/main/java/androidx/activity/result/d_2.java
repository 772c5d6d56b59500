package androidx.activity.result;

/**
 * Shared helpers of the app's generated hashCode/toString code (one copy, used by many models):
 * b folds one string into a running hash, c starts a toString builder.
 */
public final class d_2 {
    private d_2() {
    }

    /** (acc + s.hashCode()) * mul. */
    public static int b(String s, int acc, int mul) {
        return (acc + s.hashCode()) * mul;
    }

    public static StringBuilder c(String s) {
        return new StringBuilder(s);
    }
}
