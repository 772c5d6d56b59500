package app.raldera;

import app.action.OwnerResultCallback;
import app.network.ApiBuilder;
import base.Unit;
import checks.Intrinsics;
import functions.Function1;
import java.util.concurrent.TimeUnit;
import lambdas.Lambda;

/**
 * Configures the category-list request. Success and error both report back to the given view
 * model.
 */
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
        // One hour expressed in milliseconds: 3,600,000.
        apiBuilder.setTimeout(TimeUnit.HOURS.toMillis(1));
        apiBuilder.setParams(CategoryListParams.INSTANCE);
        DisrobeViewModel disrobeViewModel = this.$viewModel;
        apiBuilder.setOnSuccess(new OwnerResultCallback(disrobeViewModel, 2));
        // Kind 1 takes the error path, which posts the error body into the category-data holder.
        apiBuilder.setOnError(new CategoryResponseCallback(this.$viewModel, 1));
        return Unit.INSTANCE;
    }
}
