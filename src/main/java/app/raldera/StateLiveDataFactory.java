package app.raldera;

import androidx.lifecycle.w_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a new holder on each call. Used through a lazy field, so it is built only when first
 * read.
 */
public final class StateLiveDataFactory extends Lambda implements Function0 {
    public static final StateLiveDataFactory INSTANCE = new StateLiveDataFactory();

    public StateLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new w_2<>();
    }
}
