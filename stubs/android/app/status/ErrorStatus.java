package app.status;

/** Stand-in for a CameraX error-state value (not served here) built by app.instant.ApiUtils.mapStatus. */
public final class ErrorStatus {
    public final int code;
    public final Throwable cause;

    public ErrorStatus(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }
}
