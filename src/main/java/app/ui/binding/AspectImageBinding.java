/*
 * Holds the views of a layout whose ConstraintLayout root contains an icon and an aspect-ratio
 * image, so callers reach them without repeated lookups.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlabex.yingpai.ui.widget.AspectRatioImageView;

public final class AspectImageBinding {
    public final ConstraintLayout root;

    public final ImageView icon;

    public final AspectRatioImageView image;

    public AspectImageBinding(ConstraintLayout root,
            ImageView icon, AspectRatioImageView image) {
        this.root = root;
        this.icon = icon;
        this.image = image;
    }
}
