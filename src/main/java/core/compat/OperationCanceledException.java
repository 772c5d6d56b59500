package core.compat;

/**
 * Thrown when an operation has been canceled.
 */
public class OperationCanceledException extends RuntimeException  {

    /**
     * Always carries this fixed message; no constructor takes a cause or custom text.
     */
    public OperationCanceledException() {
        super("The operation has been canceled.");
    }

}
