/*
 * Acts as one object for several callback interfaces: an int kind and an untyped target, set
 * together, pick the branch inside invoke, onActivityResult and onChanged, and each method casts
 * target to the type it needs. It builds a one-element subtitle extractor array from a Format,
 * forwards metadata or analytics events to a listener, and runs a scheduler's pending work. It
 * also answers a camera-permission result, hands a billing update to waiting purchase
 * continuations, updates two fragments from observed data, and queues a camera-control task that
 * receives a future's completer.
 */
package app.dispatch;

import android.net.Uri;
import analytics.AnalyticsListener;
import app.action.PickerMode;
import app.action.RecreateCallback;
import app.selvadex.CoroutineScopeHolder;
import app.network.TaskRunnable;
import app.pay.GoogleChannel;
import app.pay.PurchaseUpdateContinuation;
import billing.BillingResult;
import callbacks.Scheduler;
import camera.control.CameraControlState;
import collections.Lists;
import compat.ActivityHelper;
import concurrent.FutureAdapter;
import coroutines.CoroutineBuilder;
import database.DatabaseHandle;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import function.Function;
import metadata.Metadata;
import payment.PaymentMethod;
import permission.PermissionUtils;
import player.Format;
import player.Player;
import playerutil.ListenerSet;
import source.SubtitleSource;
import subtitle.DecoderFactory;
import subtitle.DefaultDecoderFactory;
import subtitle.SubtitleExtractor;
import works.WorksUpdate;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;
import com.lorlabex.yingpai.ui.fragment.SearchFragment;
import java.util.Map;
import kotlin.coroutines.Continuation;
import androidx.fragment.app.FragmentManager;
import app.util.collect.CommonUtils;
import com.lorlabex.yingpai.R;
import java.util.List;
import checks.NullChecks;
import app.action.BaseActivity;

// Callbacks that R8 had merged into CallbackAdapter and that no code in the app constructs:
// ExoPlayer internals (a subtitle ExtractorsFactory, ListenerSet events for metadata and analytics),
// a datatransport SQLite-store function, a CameraX Camera2CameraControl resolver, the billing
// client's purchase listener (GoogleChannel.kt keeps its own), and the permission and list
// observers of BaseActivity, MyWorksFragment and SearchFragment, which those classes now write as
// lambdas of their own. They name classes and members that are not in the build. Kept here as
// found; not part of the build.
final class CallbackAdapterUnused implements CapturePipeline.Step.Listener, FutureAdapter.Resolver, Function, ListenerSet.Event, ExtractorsFactory {
    /**
     * Chooses the branch in the switching methods; a value with no case does nothing in
     * onActivityResult and onChanged and takes the default in invoke.
     */
    final int kind;
    /**
     * Untyped; each method casts it to a different type, so it must match the kind and the method
     * the caller uses.
     */
    final Object target;

