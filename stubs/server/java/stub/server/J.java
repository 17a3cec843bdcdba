/* Part of the server stand-in (see Server.java), which replaces the property-management server: its JSON helpers. */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

/** JSON helpers shared by the stand-in: building objects, lenient reading of numbers and money. */
final class J {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {}

    /** Builds an object from key/value pairs; values may be Java objects or JSON elements. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof BigDecimal) return new JsonPrimitive(money((BigDecimal) v));
        return G.toJsonTree(v);
    }

    static JsonArray arr(Collection<?> c) {
        JsonArray a = new JsonArray();
        for (Object v : c) a.add(el(v));
        return a;
    }

    /** Parses text as JSON; anything unparsable becomes an empty object. */
    static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text == null || text.isBlank() ? "{}" : text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException ex) {
            return new JsonObject();
        }
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray list(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** String value; integral numbers lose a trailing ".0" (Gson may send 1 as 1.0). */
    static String s(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) {
            BigDecimal d = p.getAsBigDecimal();
            return d.stripTrailingZeros().scale() <= 0 ? d.toBigInteger().toString() : d.toPlainString();
        }
        return p.getAsString();
    }

    static String s(JsonObject o, String k) { return o == null ? "" : s(o.get(k)); }

    /** Lenient number: 1, 1.0 and "1" all read as 1; anything else gives def. */
    static long l(JsonElement e, long def) {
        BigDecimal d = dec(e);
        return d == null ? def : d.longValue();
    }

    static int i(JsonObject o, String k) { return (int) l(o == null ? null : o.get(k), 0); }

    static long l(JsonObject o, String k) { return l(o == null ? null : o.get(k), 0); }

    static BigDecimal dec(JsonElement e) {
        try {
            String t = s(e).trim();
            return t.isEmpty() ? null : new BigDecimal(t);
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** Money as BigDecimal (0 when absent). */
    static BigDecimal m(JsonObject o, String k) {
        BigDecimal d = dec(o == null ? null : o.get(k));
        return d == null ? BigDecimal.ZERO : d;
    }

    static String money(BigDecimal d) { return d.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static boolean eq(JsonObject o, String k, String v) { return s(o, k).equals(v); }

    /** Copy of o with only the given keys (absent keys become null). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
        return r;
    }

    /** {value,label} pair used by work orders and evaluations. */
    static JsonObject vl(int value, String label) { return o("value", value, "label", label); }
}
