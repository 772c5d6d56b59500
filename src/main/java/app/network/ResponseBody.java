package app.network;

/**
 * The error every request reports: a failed call (cause) or an API envelope whose err is set
 * (code = err, user message = errUserMsg). Unchecked, so it passes through any callback.
 */
public class ResponseBody extends RuntimeException {
    public final String code;
    public final String userMessage;

    public ResponseBody(String message) {
        super(message);
        this.code = null;
        this.userMessage = null;
    }

    public ResponseBody(Throwable cause) {
        super(cause);
        this.code = null;
        this.userMessage = null;
    }

    public ResponseBody(String code, String userMessage) {
        super(code + ": " + userMessage);
        this.code = code;
        this.userMessage = userMessage;
    }

    /** Server error code, e.g. "err.input.NotFound"; null when the call itself failed. */
    public String getErrCode() {
        return code;
    }

    /** The server's text for the user, else the failure's message (may be null). */
    public String getErrMessage() {
        if (userMessage != null) {
            return userMessage;
        }
        Throwable cause = getCause();
        return cause != null && cause.getMessage() != null ? cause.getMessage() : getMessage();
    }

    /** Message of any throwable: the API error's user message, else its own message. */
    public static String errMessage(Throwable error) {
        if (error instanceof ResponseBody) {
            return ((ResponseBody) error).getErrMessage();
        }
        return error != null ? error.getMessage() : null;
    }

    /** Server error code of any throwable (null unless it is an API error with a code). */
    public static String errCode(Throwable error) {
        return error instanceof ResponseBody ? ((ResponseBody) error).getErrCode() : null;
    }
}
