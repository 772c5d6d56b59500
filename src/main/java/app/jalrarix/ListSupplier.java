/*
 * Shared zero-argument function that builds a new empty ArrayList on each invoke. HomeFragment
 * uses it to initialise its templates list.
 */
package app.jalrarix;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListSupplier extends Lambda implements Function0 {
    public static final ListSupplier INSTANCE = new ListSupplier();

    public ListSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayList();
    }
}
