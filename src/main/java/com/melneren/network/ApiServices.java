/*
 * Builds shared Retrofit services for the app's own API and for the Weibo and WeChat APIs. All
 * three use one Gson instance and the single OkHttp client from HttpClientHolder, with logging
 * off. Only the app's API attaches SessionInterceptor. Each endpoint can be overridden through a
 * system property, and otherwise falls back to a built-in default.
 */
package com.melneren.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.melneren.network.retrofit.PayMyService;
import com.melneren.network.retrofit.ResponseCheckAdapterFactory;
import com.melneren.network.retrofit.WXInterface;
import com.melneren.network.retrofit.WeboInterface;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class ApiServices {

    /**
     * Static fields initialize in source order. This adapter must come before gson, which
     * registers it for both Boolean and boolean. Gson in turn must come before the three services
     * whose converters read it during class load.
     */
    private static final TypeAdapter<Boolean> booleanAdapter = new BooleanTypeAdapter();

    /**
     * 全局唯一实例
     */
    public static Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ResponseCheckAdapterFactory()).registerTypeAdapter(Boolean.class, booleanAdapter).registerTypeAdapter(boolean.class, booleanAdapter).create();


    /**
     * 业务接口
     */
    private static PayMyService payService = new RestAdapter.Builder()
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setEndpoint(System.getProperty("paimy.api", "https://www.photoapp.example/"))
            .setConverter(new GsonConverter(gson))
            .setRequestInterceptor(new SessionInterceptor())
            .setClient(new OkClient(HttpClientHolder.getClient()))
            .build().create(PayMyService.class);

    /**
     * Returns the one instance built at class load. Its requests carry the sessionToken query
     * parameter whenever a token is set.
     */
    public static PayMyService getPayService() {
        return payService;
    }

    /**
     * 新浪微博
     */
    private static WeboInterface weiboService = new RestAdapter.Builder()
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setEndpoint(System.getProperty("paimy.weibo.api", "https://api.weibo.com/2"))
            .setConverter(new GsonConverter(gson))
            .setClient(new OkClient(HttpClientHolder.getClient()))
            .build().create(WeboInterface.class);

    public static WeboInterface getWeiboService() {
        return weiboService;
    }


    /**
     * 微信
     */
    private static WXInterface weixinService = new RestAdapter.Builder()
            .setLogLevel(RestAdapter.LogLevel.NONE)
            .setEndpoint(System.getProperty("paimy.weixin.api", "https://api.weixin.qq.com"))
            .setConverter(new GsonConverter(gson))
            .setClient(new OkClient(HttpClientHolder.getClient()))
            .build().create(WXInterface.class);

    public static WXInterface getWeixinService() {
        return weixinService;
    }
}
