/*
 * Pairs a mutable index, set at construction, with a dedicated lock object.
 */
package app.dispatch;

import camera.CameraHandle;

public class ResultHolder {
    public final Object lock = new Object();
    public int index;

    public ResultHolder(CameraHandle cameraHandle, int index) {
        this.index = index;
    }
}
