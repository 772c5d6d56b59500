/*
 * No-argument callback that calls openAppSettings() on the owning activity when invoked and
 * returns Unit. It holds the activity given at construction and does nothing else, so every call
 * simply repeats that same single step.
 */
package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecreateCallback extends Lambda implements Function0 {
    public final BaseActivity owner;

    public RecreateCallback(BaseActivity ownerActivity) {
        super(0);
        owner = ownerActivity;
    }

    @Override
    public Object invoke() {
        owner.openAppSettings();
        return Unit.INSTANCE;
    }
}
