// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, FaceDetection), which no registry
// here serves. Only the member the app calls.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
