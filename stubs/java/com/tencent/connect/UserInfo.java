/*
 * Stand-in for the outside QQ sign-in SDK's profile call (com.tencent.connect.UserInfo): for a
 * token holding an access token and openid, getUserInfo answers on the main thread
 * {ret: 0, nickname: "QQ用户" + the openid's last four characters, figureurl_qq_2: ""} (no
 * picture here); without them it answers onError.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final String openId = token.getOpenId();
        final boolean signedIn = token.getAccessToken() != null && openId != null && openId.length() >= 4;
        // The QQ SDK's answer also holds other fields, such as gender and more picture sizes,
        // while this stub sets only ret, nickname and figureurl_qq_2.
        final JSONObject answer = new JSONObject();
        if (signedIn) {
            try {
                answer.put("ret", 0);
                answer.put("nickname", "QQ用户" + openId.substring(openId.length() - 4));
                answer.put("figureurl_qq_2", "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    listener.onComplete(answer);
                } else {
                    listener.onError(new UiError());
                }
            }
        });
    }
}
