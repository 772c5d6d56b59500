/*
 * Function-reference form of closing the sign-in loading indicator. invoke calls dismissLoading on
 * the bound receiver, which must be a SignInActivity or the cast throws.
 */
package app.action;

import com.lorlabex.yingpai.ui.activity.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HideLoadingFunction extends FunctionReferenceImpl implements Function0 {

    public HideLoadingFunction(Object o) {
        // Arity 0 and the bound receiver are set here; the name and signature strings serve Kotlin
        // reference equality and reflection, not the call itself.
        super(0, o, SignInActivity.class, "hideLoading", "hideLoading()V", 0);
    }

    @Override
    public Object invoke() {
        ((SignInActivity) this.receiver).dismissLoading();
        return Unit.INSTANCE;
    }
}
