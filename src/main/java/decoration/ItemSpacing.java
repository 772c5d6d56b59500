package decoration;

/** Spacing config under the name VipProductLayout uses (see SpacingConfig). */
public final class ItemSpacing extends SpacingConfig {
}
