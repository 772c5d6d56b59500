package session;

/** Stand-in for a CameraX internal capture request description (not served here). */
public class RequestSpec {
}
