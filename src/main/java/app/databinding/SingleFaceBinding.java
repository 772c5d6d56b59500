/*
 * Holds direct references to the views of the single-face picker dialog, so code reaches them
 * without id lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_single_face (the single-face picker dialog).
 */
public final class SingleFaceBinding {
    public final ConstraintLayout root;
    public final TextView albumBtn;
    public final TextView captureBtn;
    public final ImageView closeBtn;
    public final TextView dialogTitle;
    public final View divider;
    public final RecyclerView faceRecyclerView;
    public final AppCompatButton makeBtn;

    /**
     * Stores each argument as passed, without null checks; argument order matches field order, so
     * two swapped TextViews would bind to the wrong fields.
     */
    public SingleFaceBinding(ConstraintLayout root, TextView albumBtn, TextView captureBtn, ImageView closeBtn,
            TextView dialogTitle, View divider, RecyclerView faceRecyclerView, AppCompatButton makeBtn) {
        this.root = root;
        this.albumBtn = albumBtn;
        this.captureBtn = captureBtn;
        this.closeBtn = closeBtn;
        this.dialogTitle = dialogTitle;
        this.divider = divider;
        this.faceRecyclerView = faceRecyclerView;
        this.makeBtn = makeBtn;
    }

    /**
     * Returns the same object as the public root field.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
