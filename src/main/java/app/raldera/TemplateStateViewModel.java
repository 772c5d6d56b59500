package app.raldera;

import androidx.lifecycle.ViewModel;
import base.Lazy;
import utils.LazyUtils;

/**
 * Holds only a lazily created state holder. Clearing does no extra work.
 */
public final class TemplateStateViewModel extends ViewModel {
    public final Lazy stateLiveData$delegate = LazyUtils.lazy(StateLiveDataFactory.instance);

    @Override
    public void onCleared() {
    }
}
