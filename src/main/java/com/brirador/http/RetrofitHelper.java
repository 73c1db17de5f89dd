/*
 * Keeps one process-wide OkHttp builder and lazily builds a client and a Retrofit from it. Adding
 * an interceptor discards the cached client and Retrofit, and the next getRetrofit or
 * getOkHttpClient call rebuilds both with every interceptor added so far. Every method that
 * touches the cache is synchronized on the instance, so a build and an add cannot interleave.
 */
package com.brirador.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：一个 OkHttp 客户端 + Retrofit（Gson 解析，RxJava2 适配）。
 * 拦截器由各模块在 build 之前按顺序加入，执行顺序即加入顺序。
 */
public class RetrofitHelper {

    /**
     * 超时时间（秒）
     */
    private static final long TIME_OUT = 20;

    /**
     * Retrofit 需要一个基础地址；业务请求的真实地址由 UpdateUrlInterceptor 按本地保存的服务器地址替换。
     */
    private static final String BASE_URL = "http://127.0.0.1/";

    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    private static volatile RetrofitHelper sInstance;

    private final OkHttpClient.Builder mBuilder;

    private OkHttpClient mOkHttpClient;

    private Retrofit mRetrofit;

    private RetrofitHelper() {
        mBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS);
    }

    public static RetrofitHelper getInstance() {
        if (sInstance == null) {
            // The second check stops two threads that both saw null from creating two instances.
            synchronized (RetrofitHelper.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 添加拦截器；之后取得的 Retrofit 会用包含它的新客户端
     */
    public synchronized RetrofitHelper addInterceptor(Interceptor interceptor) {
        mBuilder.addInterceptor(interceptor);
        // Clearing both fields forces a rebuild; a Retrofit fetched earlier keeps its old client,
        // which lacks this interceptor.
        mOkHttpClient = null;
        mRetrofit = null;
        return this;
    }

    /**
     * 按当前配置构建客户端与 Retrofit
     */
    public synchronized RetrofitHelper build() {
        // Each call builds a new client from the builder, with the 20-second connect, read and
        // write timeouts set in the constructor.
        mOkHttpClient = mBuilder.build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return this;
    }

    public synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            // build fills both fields, so the Retrofit returned here and the client from
            // getOkHttpClient come from the same configuration.
            build();
        }
        return mRetrofit;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            build();
        }
        return mOkHttpClient;
    }
}
