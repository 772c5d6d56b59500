/*
 * Coroutine continuation for GoogleChannel.dispatchPendingPurchaseUpdater. It keeps the owner, the
 * last resumed result and the state label. When l is resumed, it stores the result, sets the sign
 * bit of label, and calls the static function again with itself.
 */
package app.pay;

import kotlin.coroutines.Continuation;

@sc.e_2(c = "com.example.mediaapp.pay.channels.GoogleChannel", f = "GoogleChannel.kt", l = 290, m = "dispatchPendingPurchaseUpdater")
public final class DispatchPendingPurchaseUpdaterContinuation extends sc.c_2 {
    public final GoogleChannel owner;
    public Object result;

    public int label;

    public DispatchPendingPurchaseUpdaterContinuation(
        GoogleChannel googleChannel,
        Continuation<? super DispatchPendingPurchaseUpdaterContinuation> completion) {
        super((Continuation) completion);
        this.owner = googleChannel;
    }

    @Override
    public final Object l(Object obj) throws Throwable {
        this.result = obj;
        // The sign bit marks this continuation as a resumption, so the re-entered function reuses
        // it instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        return GoogleChannel.dispatchPendingPurchaseUpdater(this.owner, null, this);
    }
}
