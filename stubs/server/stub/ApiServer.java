// Stand-in for the app's API server and its image/video hosts, which can't be had. Plain JDK
// com.sun.net.httpserver on 127.0.0.1, state in memory (Backend), seeded from stubs/server/data.json,
// media from stubs/server/media/<sign>. Routes:
//   POST /s/api              every command: multipart/* or urlencoded body, field `cmd` plus its fields;
//                            answers 200 with {"err","errUserMsg","res","ext","_timestamp"}
//   GET  /s/img/<sign>       an image (a data file or an upload)
//   GET  /faceVideo/<sign>   a video (a data file)
// The app points at it with -Dyingpai.server=<baseUrl()>. Run alone: java stub.ApiServer [port] [dir].
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    private final HttpServer http;
    private final ExecutorService executor;
    private final Backend backend;
    private final String baseUrl;

    private ApiServer(HttpServer http, ExecutorService executor, Backend backend) {
        this.http = http;
        this.executor = executor;
        this.backend = backend;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        backend.baseUrl = baseUrl;
    }

    /** Starts on the port (0 = a free one) with the data found by {@link #dataDir()}. */
    public static ApiServer start(int port) throws IOException {
        return start(port, dataDir());
    }

    /** Starts on the port (0 = a free one) with data.json and media/ from the given folder. */
    public static ApiServer start(int port, Path dir) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dir.resolve("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        Backend backend = new Backend(data, dir.resolve("media"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-api-server");
            t.setDaemon(true);
            return t;
        });
        ApiServer server = new ApiServer(http, executor, backend);
        http.createContext("/s/api", server::api);
        http.createContext("/s/img/", ex -> server.media(ex, "/s/img/"));
        http.createContext("/faceVideo/", ex -> server.media(ex, "/faceVideo/"));
        http.createContext("/", ex -> server.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)));
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** The folder holding data.json: -Dyingpai.stubdata, else stubs/server under the working dir or a parent. */
    public static Path dataDir() {
        String configured = System.getProperty("yingpai.stubdata");
        if (configured != null) return Paths.get(configured);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/server");
            if (Files.isRegularFile(candidate.resolve("data.json"))) return candidate;
        }
        throw new IllegalStateException("stubs/server/data.json not found from " + Paths.get("").toAbsolutePath());
    }

    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last e-mail verification code "sent" to this address (the stand-in's mailbox), or null. */
    public String codeSentTo(String email) {
        return backend.codeSentTo(email);
    }

    /** Reports (reportTemplate/reportAuthor) and contributions stored so far. */
    public List<JsonObject> reports() {
        return backend.reports();
    }

    public List<JsonObject> contributions() {
        return backend.contributions();
    }

    /** Requests without a session no longer fall back to the last user who signed in (a guest again). */
    public void forgetLastSignIn() {
        backend.forgetLastSignIn();
    }

    /** The next call of this command fails as a broken server would: HTTP 500, no envelope. */
    public void failNext(String cmd) {
        failNext.add(cmd);
    }

    private final java.util.Set<String> failNext = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The cmd of every API request received so far, in order. */
    public List<String> commands() {
        return backend.commands();
    }

    /** The fields of the last API request with this cmd, or null. */
    public Map<String, String> lastFields(String cmd) {
        return backend.lastFields(cmd);
    }

    /** Moves the server clock by this many seconds (getServerTime, _timestamp, the skew check). */
    public void setClockOffset(long seconds) {
        backend.setClockOffset(seconds);
    }

    private volatile boolean down;

    /** While down, every API call fails as an unreachable server's would (HTTP 503, no envelope). */
    public void setDown(boolean down) {
        this.down = down;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        server.backend.printCodes = true;
        System.out.println("Stand-in API server at " + server.baseUrl() + " (API " + server.baseUrl() + "/s/api)");
        System.out.println("Point the app at it with -Dyingpai.server=" + server.baseUrl());
    }

    private void api(HttpExchange ex) throws IOException {
        try (ex) {
            if (down) {
                send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!ex.getRequestMethod().equals("POST")) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            JsonObject envelope = new JsonObject();
            JsonElement res = JsonNull.INSTANCE;
            JsonElement ext = JsonNull.INSTANCE;
            String err = "";
            String message = "";
            try {
                Form form = Form.parse(ex.getRequestHeaders().getFirst("Content-Type"), body, ex.getRequestURI().getRawQuery());
                if (failNext.remove(form.get("cmd"))) {
                    send(ex, 500, "text/plain", "stand-in failure".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Backend.Result result = backend.handle(form, ex.getRequestHeaders().getFirst("Cookie"));
                res = result.res();
                ext = result.ext();
            } catch (Backend.ApiError e) {
                err = e.code;
                message = e.getMessage();
            } catch (IllegalArgumentException e) {
                err = "err.input.Invalid";
                message = "Bad request: " + e.getMessage();
            }
            envelope.addProperty("err", err);
            envelope.addProperty("errUserMsg", message);
            envelope.add("res", res);
            envelope.add("ext", ext);
            envelope.addProperty("_timestamp", backend.now());
            send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void media(HttpExchange ex, String prefix) throws IOException {
        try (ex) {
            String method = ex.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                send(ex, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String sign = ex.getRequestURI().getPath().substring(prefix.length());
            Form.Part file = backend.media(sign);
            if (file == null) {
                send(ex, 404, "text/plain", ("no such file: " + sign).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] bytes = file.bytes();
            String range = ex.getRequestHeaders().getFirst("Range");
            if (range != null && range.matches("bytes=(\\d{1,9}-\\d{0,9}|-\\d{1,9})") && bytes.length > 0) {
                String[] ends = range.substring(6).split("-", -1);
                int from = ends[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(ends[1])) : Integer.parseInt(ends[0]);
                int to = ends[0].isEmpty() || ends[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(ends[1]), bytes.length - 1);
                if (from > to) {
                    ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    send(ex, 416, "text/plain", new byte[0]);
                    return;
                }
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                ex.getResponseHeaders().set("Accept-Ranges", "bytes");
                send(ex, 206, file.contentType(), java.util.Arrays.copyOfRange(bytes, from, to + 1));
                return;
            }
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            send(ex, 200, file.contentType(), bytes);
        }
    }

    private void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
