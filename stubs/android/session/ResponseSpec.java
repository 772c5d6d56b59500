package session;

/** Stand-in for a CameraX internal capture result description (not served here). */
public class ResponseSpec {
}
