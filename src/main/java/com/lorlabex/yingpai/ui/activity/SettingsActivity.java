/*
 * Sets the settings layout as content and adds no behaviour beyond BaseActivity.
 */
package com.lorlabex.yingpai.ui.activity;

import android.os.Bundle;

import app.action.BaseActivity;

import com.lorlabex.yingpai.R;

public final class SettingsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
    }
}
