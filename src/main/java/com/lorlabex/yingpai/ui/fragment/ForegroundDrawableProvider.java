/*
 * Lazily resolves the drawable used as the foreground of the selected thumbnail in the gallery
 * strip; it needs the fragment attached, because requireContext throws otherwise, so the lazy
 * value is only read while binding thumbnails.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lorlabex.yingpai.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ForegroundDrawableProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    Context context = fragment.requireContext();
    return ContextCompat.getDrawable(context, R.drawable.shape_gallery_bottom_item_bg);
  }

  public final TemplateGalleryFragment fragment;

  public ForegroundDrawableProvider(TemplateGalleryFragment galleryFragment) {
    super(0);
    fragment = galleryFragment;
  }
}
