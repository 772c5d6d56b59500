/*
 * Shows the author layout and sets its navigation graph, passing the launching intent's extras as
 * arguments to the start destination.
 */
package com.lorlabex.yingpai.ui.activity;

import android.os.Bundle;

import com.lorlabex.yingpai.R;

import app.action.BaseActivity;

public final class AuthorActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_author);
        getNavController().setGraph(R.navigation.author, getIntent().getExtras());
    }
}
