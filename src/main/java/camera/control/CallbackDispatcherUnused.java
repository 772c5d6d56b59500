/*
 * Serves many unrelated callbacks from one object built with an owner and an integer kind. Several
 * methods switch on kind, cast owner to the type that branch expects and act on it, so owner must
 * match the kind it was built with. updateRefreshRate, notifyListener and adjustTimestamp ignore
 * kind and cast owner directly. requestManagerFor is static and reads neither field. Both fields
 * are fixed at construction, and no method changes them.
 */
package camera.control;

import android.util.Log;
import android.view.Display;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.fragment.app.FragmentHostCallback;
import activities.ActivityGrantAction;
import app.action.BaseActivity;
import app.action.UpdateProductsContinuation;
import camerainternal.ControlRunnable;
import cameracore.CameraRuntime;
import collections.CollectionUtils;
import collections.IndexedValue;
import com.lorlabex.yingpai.ui.activity.VipActivity;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;
import compat.PermissionCompat;
import contexts.ContextUtil;
import data.DataManager;
import events.EventSource;
import futures.Completer;
import glidesupport.ManagerRetriever;
import imaging.ImageProcessor;
import functions.Function;
import model.Work;
import playback.ListenerSet;
import player.Player;
import player.PlayerImpl;
import seeking.Seeker;
import seeking.TimeMapper;
import threading.ThreadUtils;
import video.FrameReleaseHelper;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;
import coroutines.CoroutineBuilder;
import dialogs.ConfirmDialog;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import model.Task;

