package app.raldera;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a new holder on each call. Used through a lazy field, so it is built only when first
 * read.
 *
 * Initializer for the result holder. Each call returns a new, empty MutableLiveData.
 */
public final class ResultLiveDataFactory extends Lambda implements Function0 {
    public static final ResultLiveDataFactory INSTANCE = new ResultLiveDataFactory();
    /** The same factory under the name some callers use. */
    public static final ResultLiveDataFactory instance = new ResultLiveDataFactory();

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }

    public ResultLiveDataFactory() {
        super(0);
    }
}
