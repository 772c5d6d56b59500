package app.dispatch;

/**
 * Result of the camera (cameraLauncher) for a BaseFragment (kind 11): handled as the album's result.
 */
public final class CameraResultHandler extends AlbumResultHandler {
    public CameraResultHandler(Object target, int kind) {
        super(target, kind);
    }
}
