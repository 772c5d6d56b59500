/*
 * A lazy initializer that returns a new, empty LinkedHashSet on each call. The set keeps insertion
 * order and ignores duplicate ids.
 */
package app.raldera;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedIdsFactory extends Lambda implements Function0 {
    public static final SelectedIdsFactory INSTANCE = new SelectedIdsFactory();

    @Override
    public Object invoke() {
        return new LinkedHashSet<>();
    }

    public SelectedIdsFactory() {
        super(0);
    }
}
