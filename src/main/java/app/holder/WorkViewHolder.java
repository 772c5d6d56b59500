package app.holder;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ButtonClickListener;
import app.model.WorkResponse;
import app.selvadex.DeviceInfo;
import dimens.DimenUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holder of one "My works" cell: the work it shows, the action run on a tap outside selection mode
 * (clickAction), the action told of a new checked state in selection mode (checkAction) and the
 * cell's select button. A tap on the cell is handled by ButtonClickListener's default kind.
 */
public final class WorkViewHolder extends RecyclerView.ViewHolder {
    /** Width in pixels of one of the two grid columns: screen width less 55dp of margins, halved. */
    public static final Lazy sharedLazy =
            LazyKt.lazy(() -> Math.round(DeviceInfo.getScreenWidth() - DimenUtils.dpToPx(55)) / 2);

    public final Binding binding;
    public WorkResponse work;
    public Function0<Unit> clickAction;
    public Function2<WorkResponse, Boolean, Unit> checkAction;

    public WorkViewHolder(Binding binding) {
        super(binding.root);
        this.binding = binding;
        // Any kind past ButtonClickListener's named ones selects the work-cell branch.
        binding.root.setOnClickListener(new ButtonClickListener(this, 13));
    }

    /** The views of one cell. */
    public static final class Binding {
        public final View root;
        public final RadioButton selectButton;

        public Binding(View root, RadioButton selectButton) {
            this.root = root;
            this.selectButton = selectButton;
        }
    }
}
