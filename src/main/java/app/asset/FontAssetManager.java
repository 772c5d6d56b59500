/*
 * Holds font lookup state for Lottie text, namely an AssetManager from the host view's context, a
 * cache keyed by a reusable pair, a family map and the .ttf default extension. A callback that is
 * not a View logs a warning and leaves assets null.
 */
package app.asset;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.model.MutablePair;

public class FontAssetManager {
  public final MutablePair<String> tempKey = new MutablePair<>();
  public final Map<MutablePair<String>, Typeface> fontCache = new HashMap<>();
  public final Map<String, Typeface> fontFamilies = new HashMap<>();
  public String fontExtension = ".ttf";
  public final AssetManager assets;

  public FontAssetManager(Drawable.Callback callback) {
    AssetManager assets = null;

    if (!(callback instanceof View)) {
      Logger.warning(
          "LottieDrawable must be inside of a view for images to work.");
      this.assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
    this.assets = assets;
  }


}
