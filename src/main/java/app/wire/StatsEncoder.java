/*
 * Provides one shared ObjectEncoder for StatsInfo. Class loading creates INSTANCE and then four
 * tag annotations, numbered 1 to 4, all using EncodingOption.DEFAULT. Tags 1 to 3 each become a
 * one-entry map keyed by annotation type, which is copied into an unmodifiable map. Tag 4 goes
 * with a fresh HashMap to AnnotationMaps.putAnnotation.
 */
package app.wire;

import app.support.AnnotationMaps;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StatsEncoder implements ObjectEncoder<StatsInfo> {
  public static final StatsEncoder INSTANCE;

  static {
    EncodingOption encoding = EncodingOption.DEFAULT;
    INSTANCE = new StatsEncoder();
    // One tag annotation per field, numbered from 1
    Annotation annotation1 = new IntAnnotation(1, encoding);
    Map map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    // Because of the new HashMap copy, later changes to map1 cannot show through the unmodifiable
    // view.
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation annotation2 = new IntAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation3 = new IntAnnotation(3, encoding);
    Map map3 = new HashMap<>();
    map3.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    IntAnnotation annotation4 = new IntAnnotation(4, encoding);
    HashMap map4 = new HashMap<>();
    AnnotationMaps.putAnnotation(annotation4, map4, annotation4, map4);
  }

  @Override
  public final void encode(StatsInfo value, ObjectEncoderContext ctx) {
    throw null;
  }
}
