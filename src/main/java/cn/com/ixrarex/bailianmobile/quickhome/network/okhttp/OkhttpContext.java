/*
 * Builds a single shared OkHttpClient the first time getInstance is called. Its timeouts come from
 * ApiManager, it has an application interceptor that can redirect requests, and StethoUtils adds a
 * network interceptor. The redirect target is read from a system property on every request, so
 * setting or clearing that property works without rebuilding the client.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network.okhttp;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.network.StethoUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局唯一的 OkHttpClient，所有请求（包括 Fresco 的图片）都由它发出
 */
public class OkhttpContext {

    /**
     * 设置项（系统属性）：设置为一个地址（如 http://127.0.0.1:8080）时，所有请求的域名都换成它，路径不变，
     * 原来的域名放在请求头 X-Original-Host 里；不设置时使用代码中的域名
     */
    public static final String SERVER_PROPERTY = "yike.server";

    private static OkhttpContext instance;

    private final OkHttpClient okHttpClient;

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance. Later calls just return the stored one.
     */
    public static synchronized OkhttpContext getInstance() {
        if (instance == null) {
            instance = new OkhttpContext();
        }
        return instance;
    }

    private OkhttpContext() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(ApiManager.DEFAULT_CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(ApiManager.DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(ApiManager.DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new ServerInterceptor());
        // StethoUtils gets the builder before build() is called, so any interceptor it adds ends
        // up in the one client that every caller shares.
        okHttpClient = StethoUtils.addNetworkInterceptor(builder).build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 按设置项改写请求的域名（每个请求时读取设置项）
     */
    private static class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            // An unset or empty property skips parsing. A value that HttpUrl.parse cannot read
            // also gives null, so the request is sent unchanged.
            HttpUrl base = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
            if (base == null) {
                return chain.proceed(request);
            }
            // Only the scheme, host and port are replaced, and the path and query are kept. For
            // example, a base using http on port 8080 turns an https request on port 443 into http
            // on 8080 at the base host, with the same path. HttpUrl.port() gives the scheme's
            // default port when the base names no port.
            HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
            // header() replaces any X-Original-Host the request already has instead of adding a
            // second one. The value is the host the request had before it was rewritten.
            return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url().host()).build());
        }
    }
}
