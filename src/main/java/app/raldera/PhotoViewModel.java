package app.raldera;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

public abstract class PhotoViewModel extends ViewModel {

    public final nc.c_2 photo$delegate = w8.fb_2.v(HeaderPhotoInit.INSTANCE);

    public final nc.c_2 photoLiveData$delegate = w8.fb_2.v(PhotoLiveDataInit.INSTANCE);

    public final HeaderPhoto getPhoto() {
        return (HeaderPhoto) this.photo$delegate.getValue();
    }

    public static final class PhotoLiveDataInit extends yc.i_2 implements xc.a_2 {

        public static final PhotoLiveDataInit INSTANCE = new PhotoLiveDataInit();

        public PhotoLiveDataInit() {
            super(0);
        }

        @Override
        public Object a() {
            return new w_2<>();
        }
    }

    public static final class HeaderPhotoInit extends yc.i_2 implements xc.a_2 {

        public static final HeaderPhotoInit INSTANCE = new HeaderPhotoInit();

        public HeaderPhotoInit() {
            super(0);
        }

        @Override
        public Object a() {
            return new HeaderPhoto(null, null, null, null, null, 31);
        }
    }
}
