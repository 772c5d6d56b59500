package app.jalrarix;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.util.collect.CommonUtils;
import java.util.List;

/**
 * Relays player events to PlayerFragment. Only H, n0 and N act, and every other callback is a
 * no-op.
 */
public final class PlayerEventListener implements s5.f1_2.d_2 {
    public final PlayerFragment fragment;

    public PlayerEventListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * true calls onPlaybackStarted and false calls onPlaybackStopped. Subclasses may override
     * both.
     */
    @Override
    public void H(final boolean active) {
        if (active) {
            this.fragment.onPlaybackStarted();
        } else {
            this.fragment.onPlaybackStopped();
        }
    }

    @Override
    public void k0(v6.m0_2 first, p7.j_2 second) {
    }

    @Override
    public void J() {
    }

    @Override
    public void m(u7.s_2 info) {
    }

    @Override
    public void I() {
    }

    /**
     * While playing, the cover is hidden and the progress updater restarts. Otherwise the cover
     * returns and the updater is removed.
     */
    @Override
    public void n0(boolean isPlaying) {
        ProgressBar progressBar;
        ImageView coverImage;
        if (isPlaying) {
            coverImage = this.fragment.getCoverImage();
            if (coverImage != null) {
                CommonUtils.hideView(coverImage);
            }

            PlayerFragment playerFragment = this.fragment;
            progressBar = playerFragment.getProgressBar();
            if (progressBar != null) {
                // The updater reposts itself every 50 ms. Removing it before posting again means a
                // repeated play event does not add a second loop.
                progressBar.removeCallbacks(playerFragment.progressUpdater);
            }

            progressBar = playerFragment.getProgressBar();
            if (progressBar != null) {
                progressBar.post(playerFragment.progressUpdater);
            }
        } else {
            coverImage = this.fragment.getCoverImage();
            if (coverImage != null) {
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
    public void d0(int value, int extra) {
    }

    @Override
    public void X(s5.t1_2 info) {
    }

    @Override
    public void A(boolean flag) {
    }

    @Override
    public void B(int value) {
    }

    @Override
    public void W(s5.f1_2.e_2 first, s5.f1_2.e_2 second, int value) {
    }

    @Override
    public void G(int value) {
    }

    @Override
    public void h(boolean flag) {
    }

    @Override
    public void R(s5.s1_2 info, int value) {
    }

    @Override
    public void T(s5.s0_2 info, int value) {
    }

    @Override
    public void x(int value) {
    }

    @Override
    public void g0(s5.c1_2 info) {
    }

    @Override
    public void y(boolean flag, int value) {
    }

    @Override
    public void j0(s5.n_2 info) {
    }

    @Override
    public void K(s5.f1_2 first, s5.f1_2.c_2 second) {
    }

    @Override
    public void o(l6.a_2 info) {
    }

    @Override
    public void h0(s5.e1_2 info) {
    }

    @Override
    public void b0(s5.c1_2 info) {
    }

    @Override
    public void j(List list) {
    }

    @Override
    public void F(s5.f1_2.b_2 info) {
    }

    @Override
    public void f0(s5.t0_2 info) {
    }

    @Override
    public void c0(boolean flag) {
    }

    @Override
    public void m0(int value, boolean flag) {
    }

    @Override
    public void O(boolean flag, int value) {
    }

    @Override
    public void N(int playbackState) {
        // Resume playback once ready, but only while the fragment is resumed
        if (playbackState == 3) {
            PlayerFragment playerFragment = this.fragment;
            // At a_5 below 7 the player is left untouched, even when the state is 3.
            if (playerFragment.a_5 >= 7) {
                int index = PlayerFragment.DEFAULT_INDEX;
                playerFragment.getPlayer().g();
            }
        }
    }
}
