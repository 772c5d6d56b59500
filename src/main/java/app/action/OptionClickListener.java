/*
 * Handles three kinds of option clicks. Each pairs an owner with a target whose types depend on
 * type: switching the camera lens, running a photo dialog's album action, or selecting a VIP
 * product. Any type other than 0 or 1 takes the product branch, so the owner and target must then
 * be a VipProductLayout and a Product.
 */
package app.action;

import android.view.View;
import android.widget.TextView;

import app.dialog.PhotoDialog;
import app.model.Product;
import app.view.ViewUtilsHelper;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.CameraActivity;
import com.lorlabex.yingpai.ui.widget.VipProductLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    /**
     * The second object the action needs; it is cast together with owner in each branch.
     */
    public final Object target;

    public OptionClickListener(Object owner, Object target, int type) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CameraActivity cameraActivity = (CameraActivity) this.owner;
                TextView textView = (TextView) this.target;
                int defaultCameraIndex = CameraActivity.defaultCameraIndex;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$view");
                int i2;
                // Flips lensFacing: 0 becomes 1 and shows the back-camera icon, and any other
                // value becomes 0 and shows the front icon.
                if (cameraActivity.lensFacing == 0) {
                    ViewUtilsHelper.setTopDrawable(textView, R.mipmap.ic_camera_back);
                    i2 = 1;
                } else {
                    ViewUtilsHelper.setTopDrawable(textView, R.mipmap.ic_camera_front);
                    i2 = 0;
                }
                cameraActivity.lensFacing = i2;
                // Called after the field is written, so the rebind uses the new facing.
                cameraActivity.bindCameraUseCases();
                return;
            case 1:
                Function0 function0 = (Function0) this.owner;
                PhotoDialog photoDialog = (PhotoDialog) this.target;
                int dialogIndex = PhotoDialog.dialogIndex;
                Intrinsics.checkNotNullParameter(function0, "$chooseFromAlbumAction");
                Intrinsics.checkNotNullParameter(photoDialog, "this$0");
                // The album action runs before the dialog is dismissed.
                function0.invoke();
                photoDialog.dismiss();
                return;
            default:
                VipProductLayout vipProductLayout = (VipProductLayout) this.owner;
                Product product = (Product) this.target;
                Intrinsics.checkNotNullParameter(vipProductLayout, "this$0");
                Intrinsics.checkNotNullParameter(product, "$item");
                // Stores the chosen product, then redraws every row so the rows reflect the new
                // current product.
                vipProductLayout.setCurrentProduct(product);
                VipProductLayout.access$getVipAdapter(vipProductLayout).notifyDataSetChanged();
                return;
        }
    }
}
