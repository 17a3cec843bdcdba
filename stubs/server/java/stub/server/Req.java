/* Part of the server stand-in (see Server.java), which replaces the property-management server: its lenient reading of the app's requests. */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One incoming request, read leniently: JSON body (or none), query parameters, multipart parts. */
final class Req {
    /** A business failure: becomes result:false (family A) or a non-200 code (family B). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(500, msg); }
    }

    /** A reply written as-is (files, images, plain texts). */
    record Raw(int status, String type, byte[] bytes) {
        static Raw json(JsonObject o) { return new Raw(200, "application/json;charset=utf-8", J.G.toJson(o).getBytes(StandardCharsets.UTF_8)); }
    }

    record Part(String filename, String type, byte[] bytes) {}

    final HttpExchange x;
    final String method, path;
    final Map<String, String> q = new LinkedHashMap<>();
    final byte[] raw;
    final String text;
    /** Whole JSON request and the part holding the parameters (family A: "body"; others: the whole). */
    final JsonObject json, body;
    JsonObject member;
    String msg;

    Req(HttpExchange x) throws IOException {
        this.x = x;
        method = x.getRequestMethod();
        String p = x.getRequestURI().getPath();
        path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        String query = x.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            q.put(dec(e < 0 ? kv : kv.substring(0, e)), e < 0 ? "" : dec(kv.substring(e + 1)));
        }
        raw = x.getRequestBody().readAllBytes();
        text = new String(raw, StandardCharsets.UTF_8);
        json = J.parse(text);
        body = path.startsWith("/rest/") || path.startsWith("/cloudplatform-management/") ? J.obj(json, "body") : json;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    JsonElement get(String k) {
        if (body.has(k)) return body.get(k);
        if (json.has(k)) return json.get(k);
        return q.containsKey(k) ? new com.google.gson.JsonPrimitive(q.get(k)) : null;
    }

    String s(String k) { return J.s(get(k)).trim(); }

    int i(String k, int def) { return (int) J.l(get(k), def); }

    /** Non-empty string parameter or a failure naming it. */
    String need(String k, String what) {
        String v = s(k);
        if (v.isEmpty()) throw new Fail(what + "不能为空");
        return v;
    }

    String header(String k) {
        String v = x.getRequestHeaders().getFirst(k);
        return v == null ? "" : v.trim();
    }

    String cookie(String name) {
        for (String line : x.getRequestHeaders().getOrDefault("Cookie", java.util.List.of()))
            for (String c : line.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        return "";
    }

    /** Value of a paging filter: columnFilters.k.value (or the entry's last string, or a scalar), else a plain key. */
    String f(String k) {
        JsonElement e = J.obj(body, "columnFilters").get(k);
        if (e == null) return s(k);
        if (!e.isJsonObject()) return J.s(e).trim();
        JsonObject o = e.getAsJsonObject();
        if (o.has("value")) return J.s(o.get("value")).trim();
        String last = "";
        for (Map.Entry<String, JsonElement> en : o.entrySet())
            if (en.getValue().isJsonPrimitive()) last = J.s(en.getValue());
        return last.trim();
    }

    /** multipart/form-data parts by name. */
    Map<String, Part> parts() {
        Map<String, Part> out = new LinkedHashMap<>();
        String ct = header("Content-Type");
        int b = ct.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = chunk.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = chunk.substring(0, h), content = chunk.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            java.util.regex.Matcher t = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (name != null) out.put(name, new Part(file, t.find() ? t.group(1) : null, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return out;
    }

    private static String attr(String head, String a) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
