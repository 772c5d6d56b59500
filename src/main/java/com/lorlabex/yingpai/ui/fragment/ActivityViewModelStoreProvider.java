/*
 * Supplies the hosting activity's ViewModelStore, so view models created through it outlive this
 * fragment and are shared with anything else scoped to the same activity; it throws if the
 * fragment is detached when invoked.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
    return store;
  }

  public final Fragment fragment;

  public ActivityViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
