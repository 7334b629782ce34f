/*
 * Lazily creates one OkHttp client with 20-second connect, write and read timeouts. Every caller
 * gets that same client back.
 */
package com.melneren.network;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class HttpClientHolder {

    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if(client == null){
            synchronized (HttpClientHolder.class){
                // Rechecked under the lock so that two threads racing past the outer check don't
                // each create a client.
                if(client == null){
                    client = new OkHttpClient();
                    client.setConnectTimeout(20, TimeUnit.SECONDS);
                    client.setWriteTimeout(20, TimeUnit.SECONDS);
                    client.setReadTimeout(20,TimeUnit.SECONDS);
                }
            }
        }
        return client;
    }
}
