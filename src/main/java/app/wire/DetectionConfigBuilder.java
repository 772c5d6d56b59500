/*
 * Creates a message builder seeded with DetectionConfig's registered default instance.
 */
package app.wire;

import app.facecrop.ImageHelper;

public final class DetectionConfigBuilder extends MessageBuilder {
  public DetectionConfigBuilder() {
    super(DetectionConfig.getDefaultInstance());
  }

  /**
   * DetectionConfig.dynamicMethod calls this with null and gets the same default-seeded builder.
   */
  public DetectionConfigBuilder(ImageHelper imageHelper) {
    this();
  }
}
