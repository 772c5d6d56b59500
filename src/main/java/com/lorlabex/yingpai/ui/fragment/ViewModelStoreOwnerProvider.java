/*
 * Resolves the ViewModelStore from whatever owner the producer returns; a producer whose result is
 * not a ViewModelStoreOwner fails with a ClassCastException when the store is first needed.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    return store;
  }

  public final Function0 ownerProducer;

  public ViewModelStoreOwnerProvider(Function0 function0) {
    super(0);
    this.ownerProducer = function0;
  }
}
