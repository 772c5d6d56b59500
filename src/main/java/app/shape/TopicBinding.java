package app.shape;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlabex.yingpai.ui.widget.NestedScrollableHost;

/**
 * Views of layout_topic_item (a discovery topic card), as TopicView finds them after inflating the
 * layout into itself: the template strip, the topic's image and name, and the host that lets the
 * strip scroll inside the page.
 */
public final class TopicBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final ImageView topicImage;
    public final TextView topicName;
    public final NestedScrollableHost viewPagerContainer;

    public TopicBinding(View rootView, RecyclerView recyclerView, ImageView topicImage, TextView topicName,
            NestedScrollableHost viewPagerContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.topicImage = topicImage;
        this.topicName = topicName;
        this.viewPagerContainer = viewPagerContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
