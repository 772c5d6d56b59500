/*
 * A single HashMap made when the class loads and shared by everything that references it, with raw
 * key and value types.
 */
package app.util.collect;

import java.util.HashMap;
import java.util.Map;

public final class TypeCache {

    public static final Map cache = new HashMap<>();
}
