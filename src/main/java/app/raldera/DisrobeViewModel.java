/*
 * Requests the category list in the background and exposes two lazily created LiveData holders
 * that the request's callbacks fill. requestCategoryList launches a coroutine in the view model
 * scope on the default dispatcher. That coroutine builds a CategoryListApiBlock bound to this view
 * model and enqueues it with the captured response type. The success and error handlers then post
 * results into the holders, each of which is created on the first call to its getter.
 */
package app.raldera;

import kotlin.LazyKt;
import app.network.ApiRequests;
import androidx.lifecycle.ViewModelKt;

import android.fast.http.api.Data;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.model.BannerData;
import app.net.ApiFactory;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import java.lang.reflect.Type;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class DisrobeViewModel extends ViewModel {
    /**
     * Both holders come from lazy, so the first getter call creates the MutableLiveData and later
     * calls return that same instance.
     */
    public final Lazy categoryDataLiveData$delegate = LazyKt.lazy(CategoryDataLiveDataFactory.instance);
    public final Lazy categoryListLiveData$delegate = LazyKt.lazy(CategoryListLiveDataFactory.instance);

    public final void requestCategoryList() {
        // The coroutine is launched in the view model scope, so it is cancelled when the view
        // model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new RequestCategoryListCoroutine(null));
    }

    @DebugMetadata(c = "com.lorlabex.yingpai.viewmodel.DisrobeViewModel$requestCategoryList$1", f = "DisrobeViewModel.kt", l = {}, m = "invokeSuspend")
    public final class RequestCategoryListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        RequestCategoryListCoroutine(Continuation<? super RequestCategoryListCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Builds a fresh instance with the given continuation and runs its body directly.
            return new RequestCategoryListCoroutine((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new RequestCategoryListCoroutine((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure, before any request is built.
            ResultKt.throwOnFailure(obj);
            ApiFactory apiFactory = ApiFactory.INSTANCE;
            CategoryListApiBlock apiBlock = new CategoryListApiBlock(DisrobeViewModel.this);
            // A token with no captured type makes the request impossible, so the method throws
            // IllegalArgumentException instead of enqueueing.
            Type type = new CategoryDataTypeToken().type;
            if (type != null) {
                ApiRequests.enqueue(apiFactory, type, apiBlock);
                return Unit.INSTANCE;
            }
            String message = Intrinsics.stringPlus("Can't get return type of ", Data.class);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public final MutableLiveData<List<BannerData>> getCategoryListLiveData() {
        return (MutableLiveData) this.categoryListLiveData$delegate.getValue();
    }

    public final MutableLiveData<CategoryData> getCategoryDataLiveData() {
        return (MutableLiveData) this.categoryDataLiveData$delegate.getValue();
    }
}
