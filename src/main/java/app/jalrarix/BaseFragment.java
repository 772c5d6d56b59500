/*
 * Base page for the app's fragments: it wires the back key, page analytics, a single loading
 * dialog, navigation with a guarded path for some destinations, and permission-gated launches of
 * the storage picker and the camera. Activity-result launchers are registered in field
 * initializers and the constructor, so they exist before the fragment is created, as the AndroidX
 * result API requires. A launch that lacks permission is parked in a pending field and the
 * matching permission request is started; the permission launchers' callbacks are built with this
 * fragment.
 */
package app.jalrarix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.GuideFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

import camera.control.CallbackDispatcher;
import app.selvadex.DeviceInfo;
import o4.PermissionHelper;
import app.action.AlbumPickerContract;
import app.action.CaptureContract;
import app.action.MediaResult;
import app.action.PickerMode;
import app.action.VipContract;
import app.dispatch.ActionDispatcher;
import app.dispatch.AlbumResultHandler;
import app.dispatch.CallbackAdapter;
import app.dispatch.CameraResultHandler;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    /**
     * At most one loading dialog is tracked: showLoading dismisses any earlier one before
     * replacing it, and dismissLoading clears the field.
     */
    public LoadingDialog loadingDialog;

    /**
     * Returned by isRefreshEnabled, which onCreate checks before adding the back-key callback.
     */
    public boolean refreshEnabled = true;

    /**
     * Launched with a Boolean input through a VipContract; its results go to an ActionDispatcher
     * built with this fragment.
     */
    public final ActivityResultLauncher<Boolean> takePhotoLauncher = this.registerForActivityResult(new VipContract(), new ActionDispatcher(this, 8));

    public final ActivityResultLauncher<PickerMode> storageLauncher = this.registerForActivityResult(new AlbumPickerContract(), new AlbumResultHandler(this, 5));

    public final ActivityResultLauncher<PickerMode> cameraLauncher = this.registerForActivityResult(new CaptureContract(), new CameraResultHandler(this, 11));

    /**
     * Picker mode waiting for storage permission; launchWithStoragePermission sets it before the
     * request, and the constructor starts it as CONTENT.
     */
    public PickerMode pendingStorageLaunch;

    public final ActivityResultLauncher<String> storagePermissionRequest;

    /**
     * Same role as pendingStorageLaunch, for the camera permission request.
     */
    public PickerMode pendingCameraLaunch;

    public final ActivityResultLauncher<String> cameraPermissionRequest;

    /**
     * Destinations that are navigated through PermissionHelper.runGuarded instead of straight
     * through the NavController; filled once in the static block.
     */
    public static final Set<Integer> rootDestinationIds;

    /** The back key's hook: true when this page has handled the press itself. */
    public boolean handleBackPressed() {
        return this instanceof GuideFragment;
    }

    public boolean isRefreshEnabled() {
        return this.refreshEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back callback is added only when isRefreshEnabled() is true, and
        // RecyclerListFragment returns false. handleBackPressed returns true when the page has
        // handled the press itself; the guide page takes it and does nothing.
        if (this.isRefreshEnabled()) {
            // The callback is tied to this fragment's lifecycle, so it is only active while the
            // fragment is at least started and is removed when the fragment is destroyed.
            this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!BaseFragment.this.handleBackPressed()) {
                        BaseFragment.this.navigateBack();
                    }
                }
            });
        }

    }

    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page start under the concrete subclass's simple name, so each page is
        // tracked on its own; onPause ends the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    public void onResultReceived(MediaResult result) {
    }

    public final void showLoading(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // An earlier dialog is dismissed first, so two loading dialogs never stack.
        BaseDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.loadingDialog = null;
        }

        // Uses the overridden getContext, which falls back to the application context when the
        // fragment is detached.
        Context context = this.getContext();
        LoadingDialog loading = new LoadingDialog(context, msg);
        loading.show();
        this.loadingDialog = loading;
    }

    // Default-argument bridge: bit 0 of flags selects an empty message.
    public static void showLoading$default(BaseFragment fragment, String msg, int flags, Object unused) {
        if ((flags & 1) != 0) {
            msg = "";
        }

        fragment.showLoading(msg);
    }

    public final void dismissLoading() {
        BaseDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // The field is cleared even when no dialog was showing, so a second call finds null and
        // dismisses nothing.
        this.loadingDialog = null;
    }

    public void navigate(int actionId, Bundle args) {
        // nav_back moves back through the NavController's popBackStack; when that returns false,
        // the host activity is finished.
        if (actionId == R.id.nav_back) {
            if (!NavHostFragment.findNavController(this).popBackStack()) {
                this.requireActivity().finish();
            }

        } else if (rootDestinationIds.contains(actionId)) {
            // Root destinations are navigated inside a Function0 that captures the action id and
            // args and is handed to PermissionHelper.runGuarded, which decides whether and when
            // the navigation runs.
            final class NavigateAction extends Lambda implements Function0 {

                @Override
                public Object invoke() {
                    NavHostFragment.findNavController(BaseFragment.this).navigate(actionId, args);
                    return Unit.INSTANCE;
                }

                NavigateAction() {
                    super(0);
                }
            }

            PermissionHelper.runGuarded(this, new NavigateAction());
        } else {
            // Other ids go straight to the NavController with the given args, which may be null.
            NavHostFragment.findNavController(this).navigate(actionId, args);
        }
    }

    // Default-argument bridge: bit 1 of flags selects no arguments.
    public static void navigate$default(BaseFragment fragment, int actionId, Bundle args, int flags, Object unused) {
        if ((flags & 2) != 0) {
            args = null;
        }

        fragment.navigate(actionId, args);
    }

    public void navigateBack() {
        // A flags value of 2 sets bit 1, so the bridge passes null args; nav_back then pops the
        // back stack or finishes the activity.
        navigate$default(this, R.id.nav_back, null, 2, null);
    }

    public final void launchWithStoragePermission(PickerMode launch) {
        Intrinsics.checkNotNullParameter(launch, "launch");
        // With the permission already granted the picker starts at once; otherwise the mode is
        // saved in pendingStorageLaunch before the permission dialog is raised, so it is in place
        // when the result arrives.
        if (PermissionHelper.hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            this.storageLauncher.launch(launch, null);
        } else {
            this.pendingStorageLaunch = launch;
            this.storagePermissionRequest.launch("android.permission.READ_EXTERNAL_STORAGE", null);
        }

    }

    public final void launchWithCameraPermission(PickerMode launch) {
        Intrinsics.checkNotNullParameter(launch, "launch");
        // Same flow as the storage launch, using the camera permission, cameraLauncher and
        // pendingCameraLaunch.
        if (PermissionHelper.hasPermission(this, "android.permission.CAMERA")) {
            this.cameraLauncher.launch(launch, null);
        } else {
            this.pendingCameraLaunch = launch;
            this.cameraPermissionRequest.launch("android.permission.CAMERA", null);
        }

    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // Never returns null: when the fragment is not attached, the application from DeviceInfo
        // is returned instead, unlike requireContext, which throws.
        return context != null ? context : DeviceInfo.INSTANCE.getApplication();
    }

    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Opens the system app-details screen for this package, where the user can grant
        // permissions by hand; the data is a URI of the form package: followed by the package
        // name.
        intent.setData(Uri.parse("package:" + this.requireContext().getPackageName()));
        this.startActivity(intent);
    }

    public BaseFragment() {
        this.pendingStorageLaunch = PickerMode.CONTENT;
        // The two permission launchers are registered here rather than in field initializers; this
        // is still during construction, before the fragment reaches CREATED.
        this.storagePermissionRequest = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackDispatcher(this, 8));
        this.pendingCameraLaunch = PickerMode.CONTENT;
        this.cameraPermissionRequest = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallbackAdapter(this, 6));
    }

    static {
        // Builds an insertion-ordered set of the two root destinations; mapCapacity sizes the
        // backing table so both entries fit without rehashing.
        Integer[] destinations = new Integer[]{R.id.myWorksActivity, R.id.facesFragment};
        int capacity = MapsKt.mapCapacity(destinations.length);
        LinkedHashSet<Integer> set = new LinkedHashSet<>(capacity);
        for (int i = 0; i < destinations.length; ++i) {
            set.add(destinations[i]);
        }

        rootDestinationIds = set;
    }
}
