/*
 * Sends the app's HTTP requests through one shared OkHttp client and hands each result back on the
 * thread of a static Handler. initOkHttp must run first: it builds the client, stores the context
 * later used for toasts and the login screen, and installs a cookie jar that persists cookies and
 * copies the session cookie into JSESSIONID. postJSONBody and TestpostJSONBody read that field for
 * their JSESSIONID header, and postJSONBody also merges stored credentials into the body. The
 * asynchronous helpers read the body on OkHttp's worker thread and then post the listener call,
 * while downResponse blocks its caller instead.
 */
package com.evbetra.intelligence.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.evbetra.intelligence.activity.LoginActivity;
import com.evbetra.intelligence.bean.BaseVo;
import com.evbetra.intelligence.bean.TestBean;
import com.evbetra.intelligence.jsonRequest.JsonUtil;
import com.evbetra.intelligence.libdemo.KLog;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkhttpUtil {
    /**
     * Null until initOkHttp runs; each method that actually sends a request dereferences it, so
     * calling one earlier throws a NullPointerException.
     */
    private static OkHttpClient okHttpClient ;
    /**
     * Created during class initialization with the no-argument constructor, so it binds to the
     * Looper of the thread that first touches this class; all listener calls, toasts and
     * login-screen starts in this class run on that thread.
     */
    private static Handler handler = new Handler();
    /**
     * Set by initOkHttp; within this class it backs the cookie store and is used for toasts and
     * for starting LoginActivity on a forced logout.
     */
    public static Context mcontext;
    /**
     * Computed once, when the class is initialized, from a fixed prefix and the current time
     * through Utils; nothing here recomputes it later.
     */
    public static String token = Utils.MD5("SZMC-APP-TOKEN"+Utils.str2millis(new Date()));
    public static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Callback pair that every asynchronous helper reports through; both methods receive the
     * request URL, so one listener can tell several requests apart.
     */
    public interface OnDownDataCompletedListener{
        /**
         * Receives the raw body text; downJSON and postSubmitForm call it for any status code, the
         * other helpers only for 200.
         */
        public void onResponse(String url,String response);
        /**
         * Receives either the IOException message, which can be null, or, from the helpers that
         * check status, the body of a non-200 response.
         */
        public void onFailure(String url,String error);
    }

    /**
     * 取得OkHttpClient对象
     */
    public static void initOkHttp(Context context) {
        // Builds the client with 10-second connect, read and write timeouts and retry on
        // connection failure; calling it again replaces the client, the context and the
        // cookie-store object.
        mcontext=context;
        // Captured by the anonymous CookieJar below, so every cookie this client saves or loads
        // goes through this one store instance.
        final PersistentCookieStore cookieStore=new PersistentCookieStore(mcontext);
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cookieJar(new CookieJar(){
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        // Takes the first cookie named JSESSIONID into the static field; when a
                        // response carries none, the field keeps its earlier value, so the session
                        // id survives responses that do not resend it.
                        for (int i=0;i<list.size();i++ ){
                            if ("JSESSIONID".equals(list.get(i).name())){
                                JSESSIONID = list.get(i).value();
                                break;
                            }
                        }
                        if (list.size()>0) {
                            for (Cookie cookie : list) {
                                // Every cookie of the response, JSESSIONID included, is handed to
                                // the store with the response URL so loadForRequest can return it
                                // later.
                                cookieStore.add(url,cookie);
                            }
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        // OkHttp sends what the store returns as the Cookie header of each
                        // request, so even post and downJSON, which add no JSESSIONID header,
                        // carry the stored cookies.
                        return cookieStore.get(url);
                    }
                })
                .build();
    }

    /**
     * Plain GET used by downJSON and downResponse; an unparsable URL makes Request.Builder throw
     * IllegalArgumentException before any call is made.
     */
    public static Request getInstance(String url){
        Request request = new Request.Builder()
                .url(url)
                .build();
        return request;
    }

    public static Request getInstance(String url, FormBody requestBody){
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        return request;
    }



    /**
     * GET whose body reaches the listener at any status code. Failures reach the listener
     * through the handler too.
     */
    public static void downJSON(final String url, final OnDownDataCompletedListener listener) {
        Request request =getInstance(url);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    if(listener!=null){
                        // e.getMessage() can be null, so listeners must accept a null error
                        // string.
                        listener.onFailure(url, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response)throws IOException {
                // string() reads and closes the body here on the worker thread, because a body can
                // be consumed only once and reading it may block; the posted lambda only carries
                // the finished text.
                final String content=response.body().string();
                handler.post(() -> {
                    if(listener!=null){
                        listener.onResponse(url,content);
                    }
                });
            }
        });

    }

    /**
     * Runs a GET synchronously and blocks the calling thread, which Android forbids on its main
     * thread; on IOException it prints the stack trace and returns null, so callers must check for
     * null and close a non-null Response themselves.
     */
    public static Response downResponse(final String url) {
        Request request =getInstance(url);
        Call call = okHttpClient.newCall(request);
        Response response = null;
        try {
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Posts json as a single form field named json, encoded as application/x-www-form-urlencoded,
     * and hands the body to onResponse whatever the status code.
     */
    public static void postSubmitForm(final String url, String json, final OnDownDataCompletedListener listener) {
        // With a null json nothing is sent and neither listener method is ever called.
        if(json!=null){
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("json",json);
            Request request =getInstance(url,formBuilder.build());
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(() -> {
                        if(listener!=null){
                            listener.onFailure(url,e.getMessage());
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response)throws IOException {
                    final String content=response.body().string();
                    handler.post(() -> {
                        if(listener!=null){
                            listener.onResponse(url,content);
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends json as a JSON body after merging in the stored session credentials, adds the
     * JSESSIONID header and routes the reply by status code, with toasts and, on a forced logout,
     * a jump to LoginActivity.
     */
    public static void postJSONBody(final String url, String json, final OnDownDataCompletedListener onDownDataListener) {
        BaseVo baseVo = JsonUtil.getObjFromJson(json,BaseVo.class);
        // These three setters overwrite whatever token, login name and member number the caller
        // put in json with the values kept by SharePrefsUtil.
        baseVo.setToken(SharePrefsUtil.getInstance().getToken());
        baseVo.setLoginName(SharePrefsUtil.getInstance().getLoginName());
        baseVo.setMemberNo(SharePrefsUtil.getInstance().getMemberNo());
        // The modified object is serialized again, so the body sent is BaseVo's JSON form rather
        // than the caller's original string.
        RequestBody body = RequestBody.create(MEDIA_JSON, JsonUtil.getJsonFromObj(baseVo));
        // JSESSIONID+"" turns a null field into the text "null", so before any response has set
        // the cookie the header goes out as JSESSIONID: null rather than being left out.
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("JSESSIONID",JSESSIONID+"")//每次请求都需携带JSESSIONID
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failures are posted to the handler thread, and they are logged only when a
                // listener is present.
                handler.post(() -> {
                    if(onDownDataListener!=null){
                        onDownDataListener.onFailure(url,e.getMessage());
                        KLog.e(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response)throws IOException {
                final String content=response.body().string();
                KLog.d(content);
                handler.post(() -> {
                    if(onDownDataListener!=null){
                        KLog.d(content+"当前code"+response.code());
                        // Only 200 goes to onResponse. Any other status, such as 201 or 403, goes to
                        // onFailure with the body; 401, 404, 500 and 502 also show a toast.
                        if (response.code()== 200){
                            onDownDataListener.onResponse(url,content);

                        }else if (response.code()== 401){
                            onDownDataListener.onFailure(url,content);
                            // A 401 body containing the re-login phrase is treated as the account
                            // having signed in on another device, so a toast is shown and
                            // LoginActivity replaces the whole task.
                            if (content.contains("请重新登录")){
                                Utils.showToast(mcontext ,"会员已在别的设备登录");

                                Intent intent = new Intent(mcontext, LoginActivity.class);
                                // NEW_TASK is needed because mcontext need not be an Activity, and
                                // CLEAR_TASK removes the task's existing activities so Back cannot
                                // return to screens opened before the logout.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                mcontext.startActivity(intent);
                            }else{
                                // A URL containing appRotationChartGet suppresses the toasts for
                                // 401, 404, 500 and 502, but onFailure is still called for it.
                                if (!url.contains("appRotationChartGet"))
                                 Utils.showToast(mcontext ,"error code 401,请重新登录");
                            }
                        }else if (response.code()== 502){
                            onDownDataListener.onFailure(url,content);
                            if (!(url.contains("appRotationChartGet")))
                             Utils.showToast(mcontext ,"连接服务器失败");
                        }else if (response.code()== 500){
                            onDownDataListener.onFailure(url,content);
                            if (!(url.contains("appRotationChartGet")))
                             Utils.showToast(mcontext ,"服务器异常");
                        }else if (response.code()== 404){
                            onDownDataListener.onFailure(url,content);
                            if (!(url.contains("appRotationChartGet")))
                             Utils.showToast(mcontext ,"请求页面不存在");
                        }else{
                            onDownDataListener.onFailure(url,content);
                        }
                    }
                });
            }
        });
    }

    /**
     * Unlike postJSONBody, the string goes through JsonUtil.getJsonFromObj as it is: no
     * credentials are merged and no JSESSIONID header is set, though the cookie jar still attaches
     * the stored cookies. Status routing, toasts and the login redirect work exactly as in
     * postJSONBody.
     */
    public static void post(final String url, String json, final OnDownDataCompletedListener onDownDataListener) {
        KLog.d("当前传递数据："+json);
        RequestBody body = RequestBody.create(MEDIA_JSON, JsonUtil.getJsonFromObj(json));
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
                okHttpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                                handler.post(() -> {
                                        if(onDownDataListener!=null){
                                                onDownDataListener.onFailure(url,e.getMessage());
                                                KLog.e(e.getMessage());
                                            }
                                    });
                            }

                        @Override
                        public void onResponse(Call call, Response response)throws IOException {
                                final String content=response.body().string();
                                KLog.d(content);
                                handler.post(() -> {
                                        if(onDownDataListener!=null){
                                                KLog.d(content+"当前code"+response.code());
                                                if (response.code()== 200){
                                                        onDownDataListener.onResponse(url,content);

                                                    }else if (response.code()== 401){
                                                        onDownDataListener.onFailure(url,content);
                                                        if (content.contains("请重新登录")){
                                                                Utils.showToast(mcontext ,"会员已在别的设备登录");

                                                                Intent intent = new Intent(mcontext, LoginActivity.class);
                                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                mcontext.startActivity(intent);
                                                            }else{
                                                                if (!url.contains("appRotationChartGet"))
                                                                       Utils.showToast(mcontext ,"error code 401,请重新登录");
                                                            }
                                                    }else if (response.code()== 502){
                                                        onDownDataListener.onFailure(url,content);
                                                        if (!(url.contains("appRotationChartGet")))
                                                               Utils.showToast(mcontext ,"连接服务器失败");
                                                    }else if (response.code()== 500){
                                                        onDownDataListener.onFailure(url,content);
                                                        if (!(url.contains("appRotationChartGet")))
                                                                Utils.showToast(mcontext ,"服务器异常");
                                                    }else if (response.code()== 404){
                                                        onDownDataListener.onFailure(url,content);
                                                        if (!(url.contains("appRotationChartGet")))
                                                                Utils.showToast(mcontext ,"请求页面不存在");
                                                    }else{
                                                        onDownDataListener.onFailure(url,content);
                                                    }
                                            }
                                    });
                            }
                    });
            }

    /**
     * Like postJSONBody but parses json into TestBean and merges no stored credentials; it still
     * sends the JSESSIONID header, with the same "null" text before a session cookie exists, and
     * routes status codes the same way.
     */
    public static void TestpostJSONBody(final String url, String json, final OnDownDataCompletedListener onDownDataListener) {
        TestBean baseVo = JsonUtil.getObjFromJson(json,TestBean.class);
        RequestBody body = RequestBody.create(MEDIA_JSON, JsonUtil.getJsonFromObj(baseVo));
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("JSESSIONID",JSESSIONID+"")//每次请求都需携带JSESSIONID
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    if(onDownDataListener!=null){
                        onDownDataListener.onFailure(url,e.getMessage());
                        KLog.e(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response)throws IOException {
                final String content=response.body().string();
                KLog.d(content);
                handler.post(() -> {
                    if(onDownDataListener!=null){
                        KLog.d(content+"当前code"+response.code());
                        if (response.code()== 200){
                            onDownDataListener.onResponse(url,content);

                        }else if (response.code()== 401){
                            onDownDataListener.onFailure(url,content);
                            if (content.contains("请重新登录")){
                                Utils.showToast(mcontext ,"会员已在别的设备登录");

                                Intent intent = new Intent(mcontext, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                mcontext.startActivity(intent);
                            }else{
                                if (!url.contains("appRotationChartGet"))
                                    Utils.showToast(mcontext ,"error code 401,请重新登录");
                            }
                        }else if (response.code()== 502){
                            onDownDataListener.onFailure(url,content);
                            if (!(url.contains("appRotationChartGet")))
                                Utils.showToast(mcontext ,"连接服务器失败");
                        }else if (response.code()== 500){
                            onDownDataListener.onFailure(url,content);
                            if (!(url.contains("appRotationChartGet")))
                                Utils.showToast(mcontext ,"服务器异常");
                        }else if (response.code()== 404){
                            onDownDataListener.onFailure(url,content);
                            if (!(url.contains("appRotationChartGet")))
                                Utils.showToast(mcontext ,"请求页面不存在");
                        }else{
                            onDownDataListener.onFailure(url,content);
                        }
                    }
                });
            }
        });
    }

    //上传文件，支持多文件同时上传
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Builds a multipart/form-data POST in which each hashMap entry becomes a text part and each
     * file becomes a part under filekey with content type image/png, whatever the file actually
     * holds.
     */
    public static void postFileUpload(final String url, final HashMap<String,String> hashMap, final String filekey, File[] file, final OnDownDataCompletedListener onDownDataListener){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if(hashMap!=null){//文本数据
            for(Map.Entry<String,String> entry:hashMap.entrySet()){
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if(file!=null){//文件
            for(int i=0;i<file.length;i++) {
                // Every file gets the same form name filekey and a file name made from the current
                // millisecond, so two files added within the same millisecond are sent with
                // identical file names.
                builder.addFormDataPart(filekey, System.currentTimeMillis() + ".png", RequestBody.create(MEDIA_TYPE_PNG, file[i]));
            }
        }
        // A null map together with a null or empty file array leaves the builder without parts,
        // and build then throws IllegalStateException because a multipart body needs at least one
        // part.
        MultipartBody body = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    if(onDownDataListener!=null){
                        onDownDataListener.onFailure(url,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response)throws IOException {
                // Read on the worker thread before the status check; unlike the JSON helpers,
                // nothing here logs, shows a toast or redirects to login, so only the listener
                // learns the outcome.
                final String content=response.body().string();
                // Only a 200 reaches onResponse. Any other status goes to onFailure with the body.
                if (200 == response.code()) {
                    handler.post(() -> {
                        if(onDownDataListener!=null){
                            onDownDataListener.onResponse(url,content);
                        }
                    });
                }else{
                    handler.post(() -> {
                        if(onDownDataListener!=null){
                            onDownDataListener.onFailure(url,content);
                        }
                    });
                }
            }
        });
    }

    /**
     * Session id from the latest response cookie named JSESSIONID; it stays null until such a
     * cookie arrives, and it is written from whichever thread runs the call while requests read it
     * from the caller's thread.
     */
    public static String JSESSIONID;
}
