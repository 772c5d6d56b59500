/*
 * Provides one shared ObjectEncoder for SessionInfo. Class loading builds one tag annotation,
 * number 1 with EncodingOption.DEFAULT, and passes it to AnnotationMaps.putAnnotation with a map
 * that is still empty.
 */
package app.wire;

import app.support.AnnotationMaps;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.util.HashMap;

public final class SessionEncoder implements ObjectEncoder<SessionInfo> {
  /**
   * Set by its own declaration, which runs before the static block below.
   */
  public static final SessionEncoder INSTANCE = new SessionEncoder();

  static {
    EncodingOption encoding = EncodingOption.DEFAULT;
    IntAnnotation annotation1 = new IntAnnotation(1, encoding);
    HashMap map1 = new HashMap<>();
    AnnotationMaps.putAnnotation(annotation1, map1, annotation1, map1);
  }

  @Override
  public final void encode(SessionInfo value, ObjectEncoderContext ctx) {
    throw null;
  }
}
