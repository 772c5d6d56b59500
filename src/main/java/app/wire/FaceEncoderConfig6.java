/*
 * Declares an ObjectEncoder for FaceRecord6 values, exposed as one shared INSTANCE. Its static
 * block builds ProtobufTag annotations numbered 1 to 6 in DEFAULT mode and gives the last one to
 * EncoderRegistry.putAnnotation.
 */
package app.wire;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.EncoderRegistry;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FaceEncoderConfig6 implements ObjectEncoder {
    public static final FaceEncoderConfig6 INSTANCE = new FaceEncoderConfig6();

    @Override
    public final void encode(Object value, Object ctx) {
        // The casts throw ClassCastException unless value is a FaceRecord6 and ctx is an
        // ObjectEncoderContext.
        FaceRecord6 face = (FaceRecord6) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;

        throw null;
    }

    static {
        SerializationMode mode = SerializationMode.DEFAULT;
        // Tags 1 to 5 each fill a one-entry map whose key is annotationType(), always
        // ProtobufAnnotation.class, and the map is then copied into an unmodifiable map.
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
        // Tag 6 and a new empty map are passed to putAnnotation, each given twice.
        ProtobufTag tag6 = new ProtobufTag(6, mode);
        HashMap map6 = new HashMap<>();
        EncoderRegistry.putAnnotation(tag6, map6, tag6, map6);
    }
}
