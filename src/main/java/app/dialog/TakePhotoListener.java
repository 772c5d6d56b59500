/*
 * Click listener for PhotoDialog's take-photo view. On click it runs the stored callback and then
 * dismisses the dialog, so the dialog stays open if the callback throws.
 */
package app.dialog;

import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TakePhotoListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Function0 action = takePhotoAction;
        PhotoDialog photoDialog = dialog;
        Intrinsics.checkNotNullParameter(action,"$takePhotoAction");
        Intrinsics.checkNotNullParameter(photoDialog,"this$0");
        action.invoke();
        photoDialog.dismiss();
    }

    public TakePhotoListener(Function0 takePhotoAction, PhotoDialog dialog) {
        super( );
        this.takePhotoAction = takePhotoAction;
        this.dialog = dialog;
    }

    public final Function0 takePhotoAction;

    public final PhotoDialog dialog;
}
