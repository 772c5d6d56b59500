package androidx.activity;

/**
 * Shared helper of the app's generated toString code: appends the last value and the closing text.
 */
public final class b_2 {
    private b_2() {
    }

    public static String d(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
