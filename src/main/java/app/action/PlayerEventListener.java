package app.action;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.metadata.MetadataEntries;
import app.playback.MediaDetails;
import app.playback.MediaEntry;
import app.playback.OutputDeviceInfo;
import app.playback.PlaybackSettings;
import app.playback.PlayerApi;
import app.playback.PlayerError;
import app.playback.TimelineInfo;
import app.playback.TrackInfoList;
import app.selection.TrackSelectionList;
import app.source.TrackGroupList;
import app.util.collect.CommonUtils;
import app.video.VideoDimensions;

import java.util.List;
import java.util.Objects;

/**
 * Only three events get handling here: playback state, loading changes, and is-playing, which only
 * null-checks the activity. Every other override is an empty body the listener interface requires.
 */
public final class PlayerEventListener implements PlayerApi.EventListener {
    public final BasePlayerActivity activity;

    @Override // app.playback.PlayerApi.EventListener
    public void onAvailableCommandsChanged(PlayerApi.CommandSet commands) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onCues(List list) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onDeviceInfoChanged(OutputDeviceInfo deviceInfo) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onEvents(PlayerApi player, PlayerApi.EventSet events) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onMediaItemTransition(MediaEntry mediaItem, int reason) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onMediaMetadataChanged(MediaDetails mediaMetadata) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onMetadata(MetadataEntries metadata) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlayWhenReadyChanged(boolean playbackState, int inAmount) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlaybackParametersChanged(PlaybackSettings playbackParameters) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlayerError(PlayerError index) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlayerErrorChanged(PlayerError playbackException) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlayerStateChanged(boolean isPlaying, int reason) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPositionDiscontinuity(PlayerApi.PositionState oldPosition, PlayerApi.PositionState newPosition, int inAmount) {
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
    public void onTimelineChanged(TimelineInfo timeline, int inAmount) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onTracksChanged(TrackInfoList trackGroups) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onTracksInfoChanged(TrackGroupList trackGroups, TrackSelectionList trackSelections) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onVideoDimensionsChanged(VideoDimensions videoSize) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onVolumeChanged(int volume) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onPlaybackStateChanged(int playbackState) {
        // Starts playback once the player reports ready. Nothing else in this class calls play, so
        // a player that never reaches state 3 stays paused.
        BasePlayerActivity exo2 = this.activity;
        // 3: the player is ready
        if (playbackState == 3) {
            // The finishing and destroyed checks keep a late ready callback from restarting
            // playback while the activity is closing.
            if (!exo2.isFinishing()) {
                if (!exo2.isDestroyed()) {
                    exo2.getPlayer().play();
                }
            }
        }
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onIsPlayingChanged(boolean z) {
        BasePlayerActivity basePlayerActivity = this.activity;
        // Has no effect beyond throwing NullPointerException when the activity field is null.
        Objects.requireNonNull(basePlayerActivity);
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onLoadingChanged(boolean z) {
        // While loading, the cover image is hidden and the progress updater is restarted. When
        // loading ends, the cover returns and the updater stops.
        if (z) {
            // Either view may be absent, so each one is fetched and null-checked before use.
            ImageView coverView = this.activity.getCoverView();
            if (coverView != null) {
                CommonUtils.hideView(coverView);
            }
            ProgressBar progressBar = this.activity.getProgressBar();
            if (progressBar != null) {
                // Removing before posting keeps exactly one updater queued. Otherwise repeated
                // true events would stack several copies on the message queue.
                progressBar.removeCallbacks(this.activity.progressUpdater);
            }
            ProgressBar progressBar2 = this.activity.getProgressBar();
            if (progressBar2 != null) {
                progressBar2.post(this.activity.progressUpdater);
                return;
            }
            return;
        }
        // Reached only when loading becomes false.
        ImageView coverView2 = this.activity.getCoverView();
        if (coverView2 != null) {
            CommonUtils.showView(coverView2);
        }
        ProgressBar progressBar3 = this.activity.getProgressBar();
        if (progressBar3 != null) {
            // Only removes the updater without posting it again, so progress updates stop until
            // loading starts again.
            progressBar3.removeCallbacks(this.activity.progressUpdater);
        }
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override // app.playback.PlayerApi.EventListener
    public void onRepeatModeChanged(int repeatMode) {
    }

    public PlayerEventListener(BasePlayerActivity activity) {
        this.activity = activity;
    }
}
