package app.jalrarix;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.action.ButtonClickListener;
import app.common.CoroutineBuilder;
import app.player.PlayerExtensions;
import app.util.LazyUtils;
import app.util.PlayerFactory;
import com.lorlabex.yingpai.R;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for fragments with a player. Subclasses supply the views, and the cover image and progress
 * bar may be null. Player calls follow T, V and O.
 */
public abstract class PlayerFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The player is created on the first getPlayer(). playerListener is declared further down but
     * is only read when this body first runs.
     */
    public final Lazy player = LazyUtils.lazy(
            new Function0() {
                @Override
                public Object invoke() {
                    PlayerFactory playerFactory = PlayerFactory.INSTANCE;
                    Context i0 = PlayerFragment.this.i0();
                    s5.p_2 createExoPlayer = playerFactory.createExoPlayer(i0);
                    PlayerFragment playerFragment = PlayerFragment.this;
                    ((s5.g0_2) createExoPlayer).C(2);
                    ((s5.g0_2) createExoPlayer).m(0, 0L);
                    ((s5.g0_2) createExoPlayer).r(playerFragment.playerListener);
                    return createExoPlayer;
                }
            }
    );
    // Refreshes the progress bar every 50 ms while playing
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // It reschedules before updating, so the loop keeps running until the runnable is
            // removed.
            getPlayerView().postDelayed(this, 50L);
            s5.f1_2 playerNow = getPlayer();
            SmoothProgressBar bar = getProgressBar();
            if (bar != null) {
                // Percent of V() over K(). V 2500 and K 10000 give 25.
                bar.setProgressSmooth(CoroutineBuilder.roundToInt((float) playerNow.V() / playerNow.K() * 100));
            }
        }
    };
    public final s5.f1_2.d_2 playerListener = new PlayerEventListener(this);
    public abstract ImageView getCoverImage();
    public final s5.p_2 getPlayer() {
        return (s5.p_2) player.getValue();
    }
    public abstract SmoothProgressBar getProgressBar();
    public abstract PlayerView getPlayerView();
    public void onPlaybackStarted() {}
    public void onPlaybackStopped() {}
    public final void playUri(Uri uri) {
        PlayerExtensions.playMediaUri(getPlayer(), uri);
        getPlayer().e();
    }
    /**
     * A q() of 2 does nothing. A q() of 3 lets t() choose between c() and g(). Any other value
     * calls e().
     */
    public final void togglePlayback() {
        if (getPlayer().q() != 3) {
            if (getPlayer().q() != 2) {
                getPlayer().e();
            }
        } else if (getPlayer().t()) {
            getPlayer().c();
        } else {
            getPlayer().g();
        }
    }

    @Override
    public void O() {
        getPlayer().a();
        D = true;
    }

    @Override
    public void T() {
        super.T();
        getPlayer().c();
    }

    @Override
    public void V() {
        super.V();
        getPlayer().g();
    }

    @Override
    public void Z(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 0 never shows the buffering indicator.
        getPlayerView().setShowBuffering(0);
        getPlayerView().setPlayer(getPlayer());
        // A tap anywhere on the root view goes to ButtonClickListener case 10.
        view.setOnClickListener(new ButtonClickListener(this, 10));
        ImageView coverImage = getCoverImage();
        if (coverImage != null) {
            coverImage.setImageResource(R.mipmap.ic_play);
        }
        SmoothProgressBar bar = getProgressBar();
        if (bar != null) {
            // Each smooth step lasts 100 ms, while the updater sets a new target every 50 ms.
            bar.setStepDuration(100L);
        }
    }
}
