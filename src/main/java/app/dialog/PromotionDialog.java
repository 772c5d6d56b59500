/*
 * Shows a centered promotion image with a close icon, using the lazily inflated layout from
 * Binding. The constructor sizes the image to the promotion's aspect ratio and loads it from the
 * URL built by ApiFactory. It then attaches click handlers to the image and the icon. onCreate
 * sets the window to 80% of screen width with wrapped height.
 */
package app.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.action.ActionClickListener;
import app.selvadex.DeviceInfo;
import app.net.ApiFactory;
import app.promotion.Promotion;
import app.ui.binding.AspectImageBinding;
import app.util.collect.CommonUtils;
import com.lorlabex.yingpai.R;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class PromotionDialog extends BaseDialog {
    public PromotionDialog(Context context, Promotion promotion) {
        super(context, R.style.Theme_Promotion);
        // This must be assigned before getBinding is first called below; otherwise getValue would
        // run on a null field.
        bindingLazy = LazyKt.lazy(new Binding(context));
        setContentView(getBinding().root);
        // A ratio is set only when both sizes are positive, which avoids division by zero. For
        // example, 600 by 800 gives 0.75.
        if (promotion.getWidth() > 0 && promotion.getHeight() > 0) {
            getBinding().image.setImageAspectRatio(promotion.getWidth() * 1.0f / promotion.getHeight());
        }
        // 14 marks the last three loader arguments as defaults
        CommonUtils.loadUriInto(getBinding().image, Uri.parse(ApiFactory.INSTANCE.toImageUrl(promotion.getImageUrl())), 0.0F, 0, 0, 14);
        getBinding().image.setOnClickListener(new ClickHandler(this, context, promotion, 0));
        getBinding().icon.setOnClickListener(new ActionClickListener(this, 7));
    }

    public final Lazy bindingLazy;

    public final AspectImageBinding getBinding() {
        return (AspectImageBinding) bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow() != null ? getWindow().getAttributes() : null;
        if (layoutParams != null)
            layoutParams.width = (int) (DeviceInfo.INSTANCE.getScreenWidth() * 0.8f);
        layoutParams = getWindow() != null ? getWindow().getAttributes() : null;
        if (layoutParams != null)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//-2
        layoutParams = getWindow() != null ? getWindow().getAttributes() : null;
        if (layoutParams != null)
            layoutParams.gravity = Gravity.CENTER;
    }

    public static final int ZERO = 0;
}
