/*
 * Encodes EventInfo values through the firebase encoders API, using one shared INSTANCE. The
 * static block pairs each field name with an integer tag annotation, all using
 * EncodingOption.DEFAULT: options gets 1, eventType 2 and errorCode 3. encode then adds those
 * descriptors to the context in tag order.
 */
package app.wire;

import app.support.PropertyMaps;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class EventEncoder implements ObjectEncoder<EventInfo> {
  public static final EventEncoder INSTANCE;

  /**
   * The import makes this the firebase FieldDescriptor class, not the app.wire interface of the
   * same name, because a single-type import shadows types from the same package.
   */
  public static final FieldDescriptor optionsDescriptor;

  public static final FieldDescriptor eventTypeDescriptor;

  public static final FieldDescriptor errorCodeDescriptor;

  static {
    EncodingOption encoding = EncodingOption.DEFAULT;
    INSTANCE = new EventEncoder();
    Annotation annotation1 = new IntAnnotation(1, encoding);
    HashMap map1 = new HashMap<>();
    map1.put(annotation1.annotationType(), annotation1);
    optionsDescriptor = new FieldDescriptor("options", PropertyMaps.copyOf(map1), null);
    Annotation annotation2 = new IntAnnotation(2, encoding);
    HashMap map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    eventTypeDescriptor = new FieldDescriptor("eventType", PropertyMaps.copyOf(map2), null);
    Annotation annotation3 = new IntAnnotation(3, encoding);
    HashMap map3 = new HashMap<>();
    map3.put(annotation3.annotationType(), annotation3);
    errorCodeDescriptor = new FieldDescriptor("errorCode", PropertyMaps.copyOf(map3), null);
  }

  @Override
  public final void encode(EventInfo event, ObjectEncoderContext ctx)
      throws IOException {
    // Any IOException thrown by the context propagates to the caller unchanged.
    ctx.add(optionsDescriptor, event.options);
    ctx.add(eventTypeDescriptor, null);
    ctx.add(errorCodeDescriptor, event.errorCode);
  }
}
