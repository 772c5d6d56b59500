/*
 * Keeps the Lottie image assets for one drawable, together with the folder, context and delegate
 * used to find them, and lets bitmaps be attached to those assets by key.
 */
package app.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

public class ImageAssetManager {
  public static final Object bitmapLock = new Object();
  public final Context context;
  public final String imagesFolder;
  public final Map<String, LottieImageAsset> images;
  public ImageAssetDelegate delegate;
  public ImageAssetManager(Drawable.Callback callback,
      String imagesFolder, ImageAssetDelegate delegate,
      Map<String, LottieImageAsset> images) {
    // Adds a trailing slash so that file names can be appended directly, turning images into
    // images/. A null or empty folder is kept as it is.
    if (!TextUtils.isEmpty(imagesFolder) &&
        imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      imagesFolder += '/';
    }
    this.imagesFolder = imagesFolder;

    // Without a View host there is no context, so an empty map replaces the given one and the
    // delegate stays null.
    if (!(callback instanceof View)) {
      Logger.warning(
          "LottieDrawable must be inside of a view for images to work.");
      this.images = new HashMap<>();
      context = null;
      return;
    }

    context = ((View) callback).getContext();
    this.images = images;
    this.delegate = delegate;
  }

  public final Bitmap putBitmap(String key, Bitmap bitmap) {
    // The lock is static, so bitmap updates are serialized across every instance. The key must
    // already be present in images, because a missing key makes get return null and the call
    // throw.
    synchronized (bitmapLock) {
      this.images.get(key).setBitmap(bitmap);
      return bitmap;
    }
  }
}
