package app.jalrarix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.fragment.FacesFragment;

import f.ItemViewHolder;
import app.dialog.BottomPromptDialog;

/**
 * Stores the row position as selectedIndex and shows a delete prompt; FaceDeleteConfirmAction
 * reads that index when the user confirms.
 */
public final class FaceDeleteClickListener implements View.OnClickListener {
    public final FacesFragment fragment;

    public final ItemViewHolder holder;

    public final int position;

    public FaceDeleteClickListener(ItemViewHolder holder, FacesFragment fragment, int position) {
        this.holder = holder;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.d0_2 holder = this.holder;
        FacesFragment fragment = this.fragment;
        int position = this.position;
        c3.b_2.g(holder, "$holder");
        c3.b_2.g(fragment, "this$0");
        holder.getBindingAdapterPosition();
        fragment.selectedIndex = position;
        BottomPromptDialog.Companion companion = BottomPromptDialog.Companion;
        androidx.fragment.app.a0_2 fragmentManager = fragment.r();
        c3.b_2.f(fragmentManager, "childFragmentManager");
        String title = fragment.C(R.string.delete_confirm);
        c3.b_2.f(title, "getString(R.string.delete_confirm)");
        String message = fragment.C(R.string.faces_delete_prompt);
        c3.b_2.f(message, "getString(R.string.faces_delete_prompt)");
        // The prompt goes on the child fragment manager, so it is tied to this fragment and not to
        // the activity.
        BottomPromptDialog.Companion.show$default(companion, fragmentManager, title, message, null, new FaceDeleteConfirmAction(fragment), null, null, 0, false, false, 1000);
    }
}
