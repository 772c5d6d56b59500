/*
 * Base fragment for screens that play a looping media item, with an optional cover image and
 * progress bar supplied by subclasses. The ExoPlayer is built lazily, attached to the PlayerView
 * in onViewCreated, played in onResume, paused in onPause and released in onDestroy.
 * PlayerEventListener drives the cover and the progress loop, and subclasses load media with
 * playUri and toggle it with togglePlayback.
 */
package app.jalrarix;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.action.ButtonClickListener;
import kotlin.math.MathKt;
import app.view.ViewUtilsHelper;
import kotlin.LazyKt;
import app.util.PlayerFactory;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public abstract class PlayerFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built on the first getPlayer call, after construction, so playerListener below is already
     * set; the player loops the whole playlist starting from the beginning of the first item.
     */
    public final Lazy player = LazyKt.lazy(
            new Function0() {
                @Override
                public Object invoke() {
                    PlayerFactory playerFactory = PlayerFactory.INSTANCE;
                    // Because of requireContext, the first getPlayer call must happen while the
                    // fragment is attached.
                    Context i0 = PlayerFragment.this.requireContext();
                    ExoPlayer createExoPlayer = playerFactory.createExoPlayer(i0);
                    PlayerFragment playerFragment = PlayerFragment.this;
                    createExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                    createExoPlayer.seekTo(0, 0L);
                    createExoPlayer.addListener(playerFragment.playerListener);
                    return createExoPlayer;
                }
            }
    );
    // Refreshes the progress bar every 50 ms while playing
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes first, so the next tick is queued before this one reads the
            // player; the loop stops only when the callbacks are removed.
            getPlayerView().postDelayed(this, 50L);
            Player playerNow = getPlayer();
            SmoothProgressBar bar = getProgressBar();
            if (bar != null) {
                // Example: position 1500 ms of a 6000 ms duration gives 0.25 × 100 = 25 percent.
                bar.setProgressSmooth(MathKt.roundToInt((float) playerNow.getCurrentPosition() / playerNow.getDuration() * 100));
            }
        }
    };
    public final Player.Listener playerListener = new PlayerEventListener(this);
    public abstract ImageView getCoverImage();
    public final ExoPlayer getPlayer() {
        return (ExoPlayer) player.getValue();
    }
    public abstract SmoothProgressBar getProgressBar();
    public abstract PlayerView getPlayerView();
    public void onPlaybackStarted() {}
    public void onPlaybackStopped() {}
    public final void playUri(Uri uri) {
        // Media is set first and prepare follows; once the player is ready, PlayerEventListener
        // plays it if the fragment is resumed.
        ViewUtilsHelper.playMediaUri(getPlayer(), uri);
        getPlayer().prepare();
    }
    public final void togglePlayback() {
        // By state: 1 (idle) and 4 (ended) prepare again, 2 (buffering) is left alone, and 3
        // (ready) toggles between play and pause.
        if (getPlayer().getPlaybackState() != 3) {
            if (getPlayer().getPlaybackState() != 2) {
                getPlayer().prepare();
            }
        } else if (getPlayer().isPlaying()) {
            getPlayer().pause();
        } else {
            getPlayer().play();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy, so its resources end with the fragment.
        getPlayer().release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPlayer().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPlayer().play();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 0 is PlayerView.SHOW_BUFFERING_NEVER, so no buffering spinner appears over the video.
        getPlayerView().setShowBuffering(0);
        getPlayerView().setPlayer(getPlayer());
        // A tap anywhere on the root view goes to ButtonClickListener with code 10.
        view.setOnClickListener(new ButtonClickListener(this, 10));
        ImageView coverImage = getCoverImage();
        if (coverImage != null) {
            coverImage.setImageResource(R.mipmap.ic_play);
        }
        SmoothProgressBar bar = getProgressBar();
        if (bar != null) {
            bar.setStepDuration(100L);
        }
    }
}
