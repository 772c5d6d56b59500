/*
 * Click handler for the author shown on a template detail page. It logs an author event, then
 * either opens the in-app author screen or hands the author's extra URL to DeepLinkRouter. The
 * router route is taken when authorCoaType is anything but "none", through a NavigationRequest
 * bound to the fragment.
 */
package app.jalrarix;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.deeplink.NavigationRequest;
import app.deeplink.ServiceWrapper;
import app.selvadex.DeepLinkRouter;
import app.model.Author;
import app.model.AuthorExtra;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.TemplateDetailFragment;
import com.umeng.analytics.MobclickAgent;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TemplateAuthorClickListener implements android.view.View.OnClickListener {
    public final TemplateDetailFragment fragment;
    public final Author author;
    public final String authorCoaType;

    public TemplateAuthorClickListener(TemplateDetailFragment templateDetailFragment, Author author, String str) {
        this.fragment = templateDetailFragment;
        this.author = author;
        this.authorCoaType = str;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        Author author = this.author;
        String str = this.authorCoaType;
        int i = TemplateDetailFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        Intrinsics.checkNotNullParameter(author, "$this_apply");
        Intrinsics.checkNotNullParameter(str, "$authorCoaType");
        Context s = baseFragment.getContext();
        String nickName = author.getNickName();
        // The nickname is attached as the event label only when present; an empty or null nickname
        // logs the bare event.
        if (TextUtils.isEmpty(nickName)) {
            MobclickAgent.onEvent(s, "galleryAuthor");
        } else {
            MobclickAgent.onEvent(s, "galleryAuthor", nickName);
        }
        // An exact match on "none" picks the in-app route; the author goes under "extra.data" and
        // its user ID under "extra.id".
        if (Intrinsics.areEqual(str, "none")) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra.data", author);
            bundle.putString("extra.id", author.getUserId());
            baseFragment.navigate(R.id.authorActivity, bundle);
            return;
        }
        DeepLinkRouter router = DeepLinkRouter.instance;
        // Fails with NullPointerException if the router singleton is not set.
        Objects.requireNonNull(router);
        NavigationRequest request = new NavigationRequest(router, new ServiceWrapper(baseFragment));
        AuthorExtra extra = author.getExtra();
        // A missing extra passes a null URI to the request.
        request.withUri(extra != null ? extra.getCoaUrl() : null);
        request.navigate();
    }
}
