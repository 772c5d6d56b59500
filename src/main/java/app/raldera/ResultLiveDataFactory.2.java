package app.raldera;

import androidx.lifecycle.MutableLiveData;
import functions.Function0;
import lambdas.Lambda;

/**
 * Initializer for the result holder. Each call returns a new, empty MutableLiveData.
 */
public final class ResultLiveDataFactory extends Lambda implements Function0 {
    public static final ResultLiveDataFactory instance = new ResultLiveDataFactory();

    public ResultLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
