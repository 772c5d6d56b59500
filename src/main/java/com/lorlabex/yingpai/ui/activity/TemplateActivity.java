package com.lorlabex.yingpai.ui.activity;

import android.os.Bundle;

import com.lorlabex.yingpai.R;

import app.action.BaseActivity;

/**
 * Template detail host (nav destination templateDetailActivity, deep link //template/detail): the
 * template graph starts at the gallery with this intent's extras ("extra.key", "extra.data" or
 * "extra.id"); making and the finished video follow in the same graph.
 */
public final class TemplateActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_template);
        getNavController().setGraph(R.navigation.template, getIntent().getExtras());
    }
}
