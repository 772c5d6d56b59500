package app.raldera;

import androidx.lifecycle.MutableLiveData;
import functions.Function0;
import lambdas.Lambda;

/**
 * Initializer for the state holder. Each call returns a new, empty MutableLiveData.
 */
public final class StateLiveDataFactory extends Lambda implements Function0 {
    public static final StateLiveDataFactory instance = new StateLiveDataFactory();

    public StateLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
