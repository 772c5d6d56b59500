/*
 * Hosts the my-works navigation graph and lets the caller choose which destination opens first
 * through "extra.startDestination".
 */
package com.lorlabex.yingpai.ui.activity;

import android.os.Bundle;

import app.action.BaseActivity;

import com.lorlabex.yingpai.R;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

public final class MyWorksActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_works);
        NavController controller = getNavController();
        NavGraph inflate = getNavController().getNavInflater().inflate(R.navigation.my_works);

        int destination = getIntent().getIntExtra("extra.startDestination", 0);
        // 0 means no override, since Android resource ids are never 0. Any other value should be a
        // destination id in my_works.
        if (destination != 0) {
            inflate.setStartDestination(destination);
        }

        NavGraph nav = inflate;
        controller.setGraph(nav, getIntent().getExtras());
    }
}
