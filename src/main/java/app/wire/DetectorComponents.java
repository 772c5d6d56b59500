/*
 * Unpacks four loosely typed fields of a NavigationRequest into typed final component references.
 * Each cast throws ClassCastException if the stored object has a different type.
 */
package app.wire;

import app.deeplink.NavigationRequest;

public final class DetectorComponents {
  public final Options frameSource;

  public final FrameCache landmarkDetector;

  public final Telemetry faceTracker;

  public final EventInfo resultCache;

  public DetectorComponents(
      NavigationRequest componentFactory) {
    this.frameSource = (Options) componentFactory.uriBuilder;
    this.landmarkDetector = (FrameCache) componentFactory.extras;
    this.faceTracker = (Telemetry) componentFactory.registry;
    this.resultCache = (EventInfo) componentFactory.sender;
  }
}
