package decoration;

/** SpacingItemDecoration under the name AlbumActivity uses. */
public final class SpaceItemDecoration extends SpacingItemDecoration {
    public SpaceItemDecoration(DecorationBuilder builder) {
        super(builder);
    }
}
