/*
 * Immutable record of one HTTP result: the request, protocol, status code and message, headers,
 * and an optional body. Closing it closes the body, and toString gives a one-line summary of the
 * status and the request URL.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;

import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.Protocol;

public final class HttpResponse implements Closeable {
    public final Protocol protocol;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody body;
    public final HttpRequest request;

    /**
     * Protocol, message and headers throw on null. Request and body are not checked, but toString
     * reads request.url, so a null request makes toString throw.
     */
    public HttpResponse(HttpRequest request, Protocol protocol, String message, int code, Headers headers, ResponseBody body) {
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Closing works only when a body exists. A response built with a null body throws
     * IllegalStateException here rather than doing nothing.
     */
    @Override
    public void close() {
        ResponseBody responseBody = this.body;
        if (responseBody != null) {
            responseBody.close();
        } else {
            throw new IllegalStateException("response is not eligible for a body and must not be closed".toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Response{protocol=");
        builder.append(this.protocol);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", url=");
        builder.append(this.request.url);
        builder.append('}');
        return builder.toString();
    }
}
