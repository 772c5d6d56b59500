/*
 * Zero-argument action that closes the sign-in activity's loading indicator and returns Unit; it
 * keeps a strong reference to the activity for as long as it is held.
 */
package app.action;

import com.lorlabex.yingpai.ui.activity.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingAction extends Lambda implements Function0 {

    public final SignInActivity activity;

    public HideLoadingAction(SignInActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.dismissLoading();
        return Unit.INSTANCE;
    }
}
