/*
 * Reacts to ExoPlayer events for a BasePlayerActivity; most callbacks are empty, and only changes
 * in playback state and loading do work. When the player becomes ready it starts playback unless
 * the activity is going away. When loading starts it hides the cover image and restarts a progress
 * updater on the progress bar; when loading stops it shows the cover again and stops the updater.
 * The cover view and progress bar may be null, and each use of them is guarded.
 */
package app.action;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.util.collect.CommonUtils;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.Objects;

public final class PlayerEventListener implements Player.Listener {
    /**
     * The activity that owns the player, cover view, progress bar and progressUpdater this
     * listener drives.
     */
    public final BasePlayerActivity activity;

    /**
     * Empty callbacks such as this one accept the event and do nothing.
     */
    @Override // app.playback.PlayerApi.EventListener
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onCues(List list) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onEvents(Player player, Player.Events events) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onMetadata(Metadata metadata) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlayWhenReadyChanged(boolean playbackState, int inAmount) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlayerError(ExoPlaybackException index) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlayerStateChanged(boolean isPlaying, int reason) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int inAmount) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onRenderedFirstFrame() {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onSeekProcessed() {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onTimelineChanged(Timeline timeline, int inAmount) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onVolumeChanged(float volume) {
    }

    /**
     * Playback starts only if the activity is neither finishing nor destroyed, so a late ready
     * event cannot restart the player on a screen that is closing.
     */
    @Override // app.playback.PlayerApi.EventListener
    public void onPlaybackStateChanged(int playbackState) {
        BasePlayerActivity exo2 = this.activity;
        // 3: the player is ready
        if (playbackState == 3) {
            if (!exo2.isFinishing()) {
                if (!exo2.isDestroyed()) {
                    exo2.getPlayer().play();
                }
            }
        }
    }

    /**
     * Only checks that the activity reference is not null; a change in playing state has no other
     * effect.
     */
    @Override // app.playback.PlayerApi.EventListener
    public void onIsPlayingChanged(boolean z) {
        BasePlayerActivity basePlayerActivity = this.activity;
        Objects.requireNonNull(basePlayerActivity);
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onLoadingChanged(boolean z) {
        // z is true when loading starts and false when it stops.
        if (z) {
            ImageView coverView = this.activity.getCoverView();
            if (coverView != null) {
                CommonUtils.hideView(coverView);
            }
            ProgressBar progressBar = this.activity.getProgressBar();
            if (progressBar != null) {
                // Any pending progressUpdater is removed before it is posted again, so repeated
                // loading-started events do not queue a second copy from this listener.
                progressBar.removeCallbacks(this.activity.progressUpdater);
            }
            ProgressBar progressBar2 = this.activity.getProgressBar();
            if (progressBar2 != null) {
                progressBar2.post(this.activity.progressUpdater);
                return;
            }
            return;
        }
        // When loading stops, the cover comes back and pending progress updates are cancelled; no
        // new post is made.
        ImageView coverView2 = this.activity.getCoverView();
        if (coverView2 != null) {
            CommonUtils.showView(coverView2);
        }
        ProgressBar progressBar3 = this.activity.getProgressBar();
        if (progressBar3 != null) {
            progressBar3.removeCallbacks(this.activity.progressUpdater);
        }
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onRepeatModeChanged(int repeatMode) {
    }

    /**
     * Binds the listener to one activity for its whole lifetime.
     */
    public PlayerEventListener(BasePlayerActivity activity) {
        this.activity = activity;
    }
}
