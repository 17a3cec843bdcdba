/* Part of the server stand-in (see Server.java), which replaces the property-management server: the CLIP API (/api/rest on 8001): visitors, files, bills, payments, cars, meters, work orders, messages. */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stub.server.J.o;
import static stub.server.J.s;
import static stub.server.J.vl;

/** Family B, the CLIP API (https 8001, /api/rest): files, visitors, bills and orders, cars, meters, work orders, ratings, messages. */
final class Clip {
    static final String P = "/api/rest";
    static final String[] STATUS = {"", "待受理", "已派单", "已接单", "处理中", "已完成"};
    static final String[] EVAL_STATUS = {"", "待评价", "已评价", "已超时"};
    static final String[] LEVELS = {"", "非常不满意", "不满意", "一般", "满意", "非常满意"};
    static final Map<Integer, String> ORDER_TYPES = Map.of(2, "报修", 3, "投诉", 4, "建议");
    static final Map<Integer, String> PREFIX = Map.of(2, "BX", 3, "TS", 4, "JY");
    static final Map<Integer, String> PAY_METHODS = Map.of(13, "微信支付", 14, "支付宝", 15, "预存款抵扣");
    private final Server srv;
    private final Db db;

    Clip(Server srv) { this.srv = srv; this.db = srv.db; }

    void register() {
        // main screen
        srv.b(P + "/communityServiceSteward/getSteward", this::getSteward);
        srv.b(P + "/chargesApp/getOrderMsg", this::getOrderMsg);
        srv.b(P + "/workOrder/propertyRepair/propertyMobile", r -> s(community(r), "propertyMobile"));
        srv.b(P + "/chargesApp/getOrderData", this::getOrderData);
        srv.b(P + "/chargesApp/getCarOrderMsg", this::getCarOrderMsg);
        srv.b(P + "/communityServiceEstimate/getEstimate", this::getEstimate);
        srv.b(P + "/communityServiceSteward/getStewardEstimate", this::getStewardEstimate);
        srv.b(P + "/chargesApp/appGetCharge", this::appGetCharge);
        // files and visitors
        srv.b(P + "/file", this::upload);
        srv.b(P + "/visitorInfo/submit", this::visitorSubmit);
        srv.b(P + "/visitorInfo/findPage", this::visitorPage);
        srv.b(P + "/visitorInfo/check", this::visitorCheck);
        srv.b(P + "/visitorInfo/getQRCodeAPwd", this::visitorPass);
        srv.raw(P + "/visitorInfo/qr/", this::visitorQr);
        // bills and orders
        srv.b(P + "/chargesApp/getGroup", this::billGroups);
        srv.b(P + "/chargesConfig/getConfig", r -> J.obj(community(r), "chargesConfig"));
        srv.b(P + "/chargesApp/getGroupMessage", this::billDetails);
        srv.b(P + "/chargesApp/findAdvicePage", this::advicePage);
        srv.b(P + "/chargesApp/delAdvice", this::delAdvice);
        srv.b(P + "/chargesApp/app/get/pay/code", this::billOrder);
        srv.b(P + "/chargesApp/submitOrder", this::billOrder);
        srv.b(P + "/chargesApp/appPayMethod", this::payMethods);
        srv.b(P + "/chargesApp/payment", this::payment);
        srv.b(P + "/chargesApp/closeOrder", this::closeOrder);
        srv.b(P + "/chargesApp/get/order/infor", r -> orderView(order(r.s("outTradeNo"))));
        // cars
        srv.b(P + "/carRegister/list", this::carList);
        srv.b(P + "/carRegister/save", this::carSave);
        srv.b(P + "/carRegister/getCarMessage", this::carInfo);
        srv.b(P + "/carRegister/unbind", this::carUnbind);
        srv.b(P + "/chargesApp/submitCarOrder", this::carOrder);
        // meters
        srv.b(P + "/meter/data/get/smart/meter", this::meters);
        srv.b(P + "/chargesApp/get/meter/balance", this::meterBalance);
        srv.b(P + "/chargesApp/submitMeterOrder", this::meterOrder);
        srv.b(P + "/chargesApp/get/meter/pay/record", this::meterRecords);
        // work orders
        srv.b(P + "/workOrderType/list", this::orderTypes);
        srv.b(P + "/workOrder/setting/sys/get", r -> sysSet(community(r)));
        srv.b(P + "/workOrder/addWorkOrder", this::addWorkOrder);
        srv.b(P + "/workOrder/list/app", r -> workOrderPage(r, false));
        srv.b(P + "/workOrderLog/logs", this::workOrderInfo);
        srv.b(P + "/workOrderLog/logs/history", this::workOrderHistory);
        srv.b(P + "/workOrder/update", this::workOrderUpdate);
        srv.b(P + "/workOrder/propertyRepair/reminder", r -> reminder(workOrder(r.i("id", 0))));
        srv.b(P + "/workOrder/propertyRepair/handlerMobile", r -> s(db.need("staff", "id", r.s("id"), "处理人"), "mobile"));
        srv.b(P + "/workOrder/list/app/repair", this::reRepair);
        srv.b(P + "/workOrder/list/app/evaluation", r -> workOrderPage(r, true));
        srv.b(P + "/workOrder/countCurrentMothCreatedWorkOrder", this::countThisMonth);
        // stewards, ratings, complaints, convenience, grid
        srv.b(P + "/communityServiceSteward/estimateSteward", this::estimateSteward);
        srv.b(P + "/communityServiceEstimate/statistics", this::statistics);
        srv.b(P + "/communityServiceEstimate/estimate", this::estimateService);
        srv.b(P + "/communityServiceComplain/findPage", this::complaintPage);
        srv.b(P + "/communityServiceComplain/estimate", this::complaintJudge);
        srv.b(P + "/communityServiceComplain/save", this::complaintSave);
        srv.b(P + "/communityServiceConvenience/findPage", r -> page(r, jsonList(J.list(community(r), "convenience")), true));
        srv.b(P + "/gridInfo/getGridInfo", this::gridInfo);
        // household messages
        srv.b(P + "/householdMessage/app/list", this::messageList);
        srv.b(P + "/householdMessage/app/remove/unread", this::messagesRead);
        srv.b(P + "/householdMessage/app/householdUnreadCount", this::unreadCounts);
    }

    // ---- shared helpers -----------------------------------------------------------------------

    static String cc(Req r) {
        String c = r.f("cloudCode");
        if (c.isEmpty()) c = r.f("commCode");
        return c.isEmpty() ? r.header("cloudCode") : c;
    }

    JsonObject community(Req r) {
        JsonObject c = db.community(cc(r));
        if (c == null) throw new Req.Fail("小区不存在");
        return c;
    }

    JsonObject room(Req r, String key) {
        JsonObject room = db.roomByNode(cc(r), J.l(new com.google.gson.JsonPrimitive(r.f(key)), -1));
        if (room == null) throw new Req.Fail("房间不存在");
        return room;
    }

    static JsonObject page(Req r, List<JsonObject> rows, boolean content) {
        int num = Math.max(1, r.i("pageNum", 1)), size = Math.max(1, r.i("pageSize", 20));
        JsonArray slice = J.arr(rows.stream().skip((long) (num - 1) * size).limit(size).collect(Collectors.toList()));
        return content ? o("content", slice, "pageNum", num, "pageSize", size, "totalSize", rows.size(), "totalPages", (rows.size() + size - 1) / size)
                : o("rows", slice, "total", rows.size(), "totalSize", rows.size());
    }

    static List<JsonObject> jsonList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static <T> List<T> newestFirst(List<T> l) { java.util.Collections.reverse(l); return l; }

    /** The app's user: session member, else the member with the given phone. */
    JsonObject user(Req r, String phoneKey) {
        return r.member != null ? r.member : db.memberByMobile(r.s(phoneKey));
    }

