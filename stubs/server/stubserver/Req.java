package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's news and user API (see StubServer): one request to the
 * server, with readers for the body forms the app sends (form fields, JSON, multipart) and the
 * ways of answering it.
 */
final class Req {

    /**
     * Nulls are written, so an unset profile field reads as JSON null like on the real API.
     */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final String method;
    /** The path without its leading slash, e.g. "api/user". */
    final String path;
    final byte[] body;
    private final HttpExchange exchange;
    private boolean answered;

    Req(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        body = exchange.getRequestBody().readAllBytes();
    }

    String header(String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value.trim();
    }

    /**
     * The token of the Authorization header without its "Bearer " prefix, "" when there is none.
     */
    String bearer() {
        String auth = header("Authorization");
        return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
    }

    /**
     * Form-encoded body fields.
     */
    Map<String, String> form() {
        Map<String, String> fields = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    /**
     * The request URI's query-string parameters, e.g. page=2 of "...?page=2".
     */
    Map<String, String> query() {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /**
     * The JSON object body, empty when there is no body.
     */
    JsonObject json() {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement parsed = JsonParser.parseString(text);
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    /**
     * One part of a multipart/form-data body: its content type and bytes, or null when missing.
     */
    Part part(String name) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(header("Content-Type"));
        if (!m.find()) return null;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2; // past the delimiter's CRLF
            int next = indexOf(body, delimiter, headStart);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (next < 0 || headEnd < 0 || headEnd > next) return null;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.matches("(?is).*content-disposition:[^\r\n]*name=\"" + Pattern.quote(name) + "\".*")) {
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2); // without the CRLF before the delimiter
                return new Part(type.find() ? type.group(1).trim() : "application/octet-stream", data);
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    void json(int status, JsonElement value) {
        send(status, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    void text(int status, String value) {
        send(status, "text/plain; charset=utf-8", value.getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String type, byte[] data) {
        if (answered) return;
        answered = true;
        System.out.println("[stub] " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + status);
        try {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
            if (data.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            }
        } catch (IOException e) {
            // the client went away; nothing left to answer
        }
    }

    static final class Part {
        final String type;
        final byte[] data;

        Part(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }
}
