package app.dispatch;

import androidx.lifecycle.Observer;

import app.jalrarix.HomeFragment;
import app.jalrarix.RetryClickListener;
import app.model.Category;
import app.raldera.CategoryData;
import app.util.collect.CommonUtils;

import com.lorlabex.yingpai.ui.widget.NoContentLayout;

import java.util.List;

/**
 * Home categories loaded (kind 7, HomeFragment observing DisrobeViewModel's category data): the
 * loading view goes away; a non-empty list becomes the home pages (one per category) and an empty
 * or failed load shows the no-content view, which reloads when tapped.
 */
public final class ChangeObserver implements Observer<CategoryData> {
    public final Object target;
    public final int kind;

    public ChangeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(CategoryData data) {
        HomeFragment fragment = (HomeFragment) target;
        fragment.getBinding().progressBar.hide();
        List<Category> categories = data != null ? data.list : null;
        NoContentLayout noContent = fragment.getBinding().noContentLayout;
        if (categories != null && !categories.isEmpty()) {
            fragment.getTemplates().clear();
            fragment.getTemplates().addAll(categories);
            ((HomeFragment.TemplatePagerAdapter) fragment.pagerAdapter.getValue()).notifyDataSetChanged();
            CommonUtils.hideView(noContent);
        } else {
            CommonUtils.showView(noContent);
            // RetryClickListener's reload kind: request the categories again, loading view shown.
            CommonUtils.setClickListener(noContent, new RetryClickListener(fragment, 1));
        }
    }
}
