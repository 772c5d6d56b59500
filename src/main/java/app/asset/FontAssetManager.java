package app.asset;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import f3.c_2;

import java.util.HashMap;
import java.util.Map;

import y2.i_2;

/**
 * Holds the asset manager that fonts load from, plus caches keyed by font and by family name.
 */
public class FontAssetManager {
  public final i_2 tempKey = new i_2(0);
  public final Map<i_2, Typeface> fontCache = new HashMap<>();
  public final Map<String, Typeface> fontFamilies = new HashMap<>();
  public String fontExtension = ".ttf";
  public final AssetManager assets;

  public FontAssetManager(Drawable.Callback callback) {
    // Stays null unless the callback is a View, since only a View gives a Context.
    AssetManager assets = null;

    // A callback that is not a View is logged and leaves assets null.
    if (!(callback instanceof View)) {
      c_2.a(
          "LottieDrawable must be inside of a view for images to work.");
      this.assets = null;
      return;
    }

    assets = ((View) callback).getContext().getAssets();
    this.assets = assets;
  }


}
