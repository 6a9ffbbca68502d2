/*
 * Rewrites every outgoing OkHttp request before it is sent: a request whose host ends in the
 * matched suffix gets the scheme, host and port from the converter.api system property, or
 * MyApi.BASE_URL without it, while path and query stay; once the App exists, a token header is set
 * as well.
 */
package com.example.yinleme.zhuanzhuandashi.request;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.retrofitService.MyApi;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头（token），并把 *.converter.example 的请求发往 converter.api 设置的主机和端口
 */
public class MyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl url = request.url();
        if (url.host().endsWith(".converter.example")) {
            // HttpUrl.get throws IllegalArgumentException for a malformed value, which fails the
            // request.
            HttpUrl api = HttpUrl.get(System.getProperty("converter.api", MyApi.BASE_URL));
            builder.url(url.newBuilder().scheme(api.scheme()).host(api.host()).port(api.port()).build());
        }
        if (App.getApp() != null) {
            builder.header("token", App.getApp().getToken());
        }
        return chain.proceed(builder.build());
    }
}
