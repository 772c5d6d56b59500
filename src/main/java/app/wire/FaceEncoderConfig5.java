/*
 * Declares an ObjectEncoder for FaceRecord5 values, exposed as one shared INSTANCE, whose static
 * block registers tag 1 in DEFAULT mode.
 */
package app.wire;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import helpers.EncoderRegistry;

import java.util.HashMap;

public final class FaceEncoderConfig5 implements ObjectEncoder {
    public static final FaceEncoderConfig5 INSTANCE = new FaceEncoderConfig5();

    @Override
    public final void encode(Object value, Object ctx) {
        FaceRecord5 face = (FaceRecord5) value;
        // The casts throw ClassCastException unless value is a FaceRecord5 and ctx is an
        // ObjectEncoderContext.
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) ctx;

        throw null;
    }

    static {
        ProtobufTag tag = new ProtobufTag(1, SerializationMode.DEFAULT);
        HashMap map = new HashMap<>();
        EncoderRegistry.putAnnotation(tag, map, tag, map);
    }
}
