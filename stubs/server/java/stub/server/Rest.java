/* Part of the server stand-in (see Server.java), which replaces the property-management server: the /rest API on 9088: account, rooms, devices, doors, video, face, household, notices. */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import static stub.server.J.o;
import static stub.server.J.s;

/** Family A (/rest on 9088), the face check (9528), the version check (9080) and the banner. */
final class Rest {
    static final String SALT = "PASSWORD_SALT_PLACEHOLDER";
    private final Server srv;
    private final Db db;

    Rest(Server srv) { this.srv = srv; this.db = srv.db; }

    void register() {
        // account
        srv.a("/rest/member/getIdentifyingCode", false, this::getIdentifyingCode);
        srv.a("/rest/member/checkIdentifyingCode", false, this::checkIdentifyingCode);
        srv.a("/rest/member/register", false, this::register);
        srv.a("/rest/member/loginNew", false, this::login);
        srv.a("/rest/member/login", false, this::login);
        srv.a("/rest/member/resetPassword", false, this::resetPassword);
        // main screen
        srv.a("/rest/member/getExtRoomInfo", true, this::getExtRoomInfo);
        srv.a("/rest/holder_info/getDefaultRoom", true, this::getDefaultRoom);
        srv.a("/rest/device/getRoomDeviceList", true, this::getRoomDeviceList);
        srv.a("/rest/commo_data/getMemberRoomList", true, this::getMemberRoomList);
        srv.a("/rest/holder_info/setDefaultRoom", true, this::setDefaultRoom);
        srv.a("/rest/member/getCommInfo", true, this::getCommInfo);
        srv.a("/rest/publishInfo/getPublishInfo", true, this::getPublishInfo);
        srv.a("/rest/member/updateMemberInfo", true, this::updateInfo);
        // the rest
        srv.a("/rest/member/loginOut", true, this::loginOut);
        srv.a("/rest/member/loginOff", true, this::loginOff);
        srv.a("/rest/member/uploadLogo", true, this::uploadLogo);
        srv.a("/rest/commo_data/getRoomMemberList", true, this::getRoomMemberList);
        srv.a("/rest/member/upHolder", true, this::addHolder);
        srv.a("/rest/member/getUpHolderInfo", true, this::getAddHolderInfo);
        srv.a("/rest/device/openDoor", true, this::openDoor);
        srv.a("/rest/device/openMonitor", true, r -> monitor(r, true));
        srv.a("/rest/device/closeMonitor", true, r -> monitor(r, false));
        srv.a("/rest/message/receiveVideo", true, this::receiveVideo);
        srv.a("/rest/app/verifyingCalls", true, this::verifyingCalls);
        srv.a("/rest/device/elevatorControl", true, this::elevatorControl);
        srv.a("/rest/message/pageList", true, this::pageList);
        srv.a("/rest/eventWarn/getWarning", true, this::getWarning);
        srv.raw("/personFace/detect", this::faceDetect);
        srv.a("/rest/member/upFace", true, this::upFace);
        srv.a("/rest/member/getUpFaceInfo", true, this::getUpFaceInfo);
        srv.a("/rest/repair/upRepair", true, this::upRepair);
        srv.a("/rest/repair/getUpRepair", true, this::getUpRepair);
        srv.a("/cloudplatform-management/device/appRotationChartGet.ihtml", false, this::banner);
        srv.raw("/cloudplatform-management/device/deviceApkdownload.ihtml", this::version);
    }

    // ---- account ------------------------------------------------------------------------------

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** The app sends MD5(MD5(plain) + salt)[8,24); the inner hex case of its MD5 helper is unknown, so both are accepted. */
    static boolean passwordMatches(String sent, String plain) {
        String inner = md5(plain);
        return sent.equalsIgnoreCase(md5(inner + SALT).substring(8, 24)) || sent.equalsIgnoreCase(md5(inner.toUpperCase() + SALT).substring(8, 24));
    }

