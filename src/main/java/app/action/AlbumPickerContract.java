package app.action;

/**
 * A media picker contract whose launch intent uses the album action string.
 */
public final class AlbumPickerContract extends MediaPickerContract {
    @Override
    public String getAction() {
        return "com.lorlabex.yingpai.album";
    }
}
