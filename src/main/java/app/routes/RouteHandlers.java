package app.routes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.deeplink.DeepLinkHandler;
import app.deeplink.ServiceWrapper;
import app.selvadex.DeepLinkRouter;

import com.lorlabex.yingpai.ui.activity.AuthorActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.SearchActivity;

/**
 * Deep-link handlers that open app pages: template search (with the link's keyword), a user's
 * profile (by the link's id) and the home tabs.
 */
public final class RouteHandlers implements DeepLinkHandler {
    /** //template/search?keyword=...: the search page, the keyword already in its input. */
    public static final RouteHandlers TEMPLATE_SEARCH = new RouteHandlers(0);
    /** //user/profile?id=...: that user's page (AuthorActivity). */
    public static final RouteHandlers USER_PROFILE = new RouteHandlers(1);
    /** //home/tabbar: back to the home tabs. */
    public static final RouteHandlers HOME_TABBAR = new RouteHandlers(2);

    public final int kind;

    public RouteHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDeepLink(ServiceWrapper sender, Uri uri, Bundle extras) {
        Context context = DeepLinkRouter.instance.resolveContext(sender);
        Intent intent;
        switch (kind) {
            case 0:
                intent = new Intent(context, SearchActivity.class);
                // SearchActivity hands its extras to SearchFragment, which reads "extra.keyword".
                intent.putExtra("extra.keyword", uri.getQueryParameter("keyword"));
                break;
            case 1:
                intent = new Intent(context, AuthorActivity.class);
                intent.putExtra("extra.id", uri.getQueryParameter("id"));
                break;
            default:
                intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // The context may be the application (no sender context), which needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
