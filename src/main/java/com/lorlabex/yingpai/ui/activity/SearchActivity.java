/*
 * Hosts the search navigation graph and hands the launching intent's extras, possibly null, to its
 * start destination as arguments.
 */
package com.lorlabex.yingpai.ui.activity;

import android.os.Bundle;

import app.action.BaseActivity;

import com.lorlabex.yingpai.R;

public final class SearchActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
        getNavController().setGraph(R.navigation.search, getIntent().getExtras());
    }
}
