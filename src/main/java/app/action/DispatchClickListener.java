/*
 * One click listener shared by three unrelated screens, where kind chooses the branch. Kind 0
 * switches the album screen to the tapped album and collapses the album list. Kind 1 logs the
 * chosen share target, passes it to the share dialog's onItemClick and dismisses the dialog. Every
 * other kind handles a tap on a face row. Target and payload must hold the types the chosen branch
 * casts them to, or onClick throws ClassCastException.
 */
package app.action;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.dialog.PhotoDialog;
import app.dialog.ShareDialog;
import app.jalrarix.MultipleFaceFragment;
import app.jalrarix.PrimaryFaceAction;
import app.jalrarix.SecondaryFaceAction;
import app.raldera.Album;
import adapter.ItemViewHolder;
import com.lorlabex.yingpai.ui.activity.AlbumActivity;
import com.umeng.analytics.MobclickAgent;
import app.share.ShareTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {
    public DispatchClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        // Any kind other than 0 and 1 falls to the face branch. There, target is the row holder
        // and payload is the fragment, the reverse of the order in the other branches.
        switch (kind) {
            case 0:
                AlbumActivity albumActivity = (AlbumActivity) target;
                Album album = (Album) payload;
                Intrinsics.checkNotNullParameter(albumActivity, "this$0");
                Intrinsics.checkNotNullParameter(album, "$item");
                int initMarker = AlbumActivity.INIT_MARKER;
                albumActivity.getViewModel().switchAlbum(albumActivity, album);
                albumActivity.collapseAlbumList();
                return;
            case 1:
                ShareDialog shareDialog = (ShareDialog) target;
                ShareTarget shareTarget = (ShareTarget) payload;
                Intrinsics.checkNotNullParameter(shareDialog, "this$0");
                Intrinsics.checkNotNullParameter(shareTarget, "$item");
                Context context = shareDialog.getContext();
                String str = shareTarget.key;
                // With a null or empty key the event is logged with no value; otherwise the key is
                // attached as the event's value.
                if (TextUtils.isEmpty(str)) {
                    MobclickAgent.onEvent(context, "sharePlatformChosen");
                } else {
                    MobclickAgent.onEvent(context, "sharePlatformChosen", str);
                }
                Function1<ShareTarget, Unit> function1 = shareDialog.onItemClick;
                if (function1 != null) {
                    function1.invoke(shareTarget);
                }
                // The dismiss comes after the callback, so onItemClick runs while the dialog is
                // still showing.
                shareDialog.dismiss();
                return;
            default:
                ItemViewHolder holder = (ItemViewHolder) target;
                MultipleFaceFragment this$0 = (MultipleFaceFragment) payload;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The position is read at tap time rather than bind time, so it matches the row's
                // current place in the adapter.
                int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
                // A second tap on the selected face opens the photo dialog
                if (this$0.selectedIndex == absoluteAdapterPosition) {
                    PhotoDialog.showPhotoDialog(this$0.requireContext(),
                            new PrimaryFaceAction(this$0),
                            new SecondaryFaceAction(this$0));
                }
                else {
                    // Otherwise the tapped row becomes the selection and the whole list rebinds,
                    // so both the old and the new selected rows redraw.
                    this$0.selectedIndex = absoluteAdapterPosition;
                    this$0.getPairAdapter().notifyDataSetChanged();
                }
        }
    }
}
