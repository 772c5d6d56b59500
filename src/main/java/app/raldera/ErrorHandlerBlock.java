/*
 * Error handler that cancels the captured CancellationController for any throwable and returns
 * Unit; the throwable's type and message do not change what happens.
 */
package app.raldera;

import kotlin.Unit;
import core.compat.CancellationController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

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
