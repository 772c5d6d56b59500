package app.raldera;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a new holder on each call. Used through a lazy field, so it is built only when first
 * read.
 *
 * Initializer for the state holder. Each call returns a new, empty MutableLiveData.
 */
public final class StateLiveDataFactory extends Lambda implements Function0 {
    public static final StateLiveDataFactory INSTANCE = new StateLiveDataFactory();
    /** The same factory under the name some callers use. */
    public static final StateLiveDataFactory instance = new StateLiveDataFactory();

    public StateLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
