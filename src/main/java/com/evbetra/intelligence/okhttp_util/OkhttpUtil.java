/*
 * Wraps a single shared OkHttp client for the app's HTTP calls: a GET that returns the body text,
 * a synchronous GET, a URL-encoded form post, JSON posts and multipart image uploads. initOkHttp
 * must run first, because it builds the static client and stores the Context used later for toasts
 * and for the login redirect. The client's cookie jar keeps the latest JSESSIONID cookie in a
 * static field, and the JSON posts echo that value back as a header. Each asynchronous method
 * reads the body on OkHttp's worker thread and then usually posts the listener call through a
 * shared Handler, after mapping HTTP status codes to onResponse or onFailure.
 */
package com.evbetra.intelligence.okhttp_util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.evbetra.intelligence.activity.LoginActivity;
import com.evbetra.intelligence.entity.BaseVo;
import com.evbetra.intelligence.tools.KLog;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.JsonUtil;
import com.evbetra.intelligence.utils_cs.Utils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 原生OkHttp
 */
public class OkhttpUtil {
    /**
     * Last JSESSIONID value seen in a response cookie, written by the cookie jar and sent as a
     * header by the postJSONBody variants; before any such cookie arrives, JSESSIONID+"" yields
     * the text "null".
     */
    public static String  JSESSIONID;
    /**
     * Computed once, when the class is initialized, from the fixed prefix plus Utils.str2millis of
     * the current date, so it keeps that value for the life of the process.
     */
    public static String token = Utils.MD5("SZMC-APP-TOKEN" + Utils.str2millis(new Date()));
    /**
     * Null until initOkHttp runs; every request method dereferences it and will throw if called
     * earlier.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * first loads this class; the "switch back to main thread" posts below depend on that being
     * the UI thread.
     */
    private static Handler handler = new Handler();


    /**
     * Must be called once before any request, typically with an application-wide Context, since
     * the Context is kept in a static field and used long after this call to show toasts and start
     * LoginActivity.
     */
    public static void initOkHttp(Context mcontext) {
        OkhttpUtil.mcontext=mcontext;
        // Cookies are stored through PersistentCookieStore, so the session can survive across
        // client rebuilds instead of living only in this jar instance.
        final PersistentCookieStore cookieStore = new PersistentCookieStore(mcontext);
        // All three timeouts are 10 seconds, and name resolution is bounded by the same 10 seconds
        // through XDns, so a dead network fails in about that time per phase rather than hanging.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)//.SECONDS:秒 //此处设置了多久没连上服务器则直接断开
                .readTimeout(10L, TimeUnit.SECONDS)//读超时
                .writeTimeout(10L, TimeUnit.SECONDS)//写超时
                //网络配置
                .dns(new XDns(10L, TimeUnit.SECONDS))
                .retryOnConnectionFailure(true)//连接失败后是否重连
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .cookieJar(new CookieJar() {
                    // Runs for every response that carries Set-Cookie headers, before the body
                    // reaches any callback, so JSESSIONID is already updated when a listener
                    // fires.
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Takes the first cookie named JSESSIONID only; later duplicates in the
                        // same response are ignored for the static field but are still stored
                        // below.
                        for (int i = 0; i < cookies.size(); i++) {
                            if ("JSESSIONID".equals(cookies.get(i).name())) {
                                JSESSIONID=cookies.get(i).value();
                                break;
                            }
                        }
                        // Each cookie is stored per URL, so loadForRequest can return the matching
                        // ones for the next request to that host.
                        if (cookies.size() > 0) {
                            for (Cookie item : cookies) {
                                cookieStore.add(url, item);

                            }
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        return cookieStore.get(url);
                    }


                }).build();
    }


    /**
     * DNS resolver that puts a time limit on the blocking system lookup by running it on a
     * separate thread and waiting for the result.
     */
    public static class XDns implements Dns {
        private long timeout;
        private TimeUnit unit;

        /**
         * The timeout and unit are passed straight to FutureTask.get, e.g. 10 and SECONDS gives a
         * 10-second wait per lookup.
         */
        public XDns(long timeout, TimeUnit unit) {
            this.timeout = timeout;
            this.unit = unit;
        }

