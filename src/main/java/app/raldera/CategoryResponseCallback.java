/*
 * Routes a network result into DisrobeViewModel's LiveData, and kind chooses the branch. Kind 0
 * treats the result as a Data response and posts its banners; any other value treats it as an
 * error body.
 */
package app.raldera;

import android.fast.http.api.Data;
import android.fast.http.api.Resp;
import androidx.lifecycle.MutableLiveData;
import app.selvadex.DeviceInfo;
import app.model.BannerData;
import app.model.HomePageConf;
import app.network.Callback;
import app.network.ResponseBody;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class CategoryResponseCallback implements Callback {
    public final int kind;
    public final DisrobeViewModel viewModel;

    public CategoryResponseCallback(DisrobeViewModel disrobeViewModel, int i) {
        this.kind = i;
        this.viewModel = disrobeViewModel;
    }

    @Override
    public final void onResult(Object obj) {
        List<BannerData> list = null;
        // Error path: posts a CategoryData that holds only the error, with mask 1 leaving the list
        // null. It then calls DeviceInfo.registerDataType, but only when the error code equals
        // "err.request.Forbidden".
        if (this.kind != 0) {
            DisrobeViewModel disrobeViewModel = this.viewModel;
            ResponseBody responseBody = (ResponseBody) obj;
            Intrinsics.checkNotNullParameter(disrobeViewModel, "this$0");
            Intrinsics.checkNotNullParameter(responseBody, "it");
            disrobeViewModel.getCategoryDataLiveData().postValue(new CategoryData(null, responseBody, 1));
            if (Intrinsics.areEqual((Object) ResponseBody.errCode(responseBody), (Object) "err.request.Forbidden")) {
                DeviceInfo.INSTANCE.registerDataType();
                return;
            }
            return;
        }
        DisrobeViewModel disrobeViewModel2 = this.viewModel;
        Resp resp = (Data) obj;
        Intrinsics.checkNotNullParameter(disrobeViewModel2, "this$0");
        Intrinsics.checkNotNullParameter(resp, "it");
        MutableLiveData<List<BannerData>> categoryListLiveData = disrobeViewModel2.getCategoryListLiveData();
        // A response without a HomePageConf still posts, so observers receive null rather than no
        // update.
        HomePageConf homePageConf = (HomePageConf) resp.getRes();
        if (homePageConf != null) {
            list = homePageConf.getBanners();
        }
        categoryListLiveData.postValue(list);
    }
}
