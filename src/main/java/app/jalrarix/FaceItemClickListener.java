/*
 * Click handler for a pair row's remove icon. It clears the face assigned to that pair, makes the
 * clicked row the fragment's selected row, and rebinds the whole pair list so that both changes
 * show.
 */
package app.jalrarix;

import android.view.View;

import app.model.FaceInfo;
import adapter.ItemViewHolder;

public final class FaceItemClickListener implements View.OnClickListener {
    public final FaceInfo pair;
    public final MultipleFaceFragment fragment;
    public final ItemViewHolder holder;
    public final MultipleFaceFragment.JalraRixAdapter adapter;

    @Override
    public final void onClick(View view) {
        // With an empty face sign, onBindViewHolder treats the pair as having no face: it shows
        // the placeholder and hides the lock and remove icons.
        pair.setFaceSign("");
        // The position is read when the click happens, not when the row was bound, so recycled
        // rows select the right index.
        fragment.selectedIndex = holder.getAbsoluteAdapterPosition();
        adapter.notifyDataSetChanged();
    }

    public FaceItemClickListener(FaceInfo pair, MultipleFaceFragment fragment, ItemViewHolder holder, MultipleFaceFragment.JalraRixAdapter adapter) {
        this.pair = pair;
        this.fragment = fragment;
        this.holder = holder;
        this.adapter = adapter;
    }
}
