/*
 * Click handler for a face item's delete control: it records which item was tapped in the faces
 * fragment, then asks the user to confirm through a bottom prompt dialog. Confirming runs
 * FaceDeleteConfirmAction, which reads the recorded index back, so the index must be stored before
 * the dialog appears.
 */
package app.jalrarix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.FacesFragment;

import adapter.ItemViewHolder;
import app.dialog.BottomPromptDialog;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class FaceDeleteClickListener implements View.OnClickListener {
    public final FacesFragment fragment;

    public final ItemViewHolder holder;

    /**
     * Adapter position captured when the listener was made; this captured value, not the holder's
     * position at click time, becomes selectedIndex.
     */
    public final int position;

    public FaceDeleteClickListener(ItemViewHolder holder, FacesFragment fragment, int position) {
        this.holder = holder;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder holder = this.holder;
        FacesFragment fragment = this.fragment;
        int position = this.position;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        holder.getBindingAdapterPosition();
        // Must be set before the dialog is shown, because the confirm and removal actions both
        // read it later.
        fragment.selectedIndex = position;
        BottomPromptDialog.Companion companion = BottomPromptDialog.Companion;
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        String title = fragment.getString(R.string.delete_confirm);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.delete_confirm)");
        String message = fragment.getString(R.string.faces_delete_prompt);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.faces_delete_prompt)");
        // The child fragment manager makes the dialog belong to this fragment; only confirming
        // triggers the delete, through FaceDeleteConfirmAction.
        BottomPromptDialog.Companion.show(companion, fragmentManager, title, message, null, new FaceDeleteConfirmAction(fragment), null, null, 0, false, false, 1000);
    }
}
