/*
 * A click listener whose onClick has no effect, and its single shared instance can be attached
 * wherever a click should be swallowed.
 */
package app.action;

import android.view.View;

import com.lorlabex.yingpai.ui.activity.AlbumActivity;

public final class NoOpClickListener implements View.OnClickListener {

  public static final NoOpClickListener instance = new NoOpClickListener();

  @Override
  public final void onClick(View view) {
    int unused = AlbumActivity.DEFAULT_INT;
  }
}
