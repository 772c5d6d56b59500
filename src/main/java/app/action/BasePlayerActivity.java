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

import s5.f1_2;

/**
 * Base for screens built around one media player. Subclasses supply the player view and the cover,
 * plus a progress bar, which may be null.
 */
public abstract class BasePlayerActivity extends BaseActivity {

    public final boolean autoPlay;

    public final f1_2.d_2 playerListener;

    /**
     * The player is built lazily on the first getPlayer call, and that call also attaches
     * playerListener.
     */
    public final nc.c_2 playerLazy;

    public final Runnable progressRunnable;

    public BasePlayerActivity() {

        this.autoPlay = true;

        this.playerListener = new PlayerListener(this);

        final class PlayerInitializer extends yc.i_2 implements xc.a_2 {
            @Override
            public Object a() {
                PlayerFactory playerFactory = PlayerFactory.INSTANCE;
                Objects.requireNonNull(BasePlayerActivity.this);
                s5.p_2 player = playerFactory.createExoPlayer(BasePlayerActivity.this);
                BasePlayerActivity basePlayerActivity = BasePlayerActivity.this;

                s5.g0_2 kExoPlayer = (s5.g0_2) player;
                kExoPlayer.C(2);
                kExoPlayer.m(0, 0L);
                // The listener is attached once, at creation, so it covers every media loaded
                // later.
                kExoPlayer.r(basePlayerActivity.playerListener);

                return player;
            }

            public PlayerInitializer() {
                super(0);
            }
        }

        this.playerLazy = w8.fb_2.v(new PlayerInitializer());

        // Reposts itself every 50 ms and updates the progress bar from the playback position
        this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                // Reposting before the update keeps the 50 ms loop going even if the update below
                // throws.
                BasePlayerActivity.this.getPlayerView().postDelayed(this, 50L);
                BasePlayerActivity activity = BasePlayerActivity.this;
                f1_2 player = activity.getPlayer();
                SmoothProgressBar bar = activity.getProgressBar();
                if (bar != null) {
                    // The ratio is scaled to a percentage. For example, 2500 over 10000 gives 25.
                    bar.setProgressSmooth(b9.u_2.y((float) player.V() / player.K() * 100));
                }
            }
        };
    }

    public final s5.p_2 getPlayer() {
        return (s5.p_2) this.playerLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // UI wiring runs in the lifecycle scope, so it only happens while this activity's
        // lifecycle is active.
        androidx.lifecycle.m lifecycleScope = a7.i_2.e(this);

        final class UI_1 extends sc.h_2 implements xc.p_2 {
            public UI_1(Continuation<? super UI_1> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public Object g(Object obj, Object obj2) {
                UI_1 task = new UI_1((Continuation) obj2);
                nc.i_2 unit = nc.i_2.a;
                task.l(unit);
                return unit;
            }

            @Override
            public final Object l(Object obj) {
                b9.x_2.B(obj);
                BasePlayerActivity playerActivity = BasePlayerActivity.this;
                playerActivity.getPlayerView().setShowBuffering(0);
                playerActivity.getPlayerView().setPlayer(playerActivity.getPlayer());

                ViewParent viewParent = BasePlayerActivity.this.getPlayerView().getParent();
                View parent;
                if (viewParent instanceof View) {
                    parent = (View) viewParent;
                } else {
                    parent = null;
                }
                if (parent != null) {
                    // Taps are taken on the player view's parent, not the player view itself, and
                    // routed to ActionClickListener kind 3.
                    parent.setOnClickListener(new ActionClickListener(playerActivity, 3));
                }
                ImageView coverView = BasePlayerActivity.this.getCoverView();
                if (coverView != null) {
                    coverView.setImageResource(com.lorlabex.yingpai.R.mipmap.ic_play);
                }
                SmoothProgressBar bar = BasePlayerActivity.this.getProgressBar();
                if (bar != null) {
                    // The bar animates in 100 ms steps while progressRunnable feeds it every 50
                    // ms.
                    bar.setStepDuration(100L);
                }
                return nc.i_2.a;
            }

            @Override
            public final Continuation<nc.i_2> j(Object obj, Continuation<?> continuation) {
                return (Continuation<nc.i_2>) (Continuation) new UI_1((Continuation) continuation);
            }
        }
        final UI_1 function2 = new UI_1(null);

        b9.u_2.u(lifecycleScope, null, 0, new androidx.lifecycle.l_2(lifecycleScope, function2, null), 3, null);
    }

    public final void loadMedia(Uri uri) {
        // Calling this before onCreate still works, because it builds the lazy player on demand.
        ViewUtilsHelper.playMediaUri(getPlayer(), uri);
        getPlayer().e();
    }

    @Override
    public void onDestroy() {
        f1_2 p3 = getPlayer();
        // Player teardown runs before super.onDestroy, while the activity is still intact.
        p3.a();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        f1_2 p3 = getPlayer();
        // Player handling runs after super.onPause, whereas onResume calls super first and then
        // the player.
        p3.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        f1_2 p3 = getPlayer();
        p3.g();
    }

    public abstract ImageView getCoverView();

    public abstract PlayerView getPlayerView();
    public abstract SmoothProgressBar getProgressBar();

    /**
     * autoPlay is always true from the constructor. Subclasses change the behaviour only by
     * overriding this method.
     */
    public boolean isAutoPlay() {
        return this.autoPlay;
    }
}
