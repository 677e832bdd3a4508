/*
 * Lazily built singleton that owns one Retrofit instance over an OkHttp client and hands out API
 * service proxies for BASE_URL. The session id kept in shared preferences decides which stored
 * credentials DefaultInterceptor appends to each request, and BaseSubscriber reads the same value
 * to pick a login screen. Responses are parsed by Gson and returned through RxJava2 call adapters.
 * Callers must go through getInstance, since the constructor is private.
 */
package com.valmeren.student.lib.retrofit;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.JsonUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static final boolean DEBUG_MESSAGE = true;

    /***
     * 生产环境
     */
    public final static String BASE_URL = System.getProperty("study.base.url", "https://app-server.example/seasonapp1.0.0/");
    public static final String FILE_BASE_URL = "";
    public static final String FILE_HOST = "";

    /**
     * Timeouts are in seconds and apply separately to connect, write and read, so each phase may
     * wait up to 30 seconds.
     */
    public static final int CONNECT_TIME_OUT = 30;
    public static final int WRITE_TIME_OUT = 30;
    public static final int READ_TIME_OUT = 30;

    private static RetrofitClient instance;

    private final ServiceApi mServiceApi;

    private Retrofit retrofit;

    /**
     * Persists the value under the key libSessionId using apply, so the disk write happens in the
     * background.
     */
    public void setSessionId(String libSessionId) {
        SharedPreferences.Editor edit = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
        edit.putString("libSessionId", libSessionId);
        edit.apply();
    }

    /**
     * Returns null when no session id was ever saved; a null or empty result selects the student
     * credential branch in DefaultInterceptor.
     */
    public static String getSessionId() {
        SharedPreferences sp = EasySharePreference.getPrefInstance(PLWApplication.getInstance());
        return sp.getString("libSessionId", null);
    }

    /**
     * Synchronizing on the class object ensures the instance is created only once, even when
     * several threads call this for the first time together.
     */
    public static RetrofitClient getInstance() {
        synchronized (RetrofitClient.class) {
            if (instance == null) {
                instance = new RetrofitClient();
            }
            return instance;
        }
    }

    private RetrofitClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // At level NONE the logging interceptor passes no lines to HttpLogger, so no request log
        // is printed.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);


        // DefaultInterceptor is added before the logging interceptor, so any query parameters it
        // appends are part of the request the logger would see.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new DefaultInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();


        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The main service proxy is created once here and then reused by getServiceApi.
        mServiceApi = retrofit.create(ServiceApi.class);

    }

    public ServiceApi getServiceApi() {
        return mServiceApi;
    }

    /**
     * Creates a fresh proxy on every call, sharing the same client, base URL and interceptors.
     */
    public <T> T getService(Class<T> serviceClazz) {
        return retrofit.create(serviceClazz);

    }


    /**
     * Collects the log lines of one exchange in a buffer and prints them as a single entry when
     * the end marker arrives.
     */
    private class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求或者响应开始
            if (message.startsWith("--> POST") || message.startsWith("--> GET")) {
                // Only a GET or POST start line clears the buffer; lines for other methods are
                // added after the previous contents.
                mMessage.setLength(0);
            }
            // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化

            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                // Lines that look like a JSON object or array are pretty-printed before they are
                // buffered.
                message = JsonUtil.formatJson(message);
            }
            mMessage.append(message.concat("\n"));
            // 响应结束，打印整条日志
            if (message.startsWith("<-- END HTTP")) {
                Log.e("TAG", "log: "+mMessage.toString() );
            }
        }
    }

    public void clearCookies() {
    }

    /**
     * Adds credentials to each outgoing request as query parameters. Example: with no session id
     * and a stored token, a URL gains token, uid taken from userId, and userType=1; with a session
     * id and a stored TEACHER_TOKEN, it gains token, uid taken from TEACHER_ID, and userType=2.
     */
    public static class DefaultInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();

            if (TextUtils.isEmpty(RetrofitClient.getSessionId())) {
                if (EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("token", null) != null) {

                    HttpUrl.Builder builder = originalRequest.url().newBuilder();

                    builder.addQueryParameter("token", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("token", null))
                            .addQueryParameter("uid", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("userId", null))
                            .addQueryParameter("userType", "1");

                    HttpUrl httpUrl = builder.build();

                    Request request = originalRequest.newBuilder()
                            .method(originalRequest.method(), originalRequest.body())
                            .url(httpUrl)
                            .build();

                    return chain.proceed(request);
                } else {
                    // With no student token, only a User-Agent header is added, and the URL is
                    // kept as signUrl returns it.
                    return chain.proceed(originalRequest.newBuilder()
                            .addHeader("User-Agent", "android")
                            .url(signUrl(originalRequest))
                            .build());
                }

            }else {
                if (EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_TOKEN", null) != null) {

                    HttpUrl.Builder builder = originalRequest.url().newBuilder();
                    builder.addQueryParameter("token", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_TOKEN", null))
                            .addQueryParameter("uid", EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_ID", null))
                            .addQueryParameter("userType", "2");

                    HttpUrl httpUrl = builder.build();

                    Request request = originalRequest.newBuilder()
                            .method(originalRequest.method(), originalRequest.body())
                            .url(httpUrl)
                            .build();

                    return chain.proceed(request);
                } else {
                    // Same fallback for the teacher branch when no teacher token is stored.
                    return chain.proceed(originalRequest.newBuilder()
                            .addHeader("User-Agent", "android")
                            .url(signUrl(originalRequest))
                            .build());
                }
            }

        }
    }

    /**
     * Returns the request URL unchanged as a string, which Request.Builder.url parses back into a
     * URL.
     */
    private static String signUrl(Request request) {
        return request.url().toString();
    }


}
