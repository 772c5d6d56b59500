package session;

/**
 * Stand-in for a CameraX internal capture session (not served here); only what
 * service.DispatchTask's last kind touches.
 */
public class CameraSession {
    public void dispatchResult(Object first, Object second, RequestSpec requestSpec, ResponseSpec responseSpec) {
    }

    public static class Params {
        public Object first;
        public Object second;
    }
}
