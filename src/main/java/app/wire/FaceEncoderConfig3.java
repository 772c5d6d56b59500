/*
 * Declares an ObjectEncoder for FaceRecord3 values, exposed as one shared INSTANCE. Its static
 * block builds ProtobufTag annotations 1 to 3 in DEFAULT mode.
 */
package app.wire;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.EncoderRegistry;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FaceEncoderConfig3 implements ObjectEncoder {
    public static final FaceEncoderConfig3 INSTANCE = new FaceEncoderConfig3();

    @Override
    public final void encode(Object value, Object ctx) {
        // The casts throw ClassCastException unless value is a FaceRecord3 and ctx is an
        // ObjectEncoderContext.
        FaceRecord3 face = (FaceRecord3) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;

        throw null;
    }

    static {
        SerializationMode mode = SerializationMode.DEFAULT;
        Annotation tag1 = new ProtobufTag(1, mode);
        Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        map1.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation tag2 = new ProtobufTag(2, mode);
        Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // Only tag 3 reaches EncoderRegistry.putAnnotation, together with a new empty map, each
        // passed twice.
        ProtobufTag tag3 = new ProtobufTag(3, mode);
        HashMap map3 = new HashMap<>();
        EncoderRegistry.putAnnotation(tag3, map3, tag3, map3);
    }
}
