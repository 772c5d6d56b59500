package app.script;

import java.util.List;

/** Stand-in for a callable value of a small script library (not served here). */
public abstract class JsFunction extends JsValue {
    public abstract JsValue call(Environment environment, List arguments);
}
