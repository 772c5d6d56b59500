package app.dispatch;

import androidx.lifecycle.Observer;

import app.jalrarix.DiscoveryFragment;
import app.model.TopicData;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Discovery topics loaded (kind 6, DiscoveryFragment observing TemplateViewModel's result): the
 * pull-to-refresh ends, and a loaded list replaces the topics the adapter shows. A failed load
 * (no list) keeps the topics already shown.
 */
public final class DispatchObserver implements Observer<TopicData> {
    public final Object target;
    public final int kind;

    public DispatchObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(TopicData data) {
        DiscoveryFragment fragment = (DiscoveryFragment) target;
        RefreshLayout refreshLayout = fragment.getBinding().refreshLayout.getRefreshLayout();
        refreshLayout.finishRefresh();
        if (data != null && data.list != null) {
            DiscoveryFragment.TopicAdapter adapter = (DiscoveryFragment.TopicAdapter) fragment.adapter$delegate.getValue();
            adapter.getTopics().clear();
            adapter.getTopics().addAll(data.list);
            adapter.notifyDataSetChanged();
        }
    }
}
