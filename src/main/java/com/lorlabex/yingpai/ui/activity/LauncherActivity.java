package com.lorlabex.yingpai.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import app.action.BaseActivity;

import com.lorlabex.yingpai.R;
import com.umeng.analytics.MobclickAgent;

import navigation.NavigationController;

public final class LauncherActivity extends BaseActivity {
    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume below so Umeng can time the session on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);

        Bundle bundle2 = getIntent().getExtras();
        Bundle extras = bundle2;

        // Extras may be absent. An empty Bundle lets the deep link always be attached, and the
        // link itself may be null. The launcher graph gets the original extras plus
        // "extra.deeplink".
        if (bundle2 == null) {
            bundle2 = new Bundle();
            extras = bundle2;
        }

        NavigationController controller = getNavController();

        Uri deepLink = getIntent().getData();

        extras.putParcelable("extra.deeplink", deepLink);
        controller.setGraphResource(R.navigation.launcher, extras);
    }
}
