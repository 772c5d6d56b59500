/*
 * Error callback that reads the message out of a failed ResponseBody with ResponseBody.errMessage
 * and passes it to the stored function.
 */
package app.raldera;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.network.ResponseBody;
import app.network.Callback;

public final class ErrorConsumer implements Callback {
    // Selects the handling branch; both branches pass the error message on in the same way.
    public final int kind;
    /**
     * Receives the extracted error message.
     */
    public final Function1 $onError;

    /**
     * kind only selects a switch branch. ModifyNickNameApiBlock passes 0, and every value other
     * than 0 takes the default branch.
     */
    public ErrorConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.$onError = function1;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                Function1 function1 = this.$onError;
                // A non-ResponseBody argument fails this cast, and a null one fails the check that
                // follows.
                ResponseBody it = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(function1, "$onError");
                Intrinsics.checkNotNullParameter(it, "it");
                function1.invoke(ResponseBody.errMessage(it));
                return;
            }
            default: {
                Function1 function1 = this.$onError;
                ResponseBody it = (ResponseBody) obj;
                Intrinsics.checkNotNullParameter(function1, "$onError");
                Intrinsics.checkNotNullParameter(it, "it");
                function1.invoke(ResponseBody.errMessage(it));
                return;
            }
        }
    }
}
