package app.script;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for an object value of a small script library (not served here): named members. */
public class JsObject extends JsValue {
    private final Map<String, JsValue> members = new HashMap<>();

    public boolean has(String name) {
        return members.containsKey(name);
    }

    public JsValue get(String name) {
        return members.get(name);
    }
}
