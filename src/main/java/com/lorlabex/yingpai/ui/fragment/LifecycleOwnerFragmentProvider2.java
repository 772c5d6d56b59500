/*
 * Zero-argument function that returns the fragment given to its constructor on every call;
 * TopicFragment passes it to ViewModelStoreProvider2 and ViewModelFactoryProvider2 as their owner
 * producer.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerFragmentProvider2 extends Lambda<Fragment> implements Function0<Fragment> {
	public final Fragment fragment;

	public LifecycleOwnerFragmentProvider2(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Fragment invoke() {
		return this.fragment;
	}
}
