/*
 * Main screen. It sets up the main navigation graph, refreshes the personal ViewModel and follows
 * any deep link handed over in the intent. It may then show an upgrade prompt and a promotion
 * dialog, each throttled by a timestamp kept in Prefs. The ViewModel is resolved through
 * ViewModelLazy from this activity's ViewModelStore and default factory, so it outlives
 * configuration changes. onDestroy clears the static request stores and cancels pending list
 * queries.
 */
package com.lorlabex.yingpai.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.action.BaseActivity;

import com.lorlabex.yingpai.R;
import com.umeng.analytics.MobclickAgent;

import app.util.AccountHolder;
import app.util.Prefs;

import app.deeplink.NavigationRequest;
import app.deeplink.ResourcePool;

import app.dialog.BottomPromptDialog;
import app.dialog.PromotionDialog;

import app.promotion.Promotion;
import entity.UpgradeInfo;

import kotlin.jvm.functions.Function0;

import java.util.Collections;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;

import app.selvadex.DeepLinkRouter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.galberio.ListStore;
import app.galberio.RequestStateStore;

import versioning.Version;

import app.raldera.PersonalViewModel;

public final class MainActivity extends BaseActivity {
    /**
     * Resolved on the first getValue. The store and factory providers are called at that point,
     * not in the constructor, because the activity is not yet attached when it is constructed.
     */
    public final Lazy viewModel;

    public MainActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PersonalViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The intent extras, which may be null, become the start destination's arguments.
        getNavController().setGraph(R.navigation.main, getIntent().getExtras());
        ((PersonalViewModel) viewModel.getValue()).refresh(null);


        // Present only when the launch came through a deep link; the URI is copied into a builder
        // and routed through DeepLinkRouter.
        Uri parcelableExtra = getIntent().getParcelableExtra("extra.deeplink");
        if (parcelableExtra != null) {
            NavigationRequest request = DeepLinkRouter.instance.request(this);
            request.uriBuilder = parcelableExtra.buildUpon();
            request.navigate();

            // A utm query value, such as ?utm=share, is also reported to analytics as a one-entry
            // map.
            String queryParameter = parcelableExtra.getQueryParameter("utm");
            if (queryParameter != null) {
                Map map = Collections.singletonMap("utm", queryParameter);
                MobclickAgent.onEvent(this, "event_deeplink_utm", map);
            }
        }


        UpgradeInfo u = AccountHolder.INSTANCE
                .getConfig()
                .getUpgrade();

        // The server config may carry no upgrade entry, in which case no prompt is shown.
        if (u != null) {
            // Milliseconds since the prompt was last shown. With no stored time the default 0
            // makes this the whole current epoch time, so a first launch passes any normal
            // interval.
            long curLastShowUpdateTime = System.currentTimeMillis() - Prefs.INSTANCE.getPrefs().getLong("key_last_show_update_time", 0L);
            // Both conditions must hold: the offered version compares above 1.2.9, and the elapsed
            // time exceeds the configured interval. Example: an interval of 86400000 with the
            // prompt last shown 3600000 ms ago fails, so nothing is shown.
            if (new Version(u.getVersion()).compareTo(new Version("1.2.9")) > 0 && curLastShowUpdateTime > u.getInterval()) {
                long timestamp = System.currentTimeMillis();
                // The time is saved before the dialog appears, so the interval restarts even if
                // the user dismisses it.
                Prefs.INSTANCE.getPrefs().putLong("key_last_show_update_time", timestamp);
                BottomPromptDialog.Companion companion = BottomPromptDialog.Companion;
                FragmentManager fm = getSupportFragmentManager();
                String string = u.getTitle();

                // Falls back to the localized new-version title when the config gives none.
                if (string == null) {
                    string = getString(R.string.new_version);
                }

                String versionText = u.getContent();
                CharSequence sequence = null;
                if (versionText != null) {
                    // The content is parsed as HTML; missing content becomes an empty message.
                    sequence = Html.fromHtml(versionText);
                }

                if (sequence == null) {
                    sequence = "";
                }

                final class UpgradeAction extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        ResourcePool pool = DeepLinkRouter.instance;
                        NavigationRequest deepLinkRouter = pool.request(MainActivity.this);
                        // The upgrade button sends the configured URL through the same deep-link
                        // router as incoming links.
                        deepLinkRouter.withUri(u.getUrl());
                        deepLinkRouter.navigate();
                        return Unit.INSTANCE;
                    }

                    public UpgradeAction() {
                        super(0);
                    }
                }

                UpgradeAction handler = new UpgradeAction();
                final String cancelText = getString(R.string.cancel);
                BottomPromptDialog.Companion
                        .show(companion, fm, string, sequence, getString(R.string.upgrade_now), handler, cancelText, null, 0, false, false, 960);
            }
        }


        Promotion show = AccountHolder.INSTANCE
                .getConfig()
                .getPromotion();

        // Uses the same throttle under its own preference key, independent of the upgrade prompt,
        // so both dialogs can appear in one launch.
        if (show != null) {
            long curLastShowTime = System.currentTimeMillis() - Prefs.INSTANCE
                    .getPrefs()
                    .getLong("key_last_show_promotion_time", 0L);
            if (curLastShowTime > show.getInterval()) {
                long timestamp = System.currentTimeMillis();
                Prefs.INSTANCE
                        .getPrefs()
                        .putLong("key_last_show_promotion_time", timestamp);
                PromotionDialog dialogPromotion = new PromotionDialog(this, show);
                dialogPromotion.show();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops cached request state and cancels outstanding list queries when the main screen is
        // destroyed.
        RequestStateStore.getListStore().clear();
        RequestStateStore.getCountStore().clear();
        ListStore.INSTANCE.cancelQueryWork();
    }


}
