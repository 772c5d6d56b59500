/*
 * Callback shared through two instances: NO_OP with mode 0 and LOG_ERROR with mode 1. Both
 * branches cast the argument to ResponseBody and null-check it. So in either mode, a null argument
 * throws, and any other type fails the cast.
 */
package app.pay;


import app.network.Callback;
import app.network.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback: mode 0 ignores the error, any other mode builds the requestConf error message.
 */
public final class PayResultHandler implements Callback {
    public static final PayResultHandler NO_OP = new PayResultHandler(0);
    public static final PayResultHandler LOG_ERROR = new PayResultHandler(1);

    public PayResultHandler(int mode) {
        this.mode = mode;
    }

    public final int mode;

    @Override
    public final void onResult(Object thi) {
        // Any mode other than 0 takes the default branch. For example, mode 1 with the error
        // message "x" builds the string "requestConf. error = x".
        switch (mode) {
            case 0: {
                ResponseBody it = (ResponseBody) thi;
                final ResponseBody error = it;
                Intrinsics.checkNotNullParameter(error, "it");
                /* No-OP */
            }
            break;
            default: {
                ResponseBody it = (ResponseBody) thi;
                final ResponseBody error = it;
                Intrinsics.checkNotNullParameter(error, "it");
                StringBuilder sb = new StringBuilder();
                sb.append("requestConf. error = ");
                sb.append(ResponseBody.errMessage(error));
                // The message is only built and checked, nothing is logged.
                Intrinsics.checkNotNullParameter(sb.toString(), "tag");
            }
        }
    }
}
