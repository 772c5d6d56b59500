/*
 * Holds one shared e_2 instance for SixFieldPayloadAlt values; its static initializer builds
 * FieldTag annotations numbered 1 to 6 with NumberEncoding.DEFAULT, running once when the class is
 * first initialized.
 */
package app.wire;

import fields.FieldProperties;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import qa.e_2;
import qa.f_2;

public final class SixFieldAltEncoder implements e_2 {
    public static final SixFieldAltEncoder INSTANCE = new SixFieldAltEncoder();

    static {
        // Tags 1 to 5 are each put into a single-entry map keyed by their annotation type, and
        // that map is then copied into an unmodifiable view.
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        Annotation annotation = new FieldTag(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new FieldTag(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new FieldTag(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new FieldTag(4, encoding);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new FieldTag(5, encoding);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        // Tag 6, the last, goes to FieldProperties.put along with a new empty HashMap.
        FieldTag tag = new FieldTag(6, encoding);
        HashMap map10 = new HashMap<>();
        FieldProperties.put(tag, map10, tag, map10);
    }

    /**
     * The object must be a SixFieldPayloadAlt and the context an f_2, otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public final void a(Object obj, Object obj2) {
        SixFieldPayloadAlt sixFieldPayloadAlt = (SixFieldPayloadAlt) obj;
        f_2 objectEncoderContext = (f_2) obj2;
        throw null;
    }
}
