/*
 * Base ViewModel that lazily holds one HeaderPhoto and one MutableLiveData. Each is created by its
 * own stateless Function0 on first access and kept for the life of the view model.
 */
package app.raldera;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public abstract class PhotoViewModel extends ViewModel {

    /**
     * Created on the first getPhoto call; every later call returns the same instance.
     */
    public final Lazy photo$delegate = LazyKt.lazy(HeaderPhotoInit.INSTANCE);

    /**
     * Created only when first read through the delegate.
     */
    public final Lazy photoLiveData$delegate = LazyKt.lazy(PhotoLiveDataInit.INSTANCE);

    public final HeaderPhoto getPhoto() {
        return (HeaderPhoto) this.photo$delegate.getValue();
    }

    public static final class PhotoLiveDataInit extends Lambda implements Function0 {

        public static final PhotoLiveDataInit INSTANCE = new PhotoLiveDataInit();

        public PhotoLiveDataInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MutableLiveData<>();
        }
    }

    public static final class HeaderPhotoInit extends Lambda implements Function0 {

        public static final HeaderPhotoInit INSTANCE = new HeaderPhotoInit();

        public HeaderPhotoInit() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The six-argument constructor yields a HeaderPhoto with every field null.
            return new HeaderPhoto(null, null, null, null, null, 31);
        }
    }
}
