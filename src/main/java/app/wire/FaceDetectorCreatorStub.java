/*
 * Handles binder calls for the face detector creator. asInterface turns a binder into a local
 * object or a proxy, and dispatchTransaction turns code 1 into a newFaceDetector call.
 */
package app.wire;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import wrapper.BinderWrapper;

public abstract class FaceDetectorCreatorStub extends TaskHostFragment implements IFaceDetectorCreator {
    public static IFaceDetectorCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
        if (queryLocalInterface instanceof IFaceDetectorCreator) {
            return (IFaceDetectorCreator) queryLocalInterface;
        }
        return new FaceDetectorCreatorProxy(iBinder);
    }

    public FaceDetectorCreatorStub() {
        super("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        // The binder is read before the int flag and options, so the sender must write them in
        // that order; a flag of 0 means no options.
        BinderWrapper wrapper = BinderWrapper.Stub.asInterface(parcel.readStrongBinder());
        Parcelable.Creator<FaceDetectorOptions> creator = FaceDetectorOptions.CREATOR;
        int parcelFlags = ParcelHelper.flags;
        RemoteFaceDetector detector = newFaceDetector(wrapper,
                parcel.readInt() == 0 ? null : creator.createFromParcel(parcel));
        parcel2.writeNoException();
        // A null detector is sent as a null binder; a non-null one must be a TaskHostFragment or
        // the cast throws.
        parcel2.writeStrongBinder(detector != null ? ((TaskHostFragment) detector).asBinder() : null);
        return true;
    }
}
