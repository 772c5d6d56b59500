/*
 * Forwards ExoPlayer events to its PlayerFragment, which registers this listener on the player
 * when the player is first built. Loading changes call the fragment's started and stopped hooks.
 * Playing changes toggle the cover image and the progress refresh loop. The ready state resumes
 * playback while the fragment is resumed, and every other callback here is empty.
 */
package app.jalrarix;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.util.collect.CommonUtils;
import java.util.List;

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

public final class PlayerEventListener implements Player.Listener {
    public final PlayerFragment fragment;

    public PlayerEventListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIsLoadingChanged(final boolean active) {
        // Both hooks are empty in PlayerFragment, so this only has an effect in subclasses that
        // override them; they follow the loading flag, not the playing flag.
        if (active) {
            this.fragment.onPlaybackStarted();
        } else {
            this.fragment.onPlaybackStopped();
        }
    }

    /**
     * This and the other empty overrides ignore their events.
     */
    @Override
    public void onTracksChanged(TrackGroupArray first, TrackSelectionArray second) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onVideoSizeChanged(VideoSize info) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        ProgressBar progressBar;
        ImageView coverImage;
        if (isPlaying) {
            // The cover hides as soon as playback runs; getCoverImage and getProgressBar may
            // return null, so each view access is guarded.
            coverImage = this.fragment.getCoverImage();
            if (coverImage != null) {
                CommonUtils.hideView(coverImage);
            }

            PlayerFragment playerFragment = this.fragment;
            progressBar = playerFragment.getProgressBar();
            if (progressBar != null) {
                // Removing any pending updater before posting keeps a single refresh loop running,
                // even if playing is reported again without a pause in between.
                progressBar.removeCallbacks(playerFragment.progressUpdater);
            }

            progressBar = playerFragment.getProgressBar();
            if (progressBar != null) {
                // This post runs the first update at once; after that, the runnable schedules
                // itself.
                progressBar.post(playerFragment.progressUpdater);
            }
        } else {
            coverImage = this.fragment.getCoverImage();
            if (coverImage != null) {
                // When playback pauses or ends, the cover returns and the loop is cancelled,
                // leaving the bar at its last value.
                CommonUtils.showView(coverImage);
            }

            PlayerFragment playerFragment = this.fragment;
            progressBar = playerFragment.getProgressBar();
            if (progressBar != null) {
                progressBar.removeCallbacks(playerFragment.progressUpdater);
            }
        }

    }

    @Override
    public void onSurfaceSizeChanged(int value, int extra) {
    }


    @Override
    public void onShuffleModeEnabledChanged(boolean flag) {
    }

    @Override
    public void onRepeatModeChanged(int value) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo first, Player.PositionInfo second, int value) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
    }

    /**
     * The older onLoadingChanged is left empty; loading is handled in onIsLoadingChanged above.
     */
    @Override
    public void onLoadingChanged(boolean flag) {
    }

    @Override
    public void onTimelineChanged(Timeline info, int value) {
    }

    @Override
    public void onMediaItemTransition(MediaItem info, int value) {
    }

    @Override
    public void onAudioSessionIdChanged(int value) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException info) {
    }

    @Override
    public void onPlayerStateChanged(boolean flag, int value) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo info) {
    }

    @Override
    public void onEvents(Player first, Player.Events second) {
    }

    @Override
    public void onMetadata(Metadata info) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters info) {
    }


    @Override
    public void onCues(List list) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands info) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata info) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean flag) {
    }

    @Override
    public void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    /**
     * 3 is Player.STATE_READY.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Resume playback once ready, but only while the fragment is resumed
        if (playbackState == 3) {
            PlayerFragment playerFragment = this.fragment;
            // Before the fragment is resumed the player is left untouched, even when the state is 3.
            if (playerFragment.isResumed()) {
                int index = PlayerFragment.DEFAULT_INDEX;
                // If the ready state arrives first, the play call in PlayerFragment.onResume
                // starts playback once the fragment resumes.
                playerFragment.getPlayer().play();
            }
        }
    }
}
