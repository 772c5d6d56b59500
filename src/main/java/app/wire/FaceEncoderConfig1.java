/*
 * Declares an ObjectEncoder for FaceRecord1 values, exposed as one shared INSTANCE. Its static
 * block builds ProtobufTag annotations numbered 1 to 10, all with the DEFAULT serialization mode,
 * and passes the last one to EncoderRegistry.putAnnotation.
 */
package app.wire;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.EncoderRegistry;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FaceEncoderConfig1 implements ObjectEncoder {
    public static final FaceEncoderConfig1 INSTANCE = new FaceEncoderConfig1();

    @Override
    public final void encode(Object value, Object ctx) {
        // The casts throw ClassCastException unless value is a FaceRecord1 and ctx is an
        // ObjectEncoderContext.
        FaceRecord1 face = (FaceRecord1) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;

        throw null;
    }

    static {
        // All tags share the DEFAULT mode, so under ProtobufTag.equals any two of them differ only
        // by number.
        SerializationMode mode = SerializationMode.DEFAULT;
        // Tags 1 to 9 each go into a single-entry map keyed by annotationType(), which for
        // ProtobufTag is always ProtobufAnnotation.class. Each map is then copied into an
        // unmodifiable map.
        Annotation tag1 = new ProtobufTag(1, mode);
        Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation tag2 = new ProtobufTag(2, mode);
        Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation tag3 = new ProtobufTag(3, mode);
        Map<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
        map3.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation tag4 = new ProtobufTag(4, mode);
        Map<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
        map4.put(tag4.annotationType(), tag4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation tag5 = new ProtobufTag(5, mode);
        Map<Class<? extends Annotation>, Annotation> map5 = new HashMap<>();
        map5.put(tag5.annotationType(), tag5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        Annotation tag6 = new ProtobufTag(6, mode);
        Map<Class<? extends Annotation>, Annotation> map6 = new HashMap<>();
        map6.put(tag6.annotationType(), tag6);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation tag7 = new ProtobufTag(7, mode);
        Map<Class<? extends Annotation>, Annotation> map7 = new HashMap<>();
        map7.put(tag7.annotationType(), tag7);
        Collections.unmodifiableMap(new HashMap<>(map7));
        Annotation tag8 = new ProtobufTag(8, mode);
        Map<Class<? extends Annotation>, Annotation> map8 = new HashMap<>();
        map8.put(tag8.annotationType(), tag8);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation tag9 = new ProtobufTag(9, mode);
        Map<Class<? extends Annotation>, Annotation> map9 = new HashMap<>();
        map9.put(tag9.annotationType(), tag9);
        Collections.unmodifiableMap(new HashMap<>(map9));
        // Tag 10 and a fresh empty map go to EncoderRegistry.putAnnotation, and the tag and the
        // map are each passed twice.
        ProtobufTag tag10 = new ProtobufTag(10, mode);
        HashMap map10 = new HashMap<>();
        EncoderRegistry.putAnnotation(tag10, map10, tag10, map10);
    }
}
