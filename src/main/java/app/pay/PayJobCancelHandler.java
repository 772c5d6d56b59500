/*
 * Cancellation handler that ignores its argument, cancels the stored Cancellable and returns Unit.
 */
package app.pay;

import network.Cancellable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayJobCancelHandler extends Lambda implements Function1 {
    public PayJobCancelHandler(Cancellable cancellable) {
        super(1);
        this.cancellable = cancellable;
    }
    public final Cancellable cancellable;

    @Override
    public Object invoke(Object th) {
        this.cancellable.cancel();
        return Unit.INSTANCE;
    }
}
