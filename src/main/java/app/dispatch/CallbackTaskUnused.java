/*
 * Serves as a Runnable whose tag, set with the target at construction, selects a single branch of
 * run. Each branch casts target to its own type and makes one pass over it: it removes an entry
 * from a shared list, clears a listener after calling it, or makes a progress bar visible. Other
 * branches send a fixed SQL statement, deliver a stored value or error to copies of listener
 * lists, or call a method on a media source. Running the same task twice repeats its branch,
 * except where a flag or a cleared field stops the second run.
 */
package app.dispatch;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import app.dispatch.d0_2;
import app.dispatch.t1_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import androidx.core.widget.ContentLoadingProgressBar;

// Tasks that R8 had merged into CallbackTask and that no code in the app posts: CameraX internals
// (ProcessingCaptureSession, held DeferrableSurfaces, SurfaceRequest, PreviewView), the
// ContentLoadingProgressBar's own delayed show, a Room QueryInterceptorDatabase callback, Lottie's
// result notification, ExoPlayer listener, progressive-period, RTSP and SmoothStreaming internals.
// They reach private members of those libraries. Kept here as found; not part of the build.
final class CallbackTaskUnused implements Runnable {
    /**
     * Only tags 0, 1, 4, 6, 7, 8, 9, 11, 12 and 13 have cases; any other value runs the default
     * branch, which expects an SsMediaSource.
     */
    final int tag;
    final Object target;

    CallbackTaskUnused(Object target, int tag) {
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
            case 4: {
                final e0.j1_2 request = (e0.j1_2) this.target;
                request.e.cancel(true);
                return;
            }
            case 6: {
                final androidx.camera.view.d_2 view = (androidx.camera.view.d_2) this.target;
                final androidx.camera.view.c_2.a_2 listener = view.g;
                // The listener is called at most once, because the field is cleared right after; a
                // later run finds it null and does nothing.
                if (listener != null) {
                    ((o0.f_2) listener).a();
                    view.g = null;
                }
                return;
            }
            case 7: {
                final ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) this.target;
                // The c flag is cleared first. Unless d is set, the bar records the current time
                // in a and becomes visible (0 is View.VISIBLE).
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
                // Nothing is delivered while d is null. A non-null value goes to every element of
                // a; otherwise the error in b goes to every element of the task's b list, or is
                // logged when that list is empty.
                if (result == null) {
                    return;
                }
                final Object value = result.a;
                if (value != null) {
                    synchronized (task) {
                        // The loop walks a copy taken under the task's lock, so calls made during
                        // it that change the original list do not disturb the iteration.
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
            case 11: {
                final x5.b_2.e_2 registration = (x5.b_2.e_2) this.target;
                // Flag c makes the task run once: the first run calls b with a if b is set,
                // removes the registration from n and sets c, and later runs return at once.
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
                ssMediaSource.z();
                return;
            }
        }
    }
}
