/*
 * Observer that refreshes the VIP screen's text. Kind 0 reacts to account changes, showing either
 * the opened title with the session's expiry date or the default title and description. Any other
 * kind reacts to the selected product and shows the subscription price line only for subscription
 * products. Both paths then refresh the action button text, except when the product is null.
 */
package app.action;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.activity.VipActivity;

import app.model.Product;
import app.account.Account;
import app.util.Accounts;
import app.util.DateUtils;
import app.util.collect.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import payment.ProductType;

public final class VipStateObserver implements Observer {

    public final int kind;
    public final VipActivity activity;

    public VipStateObserver(VipActivity vipActivity, int kind) {
        this.kind = kind;
        this.activity = vipActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                // The Account value is not read. The title and description depend only on the
                // Accounts session.
                Account userInfo = (Account) obj;
                int mode = VipActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The branch depends on whether the Accounts session is valid.
                if (Accounts.INSTANCE.hasValidSession()) {
                    activity.getBinding().titleText.setText(R.string.vip_title_opened);
                    DateUtils dateUtils = DateUtils.INSTANCE;
                    // The session expiry time is formatted by DateUtils and inserted into
                    // vip_tip_2.
                    activity.getBinding().descText.setText(activity.getString(R.string.vip_tip_2, DateUtils.formatDate(Accounts.INSTANCE.getExpireTime())));
                } else {
                    activity.getBinding().titleText.setText(R.string.vip_title);
                    activity.getBinding().descText.setText(R.string.vip_desc);
                }
                activity.updateActionButtonText();
                break;
            }
            default: {
                Product product = (Product) obj;
                int mode = VipActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null product leaves the description line and the button text unchanged.
                if (product != null) {
                    if (product.getProductType() == ProductType.SUBSCRIBE) {
                        TextView subscribeDesc = activity.getBinding().subscribeDesc;
                        Intrinsics.checkNotNullExpressionValue(subscribeDesc, "binding.subscribeDesc");
                        CommonUtils.showView(subscribeDesc);
                        // The line is made visible first, then the product's price is inserted
                        // into vip_subscribe_desc.
                        activity.getBinding().subscribeDesc.setText(activity.getString(R.string.vip_subscribe_desc, product.getPrice()));
                    } else {
                        TextView subscribeDesc = activity.getBinding().subscribeDesc;
                        Intrinsics.checkNotNullExpressionValue(subscribeDesc, "binding.subscribeDesc");
                        // Products of any other type hide the subscription line.
                        CommonUtils.hideView(subscribeDesc);
                    }
                    activity.updateActionButtonText();
                }
            }
        }
    }
}
