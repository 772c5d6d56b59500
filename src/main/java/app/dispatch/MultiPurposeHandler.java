/*
 * Routes deep links to screens. Each shared instance carries a kind, and onDeepLink opens the
 * contribute screen for kind 5, the template screen for kind 6 with the link's id, and the
 * my-works screen for every other kind. Instances hold nothing but kind, so the constants can be
 * shared freely.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.deeplink.DeepLinkHandler;
import app.deeplink.ServiceWrapper;
import app.selvadex.DeepLinkRouter;
import kotlin.jvm.internal.Intrinsics;

import com.lorlabex.yingpai.ui.activity.ContributeActivity;
import com.lorlabex.yingpai.ui.activity.MyWorksActivity;
import com.lorlabex.yingpai.ui.activity.TemplateActivity;


/**
 * Shared stateless handler; each instance runs the behaviour selected by {@code kind}.
 */
public final class MultiPurposeHandler implements DeepLinkHandler {
    /**
     * Constant names do not affect routing; only the kind number does, so every constant except
     * FEATURE_CONTRIBUTE and TEMPLATE_DETAIL opens the my-works screen.
     */
    public static final MultiPurposeHandler CONTAINS_TRUE = new MultiPurposeHandler(0);
    public static final MultiPurposeHandler IMAGE_CAPTURE_NULL = new MultiPurposeHandler(1);
    public static final MultiPurposeHandler NULL_RESULT = new MultiPurposeHandler(3);
    public static final MultiPurposeHandler KIND_4 = new MultiPurposeHandler(4);
    public static final MultiPurposeHandler FEATURE_CONTRIBUTE = new MultiPurposeHandler(5);
    public static final MultiPurposeHandler TEMPLATE_DETAIL = new MultiPurposeHandler(6);
    /** Any kind other than 5 and 6 opens my works; 2 is used by no other member. */
    public static final MultiPurposeHandler USER_ARTWORK = new MultiPurposeHandler(2);
    public static final MultiPurposeHandler KIND_7 = new MultiPurposeHandler(7);
    public static final MultiPurposeHandler DEVICE_INFO_CREATOR = new MultiPurposeHandler(8);
    public static final MultiPurposeHandler KIND_9 = new MultiPurposeHandler(9);
    public static final MultiPurposeHandler PERIOD_CREATOR = new MultiPurposeHandler(11);
    public static final MultiPurposeHandler KIND_12 = new MultiPurposeHandler(12);
    public static final MultiPurposeHandler KIND_14 = new MultiPurposeHandler(14);
    public static final MultiPurposeHandler CONTAINER_EXTRACTORS = new MultiPurposeHandler(15);
    public static final MultiPurposeHandler SEEKABLE_EXTRACTORS = new MultiPurposeHandler(16);
    public static final MultiPurposeHandler STREAM_EXTRACTORS = new MultiPurposeHandler(17);
    public static final MultiPurposeHandler KIND_18 = new MultiPurposeHandler(18);
    public static final MultiPurposeHandler KIND_19 = new MultiPurposeHandler(19);
    public static final MultiPurposeHandler TRACK_GROUPS_CREATOR = new MultiPurposeHandler(20);
    public static final MultiPurposeHandler KIND_21 = new MultiPurposeHandler(21);
    public static final MultiPurposeHandler CUE_CREATOR = new MultiPurposeHandler(22);
    public static final MultiPurposeHandler COLOR_INFO_CREATOR = new MultiPurposeHandler(23);
    public static final MultiPurposeHandler KIND_25 = new MultiPurposeHandler(25);
    public static final MultiPurposeHandler KIND_26 = new MultiPurposeHandler(26);
    /**
     * Fixed at construction and read on every onDeepLink call.
     */
    public final int kind;

    public MultiPurposeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The intent is built against serviceWrapper's context but started on the context
     * DeepLinkRouter resolves for that wrapper. The bundle is never read, yet a null bundle throws
     * before any screen opens.
     */
    @Override
    public void onDeepLink(ServiceWrapper serviceWrapper, Uri uri, Bundle bundle) {
        switch (this.kind) {
            // Kind 5 starts the contribute screen with a bare intent and no extras.
            case 5:
                DeepLinkRouter deepLinkRouter = DeepLinkRouter.instance;
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 2>");
                DeepLinkRouter deepLinkRouter2 = DeepLinkRouter.instance;
                Intent intent = new Intent(serviceWrapper.getContext(), ContributeActivity.class);
                deepLinkRouter2.resolveContext(serviceWrapper).startActivity(intent);
                return;
            case 6:
                DeepLinkRouter deepLinkRouter3 = DeepLinkRouter.instance;
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 2>");
                DeepLinkRouter deepLinkRouter4 = DeepLinkRouter.instance;
                Intent intent2 = new Intent(serviceWrapper.getContext(), TemplateActivity.class);
                // A link without an id query parameter still opens the screen with a null extra;
                // for a link ending in ?id=42, "42" is passed under extra.id.
                intent2.putExtra("extra.id", uri.getQueryParameter("id"));
                deepLinkRouter4.resolveContext(serviceWrapper).startActivity(intent2);
                return;
            // Any kind other than 5 or 6, including values passed straight to the constructor,
            // lands here.
            default:
                DeepLinkRouter deepLinkRouter5 = DeepLinkRouter.instance;
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 2>");
                DeepLinkRouter deepLinkRouter6 = DeepLinkRouter.instance;
                Intent intent3 = new Intent(serviceWrapper.getContext(), MyWorksActivity.class);
                deepLinkRouter6.resolveContext(serviceWrapper).startActivity(intent3);
                return;
        }
    }

}
