/*
 * Keeps the thumbnail strip in step with the template pager. On each page change it scrolls the
 * strip to the same position and shows the VIP badge for VIP templates. It then rebinds the
 * previously and newly selected thumbnails and remembers the new page in the fragment's savedPage.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import app.util.collect.CommonUtils;

import java.util.Objects;

import app.model.Template;

public final class TemplateGalleryPageCallback extends ViewPager2.OnPageChangeCallback {
    public final TemplateGalleryFragment fragment;

    public TemplateGalleryPageCallback(TemplateGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.selectionChanged = true;
        this.fragment.getBinding().thumbnailRecyclerView.smoothScrollToPosition(position);
        Template template = this.fragment.getPagerAdapter().getTemplateAt(position);
        if (template != null) {
            ImageView imageView = this.fragment.getBinding().vipIcon;
            // The badge is shown only when unlockType is exactly "vip"; a null template leaves the
            // badge as it was.
            CommonUtils.setVisible(imageView, Objects.equals(template.getUnlockType(), "vip"));
        }
        TemplateGalleryFragment.getThumbnailAdapter(this.fragment).notifyItemChanged(this.fragment.savedPage);
        TemplateGalleryFragment.getThumbnailAdapter(this.fragment).notifyItemChanged(position);
        // Updated last so the notify above still targets the previous page; if both positions are
        // the same, that item is notified twice.
        this.fragment.savedPage = position;
    }
}