    // ---- main screen --------------------------------------------------------------------------

    private Object getSteward(Req r) {
        JsonObject c = community(r);
        long node = r.i("roomNode", -1);
        JsonObject st = db.first("stewards", x -> J.eq(x, "cloudCode", s(c, "cloudCode"))
                && (J.list(x, "rooms").isEmpty() || J.list(x, "rooms").contains(new com.google.gson.JsonPrimitive(node))));
        if (st == null) { r.msg = "当前暂无专属管家"; return null; }
        return J.pick(st, "id", "stewardName", "phoneNumber", "headPortrait");
    }

    private Object getOrderMsg(Req r) {
        JsonObject room = room(r, "roomNode");
        JsonObject ord = db.openOrder(x -> J.eq(x, "kind", "BILL") && J.eq(x, "cloudCode", s(room, "cloudCode")) && J.l(x, "roomNode") == J.l(room, "roomNode"));
        if (ord == null) r.msg = "无待支付订单";
        return ord == null ? null : orderView(ord);
    }

    private Object getOrderData(Req r) {
        JsonObject room = room(r, "roomNode");
        JsonObject ord = db.openOrder(x -> J.eq(x, "kind", "METER") && J.eq(x, "cloudCode", s(room, "cloudCode")) && J.l(x, "roomNode") == J.l(room, "roomNode"));
        if (ord == null) r.msg = "无待支付订单";
        return ord == null ? null : orderView(ord);
    }

    private Object getCarOrderMsg(Req r) {
        String cc = cc(r), phone = r.s("chargePhone");
        JsonObject ord = db.openOrder(x -> J.eq(x, "kind", "CAR") && J.eq(x, "cloudCode", cc) && J.eq(x, "chargePhone", phone));
        if (ord == null) r.msg = "无待支付订单";
        return ord == null ? null : orderView(ord);
    }

    private String month() { return YearMonth.from(db.today()).toString(); }

    /** This month's rating of the property service by the caller (session, else the phone given). */
    private Object getEstimate(Req r) {
        JsonObject c = community(r), u = user(r, "phoneNumber");
        String who = u == null ? r.s("phoneNumber") : s(u, "mobile");
        JsonObject e = db.first("serviceRatings", x -> J.eq(x, "cloudCode", s(c, "cloudCode")) && J.eq(x, "month", month()) && J.eq(x, "rater", who));
        return o("estimate", e == null ? 0 : J.i(e, "estimate"), "month", month());
    }

    private Object getStewardEstimate(Req r) {
        JsonObject st = db.need("stewards", "id", r.s("stewardId"), "管家");
        JsonObject u = r.member;
        JsonObject e = db.where("stewardRatings", x -> J.i(x, "stewardId") == J.i(st, "id") && J.eq(x, "month", month())
                && (u == null || J.eq(x, "rater", s(u, "mobile")))).stream().reduce((a, b) -> b).orElse(null);
        return o("estimate", e == null ? 0 : J.i(e, "estimate"), "stewardId", J.i(st, "id"), "month", month());
    }

    private Object appGetCharge(Req r) {
        JsonObject room = room(r, "roomNode");
        List<JsonObject> items = items(room);
        String last = YearMonth.from(db.today()).minusMonths(1).toString();
        return o("depositPrepaid", J.money(J.m(room, "depositPrepaid")),
                "notPaidMoney", J.money(sum(items.stream().filter(i -> J.i(i, "payStatus") == 0))),
                "lastMothMoney", J.money(sum(items.stream().filter(i -> J.eq(i, "billMonth", last)))), "coupon", "0.00");
    }

    // ---- files and visitors -------------------------------------------------------------------

    private Object upload(Req r) {
        Map<String, Req.Part> parts = r.parts();
        Req.Part f = parts.values().stream().filter(p -> p.filename() != null).findFirst().orElse(null);
        if (f == null || f.bytes().length == 0) throw new Req.Fail("请选择要上传的文件");
        String ext = Db.contentType(f.bytes()).startsWith("image/") ? Db.ext(f.bytes()) : f.filename().replaceAll(".*(\\.\\w+)$|.*", "$1");
        String path = "/file/" + db.now() + db.digits(4) + ext;
        db.files.put(path, f.bytes());
        Req.Part cc = parts.get("commCode");
        db.add("uploads", o("path", path, "name", f.filename(), "size", f.bytes().length, "commCode",
                cc == null ? "" : new String(cc.bytes(), java.nio.charset.StandardCharsets.UTF_8), "createdTime", db.now()));
        r.msg = "上传成功";
        return path;
    }

