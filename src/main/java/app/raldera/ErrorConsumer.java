package app.raldera;

import androidx.emoji2.text.j_2;
import app.http.ApiError;
import app.network.Callback;

public final class ErrorConsumer implements Callback {
    // Selects the handling branch; both branches pass the error message on in the same way.
    public final int kind;
    public final xc.l_2 $onError;

    public ErrorConsumer(xc.l_2 function1, int kind) {
        this.kind = kind;
        this.$onError = function1;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0: {
                xc.l_2 function1 = this.$onError;
                ApiError it = (ApiError) obj;
                c3.b_2.g(function1, "$onError");
                c3.b_2.g(it, "it");
                function1.b(j_2.q(it));
                return;
            }
            default: {
                xc.l_2 function1 = this.$onError;
                ApiError it = (ApiError) obj;
                c3.b_2.g(function1, "$onError");
                c3.b_2.g(it, "it");
                function1.b(j_2.q(it));
                return;
            }
        }
    }
}
