package com.lorlabex.yingpai.viewmodel.shared;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import c3.b_2;

import app.galberio.CacheHolder;
import app.galberio.SharedMapHolder;

import java.util.HashMap;

import nc.g_2;

// / monitor LifecycleEvent.ON_DESTROY of `key` and clean up
public final class SharedViewModelProvider$StoreLifecycleEventObserver implements LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        b_2.g(source, "source");
        b_2.g(event, "event");
        // Other lifecycle events are ignored; clean-up runs once, at destruction.
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }

        // Entries must have been stored under this same toString() value for the removal to match.
        String key = source.toString();

        CacheHolder cacheHolder = CacheHolder.INSTANCE;
        b_2.g(key, "key");
        ((HashMap<?, ?>) ((g_2) CacheHolder.cache).getValue()).remove(key);
        SharedMapHolder sharedMapHolder = SharedMapHolder.INSTANCE;
        b_2.g(null, "key");
        throw null;
    }
}
