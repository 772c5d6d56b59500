/*
 * Passes an already-loaded Drawable through as a resource: it accepts every source, wraps a
 * non-null one in a TypedDrawableResource of type 0, and returns null otherwise.
 */
package app.imagedecode;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import n3.h_2;
import n3.j_2;

import p3.u_2;

/**
 * 将drawable作为资源解码的解码器
 */
public class DrawableDecoder implements j_2<Drawable, Drawable> {
    @Override
    public boolean b(@NonNull Drawable source, @NonNull h_2 options) {
        return true;
    }

    @Nullable
    @Override
    public u_2 a(@NonNull Drawable source, int width, int height, @NonNull h_2 options) {
        return source != null ? new TypedDrawableResource(source, 0) : null;
    }
}
