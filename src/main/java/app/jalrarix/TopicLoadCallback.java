/*
 * Response callback for one topic's template request: it stores the templates on the TopicItem and
 * rebinds that item's row.
 */
package app.jalrarix;

import app.model.TopicItem;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TopicLoadCallback extends Lambda implements Function1 {
    public final TopicItem topic;
    public final DiscoveryFragment.TopicAdapter adapter;
    public final int position;

    public TopicLoadCallback(TopicItem topicItem, DiscoveryFragment.TopicAdapter topicAdapter, int i) {
        super(1);
        this.topic = topicItem;
        this.adapter = topicAdapter;
        this.position = i;
    }

    @Override
    public Object invoke(Object p1) {
        List it = (List) p1;
        // Stored as a mutable copy, and it is no longer null, so the rebind below does not request
        // the templates again.
        this.topic.templates = CollectionsKt.toMutableList(it);
        // Uses the position captured when the row was bound.
        this.adapter.notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }
}
