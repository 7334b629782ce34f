/*
 * Stand-in for the outside QQ sign-in SDK (com.tencent.tauth.Tencent). Plain: login asks no one
 * and answers onComplete, on the main thread, with {access_token, expires_in, openid} made here:
 * a fresh access token each time and one openid per installation (kept in the preferences file
 * "qq_sign_in_stand_in"). shareToQzone hands the text on to the system's share sheet.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

public class Tencent {
    static final String EXPIRES_IN = "7776000";

    private final QQToken token = new QQToken();

    /**
     * appId is ignored here, while the QQ SDK ties the instance to that app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** The stand-in opens no screen, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public long getExpiresIn() {
        return token.getExpiresIn();
    }

    public QQToken getQQToken() {
        return token;
    }

    /**
     * scope is ignored and no QQ screen opens, while the QQ SDK asks the user to grant that scope
     * before answering.
     */
    public void login(Activity activity, String scope, final IUiListener listener) {
        SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("qq_sign_in_stand_in", Context.MODE_PRIVATE);
        String openId = sp.getString("openid", null);
        if (openId == null) {
            openId = hex();
            sp.edit().putString("openid", openId).commit();
        }
        final JSONObject answer = new JSONObject();
        try {
            answer.put("access_token", hex());
            answer.put("expires_in", EXPIRES_IN);
            answer.put("openid", openId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
    }

    public void shareToQzone(final Activity activity, Bundle params, final IUiListener listener) {
        final Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, params.getString("title"));
        send.putExtra(Intent.EXTRA_TEXT, params.getString("summary") + " " + params.getString("targetUrl"));
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(Intent.createChooser(send, null));
                // onComplete fires as soon as the chooser opens, whether or not anything is
                // shared, while the QQ SDK reports only after the Qzone share ends; params other
                // than title, summary and targetUrl, such as image URLs, are ignored.
                if (listener != null) {
                    listener.onComplete(new JSONObject());
                }
            }
        });
    }

    static String hex() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
    }
}
