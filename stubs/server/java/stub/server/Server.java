/*
 * Stand-in for the property-management server the resident app talks to; the real one can't be had.
 * It serves the endpoints the app's own callers use (see shared notes server-api.md) from in-memory
 * data seeded by stubs/server/seed.json: what the app posts is stored, what it asks is answered from
 * that data. Listens on the loopback address stubs/hosts gives the host names: 9088 (/rest, /cloudplatform-management, /stub admin),
 * 9080 (version check), 9081 (images), 8001 HTTPS (/api/rest, the CLIP API) and 9528 (face check).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static stub.server.J.o;
import static stub.server.J.s;

public final class Server {
    public static final int REST_PORT = 9088, VERSION_PORT = 9080, IMAGE_PORT = 9081, CLIP_PORT = 8001, FACE_PORT = 9528;
    private static Server running;

    interface H { Object handle(Req r) throws Exception; }

    /** kind 'A' = envelope {result,message,code,body}; 'B' = {code,msg,data}; 'R' = handler returns Req.Raw. */
    record Route(char kind, boolean auth, H h) {}

    final Db db = new Db();
    final Map<String, Route> routes = new HashMap<>();
    final Admin admin = new Admin(this);
    final Clip clip;
    private final List<HttpServer> servers = new ArrayList<>();
    private final Path seed;

    private Server(Path seed) throws Exception {
        this.seed = seed;
        db.load(seed);
        new Rest(this).register();
        clip = new Clip(this);
        clip.register();
        admin.register();
    }

    /** The loopback address stubs/hosts gives the app's host names (127.0.0.1 unless changed there). */
    static InetAddress bindAddress() {
        try {
            return InetAddress.getByName("ydj2.vendor.example");
        } catch (Exception e) {
            return InetAddress.getLoopbackAddress();
        }
    }

    /** Starts the stand-in once per JVM and returns it (later calls return the running one). */
    public static synchronized Server start() {
        if (running != null) return running;
        try {
            System.setProperty("java.awt.headless", "true");
            Server s = new Server(findSeed());
            ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
            for (int port : new int[]{REST_PORT, VERSION_PORT, IMAGE_PORT, FACE_PORT, CLIP_PORT}) {
                HttpServer h;
                if (port == CLIP_PORT) {
                    HttpsServer hs = HttpsServer.create(new InetSocketAddress(bindAddress(), port), 50);
                    hs.setHttpsConfigurator(new HttpsConfigurator(selfSigned(s.seed.resolveSibling("stub.p12"))));
                    h = hs;
                } else h = HttpServer.create(new InetSocketAddress(bindAddress(), port), 50);
                h.createContext("/", s::serve);
                h.setExecutor(pool);
                h.start();
                s.servers.add(h);
            }
            System.out.println("[stub] server up on " + bindAddress().getHostAddress() + ":9088,9080,9081,9528 and https 8001 (seed " + s.seed + ")");
            running = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start: " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    Path seedPath() { return seed; }

    private static Path findSeed() {
        String prop = System.getProperty("stub.seed");
        if (prop != null) return Paths.get(prop);
        for (String p : new String[]{"stubs/server/seed.json", "seed.json", "../stubs/server/seed.json", "../../stubs/server/seed.json"})
            if (Files.exists(Paths.get(p))) return Paths.get(p).toAbsolutePath();
        throw new IllegalStateException("seed.json not found (set -Dstub.seed=...)");
    }

    /** TLS context with the fixed key pair of stub.p12 beside the seed; surefire's argLine names it as the JVM's trust store. */
    private static SSLContext selfSigned(Path ks) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { store.load(in, "stubpass".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "stubpass".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- routing ------------------------------------------------------------------------------

    void a(String path, boolean auth, H h) { routes.put(path, new Route('A', auth, h)); }

    void b(String path, H h) { routes.put(path, new Route('B', false, h)); }

    void raw(String path, H h) { routes.put(path, new Route('R', false, h)); }

    private Route route(String path) {
        Route r = routes.get(path);
        if (r != null) return r;
        for (Map.Entry<String, Route> e : routes.entrySet())   // prefix routes are registered ending in "/"
            if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) return e.getValue();
        return null;
    }

    private void serve(HttpExchange x) {
        try (x) {
            Req r = new Req(x);
            Route rt = route(r.path);
            Object out;
            int status = 200;
            if (rt == null) {
                byte[] file;
                synchronized (db) { file = db.files.get(r.path.startsWith("/api/rest/") ? r.path.substring(9) : r.path); }
                out = file != null ? new Req.Raw(200, Db.contentType(file), file) : new Req.Raw(404, "application/json;charset=utf-8",
                        J.G.toJson(o("code", 404, "msg", "no such endpoint: " + r.path)).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (db) {
                    db.expire();
                    out = rt.kind == 'B' ? clip(r, rt) : rt.kind == 'A' ? rest(r, rt) : rt.h.handle(r);
                    if (rt.kind == 'A' && out == null) { status = 401; out = o("result", false, "message", "登录已失效，请重新登录", "code", 401, "body", null); }
                }
            }
            System.out.println("[stub] " + r.method + " " + r.path + (rt == null ? "" : " -> " + brief(out)));
            Req.Raw reply = out instanceof Req.Raw raw ? raw : Req.Raw.json((JsonObject) out);
            x.getResponseHeaders().set("Content-Type", reply.type());
            x.sendResponseHeaders(status == 200 ? reply.status() : status, reply.bytes().length == 0 ? -1 : reply.bytes().length);
            x.getResponseBody().write(reply.bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String brief(Object out) {
        if (!(out instanceof JsonObject o)) return "raw";
        String t = o.has("result") ? s(o, "result") + " " + s(o, "message") : s(o, "code") + " " + s(o, "msg");
        return t.length() > 80 ? t.substring(0, 80) : t;
    }

    /** Family A: resolves the token (null → 401), runs the handler, wraps {result,message,code,body}. */
    private JsonObject rest(Req r, Route rt) throws Exception {
        Integer id = db.tokens.get(s(r.json, "token"));
        r.member = id == null ? null : db.first("members", m -> J.i(m, "id") == id && !Db.deleted(m));
        if (rt.auth && r.member == null) return null;
        try {
            Object body = rt.h.handle(r);
            return o("result", true, "message", r.msg == null ? "操作成功" : r.msg, "code", 200, "body", body);
        } catch (Req.Fail f) {
            return o("result", false, "message", f.getMessage(), "code", f.code, "body", null);
        }
    }

    /** Family B: session from the JSESSIONID header/cookie (if any), service-expiry check, {code,msg,data}. */
    private JsonObject clip(Req r, Route rt) throws Exception {
        String sid = !r.header("JSESSIONID").isEmpty() && !"null".equals(r.header("JSESSIONID")) ? r.header("JSESSIONID") : r.cookie("JSESSIONID");
        Integer id = db.sessions.get(sid);
        if (id != null) {
            r.member = db.first("members", m -> J.i(m, "id") == id && !Db.deleted(m));
            r.x.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
        }
        String cc = !r.s("cloudCode").isEmpty() ? r.s("cloudCode") : !r.s("commCode").isEmpty() ? r.s("commCode") : r.header("cloudCode");
        JsonObject c = db.community(cc);
        if (c != null && c.has("serviceExpired") && c.get("serviceExpired").getAsBoolean())
            return o("code", 1009, "msg", "服务期限已到,请续费", "data", null);
        try {
            Object data = rt.h.handle(r);
            return o("code", 200, "msg", r.msg == null ? "操作成功" : r.msg, "data", data);
        } catch (Req.Fail f) {
            return o("code", f.code, "msg", f.getMessage(), "data", null);
        }
    }

    // ---- Java API for tests (mirrors the /stub admin endpoints) -------------------------------

    /** Runs an admin action in-process, e.g. admin("holder/review", "{\"phoneNo\":\"139...\",\"handleStatus\":1}"); returns the body. */
    public JsonElement admin(String action, String json) {
        synchronized (db) {
            db.expire();
            return admin.run(action, J.parse(json)).deepCopy();
        }
    }

    private JsonElement admin(String action, Object... kv) {
        synchronized (db) {
            db.expire();
            return admin.run(action, o(kv)).deepCopy();
        }
    }

    /** The last SMS identifying code issued to a mobile (null if none). */
    public String smsCode(String mobile) { JsonElement e = admin("sms", "mobile", mobile); return e.isJsonNull() ? null : s(e.getAsJsonObject(), "code"); }

    /** Reloads seed.json: all posted data and the clock offset are dropped; log-ins stay valid. */
    public void reset() { admin("reset"); }

    /** Adds rows from a JSON object of arrays in seed.json's format. */
    public void seed(String json) { admin("seed", json); }

    /** Approves (1) or refuses (2) pending household-member applications of a phone; returns how many. */
    public int reviewHolders(String phoneNo, int handleStatus) { return admin("holder/review", "phoneNo", phoneNo, "handleStatus", handleStatus).getAsInt(); }

    /** Reviews the latest face photo of a member: 1 registered, -1 rejected. */
    public void reviewFace(String mobile, int handleStatus, String handleMsg) { admin("face/review", "mobile", mobile, "handleStatus", handleStatus, "handleMsg", handleMsg); }

    /** Issues bills: items = JSON array of {chargesName, payableMoney, cutOffDate?}; returns the new item ids as JSON. */
    public String addBills(String cloudCode, int roomNode, String billMonth, String itemsJson) {
        return admin("bills", o("cloudCode", cloudCode, "roomNode", roomNode, "billMonth", billMonth, "items", com.google.gson.JsonParser.parseString(itemsJson)).toString()).toString();
    }

    /** Simulates the payment provider's notify for a WeChat/Alipay order: settles it. */
    public void confirmPay(String outTradeNo) { admin("pay/confirm", "outTradeNo", outTradeNo); }

    /** Staff side of a work order: action dispatch (arg = staff id, "" = first), accept, start, reply (arg = text), complete. */
    public void workOrder(int id, String action, String arg) { admin("workorder/" + id + "/" + action, "arg", arg); }

    public int addNotice(String cloudCode, String title, String info) { return admin("notice", "cloudCode", cloudCode, "title", title, "info", info).getAsInt(); }

    public int addWarning(String sysCommoNo, String eventType, int channel) { return admin("warning", "sysCommoNo", sysCommoNo, "eventType", eventType, "channel", channel).getAsInt(); }

    /** A door station calls a room: stores the call and pushes it to the room's members; returns the call id (orderIdValue). */
    public String call(String sysCommoNo, String deviceId) { return s(admin("call", "sysCommoNo", sysCommoNo, "deviceId", deviceId).getAsJsonObject(), "id"); }

    /** The door station ends a call (pushes "Stop"). */
    public void stopCall(String callId) { admin("call/stop", "id", callId); }

    public void meterDeduct(String meterDataId, String money, String amount) { admin("meter/deduct", "meterDataId", meterDataId, "money", money, "amount", amount); }

    public void replyComplaint(int id, String replyContext) { admin("complaint/reply", "id", id, "replyContext", replyContext); }

    /** Moves the server's clock forward (order expiry, reminders, months). */
    public void advanceClock(long millis) { admin("clock", "advanceMs", millis); }

    public void setServiceExpired(String cloudCode, boolean expired) { admin("service", "cloudCode", cloudCode, "expired", expired); }

    /** The community's bill rule: "1" any bills, "3" this month's and earlier unpaid bills all together. */
    public void setBillPaymentMode(String cloudCode, String mode) { admin("charges", "cloudCode", cloudCode, "billPaymentMode", mode); }

    /** The daily car check: message 1010 for bound cars whose period ends within days; returns how many. */
    public int remindCars(int days) { return admin("car/remind", "days", days).getAsInt(); }

    /** The office deducts money from a room's prepaid deposit: message 1012, or 1011 when the deposit is short. */
    public void deductDeposit(String sysCommoNo, String money) { admin("deposit/deduct", "sysCommoNo", sysCommoNo, "money", money); }

    /** Pushes queued for a phone (JPush-shaped: title, content, extras as JSON text), oldest first, as a JSON array. */
    public String pushes(String mobile) { return admin("pushes", "mobile", mobile).toString(); }

    /** Rows of a table (members, holders, orders, workOrders, messages, ...) as a JSON array. */
    public String table(String name) { return admin("table", "name", name).toString(); }
}
