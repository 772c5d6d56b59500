/*
 * Zero-argument Kotlin callback holding a FacesFragment; invoking it asks that fragment to launch
 * the face picker behind the camera permission, then returns Unit as Function0 requires.
 */
package com.lorlabex.yingpai.ui.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.action.PickerMode;

public final class FaceRetryCallback extends Lambda implements Function0 {
    public final FacesFragment fragment;

    public FaceRetryCallback(FacesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.launchWithCameraPermission(PickerMode.FACE);
        return Unit.INSTANCE;
    }
}
