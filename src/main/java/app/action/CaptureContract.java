/*
 * A MediaPickerContract whose only change is to return a fixed capture action string from
 * getAction.
 */
package app.action;

public final class CaptureContract extends MediaPickerContract {
    @Override // app.action.MediaPickerContract
    public String getAction() {
        return "com.lorlabex.yingpai.capture";
    }
}
