/*
 * Click handler for a single album media tile. It holds the album screen and the tapped item, and
 * on each click it passes that item's URI and MIME type to the screen's deliverMedia, which then
 * decides what happens to the pick.
 */
package app.action;

import android.view.View;

import app.raldera.AlbumMedia;
import com.lorlabex.yingpai.ui.activity.AlbumActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumItemClickListener implements View.OnClickListener {
    public final AlbumActivity activity;
    public final AlbumMedia item;

    public AlbumItemClickListener(AlbumActivity albumActivity, AlbumMedia albumMedia) {
        this.activity = albumActivity;
        this.item = albumMedia;
    }

    @Override
    public final void onClick(View view) {
        AlbumActivity activity = this.activity;
        AlbumMedia item = this.item;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        activity.deliverMedia(item.uri, item.mimeType);
    }
}
