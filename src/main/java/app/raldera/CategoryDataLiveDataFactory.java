/*
 * Stateless initializer that returns a new, empty MutableLiveData on each call; DisrobeViewModel
 * passes the shared instance to a lazy, which builds its category data holder on first access.
 */
package app.raldera;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryDataLiveDataFactory extends Lambda implements Function0 {
    public static final CategoryDataLiveDataFactory instance = new CategoryDataLiveDataFactory();

    public CategoryDataLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
