package app.script;

/** Stand-in for the evaluation scope of a small script library (not served here). */
public interface Environment {
    JsValue evaluate(JsValue expression);
}
