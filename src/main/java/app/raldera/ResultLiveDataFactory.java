package app.raldera;

import androidx.lifecycle.w_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a new holder on each call. Used through a lazy field, so it is built only when first
 * read.
 */
public final class ResultLiveDataFactory extends Lambda implements Function0 {
    public static final ResultLiveDataFactory INSTANCE = new ResultLiveDataFactory();

    @Override
    public Object invoke() {
        return new w_2<>();
    }

    public ResultLiveDataFactory() {
        super(0);
    }
}
