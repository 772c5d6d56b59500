/*
 * Lambda that configures a call to fetch a template by id. SimpleTemplateParams fills the request
 * map, and ResultCompleteCallback reports both success and error to the same two-argument
 * function.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.network.ApiBuilder;
import app.model.Template;

public final class SimpleTemplateApiBlock extends Lambda implements Function1 {
    public final String $id;
    public final Function2<Template, String, Unit> $onResult;

    /**
     * The cast only narrows the generic wildcards of the callback.
     */
    public SimpleTemplateApiBlock(String str, Function2<? super Template, ? super String, Unit> function2) {
        super(1);
        this.$id = str;
        this.$onResult = (Function2<Template, String, Unit>) function2;
    }

    @Override
    public Object invoke(Object obj) {
        ApiBuilder apiBuilder = (ApiBuilder) obj;
        Intrinsics.checkNotNullParameter(apiBuilder, "$this$api");
        apiBuilder.params(new SimpleTemplateParams(this.$id));
        // The same onResult serves both outcomes; the second argument, 0 or 1, selects the success
        // or error variant of ResultCompleteCallback.
        apiBuilder.onSuccess(new ResultCompleteCallback(this.$onResult, 0));
        apiBuilder.onError(new ResultCompleteCallback(this.$onResult, 1));
        return Unit.INSTANCE;
    }
}
