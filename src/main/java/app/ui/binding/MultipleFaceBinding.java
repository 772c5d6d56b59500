/*
 * Holds the views of the multiple-face screen, built from views the caller has already found. The
 * constructor stores its eight arguments unchanged, with no null check. getRoot returns the
 * ConstraintLayout root to ViewBinding users, and the two RecyclerView fields are separate lists
 * inside it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_multiple_face (MultipleFaceFragment): the face pairs of a template, the user's
 * faces to choose from, and the close and make buttons.
 */
public final class MultipleFaceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeBtn;
    public final TextView dialogTitle;
    public final View divider;
    public final RecyclerView jalraRixRecyclerView;
    public final RecyclerView faceRecyclerView;
    public final AppCompatButton makeBtn;
    public final TextView textLabel;

    /**
     * Argument order matters: the two RecyclerViews share a type, so swapping them compiles but
     * puts each list in the other's field.
     */
    public MultipleFaceBinding(ConstraintLayout root, ImageView closeBtn, TextView dialogTitle, View divider,
            RecyclerView jalraRixRecyclerView, RecyclerView faceRecyclerView, AppCompatButton makeBtn,
            TextView textLabel) {
        this.root = root;
        this.closeBtn = closeBtn;
        this.dialogTitle = dialogTitle;
        this.divider = divider;
        this.jalraRixRecyclerView = jalraRixRecyclerView;
        this.faceRecyclerView = faceRecyclerView;
        this.makeBtn = makeBtn;
        this.textLabel = textLabel;
    }

    /**
     * Returns the ConstraintLayout root stored by the constructor.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
