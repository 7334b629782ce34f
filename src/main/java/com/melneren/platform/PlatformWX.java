/*
 * Holds the WeChat session on one shared instance whose fields every async step fills in turn. The
 * token answer sets the four token fields and reports CODE_SUCCESS, and the profile answer sets
 * mUser. Failures report CODE_FAILED or CODE_INFOBACK_FAILED to the listener when one is set.
 * loadPlatformInfo and savePlatform move the token and profile to and from PlatformUtils storage,
 * and logout clears both.
 */
package com.melneren.platform;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.signin.WeixinSignIn;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * WeChat login: the sign-in gives a one-time code, getToken trades it for a TokenWX, getUerInfo
 * reads the UserWX, then loginServer logs in to (or binds with) the app server.
 */
public class PlatformWX extends Platform {
	/** The WeChat app, which takes shared text. */
	static final String WEIXIN_PACKAGE = "com.tencent.mm";

	/**
	 * The singleton is built eagerly; all login state lives in it, so every caller shares one
	 * session.
	 */
	private static PlatformWX sInstance = new PlatformWX();
	String mAccessToken;
	String mOpenId;
	String mRefreshToken;
	long mExpiresIn;

	private PlatformWX() {
		super(PlatformConstant.PLATFORM_WX);
		name = "weixin";
	}

	public static PlatformWX getInstance() {
		return sInstance;
	}

	@Override
	public String getToken() {
		return mAccessToken;
	}

	/**
	 * The code does not come back through onActivityResult, so there is nothing to do here.
	 */
	@Override
	public void callbackOnActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void login(final Activity activity) {
		WeixinSignIn.authorize(activity, new WeixinSignIn.Listener() {
			@Override
			public void onCode(String code) {
				// The code is exchanged using the app id, the secret and the authorization_code
				// grant type.
				ApiServices.getWeixinService().getToken(PlatformConstant.WX_ID, PlatformConstant.WX_SECRET,
						code, "authorization_code", new Callback<TokenWX>() {
					@Override
					public void success(TokenWX token, Response response) {
						// An error answer parses to a token without access token or openid.
						if (token == null || TextUtils.isEmpty(token.getAccessToken())
								|| TextUtils.isEmpty(token.getOpenId())) {
							authFailed(activity);
							return;
						}
						mAccessToken = token.getAccessToken();
						mOpenId = token.getOpenId();
						mRefreshToken = token.getRefreshToken();
						mExpiresIn = token.getExpiresIn();
						// The session counts as logged in once the token arrives, before the
						// profile request or server login has succeeded.
						mIsLogin = true;
						if (mILoginStateListener != null) {
							mILoginStateListener.loginStatus(ILoginStateListener.CODE_SUCCESS, null);
						}
						// Runs only after the token fields are set, because the profile request
						// reads mAccessToken and mOpenId.
						requestUserInfo();
					}

					@Override
					public void failure(RetrofitError error) {
						authFailed(activity);
					}
				});
			}
		});
	}

	/**
	 * Shows a toast on the given activity and reports CODE_FAILED. The token fields keep whatever
	 * values they held before.
	 */
	final void authFailed(Activity activity) {
		DialogUtils.showToast(activity, "获取微信授权信息出错，稍后再试！");
		if (mILoginStateListener != null) {
			mILoginStateListener.loginStatus(ILoginStateListener.CODE_FAILED, null);
		}
	}

	/**
	 * mUser is set before loginServer runs, because loginServer reads the user name.
	 */
	final void requestUserInfo() {
		ApiServices.getWeixinService().getUerInfo(mAccessToken, mOpenId, new Callback<UserWX>() {
			@Override
			public void success(UserWX user, Response response) {
				// A profile without a name is handled like a failed request: the listener gets
				// CODE_INFOBACK_FAILED and loginServer is not called.
				if (user != null && user.getName() != null) {
					mUser = user;
					if (mILoginStateListener != null) {
						mILoginStateListener.loginStatus(ILoginStateListener.CODE_INFOBACK_SUCCESS, user);
					}
					loginServer(mOpenId, mAccessToken);
				} else if (mILoginStateListener != null) {
					mILoginStateListener.loginStatus(ILoginStateListener.CODE_INFOBACK_FAILED, null);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				if (mILoginStateListener != null) {
					mILoginStateListener.loginStatus(ILoginStateListener.CODE_INFOBACK_FAILED, null);
				}
			}
		});
	}

	@Override
	public void logout() {
		mUser = null;
		mIsLogin = false;
		mAccessToken = null;
		mOpenId = null;
		mRefreshToken = null;
		mExpiresIn = 0;
		// Clears every key in the shared platform preferences file, not only the WeChat entries.
		PlatformUtils.clearPlatformInfo();
	}

	@Override
	protected void loadPlatformInfo() {
		ContentValues cv = PlatformUtils.getTokenInfo();
		mAccessToken = cv.getAsString(PlatformConstant.INFO_ACCESS_TOKEN);
		// The openid is stored in the user-id slot, the same slot savePlatform writes it to.
		mOpenId = cv.getAsString(PlatformConstant.INFO_USER_ID);
		mRefreshToken = cv.getAsString(PlatformConstant.INFO_REFRESH_TOKEN);
		mExpiresIn = cv.getAsLong(PlatformConstant.INFO_EXPIRES_IN);
		cv = PlatformUtils.getUserInfo();
		UserWX user = new UserWX();
		user.setName(cv.getAsString(PlatformConstant.INFO_USER_NAME));
		user.setAvatar(cv.getAsString(PlatformConstant.INFO_USER_AVATAR));
		mUser = user;
		// mIsLogin depends only on whether an access token was stored.
		mIsLogin = mAccessToken != null;
	}

	@Override
	public void savePlatform() {
		PlatformUtils.saveTokenInfo(mPlatformFlag, mAccessToken, mOpenId, mExpiresIn, mRefreshToken);
		// Without a profile, only the token is saved.
		if (mUser != null) {
			PlatformUtils.saveUserInfo(mUser.getName(), mUser.getAvatar());
		}
	}

	public boolean checkWeiXinInstalled() {
		try {
			// getPackageInfo throws NameNotFoundException when the package is not installed, and
			// that exception is how absence is detected.
			PaiMyAppLication.getAppContext().getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Hands the title and description to the WeChat app as text; the thumb and the timeline
	 * choice are left to the user there.
	 */
	public void sendWebpage2Weixin(String title, String description, Bitmap thumb, boolean timeline) {
		Context context = PaiMyAppLication.getAppContext();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// setPackage limits the share to the WeChat app; if it is not installed, startActivity
		// throws ActivityNotFoundException, so checkWeiXinInstalled can be called first.
		intent.setPackage(WEIXIN_PACKAGE);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description);
		// FLAG_ACTIVITY_NEW_TASK is required because the application context, not an activity,
		// starts the share.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
