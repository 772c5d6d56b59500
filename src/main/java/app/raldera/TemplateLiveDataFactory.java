/*
 * Returns a new, empty MutableLiveData on each call; FaceDetectViewModel passes the shared
 * instance to a lazy, which creates its template holder on first access.
 */
package app.raldera;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplateLiveDataFactory extends Lambda implements Function0 {
    public static final TemplateLiveDataFactory instance = new TemplateLiveDataFactory();

    public TemplateLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData();
    }
}
