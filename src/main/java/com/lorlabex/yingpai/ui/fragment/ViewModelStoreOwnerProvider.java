package com.lorlabex.yingpai.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import xc.Function0;

import yc.Lambda;

/**
 * The produced owner must be a ViewModelStoreOwner; anything else throws ClassCastException here.
 */
public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).k();
    return store;
  }

  public final Function0 ownerProducer;

  public ViewModelStoreOwnerProvider(Function0 function0) {
    super(0);
    this.ownerProducer = function0;
  }
}
