/*
 * Singleton ObjectEncoder for EncodedFive values; encode casts its arguments to EncodedFive and
 * ObjectEncoderContext. Class initialization sets INSTANCE. It then creates IntAnnotation values 1
 * to 3 with the default option and passes the third one to EncoderRegistry.register.
 */
package app.wire;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import helpers.EncoderRegistry;
import java.util.Collections;
import java.util.HashMap;

public final class FieldEncoderFive implements ObjectEncoder {
   public static final FieldEncoderFive INSTANCE;

   @Override
   public final void encode(Object value, Object context) {
      // A value of any other type fails here with ClassCastException.
      EncodedFive encoded = (EncodedFive)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      throw null;
   }

   // Builds one annotation map per field; the frozen copies are not kept.
   static {
      EncodingOption option = EncodingOption.DEFAULT;
      INSTANCE = new FieldEncoderFive();
      IntAnnotation annotation = new IntAnnotation(1, option);
      HashMap annotations = new HashMap();
      annotations.put(annotation.annotationType(), annotation);
      Collections.unmodifiableMap(new HashMap(annotations));
      annotation = new IntAnnotation(2, option);
      annotations = new HashMap();
      annotations.put(annotation.annotationType(), annotation);
      Collections.unmodifiableMap(new HashMap(annotations));
      annotation = new IntAnnotation(3, option);
      annotations = new HashMap();
      // Annotation 3 never enters its map, so register gets it with an empty map, and each is
      // passed twice.
      EncoderRegistry.register(annotation, annotations, annotation, annotations);
   }
}
