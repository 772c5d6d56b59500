/*
 * Shows a category's name as a centred 14sp tab with padding on a drawable background; selecting
 * it bolds the text and raises opacity from half to full.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import app.model.Category;

import kotlin.math.MathKt;

import com.lorlabex.yingpai.R;

import androidx.core.content.ContextCompat;

import dimens.DimenUtils;

public final class CategoryTabView extends AppCompatTextView {
    public Category category;

    public CategoryTabView(Context context) {
        super(context, null);
        // Gravity 17 is Gravity.CENTER, and text size unit 2 on the next line is scaled pixels.
        this.setGravity(17);
        this.setTextColor(ContextCompat.getColorStateList(this.getContext(), R.color.category_tab_text));
        this.setTextSize(2, 14.0F);
        this.setBackgroundResource(R.drawable.category_item_bg);
        int horizontal = MathKt.roundToInt(DimenUtils.dp(12.5));
        int vertical = MathKt.roundToInt(DimenUtils.dp(3));
        this.setPadding(horizontal, vertical, horizontal, vertical);
    }

    public final Category getCategory() {
        return this.category;
    }

    public final void setCategory(Category value) {
        this.category = value;
        // A null category clears the displayed text as well as the field.
        this.setText(value != null ? value.getCategoryName() : null);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Bold is faked on the paint, so the current typeface stays in use.
        this.getPaint().setFakeBoldText(selected);
        this.setAlpha(selected ? 1.0F : 0.5F);
    }
}
