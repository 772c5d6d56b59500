package app.network;

import java.lang.reflect.Type;

import app.instant.ApiUtils;

/** Blocking request: runs the call on the calling thread and returns the converted result. */
public final class HttpExecutor {
    private HttpExecutor() {
    }

    public static Object execute(HttpCall call, Type type) {
        return ApiUtils.convertResponse(call, type);
    }
}
