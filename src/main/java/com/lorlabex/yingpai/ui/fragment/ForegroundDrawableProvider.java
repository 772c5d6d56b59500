package com.lorlabex.yingpai.ui.fragment;

import android.content.Context;

import com.lorlabex.yingpai.R;

import xc.Function0;

import yc.Lambda;

/**
 * Lazily loads the highlight drawable for the current thumbnail, using the fragment's context.
 */
public final class ForegroundDrawableProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    Context context = fragment.i0();
    Object lock = d1.b_2.a;
    return d1.b_2.c_2.b(context, R.drawable.shape_gallery_bottom_item_bg);
  }

  public final TemplateGalleryFragment fragment;

  public ForegroundDrawableProvider(TemplateGalleryFragment galleryFragment) {
    super(0);
    fragment = galleryFragment;
  }
}
