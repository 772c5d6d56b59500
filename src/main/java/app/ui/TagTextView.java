/*
 * Shows a TabItem as golden 12sp text with its icon drawn above it, dimmed to 0.6 opacity when not
 * selected.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.TabItem;
import app.view.ViewUtilsHelper;

import kotlin.math.MathKt;

import com.lorlabex.yingpai.R;

import androidx.core.content.ContextCompat;

import dimens.DimenUtils;

public final class TagTextView extends AppCompatTextView {
    public TabItem item;

    public TagTextView(Context context) {
        super(context, null);
        this.setGravity(17);
        this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.golden));
        this.setTextSize(2, 12.0F);
        this.setCompoundDrawablePadding(MathKt.roundToInt(DimenUtils.dp(5)));
    }

    public final void setItem(TabItem value) {
        this.item = value;
        // A null item only clears the field, so the previous text and icon stay on screen.
        if (value != null) {
            this.setText(value.name);
            ViewUtilsHelper.setTopDrawable(this, value.iconId);
        }

    }

    public final TabItem getItem() {
        return this.item;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        this.setAlpha(selected ? 1.0F : 0.6F);
    }
}
