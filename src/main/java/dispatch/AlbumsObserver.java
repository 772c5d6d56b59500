package dispatch;

import androidx.lifecycle.Observer;

import java.util.Collections;
import java.util.List;

import app.raldera.Album;
import com.lorlabex.yingpai.ui.activity.AlbumActivity;

/**
 * Album list observer of AlbumActivity (kind 3): shows the loaded albums in the album list and, while
 * none is selected, the first album's media in the grid.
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
        AlbumActivity activity = (AlbumActivity) target;
        activity.albumAdapter.submitItems(albums != null ? albums : Collections.emptyList());
        // The grid opens on the first album ("all") until the user picks another one from the list.
        if (albums != null && !albums.isEmpty() && activity.getViewModel().getSelectedAlbumLiveData().getValue() == null) {
            activity.getViewModel().switchAlbum(activity, (Album) albums.get(0));
        }
    }
}
