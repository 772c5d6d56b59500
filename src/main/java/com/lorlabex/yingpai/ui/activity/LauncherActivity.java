/*
 * Entry screen that hosts the launcher navigation graph. The graph receives the intent's extras
 * plus the intent's data URI as a deep link. onPause and onResume only delegate to BaseActivity.
 */
package com.lorlabex.yingpai.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import app.action.BaseActivity;

import com.lorlabex.yingpai.R;
import com.umeng.analytics.MobclickAgent;

import androidx.navigation.NavController;

public final class LauncherActivity extends BaseActivity {
    @Override
    public void onPause() {
        super.onPause();
        // BaseActivity already reports the session pause and resume to Umeng.
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);

        Bundle bundle2 = getIntent().getExtras();
        Bundle extras = bundle2;

        // getExtras returns null when the intent carries no extras, so a fresh bundle is used to
        // hold the deep link.
        if (bundle2 == null) {
            bundle2 = new Bundle();
            extras = bundle2;
        }

        NavController controller = getNavController();

        Uri deepLink = getIntent().getData();

        // Stored even when null, so the graph's start destination always finds the
        // "extra.deeplink" key.
        extras.putParcelable("extra.deeplink", deepLink);
        controller.setGraph(R.navigation.launcher, extras);
    }
}
