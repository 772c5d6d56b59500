package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Common base of the app's plain dialogs (loading, promotion): an AppCompatDialog with the given
 * theme.
 */
public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
