/*
 * Shows a media picker with two lists fed by one AlbumViewModel: a four-column grid of AlbumMedia
 * items and a vertical list of Album entries. Both the view binding and the view model are created
 * lazily, on the first getBinding or getViewModel call. onCreate wires the layouts, adapters and
 * click listeners. It then subscribes to the selected-album, albums and images LiveData, and only
 * after that asks the view model to load albums. collapseAlbumList reverses the open state of the
 * album panel by rotating the arrow back, sliding the list up and restoring the grid's opacity.
 */
package com.lorlabex.yingpai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionClickListener;
import app.action.AlbumItemClickListener;
import app.action.DispatchClickListener;
import app.action.MediaPickerActivity;
import app.action.NoOpClickListener;
import app.action.ViewClickListener;

import adapter.DefaultItem;
import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import app.raldera.Album;
import app.raldera.AlbumMedia;
import app.raldera.AlbumViewModel;


import binding.AlbumBinding;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.NoContentLayout;
import com.lorlabex.yingpai.ui.widget.StatusBarSpace;

import decoration.DecorationBuilder;
import decoration.SpaceItemDecoration;

import app.dispatch.ActionDispatcher;
import dispatch.AlbumsObserver;
import dispatch.ImagesObserver;

import dimens.DimenUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.util.collect.CommonUtils;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

public final class AlbumActivity extends MediaPickerActivity {
    public static final int DEFAULT_INT = 0;

