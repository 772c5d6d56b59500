/*
 * Supplies the fully qualified class names of the three pages in tab order: home, discovery, mine.
 * PageAdapter instantiates its fragments from these names by position.
 */
package com.lorlabex.yingpai.ui.fragment;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.collect.CommonUtils;

import app.jalrarix.DiscoveryFragment;
import app.jalrarix.HomeFragment;

public final class PageNamesSupplier extends Lambda implements Function0 {
    public static final PageNamesSupplier INSTANCE = new PageNamesSupplier();

    public PageNamesSupplier() {
        super(0);
    }

    @NonNull
    public Object invoke() {
        return CommonUtils.listOf(new String[]{HomeFragment.class.getName(), DiscoveryFragment.class.getName(), MineFragment.class.getName()});
    }
}
