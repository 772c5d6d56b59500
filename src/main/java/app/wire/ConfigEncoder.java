/*
 * Provides one shared ObjectEncoder for ConfigInfo values. Class loading first creates INSTANCE
 * and then builds twelve integer tag annotations, numbered 1 to 12, all using
 * EncodingOption.DEFAULT. Tags 1 to 11 each go into their own one-entry map keyed by the
 * annotation's type, and that map is then copied into an unmodifiable map. Tag 12 goes to
 * AnnotationMaps.putAnnotation instead.
 */
package app.wire;

import app.support.AnnotationMaps;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigEncoder implements ObjectEncoder<ConfigInfo> {
  /**
   * Final and assigned exactly once, in the static block below, before any tag annotation is
   * built.
   */
  public static final ConfigEncoder INSTANCE;

  static {
    EncodingOption encoding = EncodingOption.DEFAULT;
    INSTANCE = new ConfigEncoder();
    // One tag annotation per field, numbered from 1
    Annotation annotation1 = new IntAnnotation(1, encoding);
    // Keying by annotationType() allows one entry per annotation class, so a second annotation of
    // the same type put into this map would replace the first rather than add to it.
    Map map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    // Because the map is copied before it is wrapped, later changes to map1 do not show through
    // the unmodifiable view.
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
    Annotation annotation6 = new IntAnnotation(6, encoding);
    Map map6 = new HashMap<>();
    map6.put(annotation6.annotationType(), annotation6);
    Collections.unmodifiableMap(new HashMap<>(map6));
    Annotation annotation7 = new IntAnnotation(7, encoding);
    Map map7 = new HashMap<>();
    map7.put(annotation7.annotationType(), annotation7);
    Collections.unmodifiableMap(new HashMap<>(map7));
    Annotation annotation8 = new IntAnnotation(8, encoding);
    Map map8 = new HashMap<>();
    map8.put(annotation8.annotationType(), annotation8);
    Collections.unmodifiableMap(new HashMap<>(map8));
    Annotation annotation9 = new IntAnnotation(9, encoding);
    Map map9 = new HashMap<>();
    map9.put(annotation9.annotationType(), annotation9);
    Collections.unmodifiableMap(new HashMap<>(map9));
    Annotation annotation10 = new IntAnnotation(10, encoding);
    Map map10 = new HashMap<>();
    map10.put(annotation10.annotationType(), annotation10);
    Collections.unmodifiableMap(new HashMap<>(map10));
    Annotation annotation11 = new IntAnnotation(11, encoding);
    Map map11 = new HashMap<>();
    map11.put(annotation11.annotationType(), annotation11);
    Collections.unmodifiableMap(new HashMap<>(map11));
    // The last tag uses the narrower IntAnnotation and HashMap types and is passed to
    // AnnotationMaps.putAnnotation along with its map, each twice, instead of going through the
    // put-and-copy steps used for tags 1 to 11.
    IntAnnotation annotation12 = new IntAnnotation(12, encoding);
    HashMap map12 = new HashMap<>();
    AnnotationMaps.putAnnotation(annotation12, map12, annotation12, map12);
  }

  @Override
  public final void encode(ConfigInfo value, ObjectEncoderContext ctx) {
    throw null;
  }
}
