package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.deeplink.DeepLinkHandler;
import app.deeplink.ServiceWrapper;
import app.selvadex.DeepLinkRouter;
import app.util.Accounts;

import com.lorlabex.yingpai.ui.activity.BrowserActivity;

/**
 * Deep-link handlers for links that are not app pages: web links open in the in-app browser, the
 * sign-in link opens sign-in, and whatever no route matches is handed to another app.
 */
public final class LinkRouteHandler implements DeepLinkHandler {
    /** http: and https: links: the page opens in BrowserActivity, titled from the page. */
    public static final LinkRouteHandler HTTP_LINK = new LinkRouteHandler(0);
    /** //user/login: the sign-in screen. */
    public static final LinkRouteHandler USER_LOGIN = new LinkRouteHandler(1);
    /** Any link no other route takes ("*:"): opened outside the app. */
    public static final LinkRouteHandler FALLBACK = new LinkRouteHandler(2);

    public final int kind;

    public LinkRouteHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDeepLink(ServiceWrapper sender, Uri uri, Bundle extras) {
        Context context = DeepLinkRouter.instance.resolveContext(sender);
        switch (kind) {
            case 0: {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("extra.url", uri.toString());
                // The context may be the application (no sender context), which needs a new task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
            case 1:
                Accounts.launchSignIn(context, null);
                return;
            default:
                DeepLinkRouter.instance.openExternalUri(context, uri);
        }
    }
}
