// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, Face), which no registry here
// serves. Only the member the app calls.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public final class Face {
    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
