package app.remote;

/**
 * What the launcher hands to StartupRouteHandler when its view is up. The routing reads its limits
 * from AccountHolder's config and its counters from Prefs, so the payload carries nothing more.
 */
public final class StartupInfo {
}
