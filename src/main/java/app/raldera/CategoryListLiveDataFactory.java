/*
 * Returns a new, empty MutableLiveData on each call; DisrobeViewModel hands the shared instance to
 * a lazy, so its banner list holder is created on first access.
 */
package app.raldera;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CategoryListLiveDataFactory extends Lambda implements Function0 {
    public static final CategoryListLiveDataFactory instance = new CategoryListLiveDataFactory();

    public CategoryListLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