    /**
     * Built on first getValue, so the setContentView call in onCreate is what inflates the layout;
     * every later getBinding returns that same instance.
     */
    public final Lazy binding = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return inflateBinding(AlbumActivity.this);
        }
    });
    /**
     * Assigned in the constructor because its producers read this activity's store and factory,
     * which are only resolved when getViewModel first runs.
     */
    public final Lazy viewModelLazy;

    /**
     * Adapter for the media grid; kept separate from albumAdapter so each RecyclerView has its own
     * item registry.
     */
    public final DefaultItem mediaAdapter = new DefaultItem();
    public final DefaultItem albumAdapter = new DefaultItem();

    public AlbumActivity() {
        // Supplies the activity's default factory, evaluated lazily together with the store when
        // the view model is first requested.
        Function0 factoryProducer = new Function0() {
            @Override
            public Object invoke() {
                return AlbumActivity.this.getDefaultViewModelProviderFactory();
            }
        };
        // the view model lives in this activity's store
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AlbumViewModel.class), new Function0() {
            @Override
            public Object invoke() {
                return AlbumActivity.this.getViewModelStore();
            }
        }, factoryProducer);
    }

    public final AlbumBinding getBinding() {
        return (AlbumBinding) binding.getValue();
    }

    public final AlbumViewModel getViewModel() {
        return (AlbumViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        getBinding().closeButton.setOnClickListener(new ActionClickListener(this, 0));
        // Four items per row in the media grid.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        RecyclerView recyclerView = getBinding().recyclerView;
        DecorationBuilder builder = new DecorationBuilder();
        // 2.5dp is converted to pixels and truncated by the int cast; at a density of 3.0 that is
        // 7.5, giving 7px on every side of each item.
        int dimen = (int) DimenUtils.dpToPx(2.5d);
        builder.insets.set(dimen, dimen, dimen, dimen);
        recyclerView.addItemDecoration(new SpaceItemDecoration(builder));
        // Each AlbumMedia item uses the item_album_media layout; bind loads the item's uri into
        // the image view and gives the row its own click listener carrying that item.
        this.mediaAdapter.register(AlbumMedia.class, new ItemAdapter<AlbumMedia>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_album_media;
            }

            @Override
            public void bind(RecyclerView.ViewHolder viewHolder, Object o) {
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                AlbumMedia item = (AlbumMedia) o;
                CommonUtils.loadUriInto(holder.getView(R.id.image), item.uri, 0.0f, 0, 0, 12);
                holder.itemView.setOnClickListener(new AlbumItemClickListener(AlbumActivity.this, item));
            }
        });
        getBinding().recyclerView.setAdapter(this.mediaAdapter);
        getBinding().noContent.setText(R.string.empty);
        // The empty-state view is linked to the media adapter, not the album adapter.
        getBinding().noContent.setupWithAdapter(this.mediaAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        getBinding().albumView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.albumAdapter.register(Album.class, new ItemAdapter<Album>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_album;
            }

            @Override
            public void bind(RecyclerView.ViewHolder viewHolder, Object o) {
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                Album item = (Album) o;
                CommonUtils.loadUriInto(holder.getView(R.id.image), item.coverUri, 0.0f, 0, 0, 12);
                holder.setText(R.id.name, item.name);
                // The count is turned into a String before it is set, so it is shown as text and
                // not passed on as a number.
                holder.setText(R.id.count, String.valueOf(item.count));
                holder.itemView.setOnClickListener(new DispatchClickListener(AlbumActivity.this, item, 0));
            }
        });
        getBinding().albumView.setAdapter(this.albumAdapter);
        // One listener instance is shared by the status bar space and the arrow, so tapping either
        // one does the same thing.
        ViewClickListener listener = new ViewClickListener(this, 0);
        // The title gets the shared NoOpClickListener instance instead of the listener given to
        // the arrow and the status bar space.
        getBinding().title.setOnClickListener(NoOpClickListener.instance);
        getBinding().statusBarSpace.setOnClickListener(listener);
        getBinding().arrow.setOnClickListener(listener);
        // Each observer is tied to this activity as lifecycle owner, so LiveData removes it when
        // the activity is destroyed.
        getViewModel().getSelectedAlbumLiveData().observe(this, new ActionDispatcher(this, 5));
        getViewModel().getAlbumsLiveData().observe(this, new AlbumsObserver(this, 3));
        getViewModel().getImagesLiveData().observe(this, new ImagesObserver(this, 9));
        AlbumViewModel viewModel = getViewModel();
        // The load starts only after all three observers are attached.
        viewModel.getAlbums(this);
    }

    /**
     * Slides the album list up by its own current height, so its bottom edge ends at its original
     * top, and brings the grid back to full opacity. If the list has not been laid out yet, its
     * height is 0 and it does not move.
     */
    public final void collapseAlbumList() {
        getBinding().arrow.animate().rotation(0.0f).start();
        getBinding().albumView.animate().translationY(-getBinding().albumView.getHeight()).start();
        getBinding().recyclerView.animate().alpha(1.0f).start();
    }

    /**
     * Inflates without a parent and looks up each required view in a fixed order. i always holds
     * the ID of the view being sought, so when one is missing, the exception names the first
     * absent view. For example, if the arrow is missing, the message carries the resource name of
     * R.id.arrow.
     */
    private static AlbumBinding inflateBinding(AlbumActivity albumActivity) {
        View inflate = albumActivity.getLayoutInflater().inflate(R.layout.activity_album, null, false);
        int i = R.id.album_view;
        RecyclerView recyclerView = (RecyclerView) CommonUtils.findViewByIdDeep(inflate, R.id.album_view);
        if (recyclerView != null) {
            i = R.id.arrow;
            ImageView imageView = (ImageView) CommonUtils.findViewByIdDeep(inflate, R.id.arrow);
            if (imageView != null) {
                i = R.id.ic_close;
                ImageButton imageButton = (ImageButton) CommonUtils.findViewByIdDeep(inflate, R.id.ic_close);
                if (imageButton != null) {
                    i = R.id.no_content;
                    NoContentLayout noContentLayout = (NoContentLayout) CommonUtils.findViewByIdDeep(inflate, R.id.no_content);
                    if (noContentLayout != null) {
                        i = R.id.recyclerView;
                        RecyclerView recyclerView2 = (RecyclerView) CommonUtils.findViewByIdDeep(inflate, R.id.recyclerView);
                        if (recyclerView2 != null) {
                            i = R.id.status_bar_space;
                            StatusBarSpace statusBarSpace = (StatusBarSpace) CommonUtils.findViewByIdDeep(inflate, R.id.status_bar_space);
                            if (statusBarSpace != null) {
                                i = R.id.title;
                                TextView textView = (TextView) CommonUtils.findViewByIdDeep(inflate, R.id.title);
                                if (textView != null) {
                                    i = R.id.toolbar_background;
                                    View findViewByIdDeep = CommonUtils.findViewByIdDeep(inflate, R.id.toolbar_background);
                                    if (findViewByIdDeep != null) {
                                        // The root view is cast to ConstraintLayout, so the
                                        // layout's root must be that type or the cast throws.
                                        return new AlbumBinding((ConstraintLayout) inflate, recyclerView, imageView, imageButton, noContentLayout, recyclerView2, statusBarSpace, textView, findViewByIdDeep);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
