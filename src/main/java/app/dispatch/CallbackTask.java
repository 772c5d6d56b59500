package app.dispatch;

import android.view.Surface;
import android.widget.LinearLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.common.util.concurrent.ListenableFuture;

import app.jalrarix.HomeFragment;

import app.util.collect.CommonUtils;

import c3.Intrinsics;

import app.dispatch.d0_2;
import app.dispatch.t1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Deferred callback; {@code tag} selects which action {@link #run()} performs
 * on the captured target.
 */
public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run(); values other than 0 to 13 take the default branch.
     */
    public final int tag;
    public final Object target;

    /**
     * The tag must match the runtime type of target, or run() throws ClassCastException.
     */
    public CallbackTask(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.tag) {
            case 0: {
                final d0_2.c_2 pipeline = (d0_2.c_2) this.target;
                pipeline.h.c();
                return;
            }
            case 1: {
                final f0.f0_2 heldSurface = (f0.f0_2) this.target;
                ((ArrayList) t1_2.r).remove(heldSurface);
                return;
            }
            case 2: {
                final ExecutorService executorService = (ExecutorService) this.target;
                executorService.shutdown();
                return;
            }
            case 3: {
                final Future future = (ListenableFuture) this.target;
                // Passing true allows a running task to be interrupted.
                future.cancel(true);
                return;
            }
            case 4: {
                final e0.j1_2 request = (e0.j1_2) this.target;
                request.e.cancel(true);
                return;
            }
            case 5:
                ((Surface) this.target).release();
                return;
            case 6: {
                final androidx.camera.view.d_2 view = (androidx.camera.view.d_2) this.target;
                final androidx.camera.view.c_2.a_2 listener = view.g;
                if (listener != null) {
                    ((o0.f_2) listener).a();
                    view.g = null;
                }
                return;
            }
            case 7: {
                final ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) this.target;
                // c is cleared first. The bar is shown, and a records when it appeared, only while
                // d is false.
                progressBar.c = false;
                if (!progressBar.d) {
                    progressBar.a = System.currentTimeMillis();
                    progressBar.setVisibility(0);
                }
                return;
            }
            case 8:
                ((i2.l_2) this.target).a.a("END TRANSACTION", Collections.emptyList());
                return;
            case 9: {
                final t2.h0_2 task = (t2.h0_2) this.target;
                final t2.g0_2 result = task.d;
                // Without a result, no listener is notified.
                if (result == null) {
                    return;
                }
                final Object value = result.a;
                // A non-null value counts as success and only success listeners in a run. The
                // error path is taken only when the value is null.
                if (value != null) {
                    synchronized (task) {
                        // The listeners are iterated over a copy, so they can add or remove
                        // listeners without breaking the loop.
                        final Iterator iterator = new ArrayList(task.a).iterator();
                        while (iterator.hasNext()) {
                            ((t2.c0_2) iterator.next()).a(value);
                        }
                        return;
                    }
                }
                final Throwable error = result.b;
                synchronized (task) {
                    final ArrayList list = new ArrayList(task.b);
                    // With no failure listeners, the error is logged instead of being lost.
                    if (list.isEmpty()) {
                        f3.c_2.b("Lottie encountered an error but no failure listener was added:", error);
                    } else {
                        final Iterator iterator3 = list.iterator();
                        while (iterator3.hasNext()) {
                            ((t2.c0_2) iterator3.next()).a(error);
                        }
                    }
                }
                return;
            }
            case 10: {
                final HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.g(homeFragment, "this$0");
                final LinearLayout linearLayout = homeFragment.getBinding().makingPromptLayout;
                Intrinsics.f(linearLayout, "binding.makingPromptLayout");
                CommonUtils.hideView(linearLayout);
                return;
            }
            case 11: {
                final x5.b_2.e_2 registration = (x5.b_2.e_2) this.target;
                // c makes this run at most once: the listener and the removal happen only before c
                // is set.
                if (registration.c) {
                    return;
                }
                final x5.e_2 listener = registration.b;
                if (listener != null) {
                    listener.b(registration.a);
                }
                registration.this$0.n.remove(registration);
                registration.c = true;
                return;
            }
            case 12: {
                final v6.a0_2 period = (v6.a0_2) this.target;
                final Map<String, String> map = v6.a0_2.e0;
                period.y();
                return;
            }
            case 13:
                com.google.android.exoplayer2.source.rtsp.f_2.b((com.google.android.exoplayer2.source.rtsp.f_2) this.target);
                return;
            default: {
                final SsMediaSource ssMediaSource = (SsMediaSource) this.target;
                // Handles every tag not listed above.
                ssMediaSource.z();
                return;
            }
        }
    }
}
