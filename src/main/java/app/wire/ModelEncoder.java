/*
 * Provides one shared ObjectEncoder for ModelInfo. Class loading creates INSTANCE and then six tag
 * annotations, numbered 1 to 6, all using EncodingOption.DEFAULT. Tags 1 to 5 each get a one-entry
 * map keyed by annotation type, which is copied into an unmodifiable map. Tag 6 goes to
 * AnnotationMaps.putAnnotation together with its map.
 */
package app.wire;

import app.support.AnnotationMaps;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelEncoder implements ObjectEncoder<ModelInfo> {
  public static final ModelEncoder INSTANCE;

  static {
    EncodingOption encoding = EncodingOption.DEFAULT;
    INSTANCE = new ModelEncoder();
    // One tag annotation per field, numbered from 1
    Annotation annotation1 = new IntAnnotation(1, encoding);
    // Separate maps keep the tags apart, because a single shared map keyed by annotationType()
    // would hold only one entry per annotation type.
    Map map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation annotation2 = new IntAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation3 = new IntAnnotation(3, encoding);
    Map map3 = new HashMap<>();
    map3.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    Annotation annotation4 = new IntAnnotation(4, encoding);
    Map map4 = new HashMap<>();
    map4.put(annotation4.annotationType(), annotation4);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation annotation5 = new IntAnnotation(5, encoding);
    Map map5 = new HashMap<>();
    map5.put(annotation5.annotationType(), annotation5);
    Collections.unmodifiableMap(new HashMap<>(map5));
    // Tag 6 uses the narrower IntAnnotation and HashMap types that AnnotationMaps.putAnnotation is
    // called with.
    IntAnnotation annotation6 = new IntAnnotation(6, encoding);
    HashMap map6 = new HashMap<>();
    AnnotationMaps.putAnnotation(annotation6, map6, annotation6, map6);
  }

  @Override
  public final void encode(ModelInfo value, ObjectEncoderContext ctx) {
    throw null;
  }
}
