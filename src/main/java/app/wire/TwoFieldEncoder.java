/*
 * Exposes one shared e_2 instance for TwoFieldPayload values, and at class load builds FieldTag
 * annotations 1 and 2 with NumberEncoding.DEFAULT.
 */
package app.wire;

import fields.FieldProperties;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import qa.e_2;
import qa.f_2;

public final class TwoFieldEncoder implements e_2 {
    public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        Annotation annotation = new FieldTag(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        // Tag 2 goes to FieldProperties.put with a new empty map, while tag 1 is kept in a
        // one-entry map keyed by its annotation type.
        FieldTag tag = new FieldTag(2, encoding);
        HashMap map2 = new HashMap<>();
        FieldProperties.put(tag, map2, tag, map2);
    }

    @Override
    public final void a(Object obj, Object obj2) {
        TwoFieldPayload twoFieldPayload = (TwoFieldPayload) obj;
        f_2 objectEncoderContext = (f_2) obj2;
        throw null;
    }
}
