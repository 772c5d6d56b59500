package app.api;

/**
 * Payload type of app.util.ApiDataResponse (Data<ApiPayload>); the tree reads none of its fields.
 */
public final class ApiPayload {
}
