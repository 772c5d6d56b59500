package app.script;

/** Stand-in for a value of a small script library (not served here) used by app.instant.ApiUtils.callMethod. */
public class JsValue {
    public static final JsValue TRUE = new JsString("true");
    public static final JsValue FALSE = new JsString("false");

    public String asString() {
        return String.valueOf(this);
    }
}
