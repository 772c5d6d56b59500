/*
 * Wraps a remote IBinder as an IFaceDetectorCreator, keeping it unchanged and handing it back from
 * asBinder.
 */
package app.wire;

import android.os.IBinder;
import android.os.IInterface;

public final class FaceDetectorCreatorProxy implements IFaceDetectorCreator, IInterface {
    public final IBinder binder;

    public FaceDetectorCreatorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
