package app.raldera;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of an author's template list, posted by TemplateResponseHandler / ErrorStateHandler (kind 2). */
public final class UserTemplateViewModel extends ViewModel {
    private final MutableLiveData<UserTemplateState> stateLiveData = new MutableLiveData<>();

    public final MutableLiveData<UserTemplateState> getStateLiveData() {
        return stateLiveData;
    }
}
