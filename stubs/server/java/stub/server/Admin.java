/* Part of the server stand-in (see Server.java), which replaces the property-management server: its admin and test API: staff actions, pushes, calls, clock and reset. */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stub.server.J.o;
import static stub.server.J.s;

/**
 * Back-office side the app has no screens for (staff, door stations, payment notifies, SMS), on
 * http://127.0.0.1:9088/stub/<action> (JSON body or query parameters; reply {result,message,code,body})
 * and in-process through {@link Server#admin(String, String)} and its typed helpers.
 */
final class Admin {
    private final Server srv;
    private final Db db;

    Admin(Server srv) { this.srv = srv; this.db = srv.db; }

    void register() {
        srv.a("/stub/", false, r -> {
            JsonObject args = r.json.deepCopy();
            r.q.forEach(args::addProperty);
            return run(r.path.substring("/stub/".length()), args);
        });
    }

    JsonElement run(String action, JsonObject a) {
        if (action.startsWith("workorder/")) {
            String[] p = action.split("/");
            return workOrder(Integer.parseInt(p[1]), p[2], s(a, "arg"));
        }
        switch (action) {
            case "sms": {
                JsonObject c = db.t("codes").stream().filter(x -> J.eq(x, "mobile", s(a, "mobile"))).reduce((x, y) -> y).orElse(null);
                return c == null ? JsonNull.INSTANCE : J.pick(c, "mobile", "code", "type", "expiresAt");
            }
            case "reset": {
                // Log-ins outlive a reset: an app still running from before keeps its session.
                Map<String, Integer> tokens = new HashMap<>(db.tokens), sessions = new HashMap<>(db.sessions);
                try { db.load(srv.seedPath()); } catch (java.io.IOException e) { throw new Req.Fail(e.toString()); }
                db.tokens.putAll(tokens);
                db.sessions.putAll(sessions);
                return JsonNull.INSTANCE;
            }
            case "seed":
                db.merge(a);
                return JsonNull.INSTANCE;
            case "holder/review": {
                int st = J.i(a, "handleStatus");
                List<JsonObject> hs = db.where("holders", h -> J.i(h, "handleStatus") == 0 && J.i(h, "deleteFlag") == 1
                        && (a.has("id") ? J.eq(h, "id", s(a, "id")) : J.eq(h, "phoneNo", s(a, "phoneNo"))));
                hs.forEach(h -> h.addProperty("handleStatus", st));
                return new JsonPrimitive(hs.size());
            }
            case "face/review": {
                JsonObject m = a.has("memberId") ? db.by("members", "id", s(a, "memberId")) : db.memberByMobile(s(a, "mobile"));
                JsonObject f = m == null ? null : db.where("faces", x -> J.i(x, "memberId") == J.i(m, "id")).stream().reduce((x, y) -> y).orElse(null);
                if (f == null) throw new Req.Fail("没有待审核的人脸");
                int st = J.i(a, "handleStatus");
                f.addProperty("handleStatus", st);
                f.addProperty("handleMsg", s(a, "handleMsg").isEmpty() ? (st == 1 ? "审核通过" : "审核未通过") : s(a, "handleMsg"));
                JsonObject room = db.by("rooms", "sysCommoNo", s(f, "sysCommoNo"));
                db.message(s(m, "mobile"), s(room, "cloudCode"), 1003, Db.kv("审核结果", s(f, "handleMsg")), "人脸审核结果：" + s(f, "handleMsg"), null, "");
                return J.pick(f, "photo", "handleStatus", "handleMsg");
            }
            case "bills":
                return J.arr(db.addBills(s(a, "cloudCode"), J.i(a, "roomNode"), s(a, "billMonth"), J.list(a, "items")).stream().map(i -> J.i(i, "id")).toList());
            case "pay/confirm": {
                JsonObject ord = srv.clip.order(s(a, "outTradeNo"));
                db.settle(ord);
                return srv.clip.orderView(ord);
            }
            case "notice": {
                JsonObject n = db.add("notices", o("cloudCode", s(a, "cloudCode"), "title", s(a, "title"), "info", s(a, "info"),
                        "filePath", s(a, "filePath"), "createTime", db.ts(db.now())));
                db.where("rooms", rm -> J.eq(rm, "cloudCode", s(a, "cloudCode"))).stream()
                        .flatMap(rm -> db.roomUsers(s(rm, "cloudCode"), J.l(rm, "roomNode")).stream()).distinct()
                        .forEach(u -> db.message(u, s(a, "cloudCode"), 1004, Db.kv("标题", s(a, "title")), s(a, "title"), s(n, "id"), ""));
                return n.get("id");
            }
            case "warning": {
                JsonObject room = db.need("rooms", "sysCommoNo", s(a, "sysCommoNo"), "房间");
                JsonObject w = db.add("warnings", o("sysCommoNo", s(room, "sysCommoNo"), "eventType", s(a, "eventType"), "channel", J.i(a, "channel"),
                        "createTime", db.ts(db.now())));
                for (String u : db.roomUsers(s(room, "cloudCode"), J.l(room, "roomNode"))) {
                    db.message(u, s(room, "cloudCode"), 1002, Db.kv("报警类型", s(a, "eventType"), "防区", s(a, "channel"), "时间", s(w, "createTime")),
                            s(room, "address") + " " + s(a, "eventType"), s(w, "id"), "");
                    db.push(u, "报警", s(a, "eventType"), o("CMD", J.G.toJson(o("CMD", "EventWarn", "ID", s(w, "id"), "RoomID", s(room, "sysCommoNo"),
                            "eventType", s(a, "eventType"), "channel", J.i(a, "channel"), "SendTime", db.now()))));
                }
                return w.get("id");
            }
            case "call": {
                JsonObject room = db.need("rooms", "sysCommoNo", s(a, "sysCommoNo"), "房间");
                JsonObject d = db.need("devices", "deviceId", s(a, "deviceId"), "设备");
                JsonObject call = db.add("calls", o("deviceId", s(d, "deviceId"), "appId", s(d, "appId"), "sysCommoNo", s(room, "sysCommoNo"),
                        "state", "calling", "sendTime", db.now()));
                call.addProperty("id", s(call, "id"));
                for (String u : db.roomUsers(s(room, "cloudCode"), J.l(room, "roomNode")))
                    db.push(u, "呼叫通知", s(d, "deviceAlias") + "呼叫", o("CMD", J.G.toJson(callPayload("Call", call))));
                return call;
            }
            case "call/stop": {
                JsonObject call = db.need("calls", "id", s(a, "id"), "呼叫");
                call.addProperty("state", "ended");
                JsonObject room = db.by("rooms", "sysCommoNo", s(call, "sysCommoNo"));
                JsonObject stop = callPayload("Stop", call);
                stop.addProperty("SendTime", db.now());
                for (String u : db.roomUsers(s(room, "cloudCode"), J.l(room, "roomNode"))) db.push(u, "呼叫结束", "", o("CMD", J.G.toJson(stop)));
                return call;
            }
            case "meter/deduct": {
                JsonObject m = db.need("meters", "id", s(a, "meterDataId"), "仪表");
                BigDecimal after = J.m(m, "balance").subtract(J.m(a, "money"));
                m.addProperty("balance", J.money(after));
                if (!s(a, "amount").isEmpty()) m.addProperty("amount", s(a, "amount"));
                return db.add("meterRecords", o("meterDataId", s(m, "id"), "recordType", 2, "money", J.m(a, "money").doubleValue(),
                        "currentBalance", after.doubleValue(), "amount", s(a, "amount"), "createdTime", db.now()));
            }
            case "complaint/reply": {
                JsonObject x = db.need("complaints", "id", s(a, "id"), "投诉");
                x.addProperty("handleState", 2);
                x.addProperty("replyContext", s(a, "replyContext"));
                x.addProperty("handleTime", db.ts(db.now()));
                return x;
            }
            case "clock":
                db.clockOffset += J.l(a, "advanceMs");
                return new JsonPrimitive(db.ts(db.now()));
            case "service": {
                JsonObject c = db.need("communities", "cloudCode", s(a, "cloudCode"), "小区");
                c.addProperty("serviceExpired", a.get("expired").getAsBoolean());
                return c.get("serviceExpired");
            }
            case "charges": {
                JsonObject c = db.need("communities", "cloudCode", s(a, "cloudCode"), "小区");
                J.obj(c, "chargesConfig").addProperty("billPaymentMode", s(a, "billPaymentMode"));
                return J.obj(c, "chargesConfig");
            }
            case "car/remind": {   // the daily check: bound cars whose monthly period ends within 'days' days (message 1010)
                String until = Db.day(db.today().plusDays(J.i(a, "days")));
                List<JsonObject> due = db.where("cars", c -> J.i(c, "recordState") == 1 && s(c, "endIndate").compareTo(until) <= 0);
                for (JsonObject c : due) db.message(s(c, "regPhone"), s(c, "cloudCode"), 1010, Db.kv("车牌号", s(c, "plateNumber"), "到期日期", s(c, "endIndate")),
                        s(c, "plateNumber") + "的月卡将于" + s(c, "endIndate") + "到期", s(c, "id"), "");
                return new JsonPrimitive(due.size());
            }
            case "deposit/deduct": {   // the office takes money from a room's prepaid deposit (message 1012, or 1011 when it is short)
                JsonObject room = db.need("rooms", "sysCommoNo", s(a, "sysCommoNo"), "房间");
                BigDecimal money = J.m(a, "money"), left = J.m(room, "depositPrepaid").subtract(money);
                if (left.signum() >= 0) room.addProperty("depositPrepaid", J.money(left));
                for (String u : db.roomUsers(s(room, "cloudCode"), J.l(room, "roomNode")))
                    db.message(u, s(room, "cloudCode"), left.signum() < 0 ? 1011 : 1012, Db.kv("抵扣金额", J.money(money), "预存款余额", s(room, "depositPrepaid")),
                            left.signum() < 0 ? "预存款余额不足，抵扣失败" : "预存款已抵扣" + J.money(money) + "元", null, "");
                return room.get("depositPrepaid");
            }
            case "pushes":
                return J.arr(db.where("pushes", p -> J.eq(p, "to", s(a, "mobile"))));
            case "table":
                return J.arr(db.t(s(a, "name")));
            default:
                throw new Req.Fail("unknown admin action: " + action);
        }
    }

