package base;

import android.app.Application;

/**
 * Base of the app's Application (App); App adds its start-up work in onCreate.
 */
public abstract class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
