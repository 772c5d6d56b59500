/*
 * Holds four Point values in a lite message and records in the bitField0 mask which of them have
 * been set. The static setters take the target message as an argument, reject a null point, store
 * the point and then OR in the bit for that slot. dynamicMethod supplies instances, builders and
 * the shared default to the message runtime, and newBuilder gets a builder by calling
 * createBuilder on that default.
 */
package app.wire;

import java.util.Objects;

public final class DetectionConfig extends GeneratedMessageLite
    implements MessageOrBuilder {
  private int bitField0;
  private Point firstPoint;
  private Point secondPoint;
  private Point thirdPoint;
  private Point fourthPoint;

  // Dispatches on the one-based method index passed by the message runtime
  @Override
  public final Object dynamicMethod(
      int method, Object arg0, Object arg1) {
    // Same one-based dispatch as in BoundingBox: method 5 becomes case 4 and returns a new
    // DetectionConfigBuilder, while method 2 and any value past 6 return null.
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            "",
          };
          String info =
              "";
          return new RawMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new DetectionConfig();
      }
      case 4: {
        return new DetectionConfigBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default:
        return null;
    }
  }

  public static DetectionConfigBuilder newBuilder() {
    // The cast throws ClassCastException if createBuilder returns anything other than a
    // DetectionConfigBuilder.
    return (DetectionConfigBuilder)
              DEFAULT_INSTANCE.createBuilder();
  }

  private static final DetectionConfig DEFAULT_INSTANCE;
  static {
    DetectionConfig defaultInstance = new DetectionConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        DetectionConfig.class, defaultInstance);
  }

  public static DetectionConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static void setFirstPoint(
      DetectionConfig detectionConfig, Point point) {
    // Throws before any state changes, so a null point leaves both the field and bitField0 as they
    // were.
    Objects.requireNonNull(point);
    detectionConfig.firstPoint = point;
    // Each setter owns one bit: first 0x1, second 0x2, third 0x4, fourth 0x8. Setting only the
    // first and third points leaves bitField0 at 0x5.
    detectionConfig.bitField0 |= 0x00000001;
  }

  public static void setSecondPoint(
      DetectionConfig detectionConfig,
      Point point) {
    Objects.requireNonNull(point);
    detectionConfig.secondPoint = point;
    detectionConfig.bitField0 |= 0x00000002;
  }

  public static void setThirdPoint(
      DetectionConfig detectionConfig,
      Point point) {
    Objects.requireNonNull(point);
    detectionConfig.thirdPoint = point;
    detectionConfig.bitField0 |= 0x00000004;
  }

  public static void setFourthPoint(
      DetectionConfig detectionConfig,
      Point point) {
    Objects.requireNonNull(point);
    detectionConfig.fourthPoint = point;
    detectionConfig.bitField0 |= 0x00000008;
  }
}
