package routing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.fast.http.api.Data;
import android.fast.http.api.DataList;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import app.deeplink.DeepLinkHandler;
import app.deeplink.ServiceWrapper;
import app.net.ApiFactory;
import app.network.Transformer;
import app.selvadex.DataResultCallback;
import app.selvadex.ResultHandler;
import app.selvadex.TaskByOwnerParams;
import service.ServiceCall;
import app.raldera.ScoreComparator;
import app.selvadex.DeepLinkRouter;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.BrowserActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.activity.ReportActivity;
import com.lorlabex.yingpai.ui.activity.TemplateListActivity;
import com.lorlabex.yingpai.ui.activity.VipActivity;

/**
 * Deep links to a topic (//template/topic?id=), the VIP page (//user/vip), a web page
 * (//webview/open?url=&title=), a category (//template/category?id=), one of the user's works
 * (//user/artwork/detail?id=) and the report form (//feature/report?id=&type=); INSTANCE orders a
 * loaded topic list (TemplateViewModel) by each topic's sort value, highest first. The last three
 * are the deep-link branch of the routing dispatcher, whose other roles are library code not built here.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiErrorHandler implements DeepLinkHandler, Transformer<Object> {
    public static final ApiErrorHandler INSTANCE = new ApiErrorHandler(0);
    public static final ApiErrorHandler TEMPLATE_TOPIC = new ApiErrorHandler(1);
    public static final ApiErrorHandler USER_VIP = new ApiErrorHandler(2);
    public static final ApiErrorHandler WEBVIEW_OPEN = new ApiErrorHandler(3);
    public static final ApiErrorHandler TEMPLATE_CATEGORY = new ApiErrorHandler(4);
    public static final ApiErrorHandler ARTWORK_DETAIL = new ApiErrorHandler(5);
    public static final ApiErrorHandler FEATURE_REPORT = new ApiErrorHandler(6);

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
            case 4:
                intent = new Intent(context, TemplateListActivity.class);
                intent.putExtra("extra.id", uri.getQueryParameter("id"));
                break;
            case 5: {
                // The work is fetched by id; ResultHandler kind 0 opens it in MyWorksActivity.
                Type type = new DataResultCallback().type;
                if (type == null) {
                    throw new IllegalArgumentException("Can't get return type of " + Data.class);
                }
                ServiceCall call = new ServiceCall<>(ApiFactory.INSTANCE);
                call.setMethodName("api");
                call.setHttpMethod(2);
                call.builder.relativeUrl = "/s/api";
                call.setParams(new TaskByOwnerParams(uri.getQueryParameter("id")));
                call.setOnSuccess(new ResultHandler(sender, 0));
                call.execute(type);
                return;
            }
            case 6: {
                // A missing type gives false, and the match ignores case. A missing id is passed on
                // as a null extra.
                boolean isTemplate = "template".equalsIgnoreCase(uri.getQueryParameter("type"));
                intent = new Intent(context, ReportActivity.class);
                intent.putExtra("extra.id", uri.getQueryParameter("id"));
                intent.putExtra("extra.boolean", isTemplate);
                break;
            }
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
