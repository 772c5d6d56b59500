/*
 * Entry screen that shows an icon and a progress bar, then routes the user once account data has
 * loaded. onViewCreated asks AccountHolder to load and hands the result to StartupRouteHandler.
 * That handler either starts the guide through the activity-scoped FaceDetectViewModel, launches
 * the take-photo flow, or calls openMainAndFinish. openMainAndFinish is also reached from
 * onVisibilityChanged, so any visibility change forwards to the main activity and closes this one.
 */
package app.jalrarix;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.raldera.FaceDetectViewModel;
import app.ui.binding.ContainerBinding;
import app.util.collect.CommonUtils;
import kotlin.LazyKt;
import com.lorlabex.yingpai.R;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.util.AccountHolder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class LauncherFragment extends BaseFragment {

    /**
     * Inflated on first access from onCreateView; i tracks the ID being looked up, so the
     * exception names whichever required view was missing.
     */
    public final Lazy binding = LazyKt.lazy(
            new Function0() {
                @Override
                public Object invoke() {
                    final View view = LauncherFragment.this.getLayoutInflater().inflate(R.layout.fragment_launcher, null, false);
                    int i = R.id.launcher_icon;
                    ImageView imageView = (ImageView) CommonUtils.findViewByIdDeep(view, R.id.launcher_icon);
                    if (imageView != null) {
                        i = R.id.progress_bar;
                        ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) CommonUtils.findViewByIdDeep(view, R.id.progress_bar);
                        if (contentLoadingProgressBar != null) {
                            return new ContainerBinding((ConstraintLayout) view, imageView, contentLoadingProgressBar);
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                }
            }
    );

    /**
     * Store and factory both come from the host activity, so the view model is shared with the
     * activity and any other fragment using the same scope, rather than tied to this fragment.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FaceDetectViewModel.class),
            new LauncherViewModelStoreProvider(this),
            new LauncherViewModelFactoryProvider(this));

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The visible flag is ignored: showing and hiding both lead to the main activity.
        openMainAndFinish();
    }

    public final void openMainAndFinish() {
        // The launcher's arguments, including any "extra.data" added by GuideDataHandler, are
        // forwarded to the main activity; finish is skipped when the fragment is no longer
        // attached to an activity.
        navigate(R.id.mainActivity, getArguments());
        Activity q = getActivity();
        if (q != null) {
            q.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = ((ContainerBinding) binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Each new launcher view picks the first screen once: guide, VIP take-photo or main.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // StartupRouteHandler is the callback that picks the route once AccountHolder has loaded.
        AccountHolder.INSTANCE.load(new StartupRouteHandler(this));
    }
}
