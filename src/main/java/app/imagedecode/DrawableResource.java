package app.imagedecode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.Objects;

import p3.r_2;
import p3.u_2;

public abstract class DrawableResource<T extends Drawable> implements u_2, r_2 {
    public final T drawable;

    public DrawableResource(@NonNull T drawable) {
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }


    @NonNull
    @Override
    public Object get() {
        // When constant state exists, each call returns a new drawable, so callers do not share
        // mutable state. Without constant state, the same instance is returned every time.
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public void a() {
        T drawable = this.drawable;
        Bitmap bitmap;
        // Only BitmapDrawable and a4.c_2 have a bitmap prepared; any other drawable is a no-op.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof a4.c_2) {
            bitmap = ((a4.c_2) drawable).b();
        } else {
            return;
        }
        bitmap.prepareToDraw();
    }
}
