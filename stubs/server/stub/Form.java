// Stand-in for the app's API server (see ApiServer): the fields of one POST body, parsed from any
// multipart/* body (the app's BridgeInterceptor sends multipart/mixed with form-data dispositions) or from
// application/x-www-form-urlencoded. Text parts become fields; a part with a filename, or with a
// non-text content type, also becomes a file.
package stub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Form {
    /** One uploaded part: its bytes and the content type it was sent with ("" when none). */
    record Part(byte[] bytes, String contentType, String filename) {}

    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, Part> files = new LinkedHashMap<>();

    String get(String name) {
        return fields.get(name);
    }

    static Form parse(String contentType, byte[] body, String query) {
        Form form = new Form();
        if (query != null) form.urlencoded(query);
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            String boundary = param(contentType, "boundary");
            if (boundary == null) throw new IllegalArgumentException("multipart body without boundary");
            form.multipart(body, boundary);
        } else if (body.length > 0) {
            form.urlencoded(new String(body, StandardCharsets.UTF_8));
        }
        return form;
    }

    private void urlencoded(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new IllegalArgumentException("multipart boundary not found");
        pos += delimiter.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            pos = skipLineEnd(body, pos);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headerEnd < 0) throw new IllegalArgumentException("multipart part without header end");
            String headers = new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8);
            int start = headerEnd + 4;
            int end = indexOf(body, next, start);
            if (end < 0) throw new IllegalArgumentException("multipart part without closing boundary");
            byte[] content = java.util.Arrays.copyOfRange(body, start, end);
            addPart(headers, content);
            pos = end + next.length;
        }
    }

    private void addPart(String headers, byte[] content) {
        String disposition = null;
        String partType = "";
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (name.equals("content-disposition")) disposition = value;
            if (name.equals("content-type")) partType = value;
        }
        String name = disposition == null ? null : param(disposition, "name");
        if (name == null) return;
        String filename = param(disposition, "filename");
        fields.put(name, new String(content, StandardCharsets.UTF_8));
        String lower = partType.toLowerCase(Locale.ROOT);
        boolean text = lower.isEmpty() || lower.startsWith("text/") || lower.contains("json");
        if (filename != null || !text) files.put(name, new Part(content, partType, filename));
    }

    /** Value of a `key=value` (optionally quoted) parameter in a header value, or null. */
    static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int pos) {
        if (pos < b.length && b[pos] == '\r') pos++;
        if (pos < b.length && b[pos] == '\n') pos++;
        return pos;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