        /**
         * Any failure, including a timeout, an interrupt or the lookup's own exception, is
         * rethrown as UnknownHostException, which is the exception type OkHttp expects from a Dns.
         */
        @Override
        public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            try {
                //单独启动一个线程来做域名解析
                FutureTask<List<InetAddress>> future = new FutureTask<>(new Callable<List<InetAddress>>() {
                    @Override
                    public List<InetAddress> call() throws Exception {
                        // Returns every address the system resolver gives, so OkHttp can try them
                        // in turn.
                        return Arrays.asList(InetAddress.getAllByName(hostname));
                    }
                });
                // A fresh thread is started per lookup; when get times out, that thread is not
                // stopped and keeps running until the system call returns.
                new Thread(future).start();
                //超时则抛出UnknownHostException
                return future.get(timeout, unit);
            } catch (Exception e) {
                // The original exception is attached as the cause, so logs still show whether it
                // was a TimeoutException, an ExecutionException or something else.
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        }

    }

    /**
     * Builds a plain GET request with no extra headers; cookies are still added by the client's
     * cookie jar when the request is sent.
     */
    public static Request getInstance(String url) {
        return new Request.Builder().url(url).build();
    }

    /**
     * Same as the one-argument form but sends the form body with POST.
     */
    public static Request getInstance(String url, FormBody requestBody) {
        return new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
    }

