/*
 * Each invoke creates a new ProgressBarAnimation inner object bound to the held
 * CircleProgressView.
 */
package app.ui;

import com.lorlabex.yingpai.ui.widget.CircleProgressView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CircleHolderFactory extends Lambda implements Function0 {
    public final CircleProgressView view;

    public CircleHolderFactory(CircleProgressView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return this.view.new ProgressBarAnimation();
    }
}
