/* Part of the server stand-in (see Server.java), which replaces the property-management server: its in-memory tables, loaded from stubs/server/seed.json. */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stub.server.J.o;
import static stub.server.J.s;

/** In-memory data of the stand-in: tables of JSON rows seeded from seed.json, plus the domain rules shared by the APIs. */
final class Db {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String CLIP = "https://data.vendor.example:8001/api/rest", IMG = "http://ydj2.vendor.example:9081";
    static final Map<Integer, String> MESSAGE_NAMES = Map.ofEntries(
            Map.entry(1001, "呼叫通知"), Map.entry(1002, "报警通知"), Map.entry(1003, "人脸审核通知"), Map.entry(1004, "物业公告"),
            Map.entry(1005, "访客预约审核通知"), Map.entry(1006, "访客预约通知"), Map.entry(1007, "账单通知"), Map.entry(1008, "账单逾期提醒"),
            Map.entry(1009, "账单逾期通知"), Map.entry(1010, "车辆到期通知"), Map.entry(1011, "预存款抵扣余额不足通知"),
            Map.entry(1012, "预存款抵扣通知"), Map.entry(3001, "工单反馈提醒"), Map.entry(3002, "呵护提醒"));
    /** Messages the app opens a screen for (MessageListActivity) carry a detail link; the app shows "查看详情" only for those. */
    static final java.util.Set<Integer> DETAIL_CODES = java.util.Set.of(1004, 1005, 1007, 1008, 1009, 1010, 1011, 1012, 3001);

    final Map<String, List<JsonObject>> t = new LinkedHashMap<>();
    final Map<String, Integer> seq = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>(), sessions = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    long clockOffset;

    // ---- tables -------------------------------------------------------------------------------

    List<JsonObject> t(String name) { return t.computeIfAbsent(name, k -> new ArrayList<>()); }

    int nextId(String table) {
        return seq.merge(table, 1, Integer::sum);
    }

    JsonObject add(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        t(table).add(row);
        return row;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) { return t(table).stream().filter(p).collect(java.util.stream.Collectors.toList()); }

    JsonObject first(String table, Predicate<JsonObject> p) { return t(table).stream().filter(p).findFirst().orElse(null); }

    JsonObject by(String table, String key, Object value) { return first(table, r -> s(r, key).equals(String.valueOf(value))); }

    JsonObject need(String table, String key, Object value, String what) {
        JsonObject r = by(table, key, value);
        if (r == null) throw new Req.Fail(what + "不存在");
        return r;
    }

    // ---- seed ---------------------------------------------------------------------------------

    /** Loads seed.json into empty tables; relative dates in the seed (numbers) are resolved against now. */
    void load(Path seed) throws IOException {
        t.clear(); seq.clear(); files.clear(); tokens.clear(); sessions.clear(); clockOffset = 0;
        merge(J.parse(Files.readString(seed)));
    }

