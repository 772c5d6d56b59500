package app.raldera;

import base.Unit;
import core.compat.CancellationController;
import functions.Function1;
import lambdas.Lambda;

/**
 * Error callback that cancels the held controller for any throwable. The throwable itself is never
 * inspected.
 */
public final class ErrorHandlerBlock extends Lambda implements Function1 {
    public final CancellationController $callback;

    public ErrorHandlerBlock(CancellationController controller) {
        super(1);
        this.$callback = controller;
    }

    @Override
    public Object invoke(Object th) {
        Throwable th2 = (Throwable) th;
        this.$callback.cancel();
        return Unit.INSTANCE;
    }
}
