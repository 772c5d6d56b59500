/*
 * Provides transition options that fade a new drawable in over 300 milliseconds; because
 * cross-fade is disabled, the previous drawable is not faded out beneath it.
 */
package app.imagedecode;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

public final class DrawableOptions extends TransitionOptions<DrawableOptions, Drawable> {
  @NonNull
  public static DrawableOptions crossFade() {
    DrawableOptions options = new DrawableOptions();
    options.transition(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
    return options;
  }
}
