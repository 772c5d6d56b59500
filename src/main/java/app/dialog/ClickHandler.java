/*
 * Click listener that serves two callers, chosen by kind. Kind 0 dismisses a PromotionDialog and
 * opens the promotion's link. Any other kind opens a home banner's path for a HomeFragment and
 * records an analytics event. The three Object fields are cast differently for each kind, so the
 * constructor arguments must match the types that kind expects, or onClick throws
 * ClassCastException.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.model.BannerData;

import app.deeplink.NavigationRequest;
import app.deeplink.ServiceWrapper;

import app.selvadex.DeepLinkRouter;

import app.jalrarix.HomeFragment;

import app.promotion.Promotion;

import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    public final Object context;
    public final Object owner;
    public final Object payload;
    public final int kind;

    public ClickHandler(Object owner, Object context, Object payload, int kind) {
        this.context = context;
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PromotionDialog dialog = (PromotionDialog) owner;
                Context context = (Context) this.context;
                Promotion promotion = (Promotion) payload;
                // The dialog is dismissed first; the router is then asked for a request bound to
                // the stored Context.
                dialog.dismiss();
                NavigationRequest request = DeepLinkRouter.instance.request(context);
                request.withUri(promotion.getLink());
                request.navigate();
                break;
            }
            default: {
                HomeFragment fragment = (HomeFragment) owner;
                // In this branch the field named context holds the BannerData, not a Context; the
                // Context for the analytics call comes from the ImageView instead.
                BannerData banner = (BannerData) context;
                ImageView imageView = (ImageView) payload;
                DeepLinkRouter router = DeepLinkRouter.instance;
                Objects.requireNonNull(router);
                NavigationRequest request = new NavigationRequest(router, new ServiceWrapper(fragment));
                request.withUri(banner.getPath());
                request.navigate();
                Context viewContext = imageView.getContext();
                String name = banner.getName();
                // An empty or null banner name records the event without a label.
                if (TextUtils.isEmpty(name)) {
                    MobclickAgent.onEvent(viewContext, "homeBannerClick");
                } else {
                    MobclickAgent.onEvent(viewContext, "homeBannerClick", name);
                }
                break;
            }
        }
    }
}
