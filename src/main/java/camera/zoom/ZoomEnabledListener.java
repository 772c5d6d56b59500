/*
 * Callback that, when b() runs, tells the controller whether its progress fraction is exactly 1.0,
 * setting its full-value flag.
 */
package camera.zoom;

public final class ZoomEnabledListener implements w2.a_2.b_2 {
    public final ZoomController controller;

    public ZoomEnabledListener(ZoomController controller) {
        this.controller = controller;
    }

    @Override
    public final void b() {
        this.controller.setAtFullValue(this.controller.progress.getFraction() == 1.0f);
    }

}
