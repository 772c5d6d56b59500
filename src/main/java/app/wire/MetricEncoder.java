/*
 * Provides one shared ObjectEncoder for MetricInfo. Class loading builds tag 1 as a one-entry map
 * keyed by annotation type and copies it into an unmodifiable map, then hands tag 2 with its own
 * map to AnnotationMaps.putAnnotation. Both tags use EncodingOption.DEFAULT.
 */
package app.wire;

import app.support.AnnotationMaps;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetricEncoder implements ObjectEncoder<MetricInfo> {
  public static final MetricEncoder INSTANCE;

  static {
    EncodingOption encoding = EncodingOption.DEFAULT;
    INSTANCE = new MetricEncoder();
    Annotation annotation1 = new IntAnnotation(1, encoding);
    Map map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    // Copying before wrapping keeps later edits to map1 out of the unmodifiable view.
    Collections.unmodifiableMap(new HashMap<>(map1));
    IntAnnotation annotation2 = new IntAnnotation(2, encoding);
    HashMap map2 = new HashMap<>();
    AnnotationMaps.putAnnotation(annotation2, map2, annotation2, map2);
  }

  @Override
  public final void encode(MetricInfo value, ObjectEncoderContext ctx) {
    throw null;
  }
}
