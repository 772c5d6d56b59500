/*
 * Fragment base that runs setupView on the first resume after each creation rather than on every
 * resume; onCreate resets the flag, so a recreated fragment sets up again.
 */
package app.jalrarix;

import android.os.Bundle;
import android.view.View;

public abstract class InitOnceFragment extends BaseFragment {
    public boolean needsInit = true;

    public abstract void setupView(View rootView);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.needsInit = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needsInit) {
            this.setupView(this.getView());
            this.needsInit = false;
        }

    }
}
