package camera.control;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import account.AccountManager;
import account.DateFormatter;

import activities.ActivityGrantAction;
import app.action.BaseActivity;
import app.action.UpdateProductsContinuation;

import camerainternal.ControlRunnable;
import camerainternal.ViewRunnable;

import cameracore.CameraRuntime;

import collections.CollectionUtils;
import collections.IndexedValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.VipActivity;
import com.lorlabex.yingpai.ui.fragment.MineFragment;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;
import com.lorlabex.yingpai.ui.fragment.PersonalFragment;

import compat.PermissionCompat;

import contexts.ContextUtil;

import coroutines.CoroutineBuilder;

import data.DataManager;

import dialogs.ConfirmDialog;

import events.EventSource;

import app.jalrarix.BaseFragment;
import fragments.CollectionFragment;
import fragments.FragmentGrantAction;
import app.jalrarix.HomeFragment;
import app.jalrarix.MineContributeVipClickListener;
import app.jalrarix.MineShareAccountClickListener;
import app.jalrarix.MineWorksUsageAccountClickListener;

import futures.Completer;

import glidesupport.ManagerRetriever;

import images.ImageUrls;

import imaging.ImageProcessor;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import functions.Function;

import model.Task;
import model.Work;

import playback.ListenerSet;

import player.Player;
import player.PlayerImpl;

import screen.ScreenUtils;

import seeking.Seeker;
import seeking.TimeMapper;

import tasks.TaskManager;

import threading.ThreadUtils;

import units.Dimens;

import user.UserInfo;

import video.FrameReleaseHelper;

import app.util.collect.CommonUtils;

