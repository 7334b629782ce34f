/*
 * Receives the app server's reply to the bind upload that PushReceiver.onBind sends, and keeps the
 * bind values so they can be logged once the reply arrives. Retrofit calls success with the parsed
 * body, which is cast to BaseData and passed on to onBindSuccess.
 */
package com.melneren.pai_my.receiver;

import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class BindCallback implements Callback {

    final PushReceiver receiver;
    final String appid;
    final String userId;
    final String channelId;
    final int errorCode;
    final String requestId;

    BindCallback(PushReceiver receiver, String appid, String userId, String channelId, int errorCode, String requestId) {
        this.receiver = receiver;
        this.appid = appid;
        this.userId = userId;
        this.channelId = channelId;
        this.errorCode = errorCode;
        this.requestId = requestId;
    }

    public void onBindSuccess(BaseData data, Response response) {
        // Logs the values kept from onBind together with the server's status message, so both are
        // written only after the server has answered.
        LogUtil.logDebug("PushReceiver", "bind:appid:" + appid + " userId:" + userId + " channelId" + channelId + " code:" + errorCode + " requestId:" + requestId);
        LogUtil.logDebug("PushReceiver", "bind:success"+data.getStatus().getMessage());
    }

    @Override
    public void success(Object data, Response response) {
        onBindSuccess((BaseData) data, response);
    }

    @Override
    public void failure(RetrofitError error) {
    }

}
