package app.dialog;

import android.view.View;

public final class TakePhotoListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        xc.a_2 action = takePhotoAction;
        PhotoDialog photoDialog = dialog;
        c3.b_2.g(action,"$takePhotoAction");
        c3.b_2.g(photoDialog,"this$0");
        // The action runs before dismiss; if it throws, the dialog stays open.
        action.a();
        photoDialog.dismiss();
    }

    public TakePhotoListener(xc.a_2 takePhotoAction, PhotoDialog dialog) {
        super( );
        this.takePhotoAction = takePhotoAction;
        this.dialog = dialog;
    }

    public final xc.a_2 takePhotoAction;

    public final PhotoDialog dialog;
}
