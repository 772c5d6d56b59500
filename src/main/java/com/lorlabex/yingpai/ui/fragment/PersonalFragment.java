/*
 * Shows a personal-info screen and sends a picked media file through ModifyProfileJob. The view
 * binding and the view model are both created lazily on first use and then kept for the life of
 * the fragment object. onCreateView returns the binding's root. onViewCreated wires click
 * listeners on the back icon, avatar row, nickname, destroy-user text and info row, then observes
 * the shared user LiveData from Accounts. When a media result arrives, onResultReceived starts
 * loading, wraps the picked Uri in a request body and launches the job in the view model's scope
 * with two callbacks, both of which end the loading state.
 */
package com.lorlabex.yingpai.ui.fragment;

import app.util.Accounts;

import app.action.ActionClickListener;
import app.action.ButtonClickListener;
import app.action.ViewClickListener2;
import app.action.MediaResult;
import app.action.MultiClickListener;
import app.action.ViewClickListener;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.jalrarix.BaseFragment;

import camera.control.CallbackDispatcher;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

import app.ui.binding.PersonalFragmentBinding;

import kotlinx.coroutines.Dispatchers;

import kotlin.LazyKt;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.net.UriRequestBody;

import app.util.collect.CommonUtils;

import app.raldera.ModifyProfileJob;
import app.raldera.PersonalViewModel;

public final class PersonalFragment extends BaseFragment {
    public static final int DEFAULT_INT;
    /**
     * Resolved through the store and factory producers built in the constructor, so the
     * PersonalViewModel lives in this fragment's own ViewModelStore and every getViewModel call
     * returns the same instance.
     */
    public final Lazy viewModel;
    /**
     * Holds the PersonalFragmentBinding; the first getValue inflates the layout, and later calls
     * return that same binding.
     */
    public final Lazy binding;

