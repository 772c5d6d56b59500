/*
 * Holds a rectangle as four float edges inside a lite message, each readable through its own
 * getter. The message runtime reaches the class through dynamicMethod, which hands out new
 * instances, builders and one shared default instance registered with GeneratedMessageLite at
 * class load.
 */
package app.wire;

public final class BoundingBox extends GeneratedMessageLite
    implements MessageOrBuilder {
  private int bitField0;
  private float left;
  private float top;
  private float right;
  private float bottom;

  // Dispatches on the one-based method index passed by the message runtime
  @Override
  public final Object dynamicMethod(
      int method, Object arg0, Object arg1) {
    // Subtracting one makes the index zero-based: method 4 lands on case 3 and returns a fresh
    // BoundingBox, while method 2 (case 1) and anything above 6 fall to default and return null.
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
        return new BoundingBox();
      }
      case 4: {
        return new BoundingBoxBuilder();
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default:
        return null;
    }
  }

  /**
   * Declared before the static block, so it is already non-null when registration runs, because
   * static initializers execute in textual order.
   */
  private static final BoundingBox DEFAULT_INSTANCE = new BoundingBox();

  static {
    GeneratedMessageLite.registerDefaultInstance(BoundingBox.class, DEFAULT_INSTANCE);
  }

  public static BoundingBox getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static BoundingBox defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final float getLeft() {
    return left;
  }

  public final float getRight() {
    return right;
  }

  public final float getTop() {
    return top;
  }

  public final float getBottom() {
    return bottom;
  }
}
