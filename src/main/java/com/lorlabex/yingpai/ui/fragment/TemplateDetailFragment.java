/*
 * Plays a template's preview video and shows its face thumbnails and author row. PlayerFragment
 * drives playback; this class supplies the player view, cover image and progress bar to it through
 * overrides backed by lazies that all read one lazily inflated binding. It also shows a separate
 * loading bar when playback stops and hides it when playback starts. onCreate reads the Template
 * parcelable from the arguments. onViewCreated uses it to fill the face thumbnails, then the
 * author row, and finally builds the video Uri handed to playUri. Without a template the author
 * row is hidden and toVideoUrl receives a null sign.
 */
package com.lorlabex.yingpai.ui.fragment;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.jalrarix.PlayerFragment;
import app.jalrarix.TemplateAuthorClickListener;

import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.binding.TemplateDetailFragmentBinding;

import kotlin.LazyKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.Author;
import app.model.AuthorExtra;
import app.model.FaceInfo;
import app.model.Template;

import app.net.ApiFactory;

import app.util.collect.CommonUtils;

public final class TemplateDetailFragment extends PlayerFragment {
    public static final int DEFAULT_INT;
    public final Lazy binding;
    public final Lazy videoView;
    public final Lazy playerIndicator;
    public final Lazy playIcon;
    /**
     * Set in onCreate from the "extra.data" argument; it is null when the fragment has no
     * arguments or that key is absent, and every read in onViewCreated checks for null.
     */
    public Template templateData;

    static {
        DEFAULT_INT = 0;
    }

