package app.dispatch;

import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;

/**
 * Posted on the gallery's thumbnail strip (kind 6, TemplateGalleryFragment) once it is laid out:
 * scrolls the strip to the page the gallery opened at.
 */
public final class ScrollRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ScrollRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        TemplateGalleryFragment fragment = (TemplateGalleryFragment) target;
        fragment.getBinding().thumbnailRecyclerView.scrollToPosition(fragment.initialPage);
    }
}