    /** A time sent as epoch millis (number or string) or as "yyyy-MM-dd HH:mm[:ss]"; def when absent. */
    private long millis(Req r, String k, long def) {
        String t = r.s(k);
        if (t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?"))
            return java.time.LocalDateTime.parse(t.length() == 16 ? t + ":00" : t, Db.TS).atZone(Db.ZONE).toInstant().toEpochMilli();
        long v = J.l(r.get(k), 0);
        return v > 0 ? v : def;
    }

    private Object visitorSubmit(Req r) {
        JsonObject c = community(r), room = db.roomByNode(s(c, "cloudCode"), r.i("nodeId", -1));
        if (room == null) throw new Req.Fail("房间不存在");
        String name = r.need("name", "访客姓名"), phone = r.s("phoneNum");
        if (!phone.matches("1\\d{10}")) throw new Req.Fail("请输入正确的访客手机号");
        long visit = millis(r, "visitorTime", db.now()), fail = millis(r, "failureTime", visit + 86_400_000L);
        if (fail <= visit) throw new Req.Fail("失效时间必须晚于到访时间");
        int source = r.i("msgSource", 1);
        JsonObject v = db.add("visitors", o("cloudCode", s(c, "cloudCode"), "roomNode", J.l(room, "roomNode"), "personId", r.s("personId"), "name", name,
                "idCard", r.s("idCard"), "phoneNum", phone, "visitorReason", r.s("visitorReason"), "remark", r.s("remark"), "msgSource", source,
                "peopleNum", Math.max(1, r.i("peopleNum", 1)), "visitorScope", r.i("visitorScope", 2), "applyTime", millis(r, "applyTime", db.now()),
                "visitorTime", visit, "failureTime", fail, "faceImg", r.s("faceImg"), "auditStatus", source == 1 ? 2 : 1, "password", "", "auditor", "", "auditTime", 0));
        if (source == 1) approve(v);
        for (String u : db.roomUsers(s(c, "cloudCode"), J.l(room, "roomNode")))
            db.message(u, s(c, "cloudCode"), source == 1 ? 1006 : 1005, Db.kv("访客", name, "到访时间", db.ts(visit), "状态", source == 1 ? "已通过" : "待审核"),
                    source == 1 ? "您邀请的访客" + name + "已生成通行密码" : "访客" + name + "申请到访，请审核", s(v, "id"), "");
        r.msg = "提交成功";
        return s(v, "id");
    }

    private void approve(JsonObject v) {
        v.addProperty("auditStatus", 2);
        v.addProperty("password", db.digits(6));
    }

    private Object visitorPage(Req r) {
        String cc = cc(r), node = r.f("roomNode"), phone = r.f("phoneNum"), person = r.f("personId"), audit = r.f("auditStatus");
        String from = r.f("beginTime"), to = r.f("endTime");
        List<JsonObject> rows = db.where("visitors", v -> J.eq(v, "cloudCode", cc) && (node.isEmpty() || J.eq(v, "roomNode", node))
                && (phone.isEmpty() || J.eq(v, "phoneNum", phone)) && (person.isEmpty() || J.eq(v, "personId", person))
                && (audit.isEmpty() || (audit.equals("-1") ? J.i(v, "auditStatus") >= 2 : J.eq(v, "auditStatus", audit)))
                && (from.isEmpty() || db.ts(J.l(v, "visitorTime")).compareTo(from) >= 0)
                && (to.isEmpty() || db.ts(J.l(v, "visitorTime")).substring(0, 10).compareTo(to) <= 0));
        return page(r, newestFirst(rows).stream().map(this::visitorView).collect(Collectors.toList()), true);
    }

    private JsonObject visitorView(JsonObject v) {
        JsonObject out = J.pick(v, "id", "name", "phoneNum", "idCard", "peopleNum", "visitorReason", "remark", "auditStatus", "auditor", "msgSource", "roomNode", "personId");
        out.addProperty("visitorTime", db.ts(J.l(v, "visitorTime")));
        out.addProperty("failureTime", db.ts(J.l(v, "failureTime")));
        out.addProperty("applyTime", db.ts(J.l(v, "applyTime")));
        out.addProperty("faceImg", s(v, "faceImg"));
        return out;
    }

    private Object visitorCheck(Req r) {
        JsonObject v = db.need("visitors", "id", r.s("id"), "访客预约");
        if (J.i(v, "auditStatus") != 1) throw new Req.Fail("该预约已审核");
        int status = r.i("auditStatus", 0);
        if (status != 2 && status != 3) throw new Req.Fail("审核状态错误");
        v.addProperty("auditor", r.s("auditor"));
        v.addProperty("auditTime", millis(r, "auditTime", db.now()));
        if (J.l(r.get("failureTime"), 0) > 0) v.addProperty("failureTime", J.l(r.get("failureTime"), 0));
        if (status == 2) approve(v); else v.addProperty("auditStatus", 3);
        for (String u : db.roomUsers(s(v, "cloudCode"), J.l(v, "roomNode")))
            db.message(u, s(v, "cloudCode"), 1005, Db.kv("访客", s(v, "name"), "审核结果", status == 2 ? "已通过" : "已拒绝"),
                    "访客" + s(v, "name") + "的预约" + (status == 2 ? "已通过" : "已拒绝"), s(v, "id"), "");
        r.msg = status == 2 ? "审核通过" : "已拒绝";
        return s(v, "id");
    }

    private Object visitorPass(Req r) {
        JsonObject v = db.need("visitors", "id", r.i("id", 0), "访客预约");
        if (J.i(v, "auditStatus") != 2) throw new Req.Fail("该预约未通过审核");
        return o("qRCode", Db.CLIP + "/visitorInfo/qr/" + s(v, "id") + ".png", "password", s(v, "password"), "id", J.i(v, "id"),
                "failureTime", db.ts(J.l(v, "failureTime")));
    }

    private Object visitorQr(Req r) {
        JsonObject v = db.by("visitors", "id", r.path.replaceAll(".*/", "").replace(".png", ""));
        if (v == null || J.i(v, "auditStatus") != 2) return new Req.Raw(404, "text/plain", "no pass".getBytes());
        return new Req.Raw(200, "image/png", Db.png(250, 250, (s(v, "id") + s(v, "password")).hashCode(), true));
    }

    // ---- bills and orders ---------------------------------------------------------------------

    List<JsonObject> items(JsonObject room) {
        return db.where("billItems", i -> J.eq(i, "cloudCode", s(room, "cloudCode")) && J.l(i, "roomNode") == J.l(room, "roomNode"));
    }

    static BigDecimal sum(java.util.stream.Stream<JsonObject> items) { return items.map(i -> J.m(i, "payableMoney")).reduce(BigDecimal.ZERO, BigDecimal::add); }

    private Object billGroups(Req r) {
        Map<String, List<JsonObject>> byMonth = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject i : items(room(r, "roomNode"))) byMonth.computeIfAbsent(s(i, "billMonth"), k -> new ArrayList<>()).add(i);
        List<JsonObject> rows = byMonth.entrySet().stream().map(e -> {
            BigDecimal unpaid = sum(e.getValue().stream().filter(i -> J.i(i, "payStatus") == 0));
            return o("billMonth", e.getKey(), "whetherFinish", unpaid.signum() > 0 ? 1 : 2, "notPaidMoney", J.money(unpaid), "payableMoney", J.money(sum(e.getValue().stream())));
        }).collect(Collectors.toList());
        if (rows.isEmpty()) r.msg = "暂无账单";
        return page(r, rows, true);
    }

    static final String[] ITEM_KEYS = {"id", "chargesName", "itemsName", "chargesType", "payableMoney", "money", "discounts", "penalty", "payablePenalty",
            "realityMoney", "refundMoney", "depositPrepaid", "beginTime", "endTime", "beginDegree", "endDegree", "payStatus", "billMonth", "cutOffDate"};

    private Object billDetails(Req r) {
        JsonObject room = room(r, "roomNode"), c = db.community(s(room, "cloudCode"));
        List<String> months = new ArrayList<>();
        J.list(r.body, "date").forEach(e -> months.add(J.s(e)));
        List<JsonObject> all = items(room);
        if (months.isEmpty()) all.stream().map(i -> s(i, "billMonth")).distinct().sorted(Comparator.reverseOrder()).forEach(months::add);
        JsonArray out = new JsonArray();
        for (String m : months) {
            List<JsonObject> its = all.stream().filter(i -> J.eq(i, "billMonth", m)).collect(Collectors.toList());
            List<JsonObject> unpaid = its.stream().filter(i -> J.i(i, "payStatus") == 0).collect(Collectors.toList()), paid = new ArrayList<>(its);
            paid.removeAll(unpaid);
            out.add(o("areaName", s(room, "areaName"), "commName", s(c, "name"), "houseName", s(room, "houseName"), "unitName", s(room, "unitName"),
                    "roomName", s(room, "roomName"), "billMonth", m, "whetherFinish", unpaid.isEmpty() ? 2 : 1, "notPaidMoney", J.money(sum(unpaid.stream())),
                    "paidMoney", J.money(sum(paid.stream())), "payableMoney", J.money(sum(its.stream())), "realityMoney", J.money(sum(paid.stream())),
                    "refundMoney", "0.00", "notPaidBills", J.arr(unpaid.stream().map(i -> J.pick(i, ITEM_KEYS)).collect(Collectors.toList())),
                    "paidBills", J.arr(paid.stream().map(i -> J.pick(i, ITEM_KEYS)).collect(Collectors.toList()))));
        }
        return out;
    }

    private Object advicePage(Req r) {
        List<JsonObject> rows = newestFirst(items(room(r, "roomNode")).stream().filter(i -> !i.get("adviceDeleted").getAsBoolean())
                .map(i -> o("id", J.i(i, "id"), "paymentPeriod", s(i, "billMonth"), "createdTime", s(i, "createdTime"), "itemsName", s(i, "itemsName"),
                        "payableMoney", s(i, "payableMoney"), "cutOffDate", s(i, "cutOffDate"), "payStatus", J.i(i, "payStatus")))
                .collect(Collectors.toList()));
        if (rows.isEmpty()) r.msg = "暂无缴费通知";
        return page(r, rows, true);
    }

    private Object delAdvice(Req r) {
        Matcher m = Pattern.compile("\"?id\"?\\s*[:=]\\s*\"?(\\d+)").matcher(r.text);
        int n = 0;
        while (m.find()) {
            JsonObject i = db.by("billItems", "id", m.group(1));
            if (i != null) { i.addProperty("adviceDeleted", true); n++; }
        }
        r.msg = "删除成功";
        return n;
    }

