package app.dispatch;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import analytics.AnalyticsListener;
import app.action.BaseActivity;
import app.action.PickerMode;
import app.action.RecreateCallback;
import app.dialog.BottomPromptDialog;
import app.jalrarix.BaseFragment;
import app.jalrarix.BaseSettingsAction;
import app.selvadex.CoroutineScopeHolder;
import app.model.TabItem;
import app.network.TaskRunnable;
import app.pay.GoogleChannel;
import app.pay.PurchaseUpdateContinuation;
import app.raldera.TemplateResult;
import app.ui.TagTextView;
import app.util.collect.CommonUtils;
import billing.BillingResult;
import callbacks.Scheduler;
import camera.control.CameraControlState;
import checks.NullChecks;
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
import tasks.ResultListener;
import tasks.TaskResult;
import works.WorksUpdate;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.SignInActivity;
import com.lorlabex.yingpai.ui.fragment.MainFragment;
import com.lorlabex.yingpai.ui.fragment.MyWorksFragment;
import com.lorlabex.yingpai.ui.fragment.SearchFragment;
import com.lorlabex.yingpai.ui.fragment.TemplateGalleryFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Shared callback implementation; {@code kind} selects the behaviour and {@code target} holds the captured owner.
 */
public final class CallbackAdapter implements CapturePipeline.Step.Listener, FutureAdapter.Resolver, Function, ActivityResultCallback, ResultListener, TabLayoutMediator.TabConfigurationStrategy, Observer, ListenerSet.Event, ExtractorsFactory {
    /**
     * Selects which branch each interface method runs. A method called with a kind it has no case
     * for runs its default branch and casts target to that branch's type.
     */
    public final int kind;
    public final Object target;

    /**
     * target is cast per kind without any check, so a wrong owner for a kind fails with
     * ClassCastException when the callback fires, not here.
     */
    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public Extractor[] createDataSources(Uri uri, Map map) {
        return createDecoders();
    }