    /*
     * GET 请求
     * 返回响应体的json
     */
    public static void downJSON(final String url, final OnDownDataCompletedListener listener) {
        // GET that delivers the raw body text to the listener on the Handler thread; the only
        // header added is cloudCode, and the response status is not checked, so a 404 or 500 body
        // also arrives through onResponse.
        final Request request = new Request.Builder().url(url).addHeader("cloudCode", "" + SharePrefsUtil.getInstance().getCommoCode()).build();
        // enqueue returns at once; either onFailure or onResponse runs later on an OkHttp worker
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onFailure(url, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read here on the worker thread because string() does network I/O and
                // can be read only once; only the resulting text is handed to the UI thread.
                final String string = response.body().string();
                //切回主线程回调
                handler.post(() -> {
                    if (listener != null) {
                        listener.onResponse(url, string);
                    }
                });

            }
        });
    }

    /*
     * 同步请求，返回响应体
     * 请求失败返回null
     */
    public static Response downResponse(final String url) {
        // Blocks the calling thread until the response arrives, so it must not run on the UI
        // thread; the caller owns the returned Response and must close it, and gets null on
        // IOException.
        Request instance = OkhttpUtil.getInstance(url);
        Call call = okHttpClient.newCall(instance);
        try {
            return call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Posts the JSON text as a single form field named "json"; when json is null nothing is sent
     * and the listener is never called.
     */
    public static void postSubmitForm(final String url, String json, final OnDownDataCompletedListener listener) {
        if (json != null) {
            // Backslashes are removed and "+" is escaped before URL encoding, so for input a+b the
            // value becomes a%2Bb and then, after URLEncoder, a%252Bb, which FormBody encodes
            // again when it writes the body.
            json = json.toString().replace("\\", "").replace("+", "%2B");
            try {
                //进行转码
                json = URLEncoder.encode(json, "utf-8");
                // The field value is already URL-encoded here, so the server must decode it one
                // more time than a normal form field.
                FormBody.Builder builder = new FormBody.Builder();
                builder.add("json", json);
                Request instance = OkhttpUtil.getInstance(url, builder.build());
                Call call = okHttpClient.newCall(instance);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        handler.post(() -> {
                            if (listener != null) {
                                listener.onFailure(url, e.getMessage());
                            }
                        });

                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {
                        final String string = response.body().string();
                        handler.post(() -> {
                            if (listener != null) {
                                listener.onResponse(url, string);
                            }
                        });

                    }
                });
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 encoding were unavailable, only a stack trace is printed and the
                // listener gets no callback.
                e.printStackTrace();
            }
        }
    }

    /*
     * 提交json请求
     */
    public static void postJSONBody(final String url, String json, final OnDownDataCompletedListener onDownDataListener) {
        // Parses the caller's JSON into a BaseVo and overwrites token, login name and member
        // number with the stored values, so callers do not need to fill in these session fields
        // themselves.
        BaseVo base = JsonUtil.getObjFromJson(json, BaseVo.class);
        // Whatever token the caller put in the JSON is replaced by the one saved in preferences,
        // not by the static token field of this class.
        base.setToken(SharePrefsUtil.getInstance().getToken());
        base.setLoginName(SharePrefsUtil.getInstance().getLoginName());
        base.setMemberNo(SharePrefsUtil.getInstance().getMemberNo());

        // The log shows the caller's original JSON, not the enriched body that is actually sent.
        KLog.d("上传参数" + json);
        // The request body is the BaseVo serialized back to JSON, sent as application/json with
        // UTF-8.
        RequestBody body = RequestBody.create(MEDIA_JSON, JsonUtil.getJsonFromObj(base));
        // JSESSIONID is sent as a plain header in addition to the cookie the jar adds, and
        // cloudCode comes from preferences on every call.
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("JSESSIONID", JSESSIONID+"")
                .addHeader("cloudCode", "" + SharePrefsUtil.getInstance().getCommoCode())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        onDownDataListener.onFailure(url, e.getMessage());
                        KLog.e(e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body text is captured before posting; the status code is checked only later,
                // on the Handler thread.
                final String string = response.body().string();
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        // Only status 200 counts as success; every other code reaches onFailure,
                        // some with a toast or extra handling.
                        if (200 == response.code()) {
                            onDownDataListener.onResponse(url, string);
                        } else if (401 == response.code()) {
                            // 登录失效，退出并跳转登录页
                            Intent intent = new Intent(mcontext, LoginActivity.class);
                            // The stored login name is passed as "phone" so the login screen can
                            // prefill it; "show" is set to true for that screen to read.
                            intent.putExtra("phone", SharePrefsUtil.getInstance().getLoginName());
                            intent.putExtra("show", true);
                            // NEW_TASK is required because mcontext may not be an Activity, and
                            // CLEAR_TASK drops the existing back stack so the user cannot go back
                            // into screens from the expired session.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Stored session data is cleared before the login screen starts, so
                            // the new screen reads a logged-out state.
                            SharePrefsUtil.getInstance().exit();
                            mcontext.startActivity(intent);
                            onDownDataListener.onFailure(url, string);
                        } else if (502 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            // Requests whose URL contains "appRotationChartGet" fail without a
                            // toast, while every other 502 shows one.
                            if (!url.contains("appRotationChartGet")) {
                                Utils.showToast(mcontext, "连接服务器失败");
                            }
                        } else if (500 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                            }
                        } else if (404 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                            }
                        // 服务已到期
                        } else if (1009 == response.code()){
                            // For the 1009 status the listener still receives onFailure, with the
                            // notice appended to the URL argument rather than the message, so
                            // listeners that compare the url argument will not match it exactly.
                            onDownDataListener.onFailure(url+"服务已到,请续费",string);
                        } else if (400 == response.code()){
                            // For 400 the server body is discarded and the listener gets a fixed
                            // message instead.
                            Utils.showToast(mcontext, "服务器异常");
                            onDownDataListener.onFailure(url, "服务器异常");
                        } else {
                            onDownDataListener.onFailure(url, string);
                        }
                    }

                });

            }
        });

    }
    /*
     * 提交json请求
     */
    public static void postJSONBodyCL(final String url, String json, final OnDownDataCompletedListener onDownDataListener) {
        // Unlike postJSONBody, the JSON is sent exactly as given, with no session fields added.
        KLog.d("上传参数" + json);
        RequestBody body = RequestBody.create(MEDIA_JSON, json);
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("JSESSIONID", JSESSIONID+"")
                .addHeader("cloudCode", "" + SharePrefsUtil.getInstance().getCommoCode())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        onDownDataListener.onFailure(url, e.getMessage());
                        KLog.e(e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Read once on the worker thread; the same text is used both for the JSON code
                // check and for the listener.
                final String string = response.body().string();
                handler.post(() -> {
                    if (onDownDataListener != null) {
                            KLog.d(string + "当前code" + response.code());
                            KLog.d(string + "当前消息" + response.message());
                        try {
                            // Non-JSON bodies, such as an HTML error page, land in the catch and
                            // skip the 1009 check; the status dispatch below still runs.
                            JSONObject jsonObject = new JSONObject(string);
                            // optInt returns 0 when "code" is missing, so only an explicit 1009 in
                            // the body triggers this notice; there is no return, so the status
                            // dispatch that follows runs as well and the listener can receive two
                            // callbacks for one response.
                            if (jsonObject.optInt("code")==1009){
                                onDownDataListener.onFailure(url+"服务已暂停，请联系管理员",string);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Status dispatch mirrors postJSONBody, except that 401 here only reports
                        // failure and shows a toast instead of redirecting to the login screen,
                        // and 405 shows a form-input toast.
                        if (200 == response.code()) {
                            onDownDataListener.onResponse(url, string);
                        } else if (401 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                                Utils.showToast(mcontext, "连接服务器失败");
                            }
                        } else if (502 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                                Utils.showToast(mcontext, "连接服务器失败");
                            }
                        } else if (500 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                            }
                        } else if (404 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                            }
                        } else if (405 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            Utils.showToast(mcontext, "信息填写错误");
                            // 这个是服务到期
                        } else if (1009 == response.code()) {
                            // As in postJSONBody, the notice is appended to the URL argument.
                            onDownDataListener.onFailure(url+"服务已到,请续费",string);
                        }
                        else {
                            onDownDataListener.onFailure(url, string);
                        }
                    }

                });

            }
        });

    }

    /*
     * 提交json请求
     * 附带commCode请求头
     */
    public static void postJSONBodyCLT(final String url, String json, final OnDownDataCompletedListener onDownDataListener) {
        // Same flow as postJSONBodyCL, with one extra header described below.
        KLog.d("上传参数" + json);
        RequestBody body = RequestBody.create(MEDIA_JSON, json);
        // commCode carries the stored system number alongside cloudCode; both are built with "" +
        // value, so a missing value is sent as the text "null".
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("JSESSIONID", JSESSIONID+"")
                .addHeader("cloudCode", "" + SharePrefsUtil.getInstance().getCommoCode())
                .addHeader("commCode", "" + SharePrefsUtil.getInstance().getSysCommoNo())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        onDownDataListener.onFailure(url, e.getMessage());
                        KLog.e(e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String string = response.body().string();
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        KLog.d(string + "当前code" + response.code());
                        KLog.d(string + "当前消息" + response.message());
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // Same body check as postJSONBodyCL: a JSON body with code 1009 gets
                            // onFailure, and the status dispatch still follows.
                            if (jsonObject.optInt("code")==1009){
                                onDownDataListener.onFailure(url+"服务已暂停，请联系管理员",string);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (200 == response.code()) {
                            onDownDataListener.onResponse(url, string);
                        } else if (401 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                                Utils.showToast(mcontext, "连接服务器失败");
                            }
                        } else if (502 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                                Utils.showToast(mcontext, "连接服务器失败");
                            }
                        } else if (500 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                            }
                        } else if (404 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            if (!url.contains("appRotationChartGet")) {
                            }
                        } else if (405 == response.code()) {
                            onDownDataListener.onFailure(url, string);
                            Utils.showToast(mcontext, "信息填写错误");
                            // 这个是服务到期
                        } else if (1009 == response.code()) {
                            onDownDataListener.onFailure(url+"服务已到,请续费",string);
                        }
                        else {
                            onDownDataListener.onFailure(url, string);
                        }
                    }

                });

            }
        });

    }
    /*
     * 提交json请求
     * 回调附带index
     */
    public static void postJSONBodyCL2(final String url, String json, final String index, final OnDownDataCompletedListener2 onDownDataListener) {
        // The index argument is never read here; it is passed back untouched in every callback so
        // one listener can tell several concurrent requests apart.
        KLog.d("上传参数" + json);
        RequestBody body = RequestBody.create(MEDIA_JSON, json);
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("JSESSIONID", JSESSIONID+"")
                .addHeader("cloudCode", "" + SharePrefsUtil.getInstance().getCommoCode())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        onDownDataListener.onFailure(url, index, e.getMessage());
                        KLog.e(e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Logged here on the worker thread, before the post, so the body shows in the log
                // even when the listener is null.
                final String string = response.body().string();
                KLog.d(string);
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // Same 1009 body check as the other variants, with the index passed
                            // through.
                            if (jsonObject.optInt("code")==1009){
                                onDownDataListener.onFailure(url+"服务已暂停，请联系管理员",index,string);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Same status mapping as postJSONBodyCL, except that 401 shows no toast.
                        if (200 == response.code()) {
                            onDownDataListener.onResponse(url, index, string);
                        } else if (401 == response.code()) {
                            // The empty appRotationChartGet checks in this chain leave 401, 500
                            // and 404 as silent failures for all URLs.
                            onDownDataListener.onFailure(url, index, string);
                            if (!url.contains("appRotationChartGet")) {
                            }
                        } else if (502 == response.code()) {
                            onDownDataListener.onFailure(url, index, string);
                            if (!url.contains("appRotationChartGet")) {
                                Utils.showToast(mcontext, "连接服务器失败");
                            }
                        } else if (500 == response.code()) {
                            onDownDataListener.onFailure(url, index, string);
                            if (!url.contains("appRotationChartGet")) {
                            }
                        } else if (404 == response.code()) {
                            onDownDataListener.onFailure(url, index, string);
                            if (!url.contains("appRotationChartGet")) {
                            }
                        } else if (405 == response.code()) {
                            onDownDataListener.onFailure(url, index, string);
                            Utils.showToast(mcontext, "信息填写错误");

                        } else if (1009 == response.code()){
                            onDownDataListener.onFailure(url+"服务已到,请续费",index,string);
                        } else {
                            onDownDataListener.onFailure(url, index, string);
                        }
                    }

                });

            }
        });

    }

    /**
     * 表单上传文件
     * 定义一个上传监听回调
     */
    public static void postFileUpload(final String url, HashMap<String, String> map, String fileds, File[] file, final OnDownDataCompletedListener onDownDataListener) {
        // Builds a multipart/form-data body from the text fields in map plus the files, all files
        // under the single part name given by fileds; a null map or a null array simply adds no
        // parts of that kind.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //这里设置成多参数的表单形式
        builder.setType(MultipartBody.FORM);
        //追加参数
        if (map != null) {
            for (String key : map.keySet()) {
                builder.addFormDataPart(key, map.get(key));
            }
        }
        //追加文件
        if (file != null) {
            for (int i = 0; i < file.length; i++) {
                // Every file is labelled image/png with a name made from the current millisecond,
                // whatever its real type; files added within the same millisecond get the same
                // file name.
                builder.addFormDataPart(fileds, System.currentTimeMillis() + ".png", RequestBody.create(MEDIA_TYPE_PNG, file[i]));
            }
        }

        MultipartBody requestBody = builder.build();
        // Only cloudCode is added as a header here, without the JSESSIONID header used by the JSON
        // posts; the session cookie still comes from the cookie jar.
        Request request = new Request.Builder()
                .url(url)
                .addHeader("cloudCode", "" + SharePrefsUtil.getInstance().getCommoCode())
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        onDownDataListener.onFailure(url, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body and status are read on the worker thread; unlike the JSON posts, the
                // 1009 branches below call the listener on this worker thread directly instead of
                // through the Handler.
                final String string = response.body().string();
                int i = response.code();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optInt("code")==1009){
                        // This call runs on the OkHttp worker thread and, unlike the posted calls,
                        // has no null check on the listener; the status branch below still runs
                        // afterwards.
                        onDownDataListener.onFailure(url+"服务已暂停，请联系管理员",string);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 200 is posted as success, 1009 is reported directly, and every other status is
                // posted as a failure with the raw body.
                if (200 == i) {
                    handler.post(() -> {
                        if (onDownDataListener != null) {
                            onDownDataListener.onResponse(url, string);
                        }
                    });
                }else if (1009==response.code()){
                    onDownDataListener.onFailure(url+"服务已到,请续费",string);
                } else {
                    handler.post(() -> {
                        if (onDownDataListener != null) {
                            onDownDataListener.onFailure(url, string);
                        }
                    });
                }
            }
        });
    }
    /**
     * Same multipart upload as postFileUpload, but with an index echoed back through
     * OnDownDataCompletedListener2 and no check of the JSON "code" field.
     */
    public static void postFileUpload2(final String url, HashMap<String, String> map, String fileds, File[] file,final String index, final OnDownDataCompletedListener2 onDownDataListener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //这里设置成多参数的表单形式
        builder.setType(MultipartBody.FORM);
        //追加参数
        if (map != null) {
            for (String key : map.keySet()) {
                builder.addFormDataPart(key, map.get(key));
            }
        }
        //追加文件
        if (file != null) {
            for (int i = 0; i < file.length; i++) {
                // Same naming rule as postFileUpload: current millisecond plus ".png", with an
                // image/png type.
                builder.addFormDataPart(fileds, System.currentTimeMillis() + ".png", RequestBody.create(MEDIA_TYPE_PNG, file[i]));
            }
        }

        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("cloudCode", "" + SharePrefsUtil.getInstance().getCommoCode())
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        onDownDataListener.onFailure(url,index, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Only the HTTP status decides the outcome here; a body containing code 1009 with
                // status 200 still arrives as success.
                final String string = response.body().string();
                if (200 == response.code()) {
                    handler.post(() -> {
                        if (onDownDataListener != null) {
                            onDownDataListener.onResponse(url,index, string );
                        }
                    });
                }else if (1009==response.code()){
                    // Called on the worker thread without the null check the posted branches have.
                    onDownDataListener.onFailure(url+"服务已到,请续费",index, string);
                } else {
                    handler.post(() -> {
                        if (onDownDataListener != null) {
                            onDownDataListener.onFailure(url, index, string);
                        }
                    });
                }
            }
        });
    }
    /**
     * Single-file version of postFileUpload2; a null file sends only the map fields.
     */
    public static void postFileUpload3(final String url, HashMap<String, String> map, String fileds, File file,final String index, final OnDownDataCompletedListener2 onDownDataListener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //这里设置成多参数的表单形式
        builder.setType(MultipartBody.FORM);
        //追加参数
        if (map != null) {
            for (String key : map.keySet()) {
                builder.addFormDataPart(key, map.get(key));
            }
        }
        //追加文件
        if (file != null) {

                // The one file gets the same millisecond-based .png name and image/png type as the
                // array versions.
                builder.addFormDataPart(fileds, System.currentTimeMillis() + ".png", RequestBody.create(MEDIA_TYPE_PNG, file));

        }

        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .addHeader("cloudCode", "" + SharePrefsUtil.getInstance().getCommoCode())
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> {
                    if (onDownDataListener != null) {
                        onDownDataListener.onFailure(url,index, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String string = response.body().string();
                if (200 == response.code()) {
                    handler.post(() -> {
                        if (onDownDataListener != null) {
                            onDownDataListener.onResponse(url,index, string );
                        }
                    });
                }else if (1009==response.code()){
                    // As in postFileUpload2, the 1009 status is reported directly from the worker
                    // thread with the notice appended to the URL.
                    onDownDataListener.onFailure(url+"服务已到,请续费",index, string);
                } else {
                    handler.post(() -> {
                        if (onDownDataListener != null) {
                            onDownDataListener.onFailure(url, index, string);
                        }
                    });
                }
            }
        });
    }


    /**
     * Set by initOkHttp and used from Handler callbacks for toasts and for starting LoginActivity;
     * it stays null if initOkHttp was never called.
     */
    public static Context mcontext;
    /**
     * Callback for requests without an index; implementations receive both methods on the Handler
     * thread, except for the 1009 branches of the upload methods, which arrive on the worker
     * thread.
     */
    public interface OnDownDataCompletedListener  {
        /*
         * 下载json完成
         */
        void onResponse(String url, String json);

        /*
         * 下载json失败
         */
        void onFailure(String url, String msg);

    }
    /**
     * Same as OnDownDataCompletedListener, but each method also receives the caller's index string
     * exactly as it was passed to the request method.
     */
    public interface OnDownDataCompletedListener2  {
        /*
         * 下载json完成
         */
        void onResponse(String url,String index, String json);

        /*
         * 下载json失败
         */
        void onFailure(String url,String index, String msg);

    }




    /**
     * Used as the content type for every JSON body sent by the postJSONBody variants.
     */
    public final static MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");
    // 图片请求content
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

}