    public PersonalFragment() {
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // Both producers call the same FragmentOwnerProducer, so the store and, when it offers
        // one, the default factory come from this fragment; the Kotlin class tells the lazy which
        // view model type to request on first getValue.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PersonalViewModel.class), new ViewModelStoreProducer(ownerProducer), new ViewModelFactoryProducer(ownerProducer, this));
        // Inflates the layout and looks up every required child view.
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflated with no parent and without attaching, so the root can be returned from
                // onCreateView as it is.
                View layoutView = PersonalFragment.this.getLayoutInflater().inflate(R.layout.fragment_personal, null, false);
                // viewId always holds the id of the lookup in progress, so the exception below
                // names the first view that was not found; if nickname is missing, the chain stops
                // with viewId at R.id.nickname and the message ends with its resource name.
                int viewId = R.id.avatar;
                ImageView avatar = (ImageView) CommonUtils.findViewByIdDeep(layoutView, R.id.avatar);
                if (avatar != null) {
                    viewId = R.id.avatar_layout;
                    LinearLayout avatarLayout = (LinearLayout) CommonUtils.findViewByIdDeep(layoutView, R.id.avatar_layout);
                    if (avatarLayout != null) {
                        viewId = R.id.destroy_user;
                        TextView destroyUser = (TextView) CommonUtils.findViewByIdDeep(layoutView, R.id.destroy_user);
                        if (destroyUser != null) {
                            viewId = R.id.ic_back;
                            ImageView icBack = (ImageView) CommonUtils.findViewByIdDeep(layoutView, R.id.ic_back);
                            if (icBack != null) {
                                viewId = R.id.info_layout;
                                ConstraintLayout infoLayout = (ConstraintLayout) CommonUtils.findViewByIdDeep(layoutView, R.id.info_layout);
                                if (infoLayout != null) {
                                    viewId = R.id.logout;
                                    AppCompatButton logout = (AppCompatButton) CommonUtils.findViewByIdDeep(layoutView, R.id.logout);
                                    if (logout != null) {
                                        viewId = R.id.nickname;
                                        TextView nickname = (TextView) CommonUtils.findViewByIdDeep(layoutView, R.id.nickname);
                                        if (nickname != null) {
                                            viewId = R.id.nickname_layout;
                                            LinearLayout nicknameLayout = (LinearLayout) CommonUtils.findViewByIdDeep(layoutView, R.id.nickname_layout);
                                            if (nicknameLayout != null) {
                                                viewId = R.id.status_bar_space;
                                                StatusBarSpace statusBarSpace = (StatusBarSpace) CommonUtils.findViewByIdDeep(layoutView, R.id.status_bar_space);
                                                if (statusBarSpace != null) {
                                                    viewId = R.id.title;
                                                    TextView title = (TextView) CommonUtils.findViewByIdDeep(layoutView, R.id.title);
                                                    if (title != null) {
                                                        // Reached only when all ten child lookups succeeded;
                                                        // the cast requires the layout's top element to be a
                                                        // ConstraintLayout.
                                                        return new PersonalFragmentBinding((ConstraintLayout) layoutView, avatar, avatarLayout, destroyUser, icBack, infoLayout, logout, nickname, nicknameLayout, statusBarSpace, title);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Every failed lookup falls through to here, so a layout missing any required view
                // fails at once instead of yielding a partial binding.
                Resources resources = layoutView.getResources();
                String resourceName = resources.getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        };
        this.binding = LazyKt.lazy(new BindingInflater());
    }

    public final PersonalFragmentBinding getBinding() {
        return (PersonalFragmentBinding) this.binding.getValue();
    }

    public final PersonalViewModel getViewModel() {
        return (PersonalViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanserState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The first call inflates the layout through the lazy binding; the check fails immediately
        // if the root is null.
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each listener is built from this fragment and an integer argument; what each click does
        // is decided inside those listener classes.
        this.getBinding().icBack.setOnClickListener(new ViewClickListener(this, 15));
        this.getBinding().avatarLayout.setOnClickListener(new ButtonClickListener(this, 9));
        this.getBinding().nickname.setOnClickListener(new MultiClickListener(this, 9));
        this.getBinding().destroyUser.setOnClickListener(new ViewClickListener2(this, 12));
        this.getBinding().infoLayout.setOnClickListener(new ActionClickListener(this, 12));
        // Observing with the view lifecycle owner ties the observer to the view, so updates stop
        // after onDestroyView and each recreated view registers a fresh observer.
        Accounts.INSTANCE.getUserLiveData().observe(this.getViewLifecycleOwner(), new CallbackDispatcher(this, 12));
    }

    @Override
    public void onResultReceived(MediaResult mediaResult) {
        // Starts the loading state; both callbacks passed to the job call dismissLoading to end
        // it.
        BaseFragment.showLoading$default(this, null, 1, null);
        ContentResolver contentResolver = this.getContext().getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
        Uri sourceUri = mediaResult.sourceUri;
        String mimeType = mediaResult.mimeType;
        // The request body gets the resolver, the result's source Uri and its MIME type, which
        // lets it read the picked content by Uri.
        UriRequestBody requestBody = new UriRequestBody(contentResolver, sourceUri, mimeType);
        PersonalViewModel viewModel = this.getViewModel();
        final class ToastDismissListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                // The String argument is only null-checked and otherwise ignored; this callback
                // only ends loading.
                Intrinsics.checkNotNullParameter((String) p1, "it");
                PersonalFragment.this.dismissLoading();
                return Unit.INSTANCE;
            }

            public ToastDismissListener() {
                super(1);
            }
        };
        Function1 dismissListener = new ToastDismissListener();
        final class UploadResultListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                // The message the job passes back, which may be null or empty.
                String token = (String) p1;
                PersonalFragment.this.dismissLoading();
                Context ctx = PersonalFragment.this.requireContext();
                // Falls back to the generic failure text when no message was given.
                String msg;
                // For example, a null or empty token shows the modify_failed string, while any
                // non-empty text is shown as it is.
                if (!TextUtils.isEmpty(token)) {
                    Intrinsics.checkNotNull(token);
                    msg = token;
                } else {
                    msg = PersonalFragment.this.getString(R.string.modify_failed);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.modify_failed)");
                }
                // 0 is Toast.LENGTH_SHORT and 17 is Gravity.CENTER, so the message appears briefly
                // in the middle of the screen.
                Toast it = Toast.makeText(ctx, msg, 0);
                it.setGravity(17, 0, 0);
                it.show();
                return Unit.INSTANCE;
            }

            public UploadResultListener() {
                super(1);
            }
        };
        Function1 uploadListener = new UploadResultListener();
        // Throws NullPointerException before anything is launched if the lazy yields null.
        Objects.requireNonNull(viewModel);
        // The job runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // view model is cleared; it receives the message callback, the request body and the
        // dismiss callback in that order.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ModifyProfileJob(uploadListener, requestBody, dismissListener));
    }

    static {
        DEFAULT_INT = 0;
    }
}
