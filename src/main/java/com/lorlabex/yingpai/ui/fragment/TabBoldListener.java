/*
 * Shows a tab's text bold while the tab is selected and plain once it is unselected, by toggling
 * fake-bold on the paint of the tab's custom view. Tabs without a custom view are left as they
 * are, and reselection changes nothing.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

public final class TabBoldListener implements TabLayout.OnTabSelectedListener {
    public TabBoldListener() {
        super();
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                // The custom view must be a TextView; any other view type makes this cast throw
                // ClassCastException.
                TextPaint paint = ((TextView) tabView).getPaint();
                paint.setFakeBoldText(true);
            }
        }
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextPaint paint = ((TextView) tabView).getPaint();
                paint.setFakeBoldText(false);
            }
        }
    }
}
