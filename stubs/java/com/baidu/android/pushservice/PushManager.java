/*
 * Stand-in for the outside push SDK's entry point (com.baidu.android.pushservice.PushManager).
 * startWork binds this device the way the push service answers a bind: it broadcasts
 * PushMessageReceiver.ACTION_RECEIVE (method_bind) to the app's own receiver with an app id made
 * from the API key and a user id and channel id made once per installation (kept in the
 * preferences file "push_stand_in").
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;
import java.util.UUID;

public class PushManager {

    /**
     * loginType is ignored here, and the bind answer is broadcast at once with made-up ids,
     * whereas the SDK registers with its push server and answers later.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        Context app = context.getApplicationContext();
        SharedPreferences sp = app.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        if (!sp.contains("user_id")) {
            Random random = new Random();
            sp.edit().putString("user_id", String.valueOf(Math.abs(random.nextLong() % 1000000000000000000L)))
                    .putString("channel_id", String.valueOf(Math.abs(random.nextLong() % 10000000000000000L)))
                    .commit();
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(app.getPackageName());
        intent.putExtra("method", PushMessageReceiver.METHOD_BIND);
        intent.putExtra("error_msg", 0);
        intent.putExtra("app_id", String.valueOf(Math.abs(String.valueOf(apiKey).hashCode())));
        intent.putExtra("user_id", sp.getString("user_id", null));
        intent.putExtra("channel_id", sp.getString("channel_id", null));
        intent.putExtra("request_id", UUID.randomUUID().toString());
        app.sendBroadcast(intent);
    }
}
