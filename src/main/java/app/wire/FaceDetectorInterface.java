/*
 * Declares a binder interface whose one call creates a FaceDetector from a wrapped creator and
 * options.
 */
package app.wire;

import android.os.IInterface;
import app.dynamic.ObjectWrapper;

public interface FaceDetectorInterface extends IInterface {
  FaceDetector newFaceDetector(ObjectWrapper faceDetectorCreator, FaceDetectorOptions faceDetectorOptions);
}