    private static String mobile(Req r) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) throw new Req.Fail("请输入正确的手机号");
        return m;
    }

    private Object getIdentifyingCode(Req r) {
        String mobile = mobile(r);
        int type = r.i("identifyingCodeType", 1);
        boolean known = db.memberByMobile(mobile) != null;
        if (type == 1 && known) throw new Req.Fail("该手机号已注册");
        if (type == 2 && !known) throw new Req.Fail("该手机号未注册");
        JsonObject last = db.t("codes").stream().filter(c -> J.eq(c, "mobile", mobile)).reduce((a, b) -> b).orElse(null);
        if (last != null && db.now() - J.l(last, "sentAt") < 60_000) throw new Req.Fail("验证码发送太频繁，请稍后再试");
        String code = db.digits(6);
        db.add("codes", o("mobile", mobile, "type", type, "code", code, "sentAt", db.now(), "expiresAt", db.now() + 5 * 60_000L, "verifiedAt", 0));
        // The code is only printed to standard output here, while the real server delivers it by
        // SMS; the 60-second resend check and the five-minute expiry still apply as written.
        System.out.println("[stub] SMS to " + mobile + ": identifying code " + code + " (type " + type + ")");
        r.msg = "验证码已发送";
        return null;
    }

    /** The unexpired code of that type for the mobile matching what was typed, or a failure. */
    private JsonObject code(String mobile, int type, String typed) {
        JsonObject c = db.t("codes").stream().filter(x -> J.eq(x, "mobile", mobile) && J.i(x, "type") == type).reduce((a, b) -> b).orElse(null);
        if (c == null || !J.eq(c, "code", typed)) throw new Req.Fail("验证码错误");
        if (J.l(c, "expiresAt") < db.now()) throw new Req.Fail("验证码已过期");
        return c;
    }

    private Object checkIdentifyingCode(Req r) {
        JsonObject c = code(mobile(r), r.i("identifyingCodeType", 2), r.s("identifyingCode"));
        c.addProperty("verifiedAt", db.now());
        r.msg = "验证成功";
        return null;
    }

    private Object register(Req r) {
        String mobile = mobile(r), password = r.s("password");
        if (password.length() < 6) throw new Req.Fail("密码长度不能少于6位");
        if (db.memberByMobile(mobile) != null) throw new Req.Fail("该手机号已注册");
        JsonObject c = code(mobile, 1, r.s("identifyingCode"));
        c.addProperty("expiresAt", 0);
        int id = db.nextId("members");
        db.add("members", o("id", id, "mobile", mobile, "memberNo", String.format("M%06d", id), "password", password, "realName", "",
                "nickName", "", "sex", 1, "jgAlias", mobile, "createTime", db.ts(db.now())));
        r.msg = "注册成功";
        return null;
    }

    private Object login(Req r) {
        JsonObject m = db.memberByMobile(r.s("mobile"));
        if (m == null) throw new Req.Fail("该手机号未注册");
        if (!passwordMatches(r.s("password"), s(m, "password"))) throw new Req.Fail("账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", ""), sid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        int id = J.i(m, "id");
        db.tokens.put(token, id);
        db.sessions.put(sid, id);
        for (String k : List.of("deviceToken", "pushName", "phoneOS", "phoneBrand", "phoneCode", "appVer")) if (!r.s(k).isEmpty()) m.addProperty(k, r.s(k));
        r.x.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
        r.msg = "登录成功";
        return o("id", String.valueOf(id), "mobile", s(m, "mobile"), "token", token, "loginName", s(m, "mobile"), "memberNo", s(m, "memberNo"),
                "realName", s(m, "realName"), "nickName", s(m, "nickName"), "sex", Math.max(1, J.i(m, "sex")),
                "jgAlias", s(m, "jgAlias").isEmpty() ? s(m, "mobile") : s(m, "jgAlias"), "logo", s(m, "logo").isEmpty() ? "" : Db.IMG + s(m, "logo"));
    }

    private Object resetPassword(Req r) {
        String mobile = mobile(r), password = r.s("password");
        JsonObject m = db.memberByMobile(mobile);
        if (m == null) throw new Req.Fail("该手机号未注册");
        Integer byToken = db.tokens.get(s(r.json, "token"));
        boolean verified = db.t("codes").stream().anyMatch(c -> J.eq(c, "mobile", mobile) && J.i(c, "type") == 2 && db.now() - J.l(c, "verifiedAt") < 10 * 60_000L);
        if (!verified && (byToken == null || byToken != J.i(m, "id"))) throw new Req.Fail("请先验证手机号");
        if (password.length() < 6) throw new Req.Fail("密码长度不能少于6位");
        m.addProperty("password", password);
        db.t("codes").stream().filter(c -> J.eq(c, "mobile", mobile)).forEach(c -> c.addProperty("verifiedAt", 0));
        r.msg = "密码修改成功";
        return null;
    }

    private Object loginOut(Req r) {
        db.tokens.remove(s(r.json, "token"));
        r.msg = "退出成功";
        return null;
    }

    private Object loginOff(Req r) {
        JsonObject m = r.member;
        if (!passwordMatches(r.s("password"), s(m, "password"))) throw new Req.Fail("密码错误");
        int id = J.i(m, "id");
        m.addProperty("deleted", true);
        db.tokens.values().removeIf(v -> v == id);
        db.sessions.values().removeIf(v -> v == id);
        db.where("holders", h -> J.eq(h, "phoneNo", s(m, "mobile"))).forEach(h -> h.addProperty("deleteFlag", 0));
        r.msg = "账号已注销";
        return null;
    }

    private Object updateInfo(Req r) {
        JsonObject m = r.member;
        if (!r.s("nickName").isEmpty()) m.addProperty("nickName", r.s("nickName"));
        if (!r.s("realName").isEmpty()) m.addProperty("realName", r.s("realName"));
        int sex = r.i("sex", 0);
        if (sex == 1 || sex == 2) m.addProperty("sex", sex);
        r.msg = "修改成功";
        return o("id", s(m, "id"), "nickName", s(m, "nickName"), "realName", s(m, "realName"), "sex", J.i(m, "sex"));
    }

    private Object uploadLogo(Req r) {
        byte[] img = Db.base64(r.s("base64Img"));
        if (Db.image(img) == null) throw new Req.Fail("图片格式错误");
        String path = "/logo/" + s(r.member, "id") + "-" + db.now() + Db.ext(img);
        db.files.put(path, img);
        r.member.addProperty("logo", path);
        r.msg = "上传成功";
        return o("logo", Db.IMG + path);
    }

    // ---- rooms --------------------------------------------------------------------------------

    private Object getExtRoomInfo(Req r) {
        JsonObject room = db.roomOf(r.member, r.s("sysCommoNo"));
        if (room == null) throw new Req.Fail("该用户暂无权限");
        JsonObject h = db.holder(s(r.member, "mobile"), s(room, "sysCommoNo"));
        return o("commoCode", s(room, "cloudCode"), "extPeopleId", s(h, "id"), "extRoomId", s(room, "roomNode"), "sysCommoNo", s(room, "sysCommoNo"));
    }

    private JsonObject roomView(JsonObject room) {
        JsonObject c = db.community(s(room, "cloudCode"));
        return o("sysCommoNo", s(room, "sysCommoNo"), "commoRelationAddress", s(room, "address"), "commoNo", s(c, "commoNo"),
                "commoName", s(c, "name"), "areaName", s(c, "name"), "appId", s(c, "appId"), "roomNode", J.l(room, "roomNode"));
    }

    private Object getDefaultRoom(Req r) {
        JsonObject room = db.defaultRoom(r.member);
        if (room == null) { r.msg = "暂无房间"; return null; }
        JsonObject v = roomView(room);
        v.addProperty("phoneNo", s(r.member, "mobile"));
        return v;
    }

    private Object getMemberRoomList(Req r) {
        JsonObject def = db.defaultRoom(r.member);
        return J.arr(db.rooms(r.member).stream().map(room -> { JsonObject v = roomView(room); v.addProperty("isDefault", room == def ? 1 : 0); return v; }).collect(Collectors.toList()));
    }

    private Object setDefaultRoom(Req r) {
        String code = r.s("sysCommoNo");
        JsonObject room = db.rooms(r.member).stream().filter(x -> J.eq(x, "sysCommoNo", code)).findFirst().orElse(null);
        if (room == null) throw new Req.Fail("房间不存在或未通过审核");
        if (room == db.defaultRoom(r.member)) throw new Req.Fail("没有可以设置的默认房间");
        r.member.addProperty("defaultRoom", code);
        r.msg = "设置默认房间成功";
        return null;
    }

    private Object getRoomMemberList(Req r) {
        JsonObject room = db.defaultRoom(r.member);
        if (room == null) return new JsonArray();
        return J.arr(db.where("holders", h -> J.eq(h, "sysCommoNo", s(room, "sysCommoNo")) && J.i(h, "deleteFlag") == 1 && J.i(h, "handleStatus") == 1)
                .stream().map(h -> { JsonObject m = db.memberByMobile(s(h, "phoneNo"));
                    return o("loginName", s(h, "phoneNo"), "realName", s(h, "name").isEmpty() && m != null ? db.displayName(m) : s(h, "name"), "holderType", J.i(h, "holderType")); })
                .collect(Collectors.toList()));
    }

    private Object getCommInfo(Req r) {
        JsonObject room = db.roomOf(r.member, r.s("sysCommoNo"));
        JsonObject c = room == null ? null : db.community(s(room, "cloudCode"));
        if (c == null || s(c, "info").isEmpty()) throw new Req.Fail("暂无物业信息");
        return o("info", s(c, "info"), "propertyMobile", s(c, "propertyMobile"), "commoName", s(c, "name"));
    }

    private Object getPublishInfo(Req r) {
        JsonObject room = db.roomOf(r.member, r.s("sysCommoNo"));
        if (room == null) return new JsonArray();
        List<JsonObject> rows = db.where("notices", n -> J.eq(n, "cloudCode", s(room, "cloudCode")));
        java.util.Collections.reverse(rows);
        return J.arr(rows.stream().map(n -> J.pick(n, "id", "title", "info", "createTime", "filePath")).collect(Collectors.toList()));
    }

    // ---- holders ------------------------------------------------------------------------------

    private Object addHolder(Req r) {
        String code = r.s("sysCommoNo"), phone = r.s("phoneNo");
        if (db.holder(s(r.member, "mobile"), code) == null) throw new Req.Fail("您不是该房间的住户");
        if (!phone.matches("1\\d{10}")) throw new Req.Fail("请输入正确的手机号");
        List<JsonObject> same = db.where("holders", h -> J.eq(h, "sysCommoNo", code) && J.eq(h, "phoneNo", phone) && J.i(h, "deleteFlag") == 1 && J.i(h, "handleStatus") >= 0 && J.i(h, "handleStatus") <= 1);
        if (r.i("deleteFlag", 1) == 0) {
            if (same.isEmpty()) throw new Req.Fail("该住户不存在");
            same.forEach(h -> h.addProperty("deleteFlag", 0));
            r.msg = "删除成功";
            return null;
        }
        if (!same.isEmpty()) throw new Req.Fail("该住户已存在或正在审核");
        db.add("holders", o("sysCommoNo", code, "phoneNo", phone, "name", r.need("name", "姓名"), "sex", r.i("sex", 1), "idCardNo", r.s("idCardNo"),
                "holderType", r.i("holderType", 6), "validityDate", r.s("validityDate"), "extra", r.s("extra"), "createTime", db.ts(db.now()),
                "deleteFlag", 1, "handleStatus", 0, "submittedBy", s(r.member, "mobile")));
        r.msg = "提交成功，等待物业审核";
        return null;
    }

    private Object getAddHolderInfo(Req r) {
        String code = r.s("sysCommoNo");
        return J.arr(db.where("holders", h -> J.eq(h, "submittedBy", s(r.member, "mobile")) && (code.isEmpty() || J.eq(h, "sysCommoNo", code))).stream()
                .sorted(Comparator.comparing((JsonObject h) -> s(h, "createTime")).reversed())
                .map(h -> J.pick(h, "id", "phoneNo", "name", "sex", "idCardNo", "holderType", "extra", "validityDate", "createTime", "sysCommoNo", "deleteFlag", "handleStatus"))
                .collect(Collectors.toList()));
    }

    // ---- devices, doors, calls ----------------------------------------------------------------

    private List<JsonObject> devices(JsonObject room) {
        return db.where("devices", d -> J.eq(d, "cloudCode", s(room, "cloudCode")) && s(room, "sysCommoNo").startsWith(s(d, "scope")));
    }

    private JsonObject memberRoom(Req r) {
        JsonObject room = db.roomOf(r.member, r.s("sysCommoNo"));
        if (room == null) throw new Req.Fail("您还没有绑定房间");
        return room;
    }

    private JsonObject device(Req r, JsonObject room) {
        String id = r.s("deviceId");
        return devices(room).stream().filter(d -> J.eq(d, "deviceId", id)).findFirst().orElseThrow(() -> new Req.Fail("无权使用该设备"));
    }

    private Object getRoomDeviceList(Req r) {
        JsonObject room = db.roomOf(r.member, r.s("sysCommoNo"));
        if (room == null) return new JsonArray();
        String type = r.s("deviceType");
        return J.arr(devices(room).stream()
                .filter(d -> type.isEmpty() || type.equals("-10") ? J.i(d, "deviceType") != 12 : J.eq(d, "deviceType", type))
                .map(d -> J.pick(d, "deviceId", "deviceAlias", "deviceType", "online")).collect(Collectors.toList()));
    }

    private JsonObject log(Req r, JsonObject room, JsonObject device, int type, int status) {
        return db.add("accessLogs", o("memberId", J.i(r.member, "id"), "loginName", s(r.member, "mobile"), "sysCommoNo", s(room, "sysCommoNo"),
                "deviceId", s(device, "deviceId"), "deviceAlias", s(device, "deviceAlias"), "messageType", type, "status", status, "createTime", db.ts(db.now())));
    }

    private static boolean online(JsonObject d) { return !d.has("online") || d.get("online").getAsBoolean(); }

    private Object openDoor(Req r) {
        JsonObject room = memberRoom(r), d = device(r, room);
        log(r, room, d, 4, online(d) ? 6 : 5);
        if (!online(d)) throw new Req.Fail("设备离线，开门失败");
        r.msg = "开门成功";
        return null;
    }

    private Object monitor(Req r, boolean open) {
        JsonObject room = memberRoom(r), d = device(r, room);
        if (open) {
            if (!online(d)) throw new Req.Fail("设备离线");
            JsonObject mon = db.add("monitors", o("deviceId", s(d, "deviceId"), "loginName", s(r.member, "mobile"), "open", true, "openTime", db.now()));
            String stream = "rtsp://ydj2.vendor.example:9088/monitor/" + s(d, "deviceId") + "/" + s(mon, "id");
            mon.addProperty("streamID", stream);
            db.push(s(r.member, "mobile"), "监控", s(d, "deviceAlias"), o("CMD", J.G.toJson(o("CMD", "accpetwatch", "ID", s(mon, "id"), "DeviceID", s(d, "deviceId"),
                    "RoomID", s(room, "sysCommoNo"), "AppID", s(d, "appId"), "StreamID", stream, "SendTime", db.now()))));
            r.msg = "监控已开启";
        } else {
            db.where("monitors", m -> J.eq(m, "deviceId", s(d, "deviceId")) && J.eq(m, "loginName", s(r.member, "mobile"))).forEach(m -> m.addProperty("open", false));
            r.msg = "监控已关闭";
        }
        return null;
    }

    private Object receiveVideo(Req r) {
        JsonObject call = db.by("calls", "id", r.s("orderIdValue"));
        if (call == null) throw new Req.Fail("呼叫不存在或已结束");
        String status = r.s("status");
        if (!List.of("3", "4", "8").contains(status)) throw new Req.Fail("状态错误");
        if (J.eq(call, "state", "ended")) throw new Req.Fail("呼叫已结束");
        call.addProperty("state", status.equals("3") ? "answered" : "ended");
        call.addProperty("handledBy", s(r.member, "mobile"));
        JsonObject room = db.by("rooms", "sysCommoNo", s(call, "sysCommoNo"));
        log(r, room, db.by("devices", "deviceId", s(call, "deviceId")), 2, Integer.parseInt(status));
        r.msg = status.equals("3") ? "接听成功" : "挂断处理成功";
        return null;
    }

    private Object verifyingCalls(Req r) {
        JsonObject call = db.by("calls", "id", r.s("ID").isEmpty() ? r.s("orderIdValue") : r.s("ID"));
        if (call == null) call = db.first("calls", c -> J.eq(c, "deviceId", r.s("DeviceID")) && J.eq(c, "sysCommoNo", r.s("RoomID")));
        if (call == null || J.eq(call, "state", "ended")) throw new Req.Fail("呼叫不存在或已结束");
        return J.pick(call, "id", "deviceId", "sysCommoNo", "state");
    }

    private Object elevatorControl(Req r) {
        JsonObject room = memberRoom(r), d = device(r, room);
        if (J.i(d, "deviceType") != 12) throw new Req.Fail("该设备不是电梯");
        if (!online(d)) throw new Req.Fail("电梯离线");
        String order = r.s("orderType");
        db.add("elevatorCommands", o("deviceId", s(d, "deviceId"), "loginName", s(r.member, "mobile"), "sysCommoNo", s(room, "sysCommoNo"),
                "orderType", order, "createTime", db.ts(db.now())));
        r.msg = order.equals("1") ? "乘梯成功" : "呼梯成功";
        return null;
    }

    private Object pageList(Req r) {
        int type = r.i("messageType", 4), no = Math.max(1, r.i("pageNo", 1)), size = Math.max(1, r.i("pageSize", 20));
        List<JsonObject> rows = db.where("accessLogs", l -> J.eq(l, "loginName", s(r.member, "mobile")) && J.i(l, "messageType") == type);
        java.util.Collections.reverse(rows);
        return o("rows", J.arr(rows.stream().skip((long) (no - 1) * size).limit(size)
                .map(l -> J.pick(l, "id", "status", "createTime", "messageType", "loginName", "deviceAlias")).collect(Collectors.toList())), "total", rows.size());
    }

    private Object getWarning(Req r) {
        JsonObject room = db.roomOf(r.member, r.s("sysCommoNo"));
        if (room == null) return new JsonArray();
        List<JsonObject> rows = db.where("warnings", w -> J.eq(w, "sysCommoNo", s(room, "sysCommoNo")));
        java.util.Collections.reverse(rows);
        return J.arr(rows);
    }

    // ---- face ---------------------------------------------------------------------------------

    private Object faceDetect(Req r) {
        java.awt.image.BufferedImage img = Db.image(Db.base64(J.s(r.json, "imgStr")));
        // Any image that decodes and is at least 16 pixels wide and high is reported as exactly
        // one face, with no face search at all, whereas a real detection service gives this
        // failure only when it finds no face in the picture.
        JsonObject out = img == null || img.getWidth() < 16 || img.getHeight() < 16 ? o("code", "FAIL", "errorMsg", "pic not has face")
                : o("code", "SUCCESS", "faceNum", 1, "width", img.getWidth(), "height", img.getHeight());
        return Req.Raw.json(out);
    }

    private Object upFace(Req r) {
        JsonObject room = memberRoom(r);
        byte[] img = Db.base64(r.s("data"));
        if (Db.image(img) == null) throw new Req.Fail("人脸图片无效，请重新拍摄");
        String path = "/face/" + s(r.member, "id") + "-" + db.now() + Db.ext(img);
        db.files.put(path, img);
        db.t("faces").removeIf(f -> J.i(f, "memberId") == J.i(r.member, "id") && J.eq(f, "sysCommoNo", s(room, "sysCommoNo")));
        db.add("faces", o("memberId", J.i(r.member, "id"), "mobile", s(r.member, "mobile"), "sysCommoNo", s(room, "sysCommoNo"),
                "photo", Db.IMG + path, "handleStatus", 0, "handleMsg", "审核中", "createTime", db.ts(db.now())));
        r.msg = "人脸上传成功，等待审核";
        return null;
    }

    private Object getUpFaceInfo(Req r) {
        JsonObject room = db.roomOf(r.member, r.s("sysCommoNo"));
        return J.arr(db.where("faces", f -> J.i(f, "memberId") == J.i(r.member, "id") && (room == null || J.eq(f, "sysCommoNo", s(room, "sysCommoNo"))))
                .stream().map(f -> J.pick(f, "photo", "handleStatus", "handleMsg", "sysCommoNo", "createTime")).collect(Collectors.toList()));
    }

    // ---- legacy repairs -----------------------------------------------------------------------

    private Object upRepair(Req r) {
        JsonObject room = memberRoom(r), c = db.community(s(room, "cloudCode"));
        String now = db.ts(db.now());
        db.add("legacyRepairs", o("phoneNo", r.s("phoneNo").isEmpty() ? s(r.member, "mobile") : r.s("phoneNo"), "appId", s(c, "appId"),
                "sysCommoNo", s(room, "sysCommoNo"), "name", r.s("name"), "title", r.need("title", "标题"), "memo", r.s("memo"),
                "createUser", s(r.member, "mobile"), "createTime", now, "updateTime", now, "handleStatus", 0, "handleMsg", "",
                "deleteFlag", 1, "create_timestamp", (int) (db.now() / 1000), "is_upload", 1));
        r.msg = "报修提交成功";
        return null;
    }

    private Object getUpRepair(Req r) {
        JsonObject room = db.roomOf(r.member, r.s("sysCommoNo"));
        return J.arr(db.where("legacyRepairs", x -> room != null && J.eq(x, "sysCommoNo", s(room, "sysCommoNo")) && J.i(x, "deleteFlag") == 1)
                .stream().map(x -> { JsonObject v = x.deepCopy(); v.addProperty("id", s(x, "id")); return v; }).collect(Collectors.toList()));
    }

    // ---- banner, version ----------------------------------------------------------------------

    private Object banner(Req r) {
        Integer id = db.tokens.get(s(r.json, "token"));
        JsonObject m = id == null ? null : db.by("members", "id", id);
        JsonObject room = m == null ? null : db.defaultRoom(m);
        String cc = room != null ? s(room, "cloudCode") : s(db.t("communities").get(0), "cloudCode");
        return J.arr(db.files.keySet().stream().filter(k -> k.startsWith("/banner/" + cc + "-")).sorted()
                .map(k -> o("url", Db.IMG + k, "type", r.s("type"))).collect(Collectors.toList()));
    }

    private Object version(Req r) {
        JsonObject v = db.t("app").isEmpty() ? new JsonObject() : db.t("app").get(0);
        String latest = s(v, "versionName"), mine = r.s("version");
        boolean newer = !latest.isEmpty() && compare(latest, mine) > 0;
        return Req.Raw.json(o("result", true, "message", newer ? "发现新版本" : "已是最新版本", "code", 200,
                "body", newer ? o("versionName", latest, "url", s(v, "url"), "info", s(v, "info")) : null));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) { try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; } }
}
