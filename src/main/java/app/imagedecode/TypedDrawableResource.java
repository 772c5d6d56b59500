/*
 * Resource wrapper whose behavior is selected by type. Type 0 treats the drawable as a plain
 * Drawable, and any other value treats it as an a4.c_2 for resource class, size and recycling.
 */
package app.imagedecode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class TypedDrawableResource extends DrawableResource {
  public final int type;

  public TypedDrawableResource(Drawable drawable, int type) {
    super(drawable);
    this.type = type;
  }

  @Override
  public void initialize() {
    // Only type 1 casts here; every other type, including 0, uses the base class preparation.
    switch(type) {
      default:
        super.initialize();
        break;
      case 1:
        ((a4.c_2) drawable).b().prepareToDraw();
        break;
    }
  }

  @NonNull
  @Override
  public Class getResourceClass() {
    switch(type) {
      case 0:
        return drawable.getClass();
      default:
        return a4.c_2.class;
    }
  }

  @Override
  public int getSize() {
    int size;
    switch(type) {
      default:
        a4.e_2 state = ((a4.c_2) drawable).a.a;
        size = state.a.f() + state.o;
        break;
      case 0:
        // Estimated at 4 bytes per pixel with a floor of 1. For example, 20×10 gives 800, while a
        // zero or negative product gives 1.
        size = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4;
        size = Math.max(1, size);
        break;
    }
    return size;
  }

  @Override
  public void recycle() {
    switch(type) {
      case 0:
        break;
      default:
        // 停止gif并释放帧资源
        ((a4.c_2) drawable).stop();
        a4.c_2 gifDrawable = (a4.c_2) drawable;
        gifDrawable.d = true;
        final a4.e_2 gifState = gifDrawable.a.a;
        gifState.c.clear();
        Bitmap bitmap = gifState.l;
        // Each held frame reference is passed on and then set to null, so a repeated recycle finds
        // nothing left to hand back.
        if (bitmap != null) {
          gifState.e.e(bitmap);
          gifState.l = null;
        }
        gifState.f = false;
        a4.e_2.a_2 current = gifState.i;
        if (current != null) {
          gifState.d.m(current);
          gifState.i = null;
        }
        a4.e_2.a_2 next = gifState.k;
        if (next != null) {
          gifState.d.m(next);
          gifState.k = null;
        }
        a4.e_2.a_2 pending = gifState.n;
        if (pending != null) {
          gifState.d.m(pending);
          gifState.n = null;
        }
        gifState.a.clear();
        gifState.j = true;
        break;
    }
  }
}