// Members that R8 had merged into CallbackDispatcher and that no code in the app constructs or
// calls: CameraX internals (ProcessCameraProvider.getInstance's init lambda, the PreviewView stream
// state, Camera2CameraControl and YuvToJpegProcessor resolvers), ExoPlayer internals
// (VideoFrameReleaseHelper's refresh-rate listener, ExoPlayerImpl listener events, the FLAC
// seeker's timestamp mapping), Glide's RequestManagerRetriever.get(Fragment) as R8 had inlined it
// into the PersonalFragment branch (that branch now calls Glide.with(fragment)), and the
// BaseActivity, VipActivity and MyWorksFragment callbacks that those classes now write as lambdas
// of their own. They name classes and members that are not in the build. Kept here as found; not
// part of the build.
final class CallbackDispatcherUnused implements Completer.Listener, Function,
        ListenerSet.Event, Seeker.TimestampAdjuster, EventSource.Listener, FrameReleaseHelper.DisplayHelper.Listener {
    /**
     * Chooses the branch in onActivityResult, apply, attach and onChanged; an unlisted kind falls
     * to the default branch where there is one, or does nothing.
     */
    final int kind;
    final Object owner;

    CallbackDispatcherUnused(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Only kind 5 acts, reading the argument as a permission grant. When granted, it starts photo
     * selection with the activity's photoRequest. When denied and no rationale should be shown, it
     * opens a confirm dialog whose confirm action is an ActivityGrantAction. When denied and a
     * rationale should be shown, it does nothing.
     */
    public void onActivityResult(Object it) {
        switch (kind) {
            case 5: {
                BaseActivity activity = (BaseActivity) owner;
                Boolean granted = (Boolean) it;
                if (granted) {
                    activity.startPhotoSelection(activity.photoRequest);
                } else if (!PermissionCompat.shouldShowRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    String string = activity.getString(R.string.select_photo_permission_tip);
                    String string2 = activity.getString(R.string.to_grand);
                    ActivityGrantAction grantAction = new ActivityGrantAction(activity);
                    String string3 = activity.getString(R.string.cancel);
                    ConfirmDialog.Factory.show(factory, fragmentManager, null, string, string2, grantAction, string3, null, 0, false, false, 962);
                }
                return;
            }
        }
    }

    /**
     * Kind 2 fills ProcessCameraProvider.g and returns it, kind 3 sets the owner's stream state to
     * STREAMING, and every other kind reloads the DataManager owner. Kinds 3 and the default both
     * return null.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 2:{

                Context context = (Context) owner;
                CameraRuntime cameraRuntime = (CameraRuntime) o;
                // g is one static instance, so each kind 2 call overwrites its e and f rather than
                // building a new provider.
                ProcessCameraProvider provider = ProcessCameraProvider.g;
                provider.e = cameraRuntime;
                // Stores the application context reached through the given context, not the
                // context itself.
                provider.f = ContextUtil.getApplicationContext(context);
                return provider;
            }
            case 3:{

                androidx.camera.view.a_2 streamStateTarget = (androidx.camera.view.a_2) owner;
                streamStateTarget.a(PreviewView.StreamState.STREAMING);
                return null;
            }
            default: {
                DataManager dataManager = (DataManager) owner;
                dataManager.reload();
                return null;
            }
        }

    }

    /**
     * Kind 0 queues a ControlRunnable of kind 4, holding the state and resolver, on the state's
     * executor. Every other kind stores the resolver as the processor's closeCompleter. Both
     * branches return a fixed label string, not a result.
     */
    @Override
    public Object attach(Completer.Resolver resolver) {
        switch (kind) {
            case 0: {

                CameraControlState state = (CameraControlState) owner;
                state.executor.execute(new ControlRunnable(state, resolver, 4));
                return "addCaptureRequestOptions";
            }
            default: {

                ImageProcessor processor = (ImageProcessor) owner;
                // Holding lock keeps the write to closeCompleter ordered with any other code that
                // synchronizes on the same lock; returning inside the block still releases it.
                synchronized (processor.lock) {
                    processor.closeCompleter = resolver;
                    return "YuvToJpegProcessor-close";
                }
            }
        }
    }

    /**
     * Works in nanoseconds; for example, a 60 Hz display gives 1e9 / 60 = 16,666,666 after the
     * cast truncates, and an offset of 16,666,666 * 80 / 100 = 13,333,332 by integer division.
     */
    public void updateRefreshRate(Display it) {

        FrameReleaseHelper helper = (FrameReleaseHelper) owner;

        if (it != null) {
            helper.refreshIntervalNs = (long) (1.0E9d / (double) it.getRefreshRate());
            // release offset is 80% of the refresh interval
            helper.releaseOffsetNs = (helper.refreshIntervalNs * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get the same fixed value, replacing any interval computed
        // earlier.
        helper.refreshIntervalNs = -9223372036854775807L;
        helper.releaseOffsetNs = -9223372036854775807L;

    }

    /**
     * Kind 6 launches an UpdateProductsContinuation on the activity for a non-null list and
     * ignores null. Kind 11 matches each finished task against the works adapter.
     */
    public void onChanged(Object it) {
        switch (kind) {
            case 6: {
                VipActivity activity = (VipActivity) owner;
                List list = (List) it;
                if (list != null) {
                    CoroutineBuilder.launch(activity, null, 0, new UpdateProductsContinuation(list, activity, null), 3, null);
                }
                return;
            }
            case 11: {
                MyWorksFragment fragment = (MyWorksFragment) owner;
                Iterable tasks = (List) it;
                // For each task, a success updates the matching work in place, a failure removes
                // it, and a task with neither status or no matching work leaves the list
                // unchanged.
                for (Task task : (Iterable<Task>) tasks) {
                    MyWorksFragment.WorksAdapter adapter = fragment.getWorksAdapter();
                    Iterator iterator = CollectionUtils.withIndex(adapter.works).iterator();
                    // last work whose task id matches
                    int index = -1;
                    // The loop never breaks, so a later match overwrites an earlier one;
                    // Objects.equals also matches two null ids.
                    while (iterator.hasNext()) {
                        IndexedValue indexedValue = (IndexedValue) iterator.next();
                        if (Objects.equals(task.getId(), ((Work) indexedValue.value).getTaskId())) {
                            index = indexedValue.index;
                        }
                    }
                    if (index != -1) {
                        if (task.isSuccess()) {
                            Work work = adapter.works.get(index);
                            work.setResult(task.getResult());
                            work.setStatus("success");
                            adapter.notifyItemChanged(index);
                            // continue skips the failure check, so a task that reports both
                            // success and failure is treated only as a success.
                            continue;
                        }
                        if (task.isFailed()) {
                            // Removal shifts later positions down by one. The next task rescans
                            // the list from the start, so it never reuses an index from before the
                            // removal.
                            adapter.works.remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * On a background thread, it returns the retriever's manager for s()'s application context.
     * Otherwise it passes a non-null q() to activityRegistry and asks getForFragment with s(), the
     * child fragment manager, the fragment and a visibility flag.
     */
    static RequestManager requestManagerFor(PersonalFragment fragment) {
                ManagerRetriever retriever = Glide.get(fragment.s()).f;
                fragment.s();
                RequestManager requestManager;
                if (ThreadUtils.isBackgroundThread()) {
                    requestManager = retriever.get(fragment.s().getApplicationContext());
                } else {
                    if (fragment.q() != null) {
                        retriever.activityRegistry.register(fragment.q());
                    }
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    Context context = fragment.s();
                    // Set to true only when G() is true, H() is false, and X is non-null, has a
                    // window token and is VISIBLE; any failed check leaves it false.
                    boolean visible = false;
                    if (fragment.G() && !fragment.H()) {
                        View view = fragment.X;
                        if (view != null && view.getWindowToken() != null && fragment.X.getVisibility() == View.VISIBLE) {
                            visible = true;
                        }
                    }
                    requestManager = retriever.getForFragment(context, fragmentManager, fragment, visible);
                }
        return requestManager;
    }

    @Override
    public void notifyListener(Object aVar) {
        // Hands the state of the owner's outer instance to the onStateChanged of the listener
        // passed in; kind plays no part.
        PlayerImpl.InternalListener listener = (PlayerImpl.InternalListener) owner;
        ((Player.Listener) aVar).onStateChanged(listener.this$0.state);
    }

    @Override
    public long adjustTimestamp(long j10) {
        // Returns whatever the TimeMapper owner maps the timestamp to.
        return ((TimeMapper) owner).map(j10);
    }
}
