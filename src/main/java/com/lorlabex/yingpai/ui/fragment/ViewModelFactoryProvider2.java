/*
 * Supplies the ViewModelProvider.Factory for TopicFragment's ViewModelLazy instances. On each
 * invoke it calls the owner producer and uses the owner's default factory when it implements
 * HasDefaultViewModelProviderFactory. Otherwise it falls back to the fragment's own default
 * factory.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	public final Function0 ownerProducer;
	public final Fragment fragment;

	public ViewModelFactoryProvider2(Function0 ownerProducer, Fragment fragment) {
		super(0);
		this.ownerProducer = ownerProducer;
		this.fragment = fragment;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		Object owner = this.ownerProducer.invoke();
		HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
		ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
		// Owners without a default factory, or returning null, get the fragment's factory. In
		// TopicFragment both are the same fragment.
		factory = factory != null ? factory : this.fragment.getDefaultViewModelProviderFactory();
		// Throws NullPointerException with this message if the fallback factory is also null.
		Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
		return factory;
	}
}
