/*
 * Resolves the ViewModel factory: it asks the owner producer for an owner and uses that owner's
 * default factory, falling back to the fragment's own default factory when the owner has none or
 * the factory is null. In TemplateGalleryFragment the owner and the fragment are the same object.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
  @Override
  public Object invoke() {
    Object producedOwner = this.ownerProducer.invoke();
    HasDefaultViewModelProviderFactory owner = producedOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) producedOwner : null;
    ViewModelProvider.Factory produced = null;
    if (owner != null) {
      produced = owner.getDefaultViewModelProviderFactory();
    }
    if (produced == null) {
      produced = this.fragment.getDefaultViewModelProviderFactory();
    }
    return produced;
  }

  public final Function0 ownerProducer;
  public final Fragment fragment;

  public ViewModelFactoryProvider(Function0 function0, Fragment fragment) {
    super(0);
    this.ownerProducer = function0;
    this.fragment = fragment;
  }
}
