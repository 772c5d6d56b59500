/*
 * Reports a number as enabled when StyleableAttrs.fromNumber maps it to a nonzero value, through
 * one shared stateless instance.
 */
package app.wire;

import enums.StyleableAttrs;

public final class EnabledCheck implements FaceDetectorSettings {
    public static final FaceDetectorSettings INSTANCE = new EnabledCheck();

    @Override
    public final boolean isEnabled(int i) {
        return StyleableAttrs.fromNumber(i) != 0;
    }
}