    /**
     * Always returns exactly one extractor. It is a subtitle extractor built from the default
     * decoder factory when that factory supports the format, otherwise one that treats the format
     * as unknown. target must be a Format.
     */
    public Extractor[] createDecoders() {
        Format format = (Format) this.target;
        Extractor[] extractors = new Extractor[1];
        DecoderFactory decoderFactory = (DefaultDecoderFactory) DecoderFactory.DEFAULT;
        extractors[0] = decoderFactory.supportsFormat(format) ? new SubtitleExtractor(decoderFactory.createDecoder(format), format) : new SubtitleSource.UnknownSubtitleExtractor(format);
        return extractors;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 11 forwards the captured Metadata to a player listener. Every other kind treats
        // target as an event time for an analytics listener.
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
        // Runs the scheduler's pending work and always returns null.
        scheduler.runPending();
        return null;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Kind 4 handles the camera permission result for an activity. Any other kind handles it
        // for a fragment.
        switch (this.kind) {
            case 4:
                BaseActivity baseActivity = (BaseActivity) this.target;
                Boolean granted = (Boolean) obj;
                int defaultFlag = BaseActivity.defaultFlag;
                NullChecks.checkParameter(baseActivity, "this$0");
                NullChecks.checkExpression(granted, "it");
                if (granted.booleanValue()) {
                    PickerMode pickerMode = baseActivity.pickerMode;
                    NullChecks.checkParameter(pickerMode, "launch");
                    // The gallery is launched only while the camera permission is held. Otherwise
                    // the picker mode is kept so the camera permission request can resume with it.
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
            default:
                BaseFragment baseFragment = (BaseFragment) this.target;
                Boolean permitted = (Boolean) obj;
                Set<Integer> rootDestinationIds = BaseFragment.rootDestinationIds;
                NullChecks.checkParameter(baseFragment, "this$0");
                NullChecks.checkExpression(permitted, "it");
                if (permitted.booleanValue()) {
                    // Resumes whatever camera launch the fragment had pending.
                    baseFragment.launchWithCameraPermission(baseFragment.pendingCameraLaunch);
                } else {
                    FragmentHostCallback host = baseFragment.host;
                    // A fragment with no host counts as "no rationale", so the prompt still
                    // appears, on the child fragment manager.
                    if (host == null || !host.onShouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        BottomPromptDialog.Companion companion2 = BottomPromptDialog.Companion;
                        FragmentManager childFragmentManager = baseFragment.getChildFragmentManager();
                        NullChecks.checkExpression(childFragmentManager, "childFragmentManager");
                        String tip = baseFragment.getString(R.string.take_face_photo_permission_tip);
                        NullChecks.checkExpression(tip, "getString(R.string.take_face_photo_permission_tip)");
                        String grant = baseFragment.getString(R.string.to_grand);
                        NullChecks.checkExpression(grant, "getString(R.string.to_grand)");
                        BaseSettingsAction baseSettingsAction = new BaseSettingsAction(baseFragment);
                        String cancel = baseFragment.getString(R.string.cancel);
                        NullChecks.checkExpression(cancel, "getString(R.string.cancel)");
                        BottomPromptDialog.Companion.show$default(companion2, childFragmentManager, null, tip, grant, baseSettingsAction, cancel, null, 0, false, false, 962);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * A null purchase list becomes the empty list, so the update never carries null.
     */
    public void onPurchaseResponse(BillingResult billingResult, List list) {
        GoogleChannel googleChannel = (GoogleChannel) this.target;
        PaymentMethod paymentMethod = GoogleChannel.Companion;
        NullChecks.checkParameter(googleChannel, "this$0");
        NullChecks.checkParameter(billingResult, "response");
        GoogleChannel.PurchasesUpdate purchasesUpdate = new GoogleChannel.PurchasesUpdate(billingResult, list == null ? Lists.EMPTY : list);
        // Every waiting continuation is removed and resumed with the same update. Only when none
        // are waiting is the update handled in a newly launched coroutine.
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

    @Override
    public void onSignInResult(TaskResult taskResult) {
        // Any sign-in result, successful or not, only dismisses the loading indicator.
        BaseActivity signInActivity = (SignInActivity) this.target;
        int defaultMode = SignInActivity.DEFAULT_MODE;
        NullChecks.checkParameter(signInActivity, "this$0");
        NullChecks.checkParameter(taskResult, "it");
        signInActivity.dismissLoading();
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 8 refreshes the empty state and does not read the update. Kind 9 shows search
            // history. Any other kind delivers template results.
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
                // A null or empty history hides the history view. A non-empty one shows it and
                // hands the words to the adapter.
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
            default:
                TemplateGalleryFragment templateGalleryFragment = (TemplateGalleryFragment) this.target;
                TemplateResult templateResult = (TemplateResult) obj;
                int noPosition = TemplateGalleryFragment.NO_POSITION;
                NullChecks.checkParameter(templateGalleryFragment, "this$0");
                // A null result or any exception from loading the items is swallowed, so the
                // observer still gets later values.
                try {
                    NullChecks.checkExpression(templateResult, "it");
                    templateGalleryFragment.onItemsLoaded(templateResult);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        MainFragment mainFragment = (MainFragment) this.target;
        NullChecks.checkParameter(mainFragment, "this$0");
        TagTextView tagTextView = new TagTextView(mainFragment.requireContext());
        // position indexes tabItems directly. The list needs an entry for every tab the mediator
        // creates, or get throws.
        tagTextView.setItem((TabItem) ((List) mainFragment.tabItems.getValue()).get(position));
        tab.e = tagTextView;
        tab.a();
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        CameraControlState cameraControlState = (CameraControlState) this.target;
        // The completer goes to a task run on the camera control executor, and this method returns
        // at once. The returned string only labels the future.
        cameraControlState.executor.execute(new TaskRunnable(cameraControlState, completer, 5));
        return "clearCaptureRequestOptions";
    }
}
