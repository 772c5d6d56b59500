/*
 * Adapted reference to showLoading(String), exposed as a zero-argument function. invoke supplies
 * the empty message itself, and the receiver given to the constructor must be a SignInActivity.
 */
package app.action;

import com.lorlabex.yingpai.ui.activity.SignInActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class ShowLoadingFunction extends AdaptedFunctionReference implements Function0 {

    public ShowLoadingFunction(Object o) {
        super(0, o, SignInActivity.class, "showLoading", "showLoading(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke() {
        ((SignInActivity) this.receiver).showLoading("");
        return Unit.INSTANCE;
    }
}
