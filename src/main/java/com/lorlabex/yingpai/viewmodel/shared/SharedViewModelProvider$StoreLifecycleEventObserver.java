/*
 * Clears cached entries when a lifecycle owner is destroyed. It ignores every event but
 * ON_DESTROY. It then uses the owner's toString() as a key and removes that key from two lazily
 * created HashMaps held by CacheHolder and SharedMapHolder.
 */
package com.lorlabex.yingpai.viewmodel.shared;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import app.galberio.CacheHolder;
import app.galberio.SharedMapHolder;

import java.util.HashMap;

import kotlin.Lazy;

// / monitor LifecycleEvent.ON_DESTROY of `key` and clean up
public final class SharedViewModelProvider$StoreLifecycleEventObserver implements LifecycleEventObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(event, "event");
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }

        // Only entries stored under this exact string are removed; for a key that is absent,
        // HashMap.remove changes nothing.
        String key = source.toString();

        CacheHolder cacheHolder = CacheHolder.INSTANCE;
        Intrinsics.checkNotNullParameter(key, "key");
        ((HashMap<?, ?>) ((Lazy) CacheHolder.cache$delegate).getValue()).remove(key);
        SharedMapHolder sharedMapHolder = SharedMapHolder.INSTANCE;
        // The same key is removed from the shared map.
        ((HashMap<?, ?>) ((Lazy) SharedMapHolder.cache$delegate).getValue()).remove(key);
    }
}
