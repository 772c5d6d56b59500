/*
 * Builds a tile in code that shows one WorkResponse and keeps the item's checked flag in step with
 * its check box. setWorkItem binds an item, and the click and check listeners set up in the
 * constructor read that item and the two callback fields. A tap in selection mode toggles the box,
 * whose listener writes work.checked and reports it through onCheckChanged; otherwise onItemClick
 * runs. Either callback may be unset, and taps do nothing before the first bind.
 */
package widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlabex.yingpai.R;

import app.model.Template;
import app.model.VideoTask;
import app.model.WorkResponse;
import app.util.collect.CommonUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One cell of My works (MyWorksFragment): the template picture (R.id.template_image), a check box
 * shown in selection mode, and a label while the work is still being made or when it failed.
 * A tap opens the work; in selection mode it toggles the check box instead.
 */
public final class WorkItemView extends FrameLayout {
    private final ImageView templateImage;
    private final CheckBox checkBox;
    private final TextView statusText;
    private WorkResponse work;
    private Function0<?> onItemClick;
    private Function2<? super WorkResponse, ? super Boolean, ?> onCheckChanged;

    public WorkItemView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        templateImage = new ImageView(context);
        templateImage.setId(R.id.template_image);
        templateImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(templateImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusText = new TextView(context);
        statusText.setTextColor(getResources().getColor(R.color.text_primary));
        statusText.setBackgroundColor(getResources().getColor(R.color.mask));
        statusText.setGravity(Gravity.CENTER);
        addView(statusText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        checkBox = new CheckBox(context);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Fires on taps and on setChecked alike; comparing with work.checked means a rebind that
        // sets the box to the value the item already holds reports nothing.
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (work != null && work.checked != checked) {
                work.checked = checked;
                if (onCheckChanged != null) {
                    onCheckChanged.invoke(work, checked);
                }
            }
        });
        setOnClickListener(v -> {
            if (work == null) {
                return;
            }
            if (work.inSelectionMode) {
                // Toggling goes through the check box listener, so the item's flag and the
                // callback both follow from this single call.
                checkBox.toggle();
            } else if (onItemClick != null) {
                onItemClick.invoke();
            }
        });
    }

    public void setWorkItem(WorkResponse work) {
        // Assigned before setChecked below so the check listener compares against this item, not
        // the previously bound one.
        this.work = work;
        Template template = work.getTemplate();
        if (template != null) {
            // Prefers the square picture and falls back to the template's main image.
            String sign = template.getSquareImageSign() != null ? template.getSquareImageSign() : template.getImageSign();
            CommonUtils.loadUrlInto(templateImage, sign, 0f, 0, 0, 0);
        } else {
            templateImage.setImageDrawable(null);
        }
        // Leaving selection mode clears a stale selection on the item itself, so the box below
        // shows unchecked.
        if (!work.inSelectionMode) {
            work.checked = false;
        }
        checkBox.setVisibility(work.inSelectionMode ? VISIBLE : GONE);
        checkBox.setChecked(work.checked);
        VideoTask task = work.getTask();
        // A failed task is tested first, so it shows the failed label rather than progress; a
        // missing or successful task hides the label.
        if (task != null && task.isFail()) {
            statusText.setVisibility(VISIBLE);
            statusText.setText(R.string.works_failed_label);
        } else if (task != null && !task.isSuccess()) {
            statusText.setVisibility(VISIBLE);
            // Share of the processing time already passed, as a percentage.
            int total = task.getProcTotalTime();
            // For total 120 and 30 left: (120 - 30) * 100 / 120 = 75, shown as 75%. The clamp
            // keeps out-of-range left times within 0 to 100, and a total of 0 gives 0 instead of
            // dividing by zero.
            int done = total > 0 ? Math.max(0, Math.min(100, (total - task.getProcLeftTime()) * 100 / total)) : 0;
            statusText.setText(done + "%");
        } else {
            statusText.setVisibility(GONE);
        }
    }

    public void setOnItemClick(Function0<?> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnCheckChanged(Function2<? super WorkResponse, ? super Boolean, ?> onCheckChanged) {
        this.onCheckChanged = onCheckChanged;
    }
}
