/*
 * Zero-argument Kotlin callback holding a FacesFragment; invoking it asks that fragment to launch
 * the face picker behind the storage permission, then returns Unit as Function0 requires.
 */
package com.lorlabex.yingpai.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.action.PickerMode;

public final class FaceSelectCallback extends Lambda implements Function0 {
    public final FacesFragment fragment;

    public FaceSelectCallback(FacesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.launchWithStoragePermission(PickerMode.FACE);
        return Unit.INSTANCE;
    }
}
