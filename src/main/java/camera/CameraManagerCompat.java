package camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.dispatch.CameraAvailabilityTask;
import app.dispatch.ScrollRunnable;
import app.dispatch.TaggedTask;

/**
 * Compatibility wrapper around {@link android.hardware.camera2.CameraManager} that picks an
 * implementation by API level.
 *
 * <p>To get an instance of this class, call {@link #create(Context, Handler)}.
 */
public final class CameraManagerCompat {
    /**
     * Chosen by create() from the API level. getCameraIdList() requires a BaseCameraImpl here.
     */
    public final CameraManagerImpl impl;

    /**
     * A cache of camera characteristics queried.
     */
    public final Map<String, CameraCharacteristicsCompat> cameraCache =
            new ArrayMap<>(4);

    /**
     * Return a new {@code CameraManagerCompat} for the specified Context.
     *
     * @param context A Context to access camera services from.
     * @param compatHandler A Handler used by the implementation on devices below API 28.
     * @return A new instance of CameraManagerCompat.
     */
    public static CameraManagerCompat create(Context context,
            Handler compatHandler) {
        final CameraManagerImpl impl;
        // API 29 is checked before 28 so each device gets the newest implementation it supports.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new Api29CameraImpl(context);
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new Api28CameraImpl(context);
        } else {
            // Below API 28 the callbacks go through an executor that posts to compatHandler.
            impl =
                    new BaseCameraImpl(
                            context, new BaseCameraImpl.HandlerExecutor(compatHandler));
        }
        return new CameraManagerCompat(impl);
    }


    /**
     * Return the identifiers of the currently connected camera devices.
     *
     * @throws CameraException if the camera service fails
     */
    public String[] getCameraIdList() throws CameraException {
        // This cast throws ClassCastException if impl is not a BaseCameraImpl, for example one
        // passed directly to the public constructor.
        BaseCameraImpl baseImpl = (BaseCameraImpl) this.impl;
        Objects.requireNonNull(baseImpl);
        try {
            return baseImpl.cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            throw new CameraException(e);
        }
    }


    /**
     * Query the capabilities of a camera device. Results are cached per camera id.
     *
     * @param cameraId The id of the camera device to query, obtained from
     *                         {@link #getCameraIdList()}.
     * @return the properties of the given camera
     * @throws CameraException if the implementation fails to query the camera
     */
    public CameraCharacteristicsCompat getCameraCharacteristics(String cameraId)
            throws CameraException {
        // The lock covers the lookup, the impl query and the put, so concurrent calls for one id
        // query the camera only once. It also serializes all queries.
        synchronized (this.cameraCache) {
            CameraCharacteristicsCompat compat = this.cameraCache.get(cameraId);
            // Nothing is cached when the query throws, so the next call for that id tries again.
            if (compat == null) {
                try {
                    CameraCharacteristics characteristics =
                            this.impl.getCameraCharacteristics(cameraId);
                    compat = new CameraCharacteristicsCompat(characteristics);
                    this.cameraCache.put(cameraId, compat);
                } catch (AssertionError assertionError) {
                    throw new CameraException(10002, assertionError.getMessage(),
                            assertionError);
                }
            }
            return compat;
        }
    }

    public CameraManagerCompat(CameraManagerImpl impl) {
        this.impl = impl;
    }


    /**
     * Forwards availability events to the wrapped callback on the given executor.
     */
    public static final class ExecutorAvailabilityCallback extends CameraManager.AvailabilityCallback {
        public final Executor executor;
        /**
         * Guards closed, so an event cannot be posted after closed has been set under this lock.
         */
        public final Object lock = new Object();
        public final CameraManager.AvailabilityCallback callback;
        /**
         * Once true, later events are dropped instead of posted.
         */
        public boolean closed = false;

        public ExecutorAvailabilityCallback(Executor executor,
                CameraManager.AvailabilityCallback callbacks) {
            this.executor = executor;
            this.callback = callbacks;
        }

        @Override
        public void onCameraAccessPrioritiesChanged() {
            synchronized (this.lock) {
                if (!this.closed) {
                    this.executor.execute(new ScrollRunnable(this, 1));
                }
            }
        }

        @Override
        public void onCameraAvailable(String cameraId) {
            synchronized (this.lock) {
                if (!this.closed) {
                    this.executor.execute(new CameraAvailabilityTask(this, cameraId, 4));
                }
            }
        }

        @Override
        public void onCameraUnavailable(String cameraId) {
            synchronized (this.lock) {
                if (!this.closed) {
                    this.executor.execute(new TaggedTask(this, cameraId, 3));
                }
            }
        }

    }


    /**
     * Provides an interface to call up the CameraManager.
     */
    public interface CameraManagerImpl {

        CameraCharacteristics getCameraCharacteristics(
                String cameraId) throws CameraException;

        void openCamera(String cameraId, Executor executor,
                CameraDevice.StateCallback callback) throws CameraException;

        void registerAvailabilityCallback(Executor executor,
                CameraManager.AvailabilityCallback callbacks);

        void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callbacks);

    }

}
