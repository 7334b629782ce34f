/*
 * Handles events from the Baidu push service. On bind it uploads the app id, user id and channel
 * id to the app server. When a notification arrives it parses the notification's custom JSON into
 * a PushMessage and dispatches it by type: type 1 opens the comment page directly, and types 2 to
 * 4 show a popup over the top activity whose close listener opens the detail or payment page.
 * Pass-through messages are only logged, and the tag, unbind and click callbacks do nothing.
 */
package com.melneren.pai_my.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.PushMessage;
import com.melneren.pai_my.ui.page.activity.CommentActivity;
import com.melneren.pai_my.ui.page.activity.MainActivity;
import com.melneren.pai_my.ui.view.CustomWindowPop;
import com.melneren.pai_my.util.LogUtil;

import java.util.List;

/**
 * Push消息处理receiver。
 */
public class PushReceiver extends PushMessageReceiver {
	/**
	 * 绑定结果回调，将appid、user id和channel id上传到应用server。
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
					   String userId, String channelId, String requestId) {
		// The platform string "android" is sent along with the ids; errorCode and requestId go
		// only to BindCallback, which logs them after the server replies.
		ApiServices.getPayService().bind(appid, userId, channelId, "android",new BindCallback(this, appid, userId, channelId, errorCode, requestId));
	}

	/**
	 * 接收透传消息的函数。
	 */
	@Override
	public void onMessage(Context context, String message,
						  String customContentString) {
		String messageString = "onMessageString1:" + message + "\n string2:"
				+ customContentString;
		LogUtil.logDebug("PushReceiver", messageString);
	}

	/**
	 * 接收通知点击的函数。
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
									  String description, String customContentString) {
	}

	/**
	 * 接收通知到达的函数。
	 */
	@Override
	public void onNotificationArrived(Context context, String title,
									  String description, String customContentString) {
		// Notifications without custom content carry no type, so nothing is dispatched for them.
		if (!TextUtils.isEmpty(customContentString)) {
			PushMessage message = ApiServices.gson.fromJson(customContentString, PushMessage.class);
			dispatchMessage(message);
		}
	}

	@Override
	public void onSetTags(Context context, int errorCode,
						  List<String> sucessTags, List<String> failTags, String requestId) {
	}

	@Override
	public void onDelTags(Context context, int errorCode,
						  List<String> sucessTags, List<String> failTags, String requestId) {
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
						   String requestId) {

	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {

	}

	/**
	 * 根据推送类型打开对应页面，或在当前页面弹出提示窗口。
	 */
	public void dispatchMessage(PushMessage message) {
		// Any type other than 1 to 4 matches no case, and nothing happens.
		switch (message.type) {
			case 1:
				Intent intent = new Intent(PaiMyAppLication.instance, CommentActivity.class);
				intent.putExtra("GID", message.gid);
				// The application context is not an activity, so the new-task flag is needed to
				// start an activity from it.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				PaiMyAppLication.instance.startActivity(intent);
				break;
			case 2:
			case 3:
			case 4:
				final Activity activity = PaiMyAppLication.getTopActivity();
				// With no activity in front there is nowhere to show a popup, so the main page
				// opens instead and the message itself is dropped.
				if(activity == null) {
					intent = new Intent(PaiMyAppLication.instance, MainActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PaiMyAppLication.instance.startActivity(intent);
					return;
				}
				CustomWindowPop popup = new CustomWindowPop(activity);
				popup.setAnchorView(activity.getWindow().getDecorView());
				if(message.type == 2) {
					popup.setImage(R.drawable.bid_beyond);
					popup.setCloseListener(new BidBeyondClickListener(this, activity, message));
				} else if(message.type == 3) {
					popup.setImage(R.drawable.bidded);
					popup.setCloseListener(new BiddedClickListener(this, activity, message));
				} else if(message.type == 4) {
					popup.setImage(R.drawable.payment);
					popup.setCloseListener(new PaymentClickListener(this, activity, message));
				}
				popup.show();
				break;
		}
	}

}
