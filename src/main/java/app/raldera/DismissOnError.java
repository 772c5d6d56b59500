/*
 * A failure callback that ignores the throwable it receives and only cancels the held
 * CancellationController. Any error therefore ends whatever that controller governs.
 */
package app.raldera;

import core.compat.CancellationController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissOnError extends Lambda implements Function1 {
    public final CancellationController dismisser;
    public DismissOnError(CancellationController dismisser) {
        super(1);
        this.dismisser = dismisser;
    }

    @Override
    public Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        dismisser.cancel();
        return Unit.INSTANCE;
    }
}
