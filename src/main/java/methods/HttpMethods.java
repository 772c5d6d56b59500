package methods;

/** HTTP method codes of HttpRequest.method: 0 GET, 1 HEAD, 2 POST, 3 PUT, 4 DELETE, 5 PATCH. */
public final class HttpMethods {
    private static final String[] NAMES = {"GET", "HEAD", "POST", "PUT", "DELETE", "PATCH"};

    private HttpMethods() {
    }

    public static String methodName(int method) {
        return NAMES[method];
    }

    /** GET and HEAD carry no body. */
    public static boolean permitsRequestBody(int method) {
        return method != 0 && method != 1;
    }
}
