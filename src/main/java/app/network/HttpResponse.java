package app.network;

import c3.b_2;

import java.io.Closeable;

import nd.f0_2;
import nd.t_2;
import nd.z_2;

/**
 * Closing a response closes its body. A response built with a null body cannot be closed.
 */
public final class HttpResponse implements Closeable {
    public final z_2 protocol;
    public final int code;
    public final String message;
    public final t_2 headers;
    public final f0_2 body;
    public final HttpRequest request;

    public HttpResponse(HttpRequest request, z_2 protocol, String message, int code, t_2 headers, f0_2 body) {
        // Only protocol, message and headers go through this check. Request and body are not
        // checked, and body may be null.
        b_2.g(protocol, "protocol");
        b_2.g(message, "message");
        b_2.g(headers, "headers");
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void close() {
        f0_2 responseBody = this.body;
        if (responseBody != null) {
            responseBody.close();
        } else {
            // A null body makes close() throw instead of doing nothing.
            throw new IllegalStateException("response is not eligible for a body and must not be closed".toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.activity.result.d_2.c("Response{protocol=");
        builder.append(this.protocol);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", url=");
        // toString() reads request.url, so request must be non-null here.
        builder.append(this.request.url);
        builder.append('}');
        return builder.toString();
    }
}