// One class for many callbacks; kind selects which one this instance carries out.
public final class CallbackDispatcher implements Completer.Listener, Function, ActivityResultCallback, Observer,
        ListenerSet.Event, Seeker.TimestampAdjuster, EventSource.Listener, FrameReleaseHelper.DisplayHelper.Listener {
    public final int kind;
    public final Object owner;
    public CallbackDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Handles a permission result, where the value is the granted Boolean. Kind 5 belongs to a
     * BaseActivity and every other kind to a BaseFragment.
     */
    @Override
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
            default: {
                BaseFragment fragment = (BaseFragment) owner;
                Boolean granted = (Boolean) it;
                if (granted) {
                    fragment.startPhotoSelection(fragment.photoRequest);
                } else {
                    FragmentHostCallback host = fragment.t;
                    // A null host counts as "no rationale", so the dialog still appears.
                    if (host == null || !host.onShouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                        ConfirmDialog.Factory factory = ConfirmDialog.FACTORY;
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        String string = fragment.getString(R.string.select_photo_permission_tip);
                        String string2 = fragment.getString(R.string.to_grand);
                        FragmentGrantAction grantAction = new FragmentGrantAction(fragment);
                        String string3 = fragment.getString(R.string.cancel);
                        ConfirmDialog.Factory.show(factory, fragmentManager, null, string, string2, grantAction, string3, null, 0, false, false, 962);
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 2 fills in the shared ProcessCameraProvider and returns it. Kind 3 sets the stream
     * state to STREAMING and other kinds reload DataManager; both return null.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 2:{

                Context context = (Context) owner;
                CameraRuntime cameraRuntime = (CameraRuntime) o;
                ProcessCameraProvider provider = ProcessCameraProvider.g;
                provider.e = cameraRuntime;
                // The application context is stored rather than the given one, so the shared
                // provider keeps no reference to a shorter-lived context.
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
     * Kind 0 posts the options update to the control's executor, and the resolver is completed
     * there. Other kinds store the resolver as the close completer of an ImageProcessor. The
     * returned string names the operation.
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
                // The resolver is stored under the processor's lock, so code that reads it under
                // the same lock sees it.
                synchronized (processor.lock) {
                    processor.closeCompleter = resolver;
                    return "YuvToJpegProcessor-close";
                }
            }
        }
    }

    /**
     * Derives frame timing from the display refresh rate. At 60 Hz the interval is 1e9 / 60 =
     * 16,666,666 ns and the offset is 16,666,666 × 80 / 100 = 13,333,332 ns. Multiplying before
     * dividing keeps the long arithmetic exact.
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
        // With no display, both values are set to Long.MIN_VALUE + 1 instead of a computed
        // interval.
        helper.refreshIntervalNs = -9223372036854775807L;
        helper.releaseOffsetNs = -9223372036854775807L;

    }

    /**
     * Applies LiveData-style updates, with kind selecting the owner type.
     */
    @Override
    public void onChanged(Object it) {
        switch (kind) {
            case 6: {
                VipActivity activity = (VipActivity) owner;
                List list = (List) it;
                // A null product list is ignored.
                if (list != null) {
                    CoroutineBuilder.launch(activity, null, 0, new UpdateProductsContinuation(list, activity, null), 3, null);
                }
                return;
            }
            case 7: {
                CollectionFragment fragment = (CollectionFragment) owner;
                Collection collection = (List) it;
                // The list is cleared first, so a null or empty emission leaves it empty. The
                // adapter and the empty view are refreshed in every case.
                fragment.getItems().clear();
                if (collection != null && !collection.isEmpty()) {
                    fragment.getItems().addAll(collection);
                }
                fragment.getAdapter().notifyDataSetChanged();
                fragment.updateEmptyView();
                return;
            }
            case 9: {
                HomeFragment fragment = (HomeFragment) owner;
                TaskManager taskManager = TaskManager.INSTANCE;
                int size = taskManager.getRunningTasks().size();
                // The count shown covers every running entry, but only the first non-null task
                // supplies the thumbnail. If every value is null, this throws.
                if (size > 0) {
                    Task task = null;
                    for (Map.Entry<String, Task> entry : taskManager.getRunningTasks().entrySet()) {
                        Task value = entry.getValue();
                        if (value != null) {
                            task = value;
                            break;
                        }
                    }
                    if (task == null) {
                        throw new NoSuchElementException("No element of the map was transformed to a non-null value.");
                    }
                    String thumbnail = task.getThumbnail();
                    ImageView thumbnailView = fragment.getBinding().makingThumbnail;
                    CommonUtils.loadImage(thumbnailView, thumbnail, 0.0F, 0, 0, 14);
                    fragment.getBinding().makingPromptText.setText(fragment.getString(R.string.making_task_holder, Integer.valueOf(size)));
                    View promptView = fragment.getBinding().makingPromptLayout;
                    // The slide-in starts only while the prompt is hidden, so later emissions just
                    // update the text and do not restart the animation.
                    if (promptView.getVisibility() == View.GONE) {
                        // slide the prompt in from the left edge
                        fragment.getBinding().makingPromptLayout.setTranslationX(-(float) ScreenUtils.INSTANCE.getScreenWidth());
                        fragment.getBinding().makingPromptLayout.animate().translationX(0.0F).start();
                        LinearLayout promptLayout = fragment.getBinding().makingPromptLayout;
                        CommonUtils.show(promptLayout);
                    }
                    return;
                }
                // With no running tasks, the prompt slides off to the left, and ViewRunnable kind
                // 10 runs once the animation ends.
                fragment.getBinding().makingPromptLayout.animate().translationX(-(float) ScreenUtils.INSTANCE.getScreenWidth()).withEndAction(new ViewRunnable(fragment, 10)).start();
                return;
            }
            case 10: {
                MineFragment fragment = (MineFragment) owner;
                UserInfo userInfo = (UserInfo) it;
                Objects.toString(userInfo);
                // The views are filled from AccountManager, not from the emitted UserInfo.
                AccountManager account = AccountManager.INSTANCE;
                if (account.isSignedIn()) {
                    String avatar = account.getAvatar();
                    // A null or empty avatar falls back to the default image. Otherwise the avatar
                    // is loaded rounded at 60 dp converted to pixels.
                    if (TextUtils.isEmpty(avatar)) {
                        fragment.getBinding().accountProfile.setImageResource(R.mipmap.ic_default_profile);
                    } else {
                        ImageView profileView = fragment.getBinding().accountProfile;
                        CommonUtils.loadRoundImage(profileView, avatar, CoroutineBuilder.roundToInt(Dimens.dpToPx(60)));
                    }
                    fragment.getBinding().accountName.setText(account.getNickname());
                    fragment.getBinding().accountId.setText(fragment.getString(R.string.id_holder, Integer.valueOf(account.getUserId())));
                    ConstraintLayout accountLayout = fragment.getBinding().accountLayout;
                    CommonUtils.setOnClick(accountLayout, new MineShareAccountClickListener(fragment, 1));
                    TextView actionView;
                    int actionText;
                    // Members see their expiry date and a renew action. Everyone else sees "not a
                    // member" and a purchase action.
                    if (account.isVip()) {
                        TextView statusView = fragment.getBinding().vipStatus;
                        statusView.setText(fragment.getString(R.string.vip_expire_date_holder, DateFormatter.format(account.getVipExpireTime())));
                        actionView = fragment.getBinding().vipAction;
                        actionText = R.string.renewal_now;
                    } else {
                        fragment.getBinding().vipStatus.setText(fragment.getString(R.string.not_vip_member));
                        actionView = fragment.getBinding().vipAction;
                        actionText = R.string.purchase_now;
                    }
                    actionView.setText(actionText);
                } else {
                    // When signed out, both the name and the id show the sign-in prompt, and the
                    // account area gets a different click listener.
                    fragment.getBinding().accountProfile.setImageResource(R.mipmap.ic_default_profile);
                    fragment.getBinding().accountName.setText(R.string.click_to_sign_in);
                    fragment.getBinding().accountId.setText(R.string.click_to_sign_in);
                    ConstraintLayout accountLayout = fragment.getBinding().accountLayout;
                    CommonUtils.setOnClick(accountLayout, new MineWorksUsageAccountClickListener(fragment, 2));
                }
                ConstraintLayout vipLayout = fragment.getBinding().vipLayout;
                // The VIP area's click listener is set whether or not the user is signed in.
                CommonUtils.setOnClick(vipLayout, new MineContributeVipClickListener(fragment, 2));
                return;
            }
            case 11: {
                MyWorksFragment fragment = (MyWorksFragment) owner;
                Iterable tasks = (List) it;
                // For each task, every work is scanned. The last work with the same task id wins.
                for (Task task : (Iterable<Task>) tasks) {
                    MyWorksFragment.WorksAdapter adapter = fragment.getWorksAdapter();
                    Iterator iterator = CollectionUtils.withIndex(adapter.works).iterator();
                    // last work whose task id matches
                    int index = -1;
                    while (iterator.hasNext()) {
                        IndexedValue indexedValue = (IndexedValue) iterator.next();
                        if (Objects.equals(task.getId(), ((Work) indexedValue.value).getTaskId())) {
                            index = indexedValue.index;
                        }
                    }
                    if (index != -1) {
                        // A succeeded task updates its work in place. A failed task removes it.
                        // Any other state leaves the list unchanged. After an update, continue
                        // skips the failure check.
                        if (task.isSuccess()) {
                            Work work = adapter.works.get(index);
                            work.setResult(task.getResult());
                            work.setStatus("success");
                            adapter.notifyItemChanged(index);
                            continue;
                        }
                        if (task.isFailed()) {
                            // At most one removal per task, and the index is searched again for
                            // each task, so the removed index is always current.
                            adapter.works.remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                    }
                }
                return;
            }
            default: {
                // Loads the avatar with Glide and shows the nickname.
                PersonalFragment fragment = (PersonalFragment) owner;
                ManagerRetriever retriever = Glide.get(fragment.s()).f;
                fragment.s();
                RequestManager requestManager;
                // Off the main thread the request is tied to the application context, not to the
                // fragment's lifecycle.
                if (ThreadUtils.isBackgroundThread()) {
                    requestManager = retriever.get(fragment.s().getApplicationContext());
                } else {
                    if (fragment.q() != null) {
                        retriever.activityRegistry.register(fragment.q());
                    }
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    Context context = fragment.s();
                    // Visible only when G() holds, H() does not, and X is attached to a window and
                    // VISIBLE.
                    boolean visible = false;
                    if (fragment.G() && !fragment.H()) {
                        View view = fragment.X;
                        if (view != null && view.getWindowToken() != null && fragment.X.getVisibility() == View.VISIBLE) {
                            visible = true;
                        }
                    }
                    requestManager = retriever.getForFragment(context, fragmentManager, fragment, visible);
                }
                AccountManager account = AccountManager.INSTANCE;
                String avatar = account.getAvatar();
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestManager.load(ImageUrls.INSTANCE.resolve(avatar))
                        .f(R.mipmap.ic_default_profile)).e(R.mipmap.ic_default_profile))
                        .j(R.mipmap.ic_default_profile)).into(fragment.getBinding().avatar);
                fragment.getBinding().nickname.setText(account.getNickname());
                return;
            }
        }
    }

    @Override
    public void notifyListener(Object aVar) {
        PlayerImpl.InternalListener listener = (PlayerImpl.InternalListener) owner;
        ((Player.Listener) aVar).onStateChanged(listener.this$0.state);
    }

    @Override
    public long adjustTimestamp(long j10) {
        return ((TimeMapper) owner).map(j10);
    }

}
