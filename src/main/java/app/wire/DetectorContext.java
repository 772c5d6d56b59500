/*
 * Supplies an Android Context and a detector configuration that may be null.
 */
package app.wire;

import android.content.Context;

import javax.annotation.Nullable;

public abstract class DetectorContext {
  public abstract Context getContext();

  @Nullable
  public abstract DetectorConfig2 getConfig();
}
