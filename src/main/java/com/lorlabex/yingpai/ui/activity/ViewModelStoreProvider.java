/*
 * Returns the given activity's ViewModelStore only when invoked. This lets MainActivity build its
 * ViewModelLazy in the constructor and read the store later, once the activity is attached and the
 * ViewModel is first requested.
 */
package com.lorlabex.yingpai.ui.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }
}
