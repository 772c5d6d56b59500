// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, FaceDetector), which no registry
// here serves and which needs a device's ML runtime. This plain stand-in does no recognition: every
// readable image holds one face, the centred square whose side is half the image's shorter side. An
// image whose size cannot be read fails the task.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        if (w <= 0 || h <= 0) {
            return Tasks.forException(new IOException("Image size could not be read"));
        }
        int side = Math.min(w, h) / 2;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        return Tasks.forResult(Collections.singletonList(new Face(new Rect(left, top, left + side, top + side))));
    }

    /** The stand-in holds no native resources, so there is nothing to release. */
    public void close() {
    }
}
