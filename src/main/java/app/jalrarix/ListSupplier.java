package app.jalrarix;

import java.util.ArrayList;

import functions.Func0;
import runtime.BaseLambda;

/**
 * Returns a new empty mutable ArrayList on each call.
 */
public final class ListSupplier extends BaseLambda implements Func0 {
    public static final ListSupplier INSTANCE = new ListSupplier();

    public ListSupplier() {
        super(0);
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}
