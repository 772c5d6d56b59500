/*
 * Configures the category list call on an ApiBuilder: one-hour caching, fixed params, and success
 * and error handlers that are both bound to the captured view model.
 */
package app.raldera;

import app.action.ResultCallbackAdapter;
import app.network.ApiBuilder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Lambda;

public final class CategoryListApiBlock extends Lambda implements Function1 {
    public final DisrobeViewModel $viewModel;

    public CategoryListApiBlock(DisrobeViewModel disrobeViewModel) {
        super(1);
        this.$viewModel = disrobeViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        ApiBuilder apiBuilder = (ApiBuilder) obj;
        Intrinsics.checkNotNullParameter(apiBuilder, "$this$api");
        // One hour is 3,600,000 milliseconds.
        apiBuilder.setCacheMillis(TimeUnit.HOURS.toMillis(1));
        apiBuilder.setParams(CategoryListParams.INSTANCE);
        DisrobeViewModel disrobeViewModel = this.$viewModel;
        apiBuilder.setOnSuccess(new ResultCallbackAdapter(disrobeViewModel, 2));
        // Kind 1 selects the error branch of CategoryResponseCallback, which posts the error body
        // into the view model's category data.
        apiBuilder.setOnError(new CategoryResponseCallback(this.$viewModel, 1));
        return Unit.INSTANCE;
    }
}
