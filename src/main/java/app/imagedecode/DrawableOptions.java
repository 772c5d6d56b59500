package app.imagedecode;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

public final class DrawableOptions extends TransitionOptions<DrawableOptions, Drawable> {
  @NonNull
  public static DrawableOptions crossFade() {
    // Each call builds a new instance, so changing one never affects another.
    DrawableOptions options = new DrawableOptions();
    options.a = new h4.a_2(300, false);
    return options;
  }
}
