/*
 * Screen with two horizontal lists. One shows template pairs read from the arguments; each pair
 * has a sample image and can have a face assigned to it. The other shows the user's faces behind a
 * leading "add" cell. Tapping a pair row sets selectedIndex. When setupViews sees that the face
 * list has grown, it copies the newest face's sign into the selected pair and rebinds every pair
 * row. The view binding is built lazily and throws if the layout lacks any required view. pairs
 * must be set in onCreate before the pair list is counted.
 */
package app.jalrarix;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlabex.yingpai.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.action.ActionClickListener;
import app.action.DispatchClickListener;
import app.action.ViewClickListener;
import app.action.ViewClickListener2;
import app.face.FaceItem;
import app.model.FaceInfo;
import app.ui.binding.MultipleFaceBinding;
import adapter.ItemViewHolder;
import dimens.DimenUtils;
import ui.RoundOutlineProvider;
import app.util.collect.CommonUtils;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

/**
 * Pair rows are always refreshed with notifyDataSetChanged so that selection highlight and face
 * state update together, so the lint warning is suppressed for the class.
 */
@SuppressLint("NotifyDataSetChanged")
public final class MultipleFaceFragment extends BaseTemplateFragment {
    //region View
    public final kotlin.Lazy bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        // Runs once, on the first getBinding() call. LazyThreadSafetyMode.NONE means the binding
        // must only be reached from the main thread.
        View view = getLayoutInflater().inflate(R.layout.fragment_multiple_face, null, false);
        // id of the view looked up last, reported when it is missing
        int missingId = R.id.close_btn;
        // Views are looked up in a fixed order, and missingId is advanced before each lookup. If,
        // say, the divider is absent, the exception names R.id.divider.
        ImageView closeBtn = (ImageView) CommonUtils.findChildViewById(view, R.id.close_btn);
        if (closeBtn != null) {
            missingId = R.id.dialog_title;
            TextView dialogTitle = (TextView) CommonUtils.findChildViewById(view, R.id.dialog_title);
            if (dialogTitle != null) {
                missingId = R.id.divider;
                View divider = CommonUtils.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    missingId = R.id.face_pair_recycler_view;
                    RecyclerView jalraRixRecyclerView = (RecyclerView) CommonUtils.findChildViewById(view, R.id.face_pair_recycler_view);
                    if (jalraRixRecyclerView != null) {
                        missingId = R.id.faceRecyclerView;
                        RecyclerView faceRecyclerView = (RecyclerView) CommonUtils.findChildViewById(view, R.id.faceRecyclerView);
                        if (faceRecyclerView != null) {
                            missingId = R.id.make_btn;
                            AppCompatButton makeBtn = (AppCompatButton) CommonUtils.findChildViewById(view, R.id.make_btn);
                            if (makeBtn != null) {
                                missingId = R.id.text_label;
                                TextView textLabel = (TextView) CommonUtils.findChildViewById(view, R.id.text_label);
                                if (textLabel != null) {
                                    return new MultipleFaceBinding((ConstraintLayout) view, closeBtn, dialogTitle, divider,
                                            jalraRixRecyclerView, faceRecyclerView, makeBtn, textLabel);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name of the first view that was not
        // found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    public final MultipleFaceBinding getBinding() {
        // The binding is built once per fragment instance, so later calls return the same views.
        return (MultipleFaceBinding) bindingLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the binding is cached on the fragment, later onCreateView calls on the same
        // instance return the same root view.
        return getBinding().getRoot();
    }
    //endregion

    //region List
    public List<FaceItem> faceItems;
    /**
     * Built once and returned by createAdapter, so the list and its spacing decoration read the
     * same instance.
     */
    public final kotlin.Lazy faceAdapterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, FaceAddAdapter::new);
    public final kotlin.Lazy pairAdapterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, JalraRixAdapter::new);

    @Override
    public FaceAddAdapter createAdapter() {
        return (FaceAddAdapter) faceAdapterLazy.getValue();
    }

    public final JalraRixAdapter getPairAdapter() {
        return (JalraRixAdapter) pairAdapterLazy.getValue();
    }

    public final class JalraRixAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        public final FaceInfo getPairAt(int position) {
            // Out-of-range positions return null instead of throwing. For example, with 3 pairs,
            // position 3 or -1 yields null.
            FaceInfo data = position < 0 || position >= pairs.size() ? null : pairs.get(position);
            return data;
        }

        @Override
        public int getItemCount() {
            // Relies on onCreate having stored pairs; otherwise pairs is still null.
            return pairs.size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ItemViewHolder.create(parent, R.layout.layout_face_pair_item);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            View imageLayout = holder.findView(R.id.image_layout);
            // Rounds the image corners with a 15dp radius, following the layout's size.
            imageLayout.setOutlineProvider(new RoundOutlineProvider(imageLayout.getWidth(), imageLayout.getHeight(), DimenUtils.dpToPx(15)));
            imageLayout.setClipToOutline(true);
            // After selectedIndex changes, a full rebind moves the highlight to the new row.
            holder.itemView.setSelected(position == selectedIndex);
            holder.itemView.setOnClickListener(new DispatchClickListener(holder, MultipleFaceFragment.this, 2));
            FaceInfo recyclerItem = getPairAt(position);
            // A null pair only happens for an out-of-range position; the click listener above is
            // already attached.
            if (recyclerItem == null) return;
            CommonUtils.loadUrlInto(holder.findImageView(R.id.sample_image), recyclerItem.getImageSign(), 0.0F, 0, 0, 12);
            // An empty face sign means no face is assigned: the selected image is cleared, the
            // placeholder is shown, and the lock and remove icons are hidden.
            if (TextUtils.isEmpty(recyclerItem.getFaceSign())) {
                holder.findImageView(R.id.selected_image).setImageBitmap(null);
                CommonUtils.showView(holder.findImageView(R.id.default_image));
                CommonUtils.hideView(holder.findImageView(R.id.lock_icon));
                CommonUtils.hideView(holder.findImageView(R.id.ic_remove));
            } else {
                CommonUtils.loadUrlInto(holder.findImageView(R.id.selected_image), recyclerItem.getFaceSign(), 0.0F, 0, 0, 12);
                CommonUtils.hideView(holder.findImageView(R.id.default_image));
                CommonUtils.showView(holder.findImageView(R.id.lock_icon));
                ImageView removeIcon = holder.findImageView(R.id.ic_remove);
                CommonUtils.showView(removeIcon);
                // A new listener is created on each bind, carrying the current holder so the
                // clicked position is read at click time.
                CommonUtils.setClickListener(removeIcon, new FaceItemClickListener(recyclerItem, MultipleFaceFragment.this, holder, this));
            }
        }
    }

    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final boolean isPairList;

        public SpacingItemDecoration(boolean isPairList) {
            this.isPairList = isPairList;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The face list's count includes the leading add cell, so its last index is one past
            // the last face.
            int total = isPairList ? getPairAdapter().getItemCount() : createAdapter().getItemCount();
            int index = parent.getChildAdapterPosition(view);
            int left;
            int right;

            // The first item gets 25dp on the left, the last gets 20dp left and 25dp right, and
            // the rest get 20dp left. With 3 items: index 0 → (25,0), 1 → (20,0), 2 → (20,25). A
            // single item only takes the first branch.
            if (index == FIRST_ITEM_INDEX) {
                left = MathKt.roundToInt(DimenUtils.dpToPx(25));
                right = 0;
            } else if (index == total - 1) {
                left = MathKt.roundToInt(DimenUtils.dpToPx(20));
                right = MathKt.roundToInt(DimenUtils.dpToPx(25));
            } else {
                left = MathKt.roundToInt(DimenUtils.dpToPx(20));
                right = 0;
            }

            outRect.set(left, 0, right, 0);
        }
    }
    //endregion

    public ArrayList<FaceInfo> pairs;
    /**
     * Position of the add cell in the face list, and the index treated as first by the spacing
     * decoration.
     */
    public static final int FIRST_ITEM_INDEX = 0;
    /**
     * Row in the pair list that receives the next added face; it starts at 0.
     */
    public int selectedIndex;
    public Function1<? super ArrayList<FaceInfo>, Unit> onPairsChanged;

    public final class FaceAddAdapter extends TemplateAdapter {
        /**
         * View type returned only for position 0, the add cell.
         */
        public final int addViewType = 228;

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Position 0 is the add cell, so it has no FaceItem to bind.
            int type = position == FIRST_ITEM_INDEX ? addViewType : super.getItemViewType(position);

            if (type == addViewType) {
                holder.view.setOnClickListener(new ViewClickListener2(MultipleFaceFragment.this, 10));
            } else {
                FaceItem recyclerItem = getItem(position);
                if (recyclerItem == null) return;
                ImageView faceImage = holder.findImageView(R.id.face_image);
                File file = recyclerItem.file;
                // The File is cached on the item, so its path is resolved only on the first bind.
                if (file == null) {
                    file = new File(recyclerItem.imagePath());
                    recyclerItem.file = file;
                }
                CommonUtils.loadFileInto(faceImage, file, 0.0F, 0, 0, 14);
                holder.view.setOnClickListener(new MultiClickListener(MultipleFaceFragment.this, recyclerItem, 1));
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemViewHolder holder;

            if (viewType == addViewType) {
                holder = ItemViewHolder.create(parent, R.layout.layout_dialog_face_add_item);
            } else {
                holder = ItemViewHolder.create(parent, R.layout.layout_dialog_face_item);
            }

            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == FIRST_ITEM_INDEX) {
                return addViewType;
            }

            return super.getItemViewType(position);
        }

        @Override
        public FaceItem getItem(int position) {
            // Every face is shifted by one: adapter position 1 maps to base item 0, and position 0
            // yields null.
            if (position == FIRST_ITEM_INDEX) return null;
            return super.getItem(position - 1);
        }

        @Override
        public int getItemCount() {
            // One extra slot for the add cell, so the count is 1 even with no faces.
            return super.getItemCount() + 1;
        }
    }