    private static JsonObject callPayload(String cmd, JsonObject call) {
        return o("CMD", cmd, "ID", s(call, "id"), "DeviceID", s(call, "deviceId"), "RoomID", s(call, "sysCommoNo"), "AppID", s(call, "appId"),
                "SendTime", J.l(call, "sendTime"), "StreamID", "", "RTSPA", "");
    }

    /** Staff actions on a work order; each notifies the resident with household message 3001. */
    private JsonElement workOrder(int id, String action, String arg) {
        JsonObject w = srv.clip.workOrder(id);
        int status = J.i(w, "status");
        if (status == 5 && !action.equals("reply")) throw new Req.Fail("工单已完成");
        List<JsonObject> staff = db.where("staff", x -> J.eq(x, "cloudCode", s(w, "cloudCode")));
        JsonObject who = !w.get("handleEntity").isJsonNull() ? db.by("staff", "id", s(w, "handleEntity")) : staff.isEmpty() ? null : staff.get(0);
        String text;
        switch (action) {
            case "dispatch" -> {
                who = arg.isEmpty() ? who : db.need("staff", "id", arg, "工作人员");
                if (who == null) throw new Req.Fail("没有工作人员");
                w.addProperty("status", 2);
                w.addProperty("handleEntity", J.i(who, "id"));
                w.addProperty("handleName", s(who, "name"));
                w.addProperty("handleMobile", s(who, "mobile"));
                text = "您的工单已派单，处理人：" + s(who, "name");
            }
            case "accept" -> { w.addProperty("status", 3); w.addProperty("acceptTime", db.now()); text = "工作人员已接单"; }
            case "start" -> { w.addProperty("status", 4); text = "工作人员正在处理您的工单"; }
            case "reply" -> { if (arg.isEmpty()) throw new Req.Fail("回复内容不能为空"); text = "工作人员回复：" + arg; }
            case "complete" -> {
                w.addProperty("status", 5);
                w.addProperty("evaluationStatus", 1);
                w.addProperty("completeTime", db.now());
                text = "您的工单已完成，请及时评价";
            }
            default -> throw new Req.Fail("unknown work-order action: " + action);
        }
        if (who == null) throw new Req.Fail("没有工作人员");
        Map<String, Integer> ops = Map.of("dispatch", 2, "accept", 3, "start", 4, "reply", 5, "complete", 8);
        Map<String, String> names = Map.of("dispatch", "派单", "accept", "接单", "start", "开始处理", "reply", "回复", "complete", "完成工单");
        srv.clip.addLog(w, ops.get(action), names.get(action), who, 2, action.equals("reply") ? arg : null);
        int st = J.i(w, "status");
        db.message(s(w, "userMobile"), s(w, "cloudCode"), 3001, Db.kv("工单编号", s(w, "orderNo"), "工单状态", Clip.STATUS[st], "处理人", s(who, "name")),
                text, s(w, "id"), "");
        return srv.clip.workOrderView(w);
    }
}
