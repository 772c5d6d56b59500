package decoration;

/** Spacing config under the name AlbumActivity uses (see SpacingConfig). */
public final class DecorationBuilder extends SpacingConfig {
}
