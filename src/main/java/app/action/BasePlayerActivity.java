/*
 * Base screen that plays one media item in a looping ExoPlayer. Subclasses supply the PlayerView,
 * and may also supply a cover image and a progress bar. The player is built lazily on the first
 * getPlayer() call, which also attaches playerListener. Once the lifecycle is at least CREATED,
 * onCreate binds the view to the player, routes taps on the view's parent to ViewClickListener2
 * kind 3, and sets up the cover icon and the progress bar. loadMedia sets a URI and prepares it;
 * onResume, onPause and onDestroy play, pause and release that same single player instance.
 */
package app.action;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import app.util.PlayerFactory;
import app.view.ViewUtilsHelper;
import com.lorlabex.yingpai.ui.widget.SmoothProgressBar;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

import kotlin.coroutines.Continuation;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

public abstract class BasePlayerActivity extends BaseActivity {

    /**
     * Fixed at true here; subclasses read it through isAutoPlay(), which is open to override.
     */
    public final boolean autoPlay;

    /**
     * Created once per activity and added when the player is first built, so it receives every
     * event from the activity's single player.
     */
    public final Player.Listener playerListener;

    /**
     * Holds the ExoPlayer. Nothing is created until getPlayer() first reads it, and every later
     * read returns that same instance.
     */
    public final Lazy playerLazy;

    public final Runnable progressUpdater;

    public BasePlayerActivity() {

        this.autoPlay = true;

        this.playerListener = new PlayerEventListener(this);

        // Builds the player for playerLazy. It gets the player from PlayerFactory with this
        // activity as context, sets ExoPlayer's repeat-all mode, seeks to the start of the first
        // window and registers playerListener.
        final class PlayerInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                PlayerFactory playerFactory = PlayerFactory.INSTANCE;
                Objects.requireNonNull(BasePlayerActivity.this);
                ExoPlayer player = playerFactory.createExoPlayer(BasePlayerActivity.this);
                BasePlayerActivity basePlayerActivity = BasePlayerActivity.this;

                // This cast requires PlayerFactory to hand back a SimpleExoPlayer; any other
                // ExoPlayer type throws ClassCastException here.
                SimpleExoPlayer kExoPlayer = (SimpleExoPlayer) player;
                kExoPlayer.setRepeatMode(2);
                kExoPlayer.seekTo(0, 0L);
                kExoPlayer.addListener(basePlayerActivity.playerListener);

                return player;
            }

            public PlayerInitializer() {
                super(0);
            }
        }

        this.playerLazy = LazyKt.lazy(new PlayerInitializer());

        // Reposts itself every 50 ms and updates the progress bar from the playback position
        this.progressUpdater = new Runnable() {
            @Override
            public void run() {
                // The next tick is queued before this one does its work, so the updates keep
                // coming for as long as this runnable stays posted on the player view.
                BasePlayerActivity.this.getPlayerView().postDelayed(this, 50L);
                BasePlayerActivity activity = BasePlayerActivity.this;
                Player player = activity.getPlayer();
                SmoothProgressBar bar = activity.getProgressBar();
                if (bar != null) {
                    // Progress is the position as a percentage of the duration: 2500 ms into a
                    // 10000 ms item gives 0.25 * 100, which rounds to 25.
                    bar.setProgressSmooth(MathKt.roundToInt((float) player.getCurrentPosition() / player.getDuration() * 100));
                }
            }
        };
    }

    /**
     * The first call runs PlayerInitializer; later calls, including those from the lifecycle
     * methods below, return the same player.
     */
    public final ExoPlayer getPlayer() {
        return (ExoPlayer) this.playerLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);

        // Coroutine body for onCreate. Its body never suspends, so it runs straight through in one
        // pass once launched.
        final class UI_1 extends SuspendLambda implements Function2<Object, Object, Object> {
            public UI_1(Continuation<? super UI_1> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // Builds a fresh task around the given continuation and runs its body at once,
                // then returns Unit.
                UI_1 task = new UI_1((Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                BasePlayerActivity playerActivity = BasePlayerActivity.this;
                // If nothing has read the player yet, the getPlayer() call on the next line is
                // what builds it.
                playerActivity.getPlayerView().setShowBuffering(0);
                playerActivity.getPlayerView().setPlayer(playerActivity.getPlayer());

                // getParent() may return a ViewParent that is not a View, such as the view root;
                // in that case no click handler is installed.
                ViewParent viewParent = BasePlayerActivity.this.getPlayerView().getParent();
                View parent;
                if (viewParent instanceof View) {
                    parent = (View) viewParent;
                } else {
                    parent = null;
                }
                if (parent != null) {
                    // Taps are taken on the player view's parent, not the player view itself, and
                    // routed to ViewClickListener2 kind 3.
                    parent.setOnClickListener(new ViewClickListener2(playerActivity, 3));
                }
                ImageView coverView = BasePlayerActivity.this.getCoverView();
                if (coverView != null) {
                    coverView.setImageResource(com.lorlabex.yingpai.R.mipmap.ic_play);
                }
                // The progress bar is optional in subclasses, so a null bar simply skips this
                // setup, just as progressUpdater skips its update.
                SmoothProgressBar bar = BasePlayerActivity.this.getProgressBar();
                if (bar != null) {
                    bar.setStepDuration(100L);
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new UI_1((Continuation) continuation);
            }
        }
        final UI_1 function2 = new UI_1(null);

        // The block is tied to this activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launchWhenCreated(function2);
    }

    /**
     * Sets the media through ViewUtilsHelper, then prepares it; whether playback runs depends on
     * the play() and pause() calls made in onResume and onPause.
     */
    public final void loadMedia(Uri uri) {
        ViewUtilsHelper.playMediaUri(getPlayer(), uri);
        getPlayer().prepare();
    }

    @Override
    public void onDestroy() {
        // The release comes before super.onDestroy(). After this point the player instance must
        // not be used again.
        Player p3 = getPlayer();
        p3.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Player p3 = getPlayer();
        p3.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Player p3 = getPlayer();
        p3.play();
    }

    public abstract ImageView getCoverView();

    public abstract PlayerView getPlayerView();
    public abstract SmoothProgressBar getProgressBar();

    public boolean isAutoPlay() {
        return this.autoPlay;
    }
}