    private Object billOrder(Req r) {
        JsonObject c = community(r);
        List<JsonObject> its = new ArrayList<>();
        for (JsonElement e : J.list(r.body, "payBillIds")) {
            JsonObject i = db.by("billItems", "id", J.s(e));
            if (i == null || !J.eq(i, "cloudCode", s(c, "cloudCode"))) throw new Req.Fail("账单不存在");
            if (J.i(i, "payStatus") != 0) throw new Req.Fail("账单已缴费");
            its.add(i);
        }
        if (its.isEmpty()) throw new Req.Fail("请选择要缴费的账单");
        long node = J.l(its.get(0), "roomNode");
        if (its.stream().anyMatch(i -> J.l(i, "roomNode") != node)) throw new Req.Fail("只能缴同一房间的账单");
        if (db.openOrder(x -> J.eq(x, "kind", "BILL") && J.eq(x, "cloudCode", s(c, "cloudCode")) && J.l(x, "roomNode") == node) != null)
            throw new Req.Fail(308, "存在未支付的订单，请先支付或取消");
        JsonObject room = db.roomByNode(s(c, "cloudCode"), node);
        if (J.eq(J.obj(c, "chargesConfig"), "billPaymentMode", "3") && items(room).stream().anyMatch(i -> J.i(i, "payStatus") == 0 && s(i, "billMonth").compareTo(month()) <= 0 && !its.contains(i)))
            throw new Req.Fail("必须缴纳本期及往期所有账单");
        Map<String, JsonArray> groups = new java.util.TreeMap<>();
        its.forEach(i -> groups.computeIfAbsent(s(i, "billMonth"), k -> new JsonArray()).add(J.i(i, "id")));
        JsonArray gm = new JsonArray();
        groups.forEach((m, ids) -> gm.add(o("billMonth", m, "ids", ids)));
        JsonObject ord = db.newOrder("BILL", s(c, "cloudCode"), node, sum(its.stream()), "物业缴费-" + String.join(",", groups.keySet()), gm.toString());
        JsonArray ids = new JsonArray();
        its.forEach(i -> { i.addProperty("orderNo", s(ord, "outTradeNo")); ids.add(J.i(i, "id")); });
        ord.add("itemIds", ids);
        r.msg = "下单成功";
        return o("scene", s(ord, "outTradeNo"), "outTradeNo", s(ord, "outTradeNo"), "payableMoney", s(ord, "payableMoney"));
    }

    JsonObject order(String no) { return db.need("orders", "outTradeNo", no, "订单"); }

    JsonObject orderRoom(JsonObject ord) {
        return ord.get("roomNode").isJsonNull() ? null : db.roomByNode(s(ord, "cloudCode"), J.l(ord, "roomNode"));
    }

    JsonObject orderView(JsonObject ord) {
        JsonObject room = orderRoom(ord);
        JsonObject v = J.pick(ord, "outTradeNo", "groupMessages", "description", "payableMoney", "money", "tradeState", "billingMethod", "chargePerson",
                "chargePhone", "remark", "carId", "roomNode", "deviceSn", "previousBalance", "currentBalance", "amount");
        long remain = J.eq(ord, "tradeState", "NOTPAY") ? Math.max(0, (J.l(ord, "timeExpire") - db.now()) / 1000) : 0;
        v.addProperty("remainTime", String.valueOf(remain));
        v.addProperty("commCode", s(ord, "cloudCode"));
        v.addProperty("createdTime", db.ts(J.l(ord, "createdTime")));
        v.addProperty("timeExpire", db.ts(J.l(ord, "timeExpire")));
        v.addProperty("depositPrepaid", room == null ? "0.00" : J.money(J.m(room, "depositPrepaid")));
        v.addProperty("discounts", "0.00");
        v.addProperty("penalty", "0.00");
        for (String k : new String[]{"groupId", "outRefundNo", "payQRCode"}) v.add(k, null);
        return v;
    }

