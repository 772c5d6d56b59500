/*
 * Picks the ViewModelProvider.Factory for a fragment-scoped view model. It asks the owner returned
 * by ownerProducer for its default factory, and when the owner does not implement
 * HasDefaultViewModelProviderFactory or returns null, it uses the given fragment's default
 * factory. In PersonalFragment the owner is that same fragment.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

    public final class ViewModelFactoryProducer extends Lambda implements Function0 {
        public final Function0 ownerProducer;
        public final Fragment fragment;

        @Override
        public Object invoke() {
            Object owner = this.ownerProducer.invoke();
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            // Uses the fragment's own factory when the owner offers none.
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }

            // The check covers the fragment fallback too, failing with this message if that also
            // returns null.
            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }
    }
