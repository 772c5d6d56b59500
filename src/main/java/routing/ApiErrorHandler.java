package routing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import app.deeplink.DeepLinkHandler;
import app.deeplink.ServiceWrapper;
import app.network.Transformer;
import app.raldera.ScoreComparator;
import app.selvadex.DeepLinkRouter;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.VipActivity;

/**
 * Deep links to a topic (//template/topic?id=), the VIP page (//user/vip) and a web page
 * (//webview/open?url=&title=); INSTANCE orders a loaded topic list (TemplateViewModel) by each
 * topic's sort value, highest first. Category, report and artwork-detail links are RouteDispatcher's.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiErrorHandler implements DeepLinkHandler, Transformer<Object> {
    public static final ApiErrorHandler INSTANCE = new ApiErrorHandler(0);
    public static final ApiErrorHandler TEMPLATE_TOPIC = new ApiErrorHandler(1);
    public static final ApiErrorHandler USER_VIP = new ApiErrorHandler(2);
    public static final ApiErrorHandler WEBVIEW_OPEN = new ApiErrorHandler(3);

    public final int kind;

    public ApiErrorHandler(int kind) {
        this.kind = kind;
    }

    /** Sorts Data<DataList<TopicItem>> in place; returns null so the same data goes on. */
    @Override
    public Object transform(Object data) {
        DataList list = (DataList) ((Data) data).getRes();
        List topics = list != null ? list.getDatas() : null;
        if (topics != null) {
            Collections.sort(topics, new ScoreComparator());
        }
        return null;
    }

    @Override
    public void onDeepLink(ServiceWrapper sender, Uri uri, Bundle extras) {
        Context context = DeepLinkRouter.instance.resolveContext(sender);
        Intent intent;
        switch (kind) {
            case 1: {
                // The topic page is a destination of the main graph: shown in MainActivity, which
                // dispatches a link it is started with ("extra.deeplink") again.
                if (context instanceof MainActivity) {
                    Bundle args = new Bundle();
                    args.putString("extra.id", uri.getQueryParameter("id"));
                    ((MainActivity) context).getNavController().navigate(R.id.topicActivity, args);
                    return;
                }
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("extra.deeplink", uri);
                break;
            }
            case 2:
                intent = new Intent(context, VipActivity.class);
                break;
            default:
                intent = new Intent(context, BrowserActivity.class);
                intent.putExtra("extra.title", uri.getQueryParameter("title"));
                intent.putExtra("extra.url", uri.getQueryParameter("url"));
        }
        // The context may be the application (no sender context), which needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
