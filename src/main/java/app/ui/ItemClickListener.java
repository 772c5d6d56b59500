/*
 * Click listener that carries an owner, a data object, a position and a kind, and branches on the
 * kind when clicked; only kind 0 has a branch, so any other kind does nothing. Kind 0 logs an
 * analytics event, stores the topic's template list and the clicked position in RequestStateStore
 * under a key, and navigates to the template detail destination with that key.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.galberio.RequestStateStore;
import app.model.Template;
import app.model.TopicItem;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

import com.lorlabex.yingpai.R;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import kotlin.Pair;

// Kind 0 handles a template click in a TopicView (the BannerAdapter kind is kept out of the build).
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;
    public final int position;

    public ItemClickListener(Object owner, Object data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }


    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0 : {
                TopicView topicView = (TopicView) this.owner;
                Template template = (Template) this.data;
                int position = this.position;
                Intrinsics.checkNotNullParameter(topicView, "this$0");
                Intrinsics.checkNotNullParameter(template, "$this_apply");
                Context context = topicView.getContext();
                String title = template.getTitle();
                // The event carries the title as its label only when the title is non-empty.
                if (TextUtils.isEmpty(title)) {
                    MobclickAgent.onEvent(context, "discoveryTemplateClick");
                } else {
                    MobclickAgent.onEvent(context, "discoveryTemplateClick", title);
                }

                // Throws if the TopicView's item is null at click time, for example after
                // setTopicItem(null).
                TopicItem topicItem = topicView.getTopicItem();
                Intrinsics.checkNotNull(topicItem);
                // A topic with id 42 gives the key "discovery#42".
                String key = "discovery#" + topicItem.getId();
                RequestStateStore store = RequestStateStore.INSTANCE;
                TopicItem currentItem = topicView.getTopicItem();
                Intrinsics.checkNotNull(currentItem);

                List<Template> templates = currentItem.templates;
                Intrinsics.checkNotNull(templates);
                // Registration happens before navigation starts, and the bundle carries only the
                // key, not the list or the position.
                RequestStateStore.register(key, position, templates);
                Navigation.findNavController(topicView)
                        .navigate(R.id.templateDetailActivity, androidx.core.os.BundleKt.bundleOf(new Pair<>("extra.key", key)));
                return;
            }
        }
    }
}
