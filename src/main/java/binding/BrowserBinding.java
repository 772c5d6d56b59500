/*
 * Inflates or binds the in-app browser layout and keeps typed references to its back button,
 * progress bar, title and web view. inflate never attaches during inflation and adds the root to
 * parent by hand when asked, then calls bind, which checks the five required children in order and
 * throws for the first missing one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

/**
 * View binding of layout activity_browser: the in-app browser (BrowserActivity).
 */
public final class BrowserBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final SmoothProgressBar progressBar;
    public final StatusBarSpace statusBarSpace;
    public final TextView titleText;
    public final WebView webView;

    public BrowserBinding(ConstraintLayout root, ImageView backButton, SmoothProgressBar progressBar, StatusBarSpace statusBarSpace, TextView titleText, WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.statusBarSpace = statusBarSpace;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static BrowserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated view itself as root for bind; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view by id; a missing one throws, naming its id. */
    public static BrowserBinding bind(View root) {
        // Updated before every lookup, so it names the missing view once a break happens.
        int id = 0;
        // A null lookup breaks out of this block past the return, reaching the throw below; only a
        // complete set of views returns a binding.
        missing: {
            id = R.id.ic_back;
            ImageView backButton = ViewBindings.findChildViewById(root, id);
            if (backButton == null) break missing;
            id = R.id.progress;
            SmoothProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) break missing;
            id = R.id.status_bar_space;
            StatusBarSpace statusBarSpace = ViewBindings.findChildViewById(root, id);
            if (statusBarSpace == null) break missing;
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) break missing;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(root, id);
            if (webView == null) break missing;
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new BrowserBinding((ConstraintLayout) root, backButton, progressBar, statusBarSpace, titleText, webView);
        }
        // Reports the failed id by its resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
