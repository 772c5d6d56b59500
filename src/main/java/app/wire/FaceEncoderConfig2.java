/*
 * Declares an ObjectEncoder for FaceRecord2 values, exposed as one shared INSTANCE. Its static
 * block builds ProtobufTag annotations numbered 1 to 5 in DEFAULT mode and hands the last one to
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

public final class FaceEncoderConfig2 implements ObjectEncoder {
    public static final FaceEncoderConfig2 INSTANCE = new FaceEncoderConfig2();

    @Override
    public final void encode(Object value, Object ctx) {
        // The casts throw ClassCastException unless value is a FaceRecord2 and ctx is an
        // ObjectEncoderContext.
        FaceRecord2 face = (FaceRecord2) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;

        throw null;
    }

    static {
        SerializationMode mode = SerializationMode.DEFAULT;
        // Tags 1 to 4 each fill a one-entry map keyed by ProtobufAnnotation.class, which is then
        // copied into an unmodifiable map.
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
        // Tag 5 and a new empty map are passed to putAnnotation, each given twice.
        ProtobufTag tag5 = new ProtobufTag(5, mode);
        HashMap map5 = new HashMap<>();
        EncoderRegistry.putAnnotation(tag5, map5, tag5, map5);
    }
}
