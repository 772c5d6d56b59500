package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

public final class HeaderBinding {
    public final ConstraintLayout root;

    public final TextView title;

    public final ImageView avatar;

    public HeaderBinding(ConstraintLayout root,
            ImageView avatar, FragmentContainerView fragmentContainer,
            StatusBarSpace statusBar,
            TextView phoneText) {
        this.root = root;
        this.avatar = avatar;
        // title holds the view passed as phoneText, so text set through title lands in the phone
        // view.
        this.title = phoneText;
    }
}
