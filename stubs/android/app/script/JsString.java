package app.script;

/** Stand-in for a string value of a small script library (not served here). */
public class JsString extends JsValue {
    public final String value;

    public JsString(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return value;
    }
}
