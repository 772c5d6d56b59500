/*
 * HomeFragment click listener whose type field selects the behaviour: 0 runs HomeTaskClickAction
 * through ActionRunner, and any other value retries loading the category list.
 */
package app.jalrarix;

import android.view.View;

import app.util.collect.CommonUtils;
import app.util.misc.ActionRunner;
import com.lorlabex.yingpai.ui.widget.NoContentLayout;

public final class RetryClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public RetryClickListener(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ActionRunner.run(this.fragment, new HomeTaskClickAction(this.fragment));
                return;
            default:
                // Requests the categories again, then hides the no-content view and shows the
                // progress bar while waiting.
                this.fragment.getViewModel().requestCategoryList();
                NoContentLayout noContentLayout = this.fragment.getBinding().noContentLayout;
                CommonUtils.hideView(noContentLayout);
                this.fragment.getBinding().progressBar.show();
                return;
        }
    }
}
