package app.jalrarix;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.GuideFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

import camera.control.CallbackDispatcher;
import app.selvadex.DeviceInfo;
import o4.PermissionHelper;
import app.action.AlbumPickerContract;
import app.action.CameraPickerContract;
import app.action.MediaResult;
import app.action.PickerMode;
import app.action.VipContract;
import app.dispatch.ActionDispatcher;
import app.dispatch.AlbumResultHandler;
import app.dispatch.CallbackAdapter;
import app.dispatch.CameraResultHandler;
import app.dialog.BaseDialog;
import app.dialog.LoadingDialog;

/**
 * Base screen: owns the loading dialog, navigation including the nav_back shortcut,
 * permission-checked picker launches and page analytics.
 */
public abstract class BaseFragment extends androidx.fragment.app.n_2 {
    public LoadingDialog loadingDialog;

    public boolean refreshEnabled = true;

    /**
     * All launchers are registered while the object is being constructed.
     */
    public final androidx.activity.result.c_2<Boolean> takePhotoLauncher = this.f0(new VipContract(), new ActionDispatcher(this, 8));

    public final androidx.activity.result.c_2<PickerMode> storageLauncher = this.f0(new AlbumPickerContract(), new AlbumResultHandler(this, 5));

    public final androidx.activity.result.c_2<PickerMode> cameraLauncher = this.f0(new CameraPickerContract(), new CameraResultHandler(this, 11));

    /**
     * Picker mode saved before the storage permission prompt is shown; it starts as CONTENT.
     */
    public PickerMode pendingStorageLaunch;

    public final androidx.activity.result.c_2<String> storagePermissionRequest;

    public PickerMode pendingCameraLaunch;

    public final androidx.activity.result.c_2<String> cameraPermissionRequest;

    public static final Set<Integer> rootDestinationIds;

    public boolean isGuidePage() {
        return this instanceof GuideFragment;
    }

    public boolean isRefreshEnabled() {
        return this.refreshEnabled;
    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
        // The back callback is added only when isRefreshEnabled() is true, and
        // RecyclerListFragment returns false. On the guide page the callback does nothing.
        if (this.isRefreshEnabled()) {
            this.g0().g.a(this, new androidx.activity.c_2(true) {
                @Override
                public void a() {
                    if (!BaseFragment.this.isGuidePage()) {
                        y0.d_2.r(BaseFragment.this).m();
                    }
                }
            });
        }

    }

    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void V() {
        D = true;
        // The simple class name is the page name, so V and T report matching start and end events
        // for each subclass.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void T() {
        D = true;
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    public void onResultReceived(MediaResult result) {
    }

    /**
     * Any open loading dialog is closed first, so at most one is ever held.
     */
    public final void showLoading(String msg) {
        c3.b_2.g(msg, "msg");
        BaseDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.loadingDialog = null;
        }

        Context context = this.s();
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

        // The field is cleared even when no dialog is open, so a second call does nothing.
        this.loadingDialog = null;
    }

    public void navigate(int actionId, Bundle args) {
        // nav_back moves back through y0.d_2.r(this); when that returns false, the activity from
        // g0() is finished.
        if (actionId == R.id.nav_back) {
            if (!y0.d_2.r(this).m()) {
                this.g0().finish();
            }

        } else if (rootDestinationIds.contains(actionId)) {
            final class NavigateAction extends yc.i_2 implements xc.a_2 {

                @Override
                public Object a() {
                    y0.d_2.r(BaseFragment.this).k(actionId, args);
                    return nc.i_2.a;
                }

                NavigateAction() {
                    super(0);
                }
            }

            // Root destinations go through PermissionHelper.runGuarded; every other id navigates
            // directly.
            PermissionHelper.runGuarded(this, new NavigateAction());
        } else {
            y0.d_2.r(this).k(actionId, args);
        }
    }

    // Default-argument bridge: bit 1 of flags selects no arguments.
    public static void navigate$default(BaseFragment fragment, int actionId, Bundle args, int flags, Object unused) {
        // navigateBack passes flags 2, so args is always null there.
        if ((flags & 2) != 0) {
            args = null;
        }

        fragment.navigate(actionId, args);
    }

    public void navigateBack() {
        navigate$default(this, R.id.nav_back, null, 2, null);
    }

    public final void launchWithStoragePermission(PickerMode launch) {
        c3.b_2.g(launch, "launch");
        // With the permission already held, the picker starts now; otherwise the mode is saved and
        // the prompt is shown.
        if (PermissionHelper.hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE")) {
            this.storageLauncher.a(launch, null);
        } else {
            this.pendingStorageLaunch = launch;
            this.storagePermissionRequest.a("android.permission.READ_EXTERNAL_STORAGE", null);
        }

    }

    public final void launchWithCameraPermission(PickerMode launch) {
        c3.b_2.g(launch, "launch");
        if (PermissionHelper.hasPermission(this, "android.permission.CAMERA")) {
            this.cameraLauncher.a(launch, null);
        } else {
            this.pendingCameraLaunch = launch;
            this.cameraPermissionRequest.a("android.permission.CAMERA", null);
        }

    }

    @Override
    public Context s() {
        Context context = super.s();
        // When super.s() returns null, the application is returned instead.
        return context != null ? context : DeviceInfo.INSTANCE.getApplication();
    }

    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings action expects a "package:" URI naming this app.
        intent.setData(Uri.parse("package:" + this.i0().getPackageName()));
        this.e(intent);
    }

    public BaseFragment() {
        this.pendingStorageLaunch = PickerMode.CONTENT;
        this.storagePermissionRequest = this.f0(new l.c_2(), new CallbackDispatcher(this, 8));
        this.pendingCameraLaunch = PickerMode.CONTENT;
        this.cameraPermissionRequest = this.f0(new l.c_2(), new CallbackAdapter(this, 6));
    }

    static {
        // Set of destinations that navigate routes through the permission guard.
        Integer[] destinations = new Integer[]{R.id.myWorksActivity, R.id.facesFragment};
        int capacity = b9.u_2.v(destinations.length);
        LinkedHashSet<Integer> set = new LinkedHashSet<>(capacity);
        for (int i = 0; i < destinations.length; ++i) {
            set.add(destinations[i]);
        }

        rootDestinationIds = set;
    }
}
