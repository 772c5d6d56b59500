/*
 * Configures a template list call for one category key. The params carry the key, and success
 * passes the loaded templates to the caller's callback. Errors go to the shared default handler,
 * and on completion a TemplateCallback bound to the view model and the key runs.
 */
package app.raldera;

import app.model.Template;
import app.net.ResultHandler;
import app.network.ApiBuilder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class TemplateListApiBlock extends Lambda implements Function1 {
    public final String $categoryKey;
    public final Function1<List<Template>, Unit> $onLoaded;
    public final TemplateViewModel $store;

    public TemplateListApiBlock(String str, Function1<? super List<Template>, Unit> function1, TemplateViewModel templateViewModel) {
        super(1);
        this.$categoryKey = str;
        this.$onLoaded = (Function1<List<Template>, Unit>) (Function1) function1;
        this.$store = templateViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        ApiBuilder apiBuilder = (ApiBuilder) obj;
        Intrinsics.checkNotNullParameter(apiBuilder, "$this$api");
        apiBuilder.setParams(new TemplateListParams(this.$categoryKey));
        Function1<List<Template>, Unit> function1 = this.$onLoaded;
        // Kind 2 of ResponseCallback is handed onLoaded, which accepts a list of templates.
        apiBuilder.setOnSuccess(new ResponseCallback(function1, 2));
        apiBuilder.setOnError(ResultHandler.DEFAULT_ERROR);
        TemplateViewModel templateViewModel = this.$store;
        String str = this.$categoryKey;
        // The completion handler gets the same key as the params, so it applies to the category
        // that was requested.
        apiBuilder.setOnComplete(new TemplateCallback(templateViewModel, str, 1));
        return Unit.INSTANCE;
    }
}
