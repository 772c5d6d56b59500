/*
 * Click listener for a gallery thumbnail that logs a "galleryThumb" event and jumps the gallery
 * ViewPager to the thumbnail's stored position.
 */
package app.jalrarix;

import android.view.View;

import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;
import com.umeng.analytics.MobclickAgent;

public final class GalleryThumbClickListener implements View.OnClickListener {
    public final TemplateGalleryFragment fragment;
    public final int position;

    @Override
    public final void onClick(View view) {
        TemplateGalleryFragment fragment = this.fragment;
        int position = this.position;
        MobclickAgent.onEvent(fragment.getContext(), "galleryThumb");
        // false switches pages at once, with no smooth scroll.
        fragment.getBinding().viewPager.setCurrentItem(position, false);
    }

    public GalleryThumbClickListener(TemplateGalleryFragment templateGalleryFragment, int i) {
        this.fragment = templateGalleryFragment;
        this.position = i;
    }
}
