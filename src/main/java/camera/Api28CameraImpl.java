/*
 * CameraManagerImpl for API 28 that forwards to the platform CameraManager. It converts
 * CameraAccessException into CameraException. isShutterSoundError decides which plain
 * RuntimeException becomes a CameraException with code 10001, and every other runtime exception is
 * rethrown unchanged. CameraManagerCompat.create picks this class only when the SDK level is
 * exactly 28.
 */
package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import java.util.concurrent.Executor;

/**
 * Camera manager implementation for API 28 that registers availability callbacks with an
 * executor and reports the API 28 shutter-sound RuntimeException as a CameraException.
 */
public class Api28CameraImpl extends BaseCameraImpl {

    /**
     * Create a compat camera impl
     *
     * @param context The application context
     */
    public Api28CameraImpl(Context context) {
        // The second argument is null because, unlike the pre-28 path in
        // CameraManagerCompat.create, this class calls the Executor-taking CameraManager methods
        // directly.
        super(context, null);
    }


    @Override
    public void openCamera(String cameraId, Executor executor,
            CameraDevice.StateCallback callback) throws CameraException {
        try {
            this.cameraManager.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        } catch (IllegalArgumentException | SecurityException e) {
            // These two are rethrown before the generic RuntimeException branch, so they never
            // reach the shutter-sound check.
            throw e;
        } catch (RuntimeException e) {
            // Only an exception whose class is exactly RuntimeException and whose top stack frame
            // is _enableShutterSound is converted; anything else propagates as it was.
            if (Api28CameraImpl.this.isShutterSoundError(e)) {
                throw new CameraException(10001, e);
            }

            throw e;
        }
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(
            String cameraId) throws CameraException {
        try {
            // The inner try converts only CameraAccessException, and the outer catch applies the
            // same shutter-sound check to runtime exceptions from the query.
            try {
                return this.cameraManager.getCameraCharacteristics(cameraId);
            } catch (CameraAccessException e) {
                throw new CameraException(e);
            }
        } catch (RuntimeException e) {
            if (Api28CameraImpl.this.isShutterSoundError(e)) {
                throw new CameraException(10001, e);
            }

            throw e;
        }
    }

    @Override
    public void registerAvailabilityCallback(Executor executor,
            CameraManager.AvailabilityCallback callbacks) {
        this.cameraManager.registerAvailabilityCallback(executor, callbacks);
    }

    @Override
    public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callbacks) {
        this.cameraManager.unregisterAvailabilityCallback(callbacks);
    }

    /**
     * Whether {@code e} is the plain RuntimeException thrown from _enableShutterSound on API 28.
     */
    public final boolean isShutterSoundError(Throwable e) {
        // The check is false on every SDK level other than 28.
        if (Build.VERSION.SDK_INT != 28) {
            return false;
        }
        // The class is compared exactly, so subclasses such as IllegalStateException never match.
        if (e.getClass().equals(RuntimeException.class)) {
            StackTraceElement[] elements = e.getStackTrace();
            // A missing or empty stack trace gives false.
            if (elements != null && elements.length > 0 && "_enableShutterSound".equals(
                    elements[0].getMethodName())) {
                return true;
            }
        }

        return false;
    }

}
