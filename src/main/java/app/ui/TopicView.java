/*
 * Shows one topic as a cover image, a name and a horizontal gallery of its templates. The
 * constructor inflates the layout, finds the four required child views and throws naming the
 * missing id if any is absent, then sets up a horizontal RecyclerView with spacing and a lazily
 * created adapter. setTopicItem fills in the image and name and asks the adapter to rebind. The
 * adapter holds no list of its own and reads topicItem.templates on every count and bind. Each
 * gallery item's click goes through ItemClickListener kind 0, which reads this view's topicItem
 * again.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Template;
import app.model.TopicItem;
import app.shape.TopicBinding;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NestedScrollableHost;

import adapter.ItemViewHolder;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import dimens.DimenUtils;

import app.util.collect.CommonUtils;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * The adapter has no list to diff against, so setTopicItem refreshes the whole set, and this
 * suppression covers that call.
 */
@SuppressLint({"NotifyDataSetChanged"})
public final class TopicView extends ConstraintLayout {
    public Function1<? super Template, Unit> onItemClick;
    // The current topic, read by the adapter and by click listeners; it stays null until
    // setTopicItem is called.
    public TopicItem topicItem;
    // Creates the TopicGalleryAdapter on the first getMAdapter call and returns that same instance
    // afterwards.
    public final Lazy adapterLazy;
    public final TopicBinding binding;

    private final TopicGalleryAdapter getMAdapter() {
        return (TopicGalleryAdapter) this.adapterLazy.getValue();
    }

    public TopicView(Context context) {
        super(context);
        final class GalleryAdapterFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new TopicGalleryAdapter();
            }

            public GalleryAdapterFactory() {
                super(0);
            }
        }
        this.adapterLazy = LazyKt.lazy(new GalleryAdapterFactory());
        LayoutInflater.from(this.getContext()).inflate(R.layout.layout_topic_item, this, true);
        // missingId always names the next view to be looked up, so when a lookup returns null the
        // exception names that view's resource; for example, a layout without topic_name reports
        // topic_name.
        int missingId = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) CommonUtils.findViewByIdDeep(this, R.id.recycler_view);
        if (recyclerView != null) {
            missingId = R.id.topic_image;
            ImageView topicImage = (ImageView) CommonUtils.findViewByIdDeep(this, R.id.topic_image);
            if (topicImage != null) {
                missingId = R.id.topic_name;
                TextView topicName = (TextView) CommonUtils.findViewByIdDeep(this, R.id.topic_name);
                if (topicName != null) {
                    missingId = R.id.view_pager_container;
                    NestedScrollableHost host = (NestedScrollableHost) CommonUtils.findViewByIdDeep(this,
                            R.id.view_pager_container);
                    if (host != null) {
                        // binding is assigned only on this path; every other path ends in the
                        // throw below.
                        this.binding = new TopicBinding(this, recyclerView, topicImage, topicName, host);
                        RecyclerView gallery = (RecyclerView) this.binding.recyclerView;
                        // Orientation 0 is horizontal, and the layout is not reversed.
                        gallery.setLayoutManager(new LinearLayoutManager(gallery.getContext(), 0, false));
                        gallery.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                    RecyclerView.State state) {
                                Intrinsics.checkNotNullParameter(outRect, "outRect");
                                Intrinsics.checkNotNullParameter(view, "view");
                                Intrinsics.checkNotNullParameter(parent, "parent");
                                Intrinsics.checkNotNullParameter(state, "state");
                                // Every item gets a 5dp left gap, and the last item also gets a
                                // 5dp right gap; with 3 items, position 2 gets both while
                                // positions 0 and 1 get only the left.
                                int position = parent.getChildAdapterPosition(view);
                                int count = TopicView.adapterOf(TopicView.this).getItemCount() - 1;
                                Integer spacing = 5;
                                int left;
                                int right;
                                if (position == count) {
                                    left = MathKt.roundToInt(DimenUtils.dp(spacing));
                                    right = MathKt.roundToInt(DimenUtils.dp(spacing));
                                } else {
                                    left = MathKt.roundToInt(DimenUtils.dp(spacing));
                                    right = 0;
                                }

                                outRect.set(left, 0, right, 0);
                            }
                        });
                        // The return skips the missing-view throw at the end of the constructor.
                        gallery.setAdapter(this.getMAdapter());
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Gives the decoration's anonymous class access to the private lazy adapter.
    public static final TopicGalleryAdapter adapterOf(TopicView view) {
        return view.getMAdapter();
    }

    public final TopicItem getTopicItem() {
        return this.topicItem;
    }

    public final void setTopicItem(TopicItem newItem) {
        this.topicItem = newItem;
        // A null item only clears the field; the image, name and gallery are not refreshed.
        if (newItem != null) {
            ImageView topicImage = (ImageView) this.binding.topicImage;
            Intrinsics.checkNotNullExpressionValue(topicImage, "binding.topicImage");
            CommonUtils.loadUrlInto(topicImage, newItem.getImgSign(), 0.0F, 0, 0, 14);

            ((TextView) this.binding.topicName).setText(newItem.getName());
           // Rebinds every gallery item, because the adapter reads the templates from topicItem
           // instead of keeping a copy.
           this.getMAdapter().notifyDataSetChanged();

        }
    }

    public final Function1<Template, Unit> getOnItemClick() {
        return (Function1<Template, Unit>) onItemClick;
    }

    public final void setOnItemClick(Function1<? super Template, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public final class TopicGalleryAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return ItemViewHolder.create(parent, R.layout.layout_gallery_bottom_item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(holder, "holder");
            TopicItem topicItem = TopicView.this.getTopicItem();
            Template templateItem = null;
            if (topicItem != null) {
                List<Template> templates = topicItem.templates;
                // A missing topic or list, or a position outside the list, leaves the holder
                // untouched: no image is loaded and no listener is set.
                if (templates != null && (position >= 0 && position < templates.size() ? 1 : 0) != 0) {
                    templateItem = templates.get(position);
                }
            }

            if (templateItem != null) {
                TopicView topicView = TopicView.this;
                CommonUtils.loadUrlInto(holder.getView(R.id.thumbnail), templateItem.getSquareImageSign(), 0.0F, 0, 0, 14);
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
                // The listener captures this template and position at bind time.
                CommonUtils.setClickListener(itemView, new ItemClickListener(topicView, templateItem, position, 0));
            }

        }

        @Override
        public int getItemCount() {
            // Returns zero when there is no topic or the topic has no template list.
            TopicItem topicItem = TopicView.this.getTopicItem();
            if (topicItem != null) {
                List<Template> templates = topicItem.templates;
                if (templates != null) {

                    return templates.size();
                }
            }
            return 0;
        }
    }
}
