/*
 * Returns the fragment it was built with; TemplateGalleryFragment passes it as the owner producer,
 * which makes view models resolved through it fragment-scoped.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    return this.fragment;
  }

  public final Fragment fragment;

  public OwnerFragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