    //region Arguments
    public static final String EXTRA_DATA = "extra.data";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments carry no list, the fragment navigates back and pairs stays null.
        ArrayList<FaceInfo> pairs = requireArguments().getParcelableArrayList(EXTRA_DATA);
        if (pairs != null) {
            this.pairs = pairs;
        } else {
            navigateBack();
        }
    }
    //endregion

    //region Initialization
    @Override
    public void setupViews() {
        // faceItems is assigned on the first call from getItems(), and again whenever a face is
        // added.
        if (faceItems == null) faceItems = CollectionsKt.toMutableList(getItems());
        // A larger item list than the snapshot means a face was added at index 0. For example, a
        // snapshot of 2 and a current list of 3 copies item 0's face sign into the pair at
        // selectedIndex. Removals never take this branch.
        if (getItems().size() > faceItems.size()) {
            FaceInfo pairItem = getPairAdapter().getPairAt(selectedIndex);
            if (pairItem != null) {
                pairItem.setFaceSign(((FaceItem) getItems().get(0)).getFaceSign());
            }
            faceItems = CollectionsKt.toMutableList(getItems());
        }
        // Every pair row is rebound, whether or not a face was assigned.
        getPairAdapter().notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class setup runs first, before the listeners and lists below are wired.
        super.onViewCreated(view, savedInstanceState);

        // 关闭按钮
        CommonUtils.setClickListener(getBinding().closeBtn, new ActionClickListener(MultipleFaceFragment.this, 11));

        // 创作按钮
        CommonUtils.setClickListener(getBinding().makeBtn, new ViewClickListener(this, 13));

        RecyclerView faceRecyclerView = getBinding().faceRecyclerView;
        // Horizontal and not reversed, so item 0 (the add cell) is at the start.
        faceRecyclerView.setLayoutManager(new LinearLayoutManager(faceRecyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        // false makes the spacing decoration count items through the face adapter.
        faceRecyclerView.addItemDecoration(new SpacingItemDecoration(false));
        faceRecyclerView.setAdapter(createAdapter());

        RecyclerView faceRecyclerView1 = getBinding().jalraRixRecyclerView;
        faceRecyclerView1.setLayoutManager(new LinearLayoutManager(faceRecyclerView1.getContext(), RecyclerView.HORIZONTAL, false));
        // true makes the spacing decoration count items through the pair adapter.
        faceRecyclerView1.addItemDecoration(new SpacingItemDecoration(true));
        faceRecyclerView1.setAdapter(getPairAdapter());
    }
    //endregion
}
