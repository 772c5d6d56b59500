/*
 * Shows a web page inside the app, started through Launcher with a header title, a URL and a flag
 * that decides whether page titles replace the header. onCreate reads these extras, configures
 * WebSettings and installs two clients: a chrome client that drives the progress bar and title,
 * and a view client that shows or hides the bar and routes links. It then loads the URL, or
 * finishes at once if the URL is null or empty. Links go one of three ways: schemes listed in
 * DeepLinkRouter.schemes go to in-app navigation, schemes outside allowedSchemes open externally,
 * and the rest load in place. The pause, resume and destroy callbacks are passed on to the web
 * view.
 */
package com.lorlabex.yingpai.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.action.BaseActivity;
import app.action.MultiClickListener;

import kotlin.jvm.internal.DefaultConstructorMarker;

import binding.BrowserBinding;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

import app.deeplink.NavigationRequest;

import kotlin.Lazy;

import kotlin.collections.ArraysKt;

import app.selvadex.DeepLinkRouter;

import app.util.collect.CommonUtils;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

public final class BrowserActivity extends BaseActivity {
    /**
     * The single shared launcher; its constructor ignores the marker, so null is passed.
     */
    public static final BrowserActivity.Launcher LAUNCHER = new BrowserActivity.Launcher(null);
    /**
     * Inflated on first getValue, which happens at the setContentView call in onCreate.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return inflateBinding(BrowserActivity.this);
        }
    });
    // schemes the web view loads itself; any other goes to the router
    public final String[] allowedSchemes;

    public BrowserActivity() {
        String[] strArr = new String[3];
        strArr[0] = "http";
        strArr[1] = "https";
        strArr[2] = "file";
        this.allowedSchemes = strArr;
    }

    public final BrowserBinding getBinding() {
        return (BrowserBinding) binding.getValue();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        String stringExtra = getIntent().getStringExtra("extra.title");
        // If the intent has no "extra.boolean", the default is true whenever the title is null or
        // empty, so an untitled page takes its header from the loaded page. Launcher always puts
        // this extra, so the default applies only to intents built elsewhere.
        final boolean booleanExtra = getIntent().getBooleanExtra("extra.boolean", TextUtils.isEmpty(stringExtra));
        String url = getIntent().getStringExtra("extra.url");
        getBinding().titleText.setText(stringExtra);
        getBinding().backButton.setOnClickListener(new MultiClickListener(this, 0));
        getBinding().webView.setVerticalScrollBarEnabled(false);
        getBinding().webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = getBinding().webView.getSettings();
        // JavaScript is enabled here; the SuppressLint annotation on onCreate silences the
        // matching lint warning.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // With MIXED_CONTENT_NEVER_ALLOW, an https page cannot load http subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultTextEncodingName(kotlin.text.Charsets.UTF_8.name());
        // -1 is WebSettings.LOAD_DEFAULT, the standard cache policy.
        settings.setCacheMode(-1);
        getBinding().webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The progress value, 0 to 100, goes straight to the bar.
                BrowserActivity.this.getBinding().progressBar.setProgress(i);
            }

            @Override
            public void onReceivedTitle(WebView webView, String str) {
                // Page titles overwrite the header only when the flag was on; otherwise the title
                // from the intent stays.
                if (booleanExtra) {
                    BrowserActivity.this.getBinding().titleText.setText(str);
                }
            }
        });
        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                SmoothProgressBar smoothProgressBar = BrowserActivity.this.getBinding().progressBar;
                // The bar is hidden when a page finishes and shown again by onPageStarted on the
                // next load, so it is visible only while a page is loading.
                CommonUtils.hideView(smoothProgressBar);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView, str, bitmap);
                SmoothProgressBar smoothProgressBar = BrowserActivity.this.getBinding().progressBar;
                CommonUtils.showView(smoothProgressBar);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String[] strArr;
                Uri url2 = webResourceRequest != null ? webResourceRequest.getUrl() : null;
                DeepLinkRouter router = DeepLinkRouter.instance;
                if (ArraysKt.contains(DeepLinkRouter.schemes, url2 != null ? url2.getScheme() : null)) {
                    NavigationRequest request = router.request(BrowserActivity.this);
                    // The request carries a builder over the full clicked URI, so path and query
                    // reach the navigation.
                    request.uriBuilder = url2 != null ? url2.buildUpon() : null;
                    request.navigate();
                    return true;
                }
                strArr = BrowserActivity.this.allowedSchemes;
                if (!ArraysKt.contains(strArr, url2 != null ? url2.getScheme() : null)) {
                    router.openExternalUri(BrowserActivity.this, url2);
                    return true;
                }
                // The default handling returns false, so the web view loads the link itself.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });
        boolean z = false;
        // Both null and "" count as no URL; in either case the activity closes without showing
        // anything.
        if (url != null && url.length() > 0) {
            z = true;
        }
        if (z) {
            getBinding().webView.loadUrl(url);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before super.onDestroy.
        getBinding().webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the web view's pause and resume state in step with the activity's lifecycle.
        getBinding().webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        /**
         * When bit 8 of mask is set, updateTitle falls back to false. Because the extra is then
         * always present as false, even an empty title is not replaced by page titles, unlike the
         * TextUtils default in onCreate.
         */
        public static void start$default(BrowserActivity.Launcher launcher, Context context, String title, String url, boolean updateTitle, int mask) {
            // bit 8 of the mask means updateTitle was left at its default
            if ((mask & 8) != 0) {
                updateTitle = false;
            }
            Intent intent = new Intent(context, BrowserActivity.class);
            if (!(context instanceof Activity)) {
                // 268435456 is FLAG_ACTIVITY_NEW_TASK; starting an activity from a non-Activity
                // context without it makes startActivity throw.
                intent.addFlags(268435456);
            }
            intent.putExtra("extra.title", title);
            intent.putExtra("extra.url", url);
            intent.putExtra("extra.boolean", updateTitle);
            context.startActivity(intent);
        }
    }

    /**
     * Follows the same pattern as the other bindings: i tracks the ID being looked up, so the
     * exception names the first required view that is missing.
     */
    private static BrowserBinding inflateBinding(BrowserActivity browserActivity) {
        View inflate = browserActivity.getLayoutInflater().inflate(R.layout.activity_browser, null, false);
        int i = R.id.ic_back;
        ImageView imageView = (ImageView) CommonUtils.findViewByIdDeep(inflate, R.id.ic_back);
        if (imageView != null) {
            i = R.id.progress;
            SmoothProgressBar smoothProgressBar = (SmoothProgressBar) CommonUtils.findViewByIdDeep(inflate, R.id.progress);
            if (smoothProgressBar != null) {
                i = R.id.status_bar_space;
                StatusBarSpace statusBarSpace = (StatusBarSpace) CommonUtils.findViewByIdDeep(inflate, R.id.status_bar_space);
                if (statusBarSpace != null) {
                    i = R.id.title_text;
                    TextView textView = (TextView) CommonUtils.findViewByIdDeep(inflate, R.id.title_text);
                    if (textView != null) {
                        i = R.id.webView;
                        WebView webView = (WebView) CommonUtils.findViewByIdDeep(inflate, R.id.webView);
                        if (webView != null) {
                            return new BrowserBinding((ConstraintLayout) inflate, imageView, smoothProgressBar, statusBarSpace, textView, webView);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
