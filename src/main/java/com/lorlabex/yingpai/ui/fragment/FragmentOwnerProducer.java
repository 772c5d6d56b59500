/*
 * Returns the fragment it was built with as the ViewModel owner; PersonalFragment passes one
 * instance to both the store producer and the factory producer, so both resolve against that same
 * fragment.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class FragmentOwnerProducer extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return this.fragment;
        }

        public FragmentOwnerProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
