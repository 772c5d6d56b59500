/*
 * Base resource wrapper for a non-null drawable. get hands out a fresh copy from the drawable's
 * constant state when one exists, and initialize prepares the underlying bitmap for drawing.
 */
package app.imagedecode;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(@NonNull T drawable) {
        // Null is rejected here with a NullPointerException carrying this message.
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }


    @NonNull
    @Override
    public Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A new drawable per call lets several targets use one image without sharing mutable
        // drawable state such as bounds or alpha; a drawable with no constant state is returned as
        // the same instance.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T drawable = this.drawable;
        Bitmap bitmap;
        // Only BitmapDrawable and GifDrawable have a bitmap prepared; any other drawable is a no-op.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            return;
        }
        bitmap.prepareToDraw();
    }
}
