package app.share

/**
 * A platform to share to without the share sheet. DEFAULT: the system chooser.
 */
enum class SharePlatform {
    DEFAULT
}
