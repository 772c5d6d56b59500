package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * The title bar (layout_title, included as @id/title_layout in activity_contribute and
 * activity_report): back button and title under the status-bar space.
 */
public final class TitleBinding implements ViewBinding {
    public final View root;
    public final ImageView icBack;
    public final StatusBarSpace statusBarSpace;
    public final TextView titleText;

    public TitleBinding(View root, ImageView icBack, StatusBarSpace statusBarSpace, TextView titleText) {
        this.root = root;
        this.icBack = icBack;
        this.statusBarSpace = statusBarSpace;
        this.titleText = titleText;
    }

    /** Binds the views of an already inflated title bar. */
    public static TitleBinding bind(View root) {
        return new TitleBinding(root, root.findViewById(R.id.ic_back), root.findViewById(R.id.status_bar_space),
                root.findViewById(R.id.title_text));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