    public TemplateDetailFragment() {
        // Inflates the layout and looks up every required child view.
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View layoutView = TemplateDetailFragment.this.getLayoutInflater().inflate(R.layout.fragment_template_detail, null, false);
                // viewId tracks the lookup in progress; if play_icon is missing, for example, the
                // chain stops after the six views found before it and the exception names
                // play_icon.
                int viewId = R.id.author_hint;
                ImageView authorHint = (ImageView) CommonUtils.findViewByIdDeep(layoutView, R.id.author_hint);
                if (authorHint != null) {
                    viewId = R.id.author_icon;
                    ImageView authorIcon = (ImageView) CommonUtils.findViewByIdDeep(layoutView, R.id.author_icon);
                    if (authorIcon != null) {
                        viewId = R.id.author_layout;
                        ConstraintLayout authorLayout = (ConstraintLayout) CommonUtils.findViewByIdDeep(layoutView, R.id.author_layout);
                        if (authorLayout != null) {
                            viewId = R.id.author_name;
                            TextView authorName = (TextView) CommonUtils.findViewByIdDeep(layoutView, R.id.author_name);
                            if (authorName != null) {
                                viewId = R.id.face_thumbnail_1;
                                ImageView faceThumbnail1 = (ImageView) CommonUtils.findViewByIdDeep(layoutView, R.id.face_thumbnail_1);
                                if (faceThumbnail1 != null) {
                                    viewId = R.id.face_thumbnail_2;
                                    ImageView faceThumbnail2 = (ImageView) CommonUtils.findViewByIdDeep(layoutView, R.id.face_thumbnail_2);
                                    if (faceThumbnail2 != null) {
                                        viewId = R.id.play_icon;
                                        ImageView playIconView = (ImageView) CommonUtils.findViewByIdDeep(layoutView, R.id.play_icon);
                                        if (playIconView != null) {
                                            viewId = R.id.player_indicator;
                                            SmoothProgressBar indicator = (SmoothProgressBar) CommonUtils.findViewByIdDeep(layoutView, R.id.player_indicator);
                                            if (indicator != null) {
                                                viewId = R.id.progress_bar;
                                                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) CommonUtils.findViewByIdDeep(layoutView, R.id.progress_bar);
                                                if (progressBar != null) {
                                                    viewId = R.id.video_view;
                                                    PlayerView playerView = (PlayerView) CommonUtils.findViewByIdDeep(layoutView, R.id.video_view);
                                                    if (playerView != null) {
                                                        // Only reached when all ten children were found; the
                                                        // root must be a ConstraintLayout for the cast to
                                                        // succeed.
                                                        return new TemplateDetailFragmentBinding((ConstraintLayout) layoutView, authorHint, authorIcon, authorLayout, authorName, faceThumbnail1, faceThumbnail2, playIconView, indicator, progressBar, playerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Any failed lookup ends here and throws with the missing view's resource name
                // instead of returning a partial binding.
                Resources resources = layoutView.getResources();
                String resourceName = resources.getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        };
        this.binding = LazyKt.lazy(new BindingInflater());
        // Each of these three lazies reads the binding, so whichever PlayerFragment hook runs
        // first also inflates the layout if nothing else has yet.
        final class VideoViewProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return TemplateDetailFragment.this.getBinding().videoView;
            }

            public VideoViewProvider() {
                super(0);
            }
        };
        this.videoView = LazyKt.lazy(new VideoViewProvider());
        final class PlayerIndicatorProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return TemplateDetailFragment.this.getBinding().playerIndicator;
            }

            public PlayerIndicatorProvider() {
                super(0);
            }
        };
        this.playerIndicator = LazyKt.lazy(new PlayerIndicatorProvider());
        final class PlayIconProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return TemplateDetailFragment.this.getBinding().playIcon;
            }

            public PlayIconProvider() {
                super(0);
            }
        };
        this.playIcon = LazyKt.lazy(new PlayIconProvider());
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public ImageView getCoverImage() {
        // The play icon view from the layout serves as PlayerFragment's cover image.
        return (ImageView)this.playIcon.getValue();
    }

    @Override
    public SmoothProgressBar getProgressBar() {
        // The SmoothProgressBar player indicator serves as PlayerFragment's progress bar; it is a
        // different view from the ContentLoadingProgressBar toggled in the two playback hooks.
        return (SmoothProgressBar)this.playerIndicator.getValue();
    }

    @Override
    public PlayerView getPlayerView() {
        return (PlayerView)this.videoView.getValue();
    }

    @Override
    public void onPlaybackStopped() {
        // Together with onPlaybackStarted, this keeps the ContentLoadingProgressBar visible only
        // from a stop until the next start.
        this.getBinding().progressBar.show();
    }

    @Override
    public void onPlaybackStarted() {
        this.getBinding().progressBar.hide();
    }

    public final TemplateDetailFragmentBinding getBinding() {
        return (TemplateDetailFragmentBinding)this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Read in onCreate so the template is already set when onViewCreated fills the views.
        this.templateData = arguments != null ? (Template)arguments.getParcelable("extra.data") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanserState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class sets up its view before this method fills the views and starts playback
        // with playUri.
        super.onViewCreated(view, savedInstanceState);
        Template template = this.templateData;
        if (template != null) {
            List<FaceInfo> faceInfos = template.getFaceInfos();
            // A null face list leaves both thumbnails in their layout state; only a non-null list
            // chooses between loading and hiding.
            if (faceInfos != null) {
                // Both thumbnails are shown only for templates with more than one face.
                if (faceInfos.size() > 1) {
                    ImageView faceThumbnail1 = this.getBinding().faceThumbnail1;
                    Intrinsics.checkNotNullExpressionValue(faceThumbnail1, "binding.faceThumbnail1");
                    // Only indexes 0 and 1 are loaded, so with three faces the third is not shown;
                    // with zero or one face the else branch hides both, and a single face gets no
                    // thumbnail.
                    CommonUtils.loadCircleImageWithFlags(faceThumbnail1, faceInfos.get(0).getImageSign(), 0, 2);
                    ImageView faceThumbnail2 = this.getBinding().faceThumbnail2;
                    Intrinsics.checkNotNullExpressionValue(faceThumbnail2, "binding.faceThumbnail2");
                    CommonUtils.loadCircleImageWithFlags(faceThumbnail2, faceInfos.get(1).getImageSign(), 0, 2);
                } else {
                    ImageView faceThumbnail1 = this.getBinding().faceThumbnail1;
                    Intrinsics.checkNotNullExpressionValue(faceThumbnail1, "binding.faceThumbnail1");
                    CommonUtils.hideView(faceThumbnail1);
                    ImageView faceThumbnail2 = this.getBinding().faceThumbnail2;
                    Intrinsics.checkNotNullExpressionValue(faceThumbnail2, "binding.faceThumbnail2");
                    CommonUtils.hideView(faceThumbnail2);
                }
            }
        }

        Template authorTemplate = this.templateData;
        ConstraintLayout hiddenLayout;
        // Without a template or without an author, the author row is hidden.
        if (authorTemplate != null) {
            Author author = authorTemplate.getAuthor();
            if (author != null) {
                AuthorExtra extra = author.getExtra();
                String coaType;
                // The assignment inside the condition reads coaType once; a missing extra and a
                // null coaType both become "none".
                if (extra == null || (coaType = extra.getCoaType()) == null) {
                    coaType = "none";
                }
                // Every author shows the row: "none" opens the author page, any other value the link.
                if (coaType != null) {
                    ImageView authorIcon = this.getBinding().authorIcon;
                    Intrinsics.checkNotNullExpressionValue(authorIcon, "binding.authorIcon");
                    CommonUtils.loadCircleImageWithFlags(authorIcon, author.getHeadImageSign(), 0, 2);
                    this.getBinding().authorName.setText(author.getNickName());
                    ImageView authorHint = this.getBinding().authorHint;
                    Intrinsics.checkNotNullExpressionValue(authorHint, "binding.authorHint");
                    AuthorExtra hintExtra = author.getExtra();
                    // areEqual accepts null, so a missing extra or coaHint hides the hint, and
                    // only the exact string "plus" shows it.
                    CommonUtils.setVisible(authorHint, Intrinsics.areEqual(hintExtra != null ? hintExtra.getCoaHint() : null, "plus"));
                    ConstraintLayout authorLayout = this.getBinding().authorLayout;
                    Intrinsics.checkNotNullExpressionValue(authorLayout, "binding.authorLayout");
                    // The listener receives the resolved coaType.
                    CommonUtils.setClickListener(authorLayout, new TemplateAuthorClickListener(this, author, coaType));
                } else {
                    hiddenLayout = this.getBinding().authorLayout;
                    Intrinsics.checkNotNullExpressionValue(hiddenLayout, "binding.authorLayout");
                    CommonUtils.hideView(hiddenLayout);
                }
            } else {
                hiddenLayout = this.getBinding().authorLayout;
                Intrinsics.checkNotNullExpressionValue(hiddenLayout, "binding.authorLayout");
                CommonUtils.hideView(hiddenLayout);
            }
        } else {
            hiddenLayout = this.getBinding().authorLayout;
            Intrinsics.checkNotNullExpressionValue(hiddenLayout, "binding.authorLayout");
            CommonUtils.hideView(hiddenLayout);
        }

        ApiFactory apiFactory = ApiFactory.INSTANCE;
        Template videoTemplate = this.templateData;
        // With no template the sign passed to toVideoUrl is null; the returned string is parsed
        // into a Uri and handed to PlayerFragment's playUri.
        Uri uri = Uri.parse(apiFactory.toVideoUrl(videoTemplate != null ? videoTemplate.getVideoSign() : null));
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        this.playUri(uri);
    }
}
