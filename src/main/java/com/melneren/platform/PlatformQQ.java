/*
 * QQ login through the Tencent SDK, held as an eagerly created singleton. login opens SDK
 * authorization; on completion it stores the token and openid on the Tencent instance, then
 * requests the QQ profile. A parsed profile sets mUser and triggers loginServer. Activity results
 * must be passed to callbackOnActivityResult so the SDK listeners fire. loadPlatformInfo and
 * savePlatform restore and persist through PlatformUtils, and logout clears both.
 */
package com.melneren.platform;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.manager.TaskExecutor;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.LogUtil;

import org.json.JSONObject;

import java.util.ArrayList;

public class PlatformQQ extends Platform {
	/**
	 * Created when the class loads, so the application context must already be available.
	 */
	private static PlatformQQ sInstance = new PlatformQQ();
	Tencent mQQ;

	private PlatformQQ() {
		super(PlatformConstant.PLATFORM_QQ);
		name = "qq";
		mQQ = Tencent.createInstance(PlatformConstant.QQ_ID, PaiMyAppLication.getAppContext());
	}

	public static PlatformQQ getInstance() {
		return sInstance;
	}

	@Override
	public void callbackOnActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (mQQ != null) {
			// Hands the result to the SDK, which then calls the IUiListener passed to login or
			// getUserInfo.
			mQQ.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public String getToken() {
		return mQQ != null ? mQQ.getAccessToken() : null;
	}

	@Override
	protected void loadPlatformInfo() {
		// load QQ token info.
		ContentValues cv = PlatformUtils.getTokenInfo();
		if (mQQ != null) {
			// The stored long is converted to the string form the SDK takes; with nothing stored
			// this passes a null token and "0".
			mQQ.setAccessToken(
					cv.getAsString(PlatformConstant.INFO_ACCESS_TOKEN), String
							.valueOf(cv
									.getAsLong(PlatformConstant.INFO_EXPIRES_IN)));
			mQQ.setOpenId(cv.getAsString(PlatformConstant.INFO_USER_ID));
		}
		// load QQ user info.
		cv = PlatformUtils.getUserInfo();
		// getUserInfo always puts both keys, so this branch runs every time. With nothing stored,
		// the user gets empty name and avatar strings.
		if (cv.size() > 0) {
			UserQQ user = new UserQQ();
			user.setName(cv.getAsString(PlatformConstant.INFO_USER_NAME));
			user.setAvatar(cv.getAsString(PlatformConstant.INFO_USER_AVATAR));
			mUser = user;
		}

		// mIsLogin is only set here, never cleared; a restored token marks the platform as logged
		// in.
		if (mQQ.getAccessToken() != null) {
			mIsLogin = true;
		}
	}

	@Override
	public void login(final Activity activity) {
		if (mQQ != null) {
			mQQ.login(activity, PlatformConstant.QQ_SCOPE, new IUiListener() {
						@Override
						public void onError(UiError uiError) {
							DialogUtils.showToast(activity, "获取QQ授权信息出错，稍后再试！");
							if (mILoginStateListener != null) {
								mILoginStateListener.loginStatus(ILoginStateListener.CODE_FAILED, null);
							}
						}
						@Override
						public void onComplete(Object response) {
							try {
								// A failed cast or a missing key throws. The catch turns that into
								// onError(null), which shows a toast and reports CODE_FAILED.
								JSONObject jo = (JSONObject) response;
								String accessToken = jo
										.getString("access_token");
								String expires = jo
										.getString("expires_in");
								String openId = jo
										.getString("openid");
								// The new token is applied only when all three values are
								// non-empty. Otherwise requestUserInfo still runs with whatever
								// token the SDK already holds.
								if (!TextUtils.isEmpty(accessToken)
										&& !TextUtils.isEmpty(expires)
										&& !TextUtils.isEmpty(openId)) {
									mQQ.setAccessToken(accessToken, expires);
									mQQ.setOpenId(openId);
								}
								requestUserInfo(activity, mQQ.getQQToken(), mILoginStateListener);
							} catch (Exception e) {
								LogUtil.logDebug("QQLogin", e.toString());
								onError(null);
								return;
							}
							// CODE_SUCCESS is sent right after the user info request starts. The
							// server login happens later, inside requestUserInfo.
							mIsLogin = true;
							if (mILoginStateListener != null) {
								mILoginStateListener.loginStatus(ILoginStateListener.CODE_SUCCESS, null);
							}
						}
						@Override
						public void onCancel() {
							if (mILoginStateListener != null) {
								mILoginStateListener.loginStatus(ILoginStateListener.CODE_CANCEL, null);
							}
						}
					});
		}
	}

	@Override
	public void logout() {
		mUser = null;
		mIsLogin = false;
		// PlatformUtils.clearPlatformInfo wipes the whole preferences file, including the stored
		// platform flag.
		mQQ.setAccessToken(null, null);
		mQQ.setOpenId(null);
		PlatformUtils.clearPlatformInfo();
	}

	@Override
	public void savePlatform() {
		// The refresh token is saved as null because the QQ flow does not supply one.
		if (mQQ != null) {
			PlatformUtils
					.saveTokenInfo(mPlatformFlag, mQQ.getAccessToken(),
							        mQQ.getOpenId(), mQQ.getExpiresIn(), null);
		}
		if (mUser != null) {
			PlatformUtils.saveUserInfo(mUser.getName(), mUser.getAvatar());
		}
	}

	/**
	 * The profile response is turned into a string and parsed by Gson into UserQQ. A non-null user
	 * is reported with CODE_INFOBACK_SUCCESS before loginServer is called with the token's openid
	 * and access token. listener is called without a null check, so it must be non-null. Cancel
	 * only shows a toast and reports no code.
	 */
	final void requestUserInfo(final Context context, final QQToken qqToken, final ILoginStateListener listener) {
		UserInfo info  = new UserInfo(context,qqToken);
		info.getUserInfo(new IUiListener() {

			@Override
			public void onComplete(Object response) {
				Gson gson = new Gson();
				UserQQ user = gson.fromJson(String.valueOf(response), UserQQ.class);
				mUser = user;
				if (user != null) {
					listener.loginStatus(ILoginStateListener.CODE_INFOBACK_SUCCESS, user);
					loginServer(qqToken.getOpenId(), qqToken.getAccessToken());
				} else {
					listener.loginStatus(ILoginStateListener.CODE_INFOBACK_FAILED, null);
				}
			}

			@Override
			public void onCancel() {
				DialogUtils.showToast(context, "已取消！");
			}

			@Override
			public void onError(UiError error) {
				listener.loginStatus(ILoginStateListener.CODE_INFOBACK_FAILED, null);
			}
		});
	}

	public void share2Qzone(final Activity activity, String title, String summary,
							String targetUrl, String imageUrl) {
		// Builds the Qzone share request. A null imageUrl gives an empty image list rather than no
		// list.
		final Bundle bundle = new Bundle();
		bundle.putInt("req_type", 1);
		bundle.putString("title", title);
		bundle.putString("summary", summary);
		bundle.putString("targetUrl", targetUrl);
		ArrayList<String> imgs = new ArrayList<String>();
		if(imageUrl != null) {
			imgs.add(imageUrl);
		}
		bundle.putStringArrayList("imageUrl", imgs);
		// The share runs as a task on TaskExecutor. mQQ is checked when the task runs. The null
		// listener means the share result is not reported.
		TaskExecutor.getInstance().execute(
				new Runnable() {

					@Override
					public void run() {
						if (mQQ != null) {
							mQQ.shareToQzone(activity, bundle, null);
						}
					}
				});
	}
}