    void merge(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray() || e.getKey().equals("bills")) continue;
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject row = r.getAsJsonObject().deepCopy();
                for (String k : List.of("endIndate", "beginIndate"))
                    if (row.has(k) && row.get(k).isJsonPrimitive() && row.get(k).getAsJsonPrimitive().isNumber()) row.addProperty(k, day(today().plusDays(J.l(row, k))));
                if (row.has("daysAgo")) row.addProperty("createdTime", now() - J.l(row, "daysAgo") * 86_400_000L);
                if (e.getKey().equals("members")) row.addProperty("memberNo", s(row, "memberNo").isEmpty() ? String.format("M%06d", J.i(row, "id")) : s(row, "memberNo"));
                t(e.getKey()).add(row);
            }
            seq.put(e.getKey(), t(e.getKey()).stream().mapToInt(r -> J.i(r, "id")).max().orElse(0));
            for (JsonObject row : t(e.getKey())) if (!row.has("id")) row.addProperty("id", nextId(e.getKey()));
        }
        for (JsonObject c : t("communities")) {
            for (int i = 1; i <= 2; i++) files.put("/banner/" + s(c, "cloudCode") + "-" + i + ".png", png(320, 120, s(c, "cloudCode").hashCode() + i, false));
            JsonObject g = J.obj(c, "gridOfficer");
            if (g.size() > 0 && s(g, "pPhoto").isEmpty()) g.addProperty("pPhoto", avatar("grid-" + s(c, "cloudCode")));
        }
        for (JsonObject st : t("stewards")) if (s(st, "headPortrait").isEmpty()) st.addProperty("headPortrait", avatar("steward-" + s(st, "id")));
        for (JsonElement b : J.list(seed, "bills")) {
            JsonObject g = b.getAsJsonObject();
            String month = g.get("billMonth").getAsJsonPrimitive().isNumber() ? YearMonth.from(today()).plusMonths(J.l(g, "billMonth")).toString() : s(g, "billMonth");
            List<JsonObject> items = addBills(s(g, "cloudCode"), J.i(g, "roomNode"), month, J.list(g, "items"));
            if (g.has("paid") && g.get("paid").getAsBoolean()) items.forEach(it -> { it.addProperty("payStatus", 1); it.addProperty("realityMoney", s(it, "payableMoney")); });
        }
    }

    // ---- clock and formats --------------------------------------------------------------------

    long now() { return System.currentTimeMillis() + clockOffset; }

    LocalDate today() { return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate(); }

    String ts(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).format(TS); }

    static String day(LocalDate d) { return d.toString(); }

    String month(long ms) { return YearMonth.from(Instant.ofEpochMilli(ms).atZone(ZONE)).toString(); }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    // ---- members and rooms --------------------------------------------------------------------

    JsonObject memberByMobile(String mobile) {
        return first("members", m -> J.eq(m, "mobile", mobile) && !deleted(m));
    }

    static boolean deleted(JsonObject m) { return m.has("deleted") && m.get("deleted").getAsBoolean(); }

    JsonObject community(String cloudCode) { return by("communities", "cloudCode", cloudCode); }

    JsonObject roomByNode(String cloudCode, long node) {
        return first("rooms", r -> J.l(r, "roomNode") == node && (cloudCode.isEmpty() || J.eq(r, "cloudCode", cloudCode)));
    }

    /** Approved, active holder rows of a phone. */
    List<JsonObject> holdings(String mobile) {
        return where("holders", h -> J.eq(h, "phoneNo", mobile) && J.i(h, "deleteFlag") == 1 && J.i(h, "handleStatus") == 1);
    }

    List<JsonObject> rooms(JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : holdings(s(member, "mobile"))) {
            JsonObject r = by("rooms", "sysCommoNo", s(h, "sysCommoNo"));
            if (r != null && !out.contains(r)) out.add(r);
        }
        return out;
    }

    JsonObject defaultRoom(JsonObject member) {
        List<JsonObject> rs = rooms(member);
        return rs.stream().filter(r -> J.eq(r, "sysCommoNo", s(member, "defaultRoom"))).findFirst().orElse(rs.isEmpty() ? null : rs.get(0));
    }

    /** The member's room with that code, or the default room when the code is empty/unknown/not theirs. */
    JsonObject roomOf(JsonObject member, String sysCommoNo) {
        return rooms(member).stream().filter(r -> J.eq(r, "sysCommoNo", sysCommoNo)).findFirst().orElse(defaultRoom(member));
    }

    JsonObject holder(String mobile, String sysCommoNo) {
        return holdings(mobile).stream().filter(h -> J.eq(h, "sysCommoNo", sysCommoNo)).findFirst().orElse(null);
    }

    /** Phones of the approved holders of a room. */
    List<String> roomUsers(String cloudCode, long roomNode) {
        JsonObject room = roomByNode(cloudCode, roomNode);
        if (room == null) return List.of();
        return where("holders", h -> J.eq(h, "sysCommoNo", s(room, "sysCommoNo")) && J.i(h, "deleteFlag") == 1 && J.i(h, "handleStatus") == 1)
                .stream().map(h -> s(h, "phoneNo")).distinct().collect(java.util.stream.Collectors.toList());
    }

    String displayName(JsonObject m) {
        return !s(m, "realName").isEmpty() ? s(m, "realName") : !s(m, "nickName").isEmpty() ? s(m, "nickName") : s(m, "mobile");
    }

    // ---- household messages and the push outbox ------------------------------------------------

    /** Stores a household message for a user and queues the push the real server would send. */
    JsonObject message(String user, String cloudCode, int code, JsonArray body, String pushContent, Object sourceId, String url) {
        String name = MESSAGE_NAMES.getOrDefault(code, "通知");
        String label = code >= 1007 && code <= 1009 ? "账单" : code == 1002 ? "报警" : name;
        JsonObject m = add("messages", o("user", user, "cloudCode", cloudCode, "code", code, "name", name, "label", label,
                "body", body, "appPushContent", pushContent, "url", url == null ? "" : url, "publishTime", now(), "isRead", 1,
                "sourceId", sourceId == null ? null : String.valueOf(sourceId)));
        if (s(m, "url").isEmpty() && DETAIL_CODES.contains(code)) m.addProperty("url", CLIP + "/householdMessage/app/detail/" + s(m, "id"));
        push(user, name, pushContent, o("messageType", code, "sourceId", m.get("sourceId")));
        return m;
    }

    static JsonArray kv(String... pairs) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2) a.add(o("key", pairs[i], "value", pairs[i + 1], "color", ""));
        return a;
    }

    /** A notification for the user's device (JPush-shaped: title, content, extras as a JSON string). */
    JsonObject push(String user, String title, String content, JsonObject extras) {
        JsonObject m = memberByMobile(user);
        JsonObject p = add("pushes", o("to", user, "registrationId", m == null ? "" : s(m, "deviceToken"), "title", title,
                "content", content, "extras", J.G.toJson(extras), "time", now()));
        // The push stops here: it is only kept in the pushes table and printed to standard output,
        // so no notification reaches a device, whereas the class comment above says the real
        // server would send it.
        System.out.println("[stub] push to " + user + ": " + title + " " + content);
        return p;
    }

    // ---- bills and orders ---------------------------------------------------------------------

    List<JsonObject> addBills(String cloudCode, int roomNode, String month, JsonArray items) {
        JsonObject room = roomByNode(cloudCode, roomNode);
        if (room == null) throw new Req.Fail("房间不存在");
        YearMonth ym = YearMonth.parse(month);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String pay = J.money(J.m(it, "payableMoney"));
            String name = s(it, "chargesName").isEmpty() ? "物业费" : s(it, "chargesName");
            out.add(add("billItems", o("cloudCode", cloudCode, "roomNode", roomNode, "billMonth", month, "chargesName", name,
                    "itemsName", s(it, "itemsName").isEmpty() ? name : s(it, "itemsName"), "chargesType", Math.max(1, J.i(it, "chargesType")),
                    "payableMoney", pay, "money", pay, "discounts", "0.00", "penalty", "0.00", "payablePenalty", "0.00", "realityMoney", "0.00",
                    "refundMoney", "0.00", "depositPrepaid", "0.00", "beginTime", day(ym.atDay(1)), "endTime", day(ym.atEndOfMonth()),
                    "beginDegree", J.i(it, "beginDegree"), "endDegree", J.i(it, "endDegree"),
                    "cutOffDate", s(it, "cutOffDate").isEmpty() ? day(ym.plusMonths(1).atEndOfMonth()) : s(it, "cutOffDate"),
                    "payStatus", 0, "orderNo", null, "adviceDeleted", false, "createdTime", ts(now()))));
        }
        for (String u : roomUsers(cloudCode, roomNode))
            message(u, cloudCode, 1007, kv("账单月份", month, "房号", s(room, "address"),
                    "应缴金额", J.money(out.stream().map(i -> J.m(i, "payableMoney")).reduce(BigDecimal.ZERO, BigDecimal::add))),
                    "您有" + month + "的新账单，请及时缴费", month, "");
        return out;
    }

    String newTradeNo(String prefix) {
        return prefix + LocalDateTime.ofInstant(Instant.ofEpochMilli(now()), ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", nextId("tradeNo"));
    }

    JsonObject newOrder(String kind, String cloudCode, Object roomNode, BigDecimal money, String description, String groupMessages) {
        long at = now();
        return add("orders", o("outTradeNo", newTradeNo(kind.substring(0, 1)), "kind", kind, "cloudCode", cloudCode, "roomNode", roomNode,
                "money", J.money(money), "payableMoney", J.money(money), "description", description, "groupMessages", groupMessages,
                "createdTime", at, "timeExpire", at + 30 * 60_000L, "tradeState", "NOTPAY", "billingMethod", null,
                "chargePerson", "", "chargePhone", "", "remark", "", "carId", null, "itemIds", new JsonArray()));
    }

    /** Closes NOTPAY orders whose 30 minutes have passed. */
    void expire() {
        for (JsonObject o : where("orders", o -> J.eq(o, "tradeState", "NOTPAY") && J.l(o, "timeExpire") < now())) close(o);
    }

    void close(JsonObject order) {
        order.addProperty("tradeState", "CLOSED");
        for (JsonElement id : J.list(order, "itemIds")) {
            JsonObject it = by("billItems", "id", J.s(id));
            if (it != null && J.eq(it, "orderNo", s(order, "outTradeNo"))) it.add("orderNo", null);
        }
    }

    JsonObject openOrder(Predicate<JsonObject> p) {
        return where("orders", o -> J.eq(o, "tradeState", "NOTPAY") && p.test(o)).stream().reduce((a, b) -> b).orElse(null);
    }

    /** Marks an order paid and applies it: bill items paid, car period extended, or meter balance topped up. */
    void settle(JsonObject order) {
        if (!J.eq(order, "tradeState", "NOTPAY")) throw new Req.Fail("订单状态为" + s(order, "tradeState") + "，不能支付");
        order.addProperty("tradeState", "SUCCESS");
        order.addProperty("payTime", now());
        String no = s(order, "outTradeNo");
        switch (s(order, "kind")) {
            case "BILL" -> {
                for (JsonElement id : J.list(order, "itemIds")) {
                    JsonObject it = by("billItems", "id", J.s(id));
                    it.addProperty("payStatus", 1);
                    it.addProperty("realityMoney", s(it, "payableMoney"));
                }
            }
            case "CAR" -> {
                JsonObject car = by("cars", "id", s(order, "carId"));
                LocalDate end = s(car, "endIndate").isEmpty() ? LocalDate.MIN : LocalDate.parse(s(car, "endIndate"));
                if (end.isBefore(today().minusDays(1))) { end = today().minusDays(1); car.addProperty("beginIndate", day(today())); }
                car.addProperty("endIndate", day(end.plusMonths(J.l(order, "monthNum"))));
                car.addProperty("updatedTime", ts(now()));
            }
            case "METER" -> {
                JsonObject meter = by("meters", "id", s(order, "meterDataId"));
                BigDecimal after = J.m(meter, "balance").add(J.m(order, "money"));
                meter.addProperty("balance", J.money(after));
                order.addProperty("currentBalance", J.money(after));
                add("meterRecords", o("meterDataId", s(meter, "id"), "recordType", 1, "money", J.m(order, "money").doubleValue(),
                        "currentBalance", after.doubleValue(), "amount", s(meter, "amount"), "createdTime", now(), "outTradeNo", no));
            }
            default -> { }
        }
        System.out.println("[stub] order " + no + " paid");
    }

    // ---- images -------------------------------------------------------------------------------

    /** A small generated PNG: a colour banner, or a 21x21 module pattern derived from the seed (visitor pass). */
    static byte[] png(int w, int h, long seed, boolean grid) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.util.Random r = new java.util.Random(seed);
        int color = 0x205080 + (r.nextInt(0x7f) << 16);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) img.setRGB(x, y, grid ? 0xffffff : color + ((x * 255 / w) & 0x3f));
        if (grid) {
            int cell = w / 25;
            for (int my = 0; my < 21; my++)
                for (int mx = 0; mx < 21; mx++) {
                    boolean finder = (mx < 7 || mx > 13) && my < 7 || mx < 7 && my > 13;
                    boolean on = finder ? (Math.max(Math.abs(mx % 14 - 3), Math.abs(my % 14 - 3)) != 2) : r.nextBoolean();
                    if (on) for (int y = 0; y < cell; y++) for (int x = 0; x < cell; x++) img.setRGB((mx + 2) * cell + x, (my + 2) * cell + y, 0);
                }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** Generates a portrait picture served on the image port and returns its URL. */
    String avatar(String name) {
        files.put("/avatar/" + name + ".png", png(96, 96, name.hashCode(), false));
        return IMG + "/avatar/" + name + ".png";
    }

    static BufferedImage image(byte[] bytes) {
        try { return bytes == null || bytes.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(bytes)); } catch (IOException | RuntimeException e) { return null; }
    }

    static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 3 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        return "application/octet-stream";
    }

    static String ext(byte[] b) { String t = contentType(b); return t.startsWith("image/") ? "." + t.substring(6).replace("jpeg", "jpg") : ".bin"; }

    /** Base64 text as sent by the app: maybe URL-encoded, with line breaks; null when undecodable. */
    static byte[] base64(String text) {
        String t = text;
        if (t.contains("%")) t = java.net.URLDecoder.decode(t, java.nio.charset.StandardCharsets.UTF_8);
        t = t.replaceAll("\\s", "");
        if (t.startsWith("data:")) t = t.substring(t.indexOf(',') + 1);
        try { return java.util.Base64.getMimeDecoder().decode(t); } catch (IllegalArgumentException e) { return null; }
    }
}
