/*
 * Wraps one deferred action as a Runnable: the constructor stores a target and an integer tag, and
 * run() casts the target to the type that tag expects and acts on it once. Tag 2 shuts down an
 * executor, 3 cancels a future with interruption allowed, 5 releases a Surface and 10 hides a
 * layout of a HomeFragment; any other tag does nothing, because the switch has no default.
 */
package app.dispatch;

import android.view.Surface;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.common.util.concurrent.ListenableFuture;

import app.jalrarix.HomeFragment;

import app.util.collect.CommonUtils;

import kotlin.jvm.internal.Intrinsics;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Deferred callback; {@code tag} selects which action {@link #run()} performs
 * on the captured target.
 */
public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run(): 2, 3, 5 or 10 (the other tags' library tasks are out of the build).
     */
    public final int tag;
    /**
     * Cast in run() to the type the tag requires, so a mismatched pair fails with
     * ClassCastException when the task runs, not when it is built.
     */
    public final Object target;

    public CallbackTask(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 2: {
                final ExecutorService executorService = (ExecutorService) this.target;
                executorService.shutdown();
                return;
            }
            case 3: {
                final Future future = (ListenableFuture) this.target;
                future.cancel(true);
                return;
            }
            case 5:
                ((Surface) this.target).release();
                return;
            case 10: {
                final HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                final LinearLayout linearLayout = homeFragment.getBinding().makingPromptLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.makingPromptLayout");
                CommonUtils.hideView(linearLayout);
                return;
            }
        }
    }
}
