/*
 * Builds and caches the Retrofit MyApi instances the app calls, with Gson conversion and RxJava2
 * observables. getApi follows whichever OkHttpClient the App currently supplies and rebuilds when
 * that client changes, while getApi2 keeps one upload client with long timeouts; both methods lock
 * the class, so concurrent callers share one instance.
 */
package com.example.yinleme.zhuanzhuandashi.retrofitService;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.request.MyInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManage {
    /**
     * apiClient remembers the client api was built on, so a reference comparison detects a new
     * one.
     */
    private static MyApi api, api2;
    private static OkHttpClient apiClient, defaultClient;

    /**
     * 普通请求：用 App 设置的 client，还没设置时用默认的
     */
    public static synchronized MyApi getApi() {
        OkHttpClient client = App.getApp() == null ? null : App.getApp().getClient();
        if (client == null) {
            if (defaultClient == null) {
                defaultClient = newClient(20, 20);
            }
            client = defaultClient;
        }
        // Example: App returns client A and api is built on A; later it returns B, so the next
        // call builds a new api on B, while callers holding the old api keep using A.
        if (api == null || apiClient != client) {
            api = create(client);
            apiClient = client;
        }
        return api;
    }

    /**
     * 上传文件：读写超时更长
     */
    public static synchronized MyApi getApi2() {
        if (api2 == null) {
            // Built once with 30 s to connect and 300 s to read or write, so it never follows the
            // App's client.
            api2 = create(newClient(30, 300));
        }
        return api2;
    }

    private static OkHttpClient newClient(int connect, int readWrite) {
        return new OkHttpClient.Builder()
                .addInterceptor(new MyInterceptor())
                .connectTimeout(connect, TimeUnit.SECONDS)
                .writeTimeout(readWrite, TimeUnit.SECONDS)
                .readTimeout(readWrite, TimeUnit.SECONDS)
                .build();
    }

    private static MyApi create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("converter.api", MyApi.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(MyApi.class);
    }
}
