/*
 * Zero-argument action that shows the sign-in activity's loading indicator with an empty message
 * and returns Unit.
 */
package app.action;

import com.lorlabex.yingpai.ui.activity.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingAction extends Lambda implements Function0 {

    public final SignInActivity activity;

    public ShowLoadingAction(SignInActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.showLoading("");
        return Unit.INSTANCE;
    }
}
