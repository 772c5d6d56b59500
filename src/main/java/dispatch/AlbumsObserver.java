package dispatch;

import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.List;

import com.lorlabex.yingpai.ui.activity.AlbumActivity;

/**
 * Album list observer of AlbumActivity (kind 3): shows the loaded albums in the album list.
 */
public final class AlbumsObserver implements Observer<List<?>> {
    public final Object target;
    public final int kind;

    public AlbumsObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<?> albums) {
        ((AlbumActivity) target).albumAdapter.submitItems(albums != null ? albums : Collections.emptyList());
    }
}
