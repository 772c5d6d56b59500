/*
 * Supplies the hosting activity's default ViewModel factory when invoked, so a ViewModelLazy can
 * build activity-scoped view models; requireActivity throws if the fragment is not attached at
 * that moment.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    return factory;
  }

  public final Fragment fragment;

  public ActivityViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