    private Object payMethods(Req r) {
        JsonObject ord = order(r.s("outTradeNo")), c = db.community(s(ord, "cloudCode")), room = orderRoom(ord);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : J.list(c, "payMethods")) {
            int id = (int) J.l(e, 0);
            boolean covered = room != null && !J.eq(ord, "kind", "METER") && J.m(room, "depositPrepaid").compareTo(J.m(ord, "payableMoney")) >= 0;
            if (id != 15 || covered) out.add(o("id", id, "name", PAY_METHODS.get(id)));
        }
        return J.arr(out);
    }

    private Object payment(Req r) {
        JsonObject ord = order(r.s("outTradeNo")), c = db.community(s(ord, "cloudCode"));
        if (!J.eq(ord, "tradeState", "NOTPAY")) throw new Req.Fail("订单已" + (J.eq(ord, "tradeState", "SUCCESS") ? "支付" : "关闭"));
        if (J.eq(J.obj(c, "chargesConfig"), "onlinePayment", "2")) throw new Req.Fail(303, "该小区未授权支付权限");
        int method = r.i("billingMethod", 0);
        if (!J.list(c, "payMethods").contains(new com.google.gson.JsonPrimitive(method))) throw new Req.Fail("不支持的支付方式");
        ord.addProperty("billingMethod", method);
        ord.addProperty("chargePerson", r.s("chargePerson"));
        if (!r.s("chargePhone").isEmpty()) ord.addProperty("chargePhone", r.s("chargePhone"));
        ord.addProperty("remark", r.s("remark"));
        String no = s(ord, "outTradeNo");
        r.msg = "下单成功";
        if (method == 15) {
            JsonObject room = orderRoom(ord);
            BigDecimal pay = J.m(ord, "payableMoney");
            if (room == null || J.eq(ord, "kind", "METER") || J.m(room, "depositPrepaid").compareTo(pay) < 0) {
                if (room != null) for (String u : db.roomUsers(s(room, "cloudCode"), J.l(room, "roomNode")))
                    db.message(u, s(room, "cloudCode"), 1011, Db.kv("订单号", no, "应付", J.money(pay), "预存款余额", J.money(J.m(room, "depositPrepaid"))), "预存款余额不足，抵扣失败", no, "");
                throw new Req.Fail("预存款余额不足");
            }
            room.addProperty("depositPrepaid", J.money(J.m(room, "depositPrepaid").subtract(pay)));
            db.settle(ord);
            for (String u : db.roomUsers(s(room, "cloudCode"), J.l(room, "roomNode")))
                db.message(u, s(room, "cloudCode"), 1012, Db.kv("订单号", no, "抵扣金额", J.money(pay), "预存款余额", s(room, "depositPrepaid")), "预存款已抵扣" + J.money(pay) + "元", no, "");
            r.msg = "支付成功";
            return o("outTradeNo", no, "tradeState", "SUCCESS");
        }
        // The prepay id is built here from the order number and a random nonce. In WeChat Pay, the
        // prepay id is issued by WeChat's own order API.
        String nonce = db.digits(16), time = String.valueOf(db.now() / 1000), prepay = "wx" + no + nonce.substring(0, 6);
        if (method == 13) {
            // The sign is an upper-cased MD5 of these fields with no merchant key added. WeChat
            // Pay's app signing rule appends "&key=" and the merchant API key before hashing.
            String sign = Rest.md5("appid=" + s(c, "wxAppId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(c, "wxPartnerId")
                    + "&prepayid=" + prepay + "&timestamp=" + time).toUpperCase();
            return o("appId", s(c, "wxAppId"), "partnerId", s(c, "wxPartnerId"), "prepayId", prepay, "packageValue", "Sign=WXPay",
                    "nonceStr", nonce, "timeStamp", time, "sign", sign, "outTradeNo", no);
        }
        // payData is a plain, unsigned query string with total_amount at the top level. Alipay's
        // app payment order string carries the amount inside biz_content and is signed with sign
        // and sign_type parameters.
        String payData = "app_id=" + s(c, "alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + s(ord, "payableMoney")
                + "&subject=" + s(ord, "description") + "&timestamp=" + db.ts(db.now());
        return o("outTradeNo", no, "payData", payData);
    }

    private Object closeOrder(Req r) {
        String no = r.q.getOrDefault("outTradeNo", r.s("outTradeNo"));
        JsonObject ord = order(no);
        if (J.eq(ord, "tradeState", "SUCCESS")) throw new Req.Fail("订单已支付，不能关闭");
        if (J.eq(ord, "tradeState", "NOTPAY")) db.close(ord);
        r.msg = "关闭订单成功";
        return null;
    }

    // ---- cars ---------------------------------------------------------------------------------

    private JsonObject car(String cc, String plate) {
        return db.first("cars", x -> J.eq(x, "cloudCode", cc) && J.eq(x, "plateNumber", plate) && J.i(x, "recordState") == 1);
    }

    private Object carList(Req r) {
        String phone = r.s("phoneNumber");
        return J.arr(db.where("cars", x -> J.eq(x, "regPhone", phone) && J.i(x, "recordState") == 1).stream()
                .map(x -> J.pick(x, "id", "cloudCode", "commCode", "plateNumber", "regName", "regPhone", "regTime", "recordState", "delFlag",
                        "createdBy", "createdTime", "updatedBy", "updatedTime", "removeTime")).collect(Collectors.toList()));
    }

    private Object carSave(Req r) {
        JsonObject c = community(r);
        String plate = r.need("plateNumber", "车牌号").toUpperCase(), phone = r.need("regPhone", "手机号");
        if (!plate.matches("\\p{IsHan}[A-Z][A-Z0-9]{5,6}")) throw new Req.Fail("车牌号格式不正确");
        if (car(s(c, "cloudCode"), plate) != null) throw new Req.Fail("该车牌已登记");
        String now = db.ts(db.now());
        JsonObject x = db.add("cars", o("cloudCode", s(c, "cloudCode"), "commCode", s(c, "cloudCode"), "plateNumber", plate, "regName", r.s("regName"),
                "regPhone", phone, "regTime", now, "recordState", 1, "delFlag", 1, "createdBy", phone, "createdTime", now, "updatedBy", phone,
                "updatedTime", now, "removeTime", null, "carSpaceNum", "", "beginIndate", Db.day(db.today()), "endIndate", Db.day(db.today().minusDays(1)),
                "carMMoney", J.m(c, "carMonthlyFee").doubleValue()));
        r.msg = "登记成功";
        return J.i(x, "id");
    }

    private Object carInfo(Req r) {
        JsonObject x = car(cc(r), r.s("plateNumber").toUpperCase());
        if (x == null) { r.msg = "查询车辆信息失败"; return null; }
        boolean open = db.openOrder(o -> J.eq(o, "kind", "CAR") && J.eq(o, "carId", s(x, "id"))) != null;
        JsonObject v = J.pick(x, "id", "plateNumber", "carSpaceNum", "beginIndate", "endIndate", "carMMoney", "delFlag", "regName", "regPhone", "cloudCode");
        v.addProperty("carState", s(x, "endIndate").compareTo(Db.day(db.today())) >= 0 ? 1 : 2);
        v.addProperty("billState", open ? 2 : 1);
        return v;
    }

    private Object carUnbind(Req r) {
        JsonObject x = db.need("cars", "id", r.s("id"), "车辆");
        if (J.i(x, "recordState") != 1) throw new Req.Fail("车辆已解绑");
        x.addProperty("recordState", r.i("recordState", 2) == 1 ? 1 : 2);
        x.addProperty("removeTime", db.ts(db.now()));
        db.where("orders", o -> J.eq(o, "kind", "CAR") && J.eq(o, "carId", s(x, "id")) && J.eq(o, "tradeState", "NOTPAY")).forEach(db::close);
        r.msg = "解绑成功";
        return J.i(x, "id");
    }

    private Object carOrder(Req r) {
        JsonObject c = community(r), x = car(s(c, "cloudCode"), r.s("plateNumber").toUpperCase());
        if (x == null) throw new Req.Fail("车辆不存在");
        int months = r.i("monthNum", 0);
        if (months < 1 || months > 36) throw new Req.Fail("请选择续费月数");
        if (db.openOrder(o -> J.eq(o, "kind", "CAR") && J.eq(o, "carId", s(x, "id"))) != null) throw new Req.Fail(308, "存在未支付的车辆订单");
        String phone = r.s("chargePhone").isEmpty() ? s(x, "regPhone") : r.s("chargePhone");
        JsonObject home = db.holdings(phone).stream().map(h -> db.by("rooms", "sysCommoNo", s(h, "sysCommoNo")))
                .filter(rm -> rm != null && J.eq(rm, "cloudCode", s(c, "cloudCode"))).findFirst().orElse(null);
        String gm = o("plateNumber", s(x, "plateNumber"), "endIndate", s(x, "endIndate"), "carDelayPer", months).toString();
        JsonObject ord = db.newOrder("CAR", s(c, "cloudCode"), home == null ? null : J.l(home, "roomNode"),
                J.m(x, "carMMoney").multiply(BigDecimal.valueOf(months)), "车辆月卡续费-" + s(x, "plateNumber") + "-" + months + "个月", gm);
        ord.addProperty("carId", J.i(x, "id"));
        ord.addProperty("monthNum", months);
        ord.addProperty("chargePhone", phone);
        ord.addProperty("chargePerson", r.s("chargeName"));
        r.msg = "下单成功";
        return s(ord, "outTradeNo");
    }

    // ---- meters -------------------------------------------------------------------------------

    private Object meters(Req r) {
        JsonObject room = room(r, "roomNode");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject m : db.where("meters", m -> J.eq(m, "cloudCode", s(room, "cloudCode")) && J.l(m, "roomNode") == J.l(room, "roomNode"))) {
            JsonObject v = J.pick(m, "id", "deviceSn", "balance", "freeAmount", "oweMoney", "name", "meterTypeId", "meterTypeName", "price", "currentReading", "roomNode");
            v.addProperty("commCode", s(m, "cloudCode"));
            v.addProperty("roomName", s(room, "roomName"));
            groups.computeIfAbsent(s(m, "groupName"), k -> new JsonArray()).add(v);
        }
        JsonArray out = new JsonArray();
        groups.forEach((name, list) -> out.add(o("id", J.i(list.get(0).getAsJsonObject(), "meterTypeId"), "name", name, "roomNode", s(room, "roomNode"),
                "commCode", s(room, "cloudCode"), "meterDataList", list)));
        return out;
    }

    private JsonObject meter(Req r, String key) { return db.need("meters", "id", r.s(key), "仪表"); }

    private Object meterBalance(Req r) {
        JsonObject m = meter(r, r.s("MeterDataId").isEmpty() ? "meterDataId" : "MeterDataId");
        return o("balance", s(m, "balance"), "amount", s(m, "amount"), "oweMoney", s(m, "oweMoney"));
    }

    private Object meterOrder(Req r) {
        JsonObject m = meter(r, "meterDataId");
        BigDecimal money = J.dec(r.get("money"));
        if (money == null || money.signum() <= 0) throw new Req.Fail("请输入充值金额");
        JsonObject open = db.openOrder(o -> J.eq(o, "kind", "METER") && J.eq(o, "meterDataId", s(m, "id")));
        r.msg = "下单成功";
        if (open != null && J.m(open, "money").compareTo(money) == 0) return s(open, "outTradeNo");
        if (open != null) db.close(open);
        JsonObject ord = db.newOrder("METER", s(m, "cloudCode"), J.l(m, "roomNode"), money, "仪表充值-" + s(m, "name"), "[]");
        ord.addProperty("meterDataId", s(m, "id"));
        ord.addProperty("deviceSn", s(m, "deviceSn"));
        ord.addProperty("previousBalance", s(m, "balance"));
        ord.addProperty("currentBalance", J.money(J.m(m, "balance").add(money)));
        ord.addProperty("amount", s(m, "amount"));
        JsonObject u = r.member;
        if (u != null) { ord.addProperty("chargePhone", s(u, "mobile")); ord.addProperty("chargePerson", db.displayName(u)); }
        return s(ord, "outTradeNo");
    }

    private Object meterRecords(Req r) {
        JsonObject room = room(r, "roomNode");
        int type = r.i("meterTypeId", 0), kind = r.i("recordType", 1);
        String from = r.s("beginTime"), to = r.s("endTime");
        List<String> ids = db.where("meters", m -> J.eq(m, "cloudCode", s(room, "cloudCode")) && J.l(m, "roomNode") == J.l(room, "roomNode")
                && (type == 0 || J.i(m, "meterTypeId") == type)).stream().map(m -> s(m, "id")).collect(Collectors.toList());
        Map<String, JsonArray> months = new java.util.TreeMap<>(Comparator.reverseOrder());
        for (JsonObject rec : newestFirst(db.where("meterRecords", x -> ids.contains(s(x, "meterDataId")) && J.i(x, "recordType") == kind))) {
            String day = db.ts(J.l(rec, "createdTime"));
            if (!from.isEmpty() && day.compareTo(from) < 0 || !to.isEmpty() && day.substring(0, 10).compareTo(to) > 0) continue;
            JsonObject m = db.by("meters", "id", s(rec, "meterDataId"));
            months.computeIfAbsent(day.substring(0, 7), k -> new JsonArray()).add(o("createdTime", day, "deviceSn", s(m, "deviceSn"),
                    "money", J.m(rec, "money").doubleValue(), "currentBalance", J.m(rec, "currentBalance").doubleValue(), "amount", s(rec, "amount"),
                    "meterName", s(m, "name")));
        }
        JsonArray out = new JsonArray();
        months.forEach((m, list) -> out.add(o("month", m, "dataList", list)));
        return o("monthData", out);
    }

    // ---- work orders --------------------------------------------------------------------------

    private Object orderTypes(Req r) {
        JsonObject c = community(r);
        int type = r.i("orderType", 0), area = r.i("repairType", 0);
        List<JsonObject> rows = db.where("workOrderTypes", x -> J.eq(x, "cloudCode", s(c, "cloudCode")) && J.i(x, "orderType") == type
                && (area == 0 || !x.has("repairType") || J.i(x, "repairType") == area));
        return page(r, rows.stream().map(x -> J.pick(x, "id", "subType", "orderType", "repairType")).collect(Collectors.toList()), false);
    }

    static JsonObject sysSet(JsonObject c) {
        JsonObject v = J.obj(c, "orderSysSet").deepCopy();
        v.addProperty("commCode", s(c, "cloudCode"));
        return v;
    }

    JsonObject workOrder(int id) {
        JsonObject w = db.need("workOrders", "id", id, "工单");
        JsonObject set = J.obj(db.community(s(w, "cloudCode")), "orderSysSet");
        if (J.i(w, "status") == 5 && J.i(w, "evaluationStatus") == 1 && db.now() > J.l(w, "completeTime") + J.l(set, "evaluationOutTime") * 86_400_000L)
            w.addProperty("evaluationStatus", 3);
        return w;
    }

    String repairLabel(JsonObject w) {
        for (JsonElement e : J.list(db.community(s(w, "cloudCode")), "repairTypes"))
            if (J.i(e.getAsJsonObject(), "value") == J.i(w, "repairType")) return s(e.getAsJsonObject(), "label");
        return "";
    }

    JsonObject workOrderView(JsonObject w) {
        JsonObject v = J.pick(w, "id", "orderNo", "orderInfo", "images", "publishType", "publishMobile", "publishName", "userMobile", "houseAddress",
                "appointmentTime", "replyStatus", "repairStatus", "evaluationStatus", "evaluationLevel", "evaluationInfo", "evaluationTime", "reminderStatus",
                "handleEntity", "handleName", "handleMobile", "sourceEntity", "createdTime", "completeTime", "acceptTime", "roomId");
        int status = J.i(w, "status"), type = J.i(w, "orderType");
        JsonObject sub = db.by("workOrderTypes", "id", s(w, "orderSubType"));
        v.addProperty("commCode", s(w, "cloudCode"));
        v.add("status", vl(status, STATUS[status]));
        v.add("orderType", vl(type, ORDER_TYPES.get(type)));
        v.add("repairType", vl(J.i(w, "repairType"), repairLabel(w)));
        v.add("orderSubType", o("id", J.i(w, "orderSubType"), "subType", s(sub, "subType")));
        v.addProperty("expectedTime", db.ts(J.l(w, "expectedAt")));
        v.addProperty("updatedTime", J.l(w, "updatedTime"));
        v.addProperty("delFlag", 1);
        return v;
    }

    JsonObject actor(JsonObject who, int userType) {
        return o("id", J.i(who, "id"), "name", userType == 3 ? db.displayName(who) : s(who, "name"), "mobile", s(who, "mobile"),
                "departmentName", userType == 3 ? "" : s(who, "departmentName"), "avatar", null, "address", null,
                "userType", vl(userType, userType == 3 ? "业主" : "工作人员"));
    }

    /** Appends a log row; userType 3 = resident, 2 = staff; reply text makes it a reply (operationType 5). */
    JsonObject addLog(JsonObject w, int op, String opName, JsonObject who, int userType, String reply) {
        long now = db.now();
        JsonObject entity = actor(who, userType);
        JsonObject log = db.add("workOrderLogs", o("orderEntity", J.i(w, "id"), "createdTime", now, "operationName", opName,
                "userInfo", s(entity, "name") + " " + s(entity, "mobile"), "staffInfo", userType == 3 ? "" : s(entity, "name"), "commCode", s(w, "cloudCode"),
                "operationType", vl(op, opName), "operationRole", vl(userType == 3 ? 1 : 2, userType == 3 ? "业主" : "物业"),
                "userType", vl(userType, userType == 3 ? "业主" : "工作人员"), "operationEntity", entity, "redispatchEntity", null, "workOrderReplyVO", null));
        if (reply != null)
            log.add("workOrderReplyVO", o("id", J.i(log, "id"), "createdTime", now, "replyContent", reply, "replyType", 1, "userType", userType,
                    "orderEntity", J.i(w, "id"), "commCode", s(w, "cloudCode"), "replyEntity", entity));
        w.addProperty("updatedTime", now);
        return log;
    }

    JsonArray logs(JsonObject w) {
        return J.arr(db.where("workOrderLogs", l -> J.i(l, "orderEntity") == J.i(w, "id")));
    }

    /** The resident acting on a work order: session member, else by phone, else a stand-in built from the order. */
    private JsonObject resident(Req r, JsonObject w) {
        JsonObject u = user(r, "userMobile");
        return u != null ? u : o("id", 0, "mobile", s(w, "userMobile"), "realName", s(w, "publishName"));
    }

    private JsonObject createWorkOrder(JsonObject c, JsonObject room, int type, int subType, int repairType, String info, String images,
                                       String userMobile, String address, String appointment, String publishMobile, String publishName, Object source) {
        long now = db.now();
        JsonObject set = J.obj(c, "orderSysSet");
        String day = db.ts(now).substring(0, 10).replace("-", "");
        long seq = db.t("workOrders").stream().filter(w -> s(w, "orderNo").startsWith(PREFIX.get(type) + day)).count() + 1;
        return db.add("workOrders", o("orderNo", PREFIX.get(type) + day + String.format("%03d", seq), "cloudCode", s(c, "cloudCode"),
                "roomId", J.l(room, "roomNode"), "orderType", type, "orderSubType", subType, "repairType", repairType, "orderInfo", info,
                "images", images, "publishType", 1, "publishMobile", publishMobile, "publishName", publishName, "userMobile", userMobile,
                "houseAddress", address.isEmpty() ? s(room, "address") : address, "appointmentTime", appointment, "status", 1, "replyStatus", 1,
                "repairStatus", 0, "evaluationStatus", null, "evaluationLevel", null, "evaluationInfo", null, "evaluationTime", null,
                "reminderStatus", type == 2 ? 1 : 0, "reminderAllowedAt", 0, "expectedAt", now + J.l(set, "repairTime") * 3_600_000L,
                "handleEntity", null, "handleName", null, "handleMobile", null, "sourceEntity", source, "createdTime", now, "updatedTime", now,
                "completeTime", null, "acceptTime", null));
    }

    private Object addWorkOrder(Req r) {
        JsonObject c = community(r), room = room(r, "roomId");
        int type = r.i("orderType", 0), subType = r.i("orderSubType", 0);
        if (!ORDER_TYPES.containsKey(type)) throw new Req.Fail("工单类型错误");
        JsonObject sub = db.by("workOrderTypes", "id", subType);
        if (sub == null || J.i(sub, "orderType") != type || !J.eq(sub, "cloudCode", s(c, "cloudCode"))) throw new Req.Fail("请选择" + ORDER_TYPES.get(type) + "类型");
        String info = r.need("orderInfo", ORDER_TYPES.get(type) + "内容"), mobile = r.need("userMobile", "手机号");
        JsonObject u = user(r, "userMobile");
        JsonObject w = createWorkOrder(c, room, type, subType, type == 2 ? r.i("repairType", J.i(sub, "repairType")) : 0, info, r.s("images"), mobile,
                r.s("houseAddress"), r.s("appointmentTime"), r.s("publishMobile").isEmpty() ? mobile : r.s("publishMobile"),
                u == null ? mobile : db.displayName(u), null);
        addLog(w, 1, "提交" + ORDER_TYPES.get(type), resident(r, w), 3, null);
        r.msg = "提交成功";
        return J.i(w, "id");
    }

    /** orderStatus 1/2: unfinished/finished orders; on the evaluation list, finished orders awaiting/past their rating. */
    private Object workOrderPage(Req r, boolean evaluation) {
        String cc = cc(r), room = r.s("roomId"), mobile = r.s("userMobile");
        int type = r.i("orderType", 0), st = r.i("orderStatus", 0);
        List<JsonObject> rows = newestFirst(db.where("workOrders", w -> J.eq(w, "cloudCode", cc) && (type == 0 || J.i(w, "orderType") == type)
                && (room.isEmpty() || J.eq(w, "roomId", room)) && (mobile.isEmpty() || J.eq(w, "userMobile", mobile))
                && (st == 0 || (evaluation ? J.i(w, "status") == 5 && (st == 1) == (J.i(workOrder(J.i(w, "id")), "evaluationStatus") == 1)
                        : (st == 2) == (J.i(w, "status") == 5)))));
        return page(r, rows.stream().map(w -> {
            JsonObject v = workOrderView(workOrder(J.i(w, "id")));
            if (evaluation) {
                int es = Math.max(1, J.i(w, "evaluationStatus")), lv = J.i(w, "evaluationLevel");
                v.add("evaluationStatus", vl(es, EVAL_STATUS[es]));
                v.add("evaluationLevel", lv == 0 ? null : vl(lv, LEVELS[lv]));
            }
            return v;
        }).collect(Collectors.toList()), false);
    }

    private Object workOrderInfo(Req r) {
        JsonObject w = workOrder(r.i("orderId", 0));
        return o("data", workOrderView(w), "rows", logs(w));
    }

    private Object workOrderHistory(Req r) {
        JsonObject w = workOrder(r.i("orderId", 0));
        if (w.get("sourceEntity").isJsonNull()) throw new Req.Fail("没有历史报修记录");
        JsonObject src = workOrder(J.i(w, "sourceEntity"));
        JsonArray groups = new JsonArray();
        for (JsonObject x = src; x != null; x = x.get("sourceEntity").isJsonNull() ? null : workOrder(J.i(x, "sourceEntity"))) groups.add(logs(x));
        return o("data", workOrderView(src), "rows", groups);
    }

    JsonObject reminder(JsonObject w) {
        long now = db.now();
        long expected = Math.max(0, (J.l(w, "expectedAt") - now) / 1000), wait = Math.max(0, (J.l(w, "reminderAllowedAt") - now) / 1000);
        boolean may = J.i(w, "orderType") == 2 && J.i(w, "status") < 5 && expected == 0 && wait == 0;
        w.addProperty("reminderStatus", may ? 1 : 0);
        return o("reminderStatus", may ? 1 : 0, "expectedTime", (int) expected, "reminderTime", (int) wait);
    }

    private Object workOrderUpdate(Req r) {
        JsonObject w = workOrder(r.i("orderId", 0));
        if (!r.s("roomId").isEmpty() && !J.eq(w, "roomId", r.s("roomId")) && !J.eq(w, "userMobile", r.s("userMobile"))) throw new Req.Fail("无权操作该工单");
        JsonObject who = resident(r, w);
        int status = J.i(w, "status");
        switch (r.i("operationType", 0)) {
            case 5 -> {
                addLog(w, 5, "回复", who, 3, r.need("replyInfo", "回复内容"));
                r.msg = "回复成功";
            }
            case 8 -> {
                if (status == 5) throw new Req.Fail("工单已结束");
                w.addProperty("status", 5);
                w.addProperty("evaluationStatus", 1);
                w.addProperty("completeTime", db.now());
                addLog(w, 8, "结束工单", who, 3, null);
                r.msg = "工单已结束";
            }
            case 9 -> {
                int level = r.i("evaluationLevel", 0);
                if (status != 5) throw new Req.Fail("工单未完成，不能评价");
                if (J.i(w, "evaluationStatus") == 2) throw new Req.Fail("工单已评价");
                if (J.i(w, "evaluationStatus") == 3) throw new Req.Fail("评价已超时");
                if (level < 1 || level > 5) throw new Req.Fail("请选择评价等级");
                w.addProperty("evaluationStatus", 2);
                w.addProperty("evaluationLevel", level);
                w.addProperty("evaluationInfo", r.s("evaluationInfo"));
                w.addProperty("evaluationTime", db.now());
                w.addProperty("repairStatus", 2);
                addLog(w, 9, "评价:" + LEVELS[level], who, 3, null);
                r.msg = "评价成功";
            }
            case 11 -> {
                JsonObject rem = reminder(w);
                if (J.i(w, "orderType") != 2) throw new Req.Fail("只有报修工单可以催单");
                if (J.i(rem, "reminderStatus") != 1) throw new Req.Fail(J.i(rem, "expectedTime") > 0 ? "当前还未过期望处理时间,无法催单" : "您已经催过了");
                w.addProperty("reminderAllowedAt", db.now() + J.l(J.obj(db.community(s(w, "cloudCode")), "orderSysSet"), "reminderTime") * 60_000L);
                w.addProperty("reminderStatus", 0);
                addLog(w, 11, "催单", who, 3, null);
                r.msg = "催单成功";
            }
            default -> throw new Req.Fail("操作类型错误");
        }
        return J.i(w, "id");
    }

    private Object reRepair(Req r) {
        JsonObject old = workOrder(r.i("sourceEntity", 0)), c = db.community(s(old, "cloudCode"));
        if (J.i(old, "orderType") != 2) throw new Req.Fail("只有报修工单可以重新报修");
        if (J.i(old, "status") != 5) throw new Req.Fail("工单未完成，不能重新报修");
        if (db.first("workOrders", w -> J.eq(w, "sourceEntity", s(old, "id"))) != null) throw new Req.Fail("该工单已重新报修");
        JsonObject room = db.roomByNode(s(c, "cloudCode"), J.l(old, "roomId"));
        JsonObject w = createWorkOrder(c, room, 2, J.i(old, "orderSubType"), J.i(old, "repairType"), s(old, "orderInfo"), s(old, "images"),
                s(old, "userMobile"), s(old, "houseAddress"), "", s(old, "publishMobile"), s(old, "publishName"), J.i(old, "id"));
        addLog(w, 1, "重新报修(原工单" + s(old, "orderNo") + ")", resident(r, w), 3, null);
        r.msg = "重新报修成功";
        return J.i(w, "id");
    }

    private Object countThisMonth(Req r) {
        String cc = s(community(r), "cloudCode"), month = YearMonth.from(db.today()).toString();
        return (int) db.t("workOrders").stream().filter(w -> J.eq(w, "cloudCode", cc) && db.month(J.l(w, "createdTime")).equals(month)).count();
    }

    // ---- stewards, ratings, complaints, grid -----------------------------------------------------

    private String rater(Req r) {
        if (r.member != null) return s(r.member, "mobile");
        throw new Req.Fail("请先登录");
    }

    private Object estimateSteward(Req r) {
        JsonObject st = db.need("stewards", "id", r.s("stewardId"), "管家");
        int e = r.i("estimate", 0);
        if (e < 1 || e > 3) throw new Req.Fail("请选择评价");
        String who = rater(r);
        if (db.first("stewardRatings", x -> J.i(x, "stewardId") == J.i(st, "id") && J.eq(x, "month", month()) && J.eq(x, "rater", who)) != null)
            throw new Req.Fail("本月已评价过该管家");
        db.add("stewardRatings", o("stewardId", J.i(st, "id"), "cloudCode", s(st, "cloudCode"), "month", month(), "estimate", e,
                "personName", r.s("personName"), "rater", who, "createdTime", db.now()));
        r.msg = "评价成功";
        return null;
    }

    private Object estimateService(Req r) {
        JsonObject c = community(r);
        int e = r.i("estimate", 0);
        if (e < 1 || e > 5) throw new Req.Fail("请选择评分");
        String who = rater(r);
        if (db.first("serviceRatings", x -> J.eq(x, "cloudCode", s(c, "cloudCode")) && J.eq(x, "month", month()) && J.eq(x, "rater", who)) != null)
            throw new Req.Fail("本月已评价");
        db.add("serviceRatings", o("cloudCode", s(c, "cloudCode"), "month", month(), "estimate", e, "personName", r.s("personName"),
                "rater", who, "phoneNumber", r.s("phoneNumber"), "createdTime", db.now()));
        r.msg = "评价成功";
        return null;
    }

    private Object statistics(Req r) {
        JsonObject c = community(r);
        List<JsonObject> rs = db.where("serviceRatings", x -> J.eq(x, "cloudCode", s(c, "cloudCode")) && J.eq(x, "month", month()));
        JsonObject out = new JsonObject();
        for (int i = 1; i <= 5; i++) { int k = i; out.addProperty(String.valueOf(i), rs.stream().filter(x -> J.i(x, "estimate") == k).count()); }
        double avg = rs.stream().mapToInt(x -> J.i(x, "estimate")).average().orElse(0);
        out.addProperty("average", String.format("%.1f", avg));
        out.addProperty("total", rs.size());
        return out;
    }

    private Object complaintPage(Req r) {
        String cc = cc(r), node = r.f("roomNode"), judge = r.f("cplainJudge"), type = r.f("cplainType"), state = r.f("handleState"), name = r.f("name"), rn = r.f("roomName");
        List<JsonObject> rows = newestFirst(db.where("complaints", x -> J.eq(x, "cloudCode", cc) && (node.isEmpty() || J.eq(x, "roomNode", node))
                && (judge.isEmpty() || J.eq(x, "cplainJudge", judge)) && (type.isEmpty() || J.eq(x, "cplainType", type))
                && (state.isEmpty() || J.eq(x, "handleState", state)) && (name.isEmpty() || s(x, "cplainPerson").contains(name))
                && (rn.isEmpty() || s(x, "roomName").contains(rn))));
        return page(r, rows.stream().map(JsonObject::deepCopy).collect(Collectors.toList()), true);
    }

    private Object complaintJudge(Req r) {
        JsonObject x = db.need("complaints", "id", r.s("id"), "投诉");
        String judge = r.s("cplainJudge");
        if (!judge.matches("[1-3]")) throw new Req.Fail("请选择评价");
        if (J.i(x, "handleState") != 2) throw new Req.Fail("尚未处理，不能评价");
        x.addProperty("cplainJudge", judge);
        r.msg = "评价成功";
        return null;
    }

    private Object complaintSave(Req r) {
        JsonObject c = community(r);
        String now = db.ts(db.now());
        JsonObject x = db.add("complaints", o("cloudCode", s(c, "cloudCode"), "commCode", s(c, "cloudCode"), "cplainType", r.s("cplainType"),
                "title", r.need("title", "标题"), "context", r.need("context", "内容"), "cplainPerson", r.s("cplainPerson"), "phoneNum", r.s("phoneNum"),
                "personType", r.i("personType", 1), "roomName", r.s("roomName"), "roomNode", r.i("roomNode", 0), "complainImg",
                r.s("complainImg").isEmpty() ? "[]" : r.s("complainImg"), "cplainTime", now, "createdTime", now, "handleState", 1, "replyContext", "",
                "handleTime", "", "handlePerson", "", "cplainJudge", "", "replyImg", "", "delFlag", 1));
        r.msg = "提交成功";
        return J.i(x, "id");
    }

    private Object gridInfo(Req r) {
        JsonObject g = J.obj(community(r), "gridOfficer");
        if (g.size() == 0) { r.msg = "暂无小区民警"; return null; }
        return g;
    }

    // ---- household messages -------------------------------------------------------------------

    private List<JsonObject> messages(Req r, int category) {
        String user = r.s("user"), cc = r.s("cloudCode");
        return db.where("messages", m -> J.eq(m, "user", user) && (cc.isEmpty() || J.eq(m, "cloudCode", cc)) && (category == 0 || J.i(m, "code") / 1000 * 1000 == category));
    }

    private Object messageList(Req r) {
        int cat = r.i("messageType", 1000);
        return page(r, newestFirst(messages(r, cat)).stream().map(m -> o("id", J.i(m, "id"), "sourceId", m.get("sourceId"), "publishTime", J.l(m, "publishTime"),
                "isRead", J.i(m, "isRead"), "url", s(m, "url"), "messageLabel", s(m, "label"), "messageType", o("code", J.i(m, "code"), "name", s(m, "name")),
                "appPushContent", s(m, "appPushContent"), "messageBody", m.get("body"))).collect(Collectors.toList()), false);
    }

    private Object messagesRead(Req r) {
        List<JsonObject> ms = messages(r, r.i("messageType", 1000));
        ms.forEach(m -> m.addProperty("isRead", 2));
        r.msg = "已读";
        return ms.size();
    }

    private Object unreadCounts(Req r) {
        JsonArray rows = new JsonArray();
        Map<Integer, String> names = Map.of(1000, "通知", 2000, "消息", 3000, "服务");
        for (int cat : new int[]{1000, 2000, 3000}) {
            List<JsonObject> ms = messages(r, cat);
            JsonObject last = ms.isEmpty() ? null : ms.get(ms.size() - 1);
            rows.add(o("type", cat, "name", names.get(cat), "info", last == null ? "" : s(last, "appPushContent"),
                    "counts", ms.stream().filter(m -> J.i(m, "isRead") != 2).count(), "publish_time", last == null ? null : J.l(last, "publishTime")));
        }
        return o("rows", rows);
    }
}