    CallbackAdapterUnused(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public Extractor[] createDataSources(Uri uri, Map map) {
        // The uri and map are ignored; the result depends only on the Format held in target.
        return createDecoders();
    }

    public Extractor[] createDecoders() {
        Format format = (Format) this.target;
        Extractor[] extractors = new Extractor[1];
        DecoderFactory decoderFactory = (DefaultDecoderFactory) DecoderFactory.DEFAULT;
        // If the default decoder factory supports the format, the extractor wraps a decoder made
        // for it; otherwise an extractor for unknown subtitles is used. Either way the array has
        // exactly one element.
        extractors[0] = decoderFactory.supportsFormat(format) ? new SubtitleExtractor(decoderFactory.createDecoder(format), format) : new SubtitleSource.UnknownSubtitleExtractor(format);
        return extractors;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 11 hands the target Metadata to a player listener; every other kind hands the
        // target EventTime to an analytics listener.
        switch (this.kind) {
            case 11:
                Metadata metadata = (Metadata) this.target;
                ((Player.Listener) obj).onMetadata(metadata);
                return;
            default:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
                ((AnalyticsListener) obj).onEvent(eventTime);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        Scheduler scheduler = (Scheduler) this.target;
        DatabaseHandle databaseHandle = (DatabaseHandle) obj;
        // Runs the scheduler's pending work and returns null.
        scheduler.runPending();
        return null;
    }

    public void onActivityResult(Object obj) {
        // Only kind 4 has a branch; for other kinds the result is dropped.
        switch (this.kind) {
            case 4:
                BaseActivity baseActivity = (BaseActivity) this.target;
                Boolean granted = (Boolean) obj;
                int defaultFlag = BaseActivity.defaultFlag;
                NullChecks.checkParameter(baseActivity, "this$0");
                NullChecks.checkExpression(granted, "it");
                // When the result is true, the saved picker mode goes to the gallery launcher if
                // CAMERA is already granted; otherwise the mode is stored again and a CAMERA
                // permission request is launched, which reaches this callback again.
                if (granted.booleanValue()) {
                    PickerMode pickerMode = baseActivity.pickerMode;
                    NullChecks.checkParameter(pickerMode, "launch");
                    if (PermissionUtils.isGranted(baseActivity, "android.permission.CAMERA")) {
                        baseActivity.galleryLauncher.launch(pickerMode, null);
                        return;
                    }
                    baseActivity.pickerMode = pickerMode;
                    baseActivity.contentPermissionLauncher.launch("android.permission.CAMERA", null);
                    return;
                } else if (!ActivityHelper.shouldShowRationale(baseActivity, "android.permission.CAMERA")) {
                    BottomPromptDialog.Companion companion = BottomPromptDialog.Companion;
                    FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
                    NullChecks.checkExpression(supportFragmentManager, "supportFragmentManager");
                    String tipText = baseActivity.getString(R.string.take_face_photo_permission_tip);
                    NullChecks.checkExpression(tipText, "getString(R.string.take_face_photo_permission_tip)");
                    String grantText = baseActivity.getString(R.string.to_grand);
                    NullChecks.checkExpression(grantText, "getString(R.string.to_grand)");
                    RecreateCallback recreateCallback = new RecreateCallback(baseActivity);
                    String cancelText = baseActivity.getString(R.string.cancel);
                    NullChecks.checkExpression(cancelText, "getString(R.string.cancel)");
                    BottomPromptDialog.Companion.show$default(companion, supportFragmentManager, null, tipText, grantText, recreateCallback, cancelText, null, 0, false, false, 962);
                    return;
                } else {
                    return;
                }
        }
    }

    public void onPurchaseResponse(BillingResult billingResult, List list) {
        GoogleChannel googleChannel = (GoogleChannel) this.target;
        PaymentMethod paymentMethod = GoogleChannel.Companion;
        NullChecks.checkParameter(googleChannel, "this$0");
        NullChecks.checkParameter(billingResult, "response");
        // A null purchase list becomes the empty list, so continuations are always resumed with a
        // non-null list.
        GoogleChannel.PurchasesUpdate purchasesUpdate = new GoogleChannel.PurchasesUpdate(billingResult, list == null ? Lists.EMPTY : list);
        // Every queued continuation is popped and resumed with the same update, which leaves the
        // queue empty; a coroutine is launched to handle the update only when no continuation is
        // waiting.
        if (!googleChannel.purchaseContinuations.isEmpty()) {
            while (!googleChannel.purchaseContinuations.isEmpty()) {
                Object pop = googleChannel.purchaseContinuations.pop();
                NullChecks.checkExpression(pop, "purchaseContinuations.pop()");
                ((Continuation) pop).resumeWith(purchasesUpdate);
            }
            return;
        }
        CoroutineBuilder.launch$default(CoroutineScopeHolder.INSTANCE, null, 0, new PurchaseUpdateContinuation(googleChannel, purchasesUpdate, null), 3, null);
    }

    public void onChanged(Object obj) {
        // Kind 8 refreshes MyWorksFragment's empty state whatever the update holds. Kind 9 shows
        // the history-words view and passes the words to its adapter for a non-empty list, and
        // hides the view for a null or empty one. Any other kind is ignored.
        switch (this.kind) {
            case 8:
                MyWorksFragment myWorksFragment = (MyWorksFragment) this.target;
                WorksUpdate worksUpdate = (WorksUpdate) obj;
                int zeroValue = MyWorksFragment.ZERO_VALUE;
                NullChecks.checkParameter(myWorksFragment, "this$0");
                myWorksFragment.updateEmptyState();
                return;
            case 9:
                SearchFragment searchFragment = (SearchFragment) this.target;
                List list = (List) obj;
                int defaultState = SearchFragment.DEFAULT_STATE;
                NullChecks.checkParameter(searchFragment, "this$0");
                if (list != null && !list.isEmpty()) {
                    ConstraintLayout constraintLayout = searchFragment.getBinding().historyWordsView;
                    NullChecks.checkExpression(constraintLayout, "binding.historyWordsView");
                    CommonUtils.showView(constraintLayout);
                    ((SearchFragment.WordsAdapter) searchFragment.historyAdapterLazy.getValue()).setWords(list);
                    return;
                }
                ConstraintLayout constraintLayout2 = searchFragment.getBinding().historyWordsView;
                NullChecks.checkExpression(constraintLayout2, "binding.historyWordsView");
                CommonUtils.hideView(constraintLayout2);
                return;
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        CameraControlState cameraControlState = (CameraControlState) this.target;
        // The state and the completer go into a TaskRunnable queued on the state's executor, so
        // the work runs whenever that executor takes it; the returned string only names the
        // operation.
        cameraControlState.executor.execute(new TaskRunnable(cameraControlState, completer, 5));
        return "clearCaptureRequestOptions";
    }
}
