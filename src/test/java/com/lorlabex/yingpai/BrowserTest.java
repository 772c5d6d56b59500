/*
 * Tests, run signed out, that three rows of the Mine tab each send their page's URL to
 * BrowserActivity in the "extra.url" extra, and that the WebViewClient the browser installs sorts
 * links. Screens are reached through the AccountScreens helpers: main() and mine() get the tab,
 * started() takes the last intent the app started, and open() turns such an intent into a running
 * activity. link() builds a minimal WebResourceRequest so shouldOverrideUrlLoading can be called
 * directly, with no page load.
 */
package com.lorlabex.yingpai;

import static com.lorlabex.yingpai.AccountScreens.main;
import static com.lorlabex.yingpai.AccountScreens.mine;
import static com.lorlabex.yingpai.AccountScreens.open;
import static com.lorlabex.yingpai.AccountScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.Accounts;

import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.fragment.MineFragment;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    @BeforeClass
    public static void server() {
        // Same class-level TestServer.get() call as the other test classes, made before any test.
        TestServer.get();
    }

    @Before
    public void guest() {
        // Logging out before each test keeps the Mine tab in its guest state whatever an earlier
        // test left behind.
        Accounts.logout();
    }

    @Test
    public void theMineRowsOpenTheirPagesInTheBrowser() throws Exception {
        MineFragment mine = mine(main());
        mine.getBinding().settingUsage.performClick();
        // Only the first row's page is actually opened; its title text and the URL handed to the
        // WebView are both checked.
        BrowserActivity usage = open(BrowserActivity.class, started());
        assertEquals("Terms of use", usage.getBinding().titleText.getText().toString());
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so the page is
        // checked without any network access.
        assertEquals("https://help.example/pages/use.html", shadowOf(usage.getBinding().webView).getLastLoadedUrl());

        mine.getBinding().settingPrivacy.performClick();
        // The remaining rows are checked only by the URL in the intent each click starts, without
        // opening the browser again.
        assertEquals("https://help.example/pages/pri.html", started().getStringExtra("extra.url"));
        mine.getBinding().settingFeedback.performClick();
        assertEquals("https://app.example/support.html", started().getStringExtra("extra.url"));
    }

    /** A link with the app's scheme goes to the app's router, another scheme out of the app, web links stay. */
    @Test
    public void linksInThePageAreRoutedByScheme() throws Exception {
        mine(main()).getBinding().settingUsage.performClick();
        BrowserActivity browser = open(BrowserActivity.class, started());
        WebView page = browser.getBinding().webView;
        // The shadow returns the client the activity installed, so its routing can be invoked
        // without a real navigation.
        WebViewClient client = shadowOf(page).getWebViewClient();

        // true means the client handled the link itself; the app-scheme link ends in
        // ContributeActivity once AccountScreens.settle() has run.
        assertTrue(client.shouldOverrideUrlLoading(page, link("ccfaceplay://feature/contribute")));
        AccountScreens.settle();
        assertEquals(ContributeActivity.class.getName(), started().getComponent().getClassName());

        assertTrue(client.shouldOverrideUrlLoading(page, link("mailto:help@app.example")));
        Intent outside = started();
        // A mailto link leaves the app as an ACTION_VIEW intent whose data is the link unchanged.
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("mailto:help@app.example", outside.getDataString());

        // false leaves an https link to the WebView, which loads it in place.
        assertFalse(client.shouldOverrideUrlLoading(page, link("https://help.example/pages/faq.html")));
    }

    private static WebResourceRequest link(String url) {
        // Only getUrl carries test data; the other answers describe an ordinary tapped GET of the
        // top frame, with no redirect and no headers.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
