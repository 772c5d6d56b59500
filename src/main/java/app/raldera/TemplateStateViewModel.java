/*
 * Holds a lazily created LiveData for a list of products and exposes it through getResultLiveData;
 * clearing the view model does nothing extra.
 */
package app.raldera;

import kotlin.LazyKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.model.Product;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TemplateStateViewModel extends ViewModel {
    public final Lazy stateLiveData = LazyKt.lazy(StateLiveDataFactory.instance);

    /** The VIP products (pay configurations) once loaded. */
    public final MutableLiveData<List<Product>> getResultLiveData() {
        // The lazy creates the holder on the first call and returns that same instance afterwards.
        return (MutableLiveData<List<Product>>) stateLiveData.getValue();
    }

    @Override
    public void onCleared() {
    }
}
