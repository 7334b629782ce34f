/*
 * Holds the Weibo session on one shared instance. The sign-in listener receives the token, uid and
 * expiry directly, marks the session logged in and reports CODE_SUCCESS. The profile request then
 * sets mUser before loginServer runs. State persists through PlatformUtils, with the uid in the
 * user-id slot and no refresh token. Sharing goes through a plain-text chooser rather than a Weibo
 * API.
 */
package com.melneren.platform;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.melneren.network.ApiServices;
import com.melneren.signin.WeiboSignIn;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Weibo login: the sign-in gives an access token and uid, getUserInfo reads the UserWeibo, then
 * loginServer logs in to (or binds with) the app server with the uid as openid.
 */
public class PlatformWeibo extends Platform {
	private static PlatformWeibo sInstance = new PlatformWeibo();
	String mAccessToken;
	String mUid;
	long mExpiresIn;

	private PlatformWeibo() {
		super(PlatformConstant.PLATFORM_WEIBO);
		name = "weibo";
	}

	public static PlatformWeibo getInstance() {
		return sInstance;
	}

	@Override
	public String getToken() {
		return mAccessToken;
	}

	/**
	 * The token does not come back through onActivityResult, so there is nothing to do here.
	 */
	@Override
	public void callbackOnActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void login(final Activity activity) {
		WeiboSignIn.authorize(activity, new WeiboSignIn.Listener() {
			@Override
			public void onToken(String accessToken, String uid, long expiresIn) {
				// Unlike the WeChat flow, no exchange step is needed; the token arrives complete
				// and is stored as it comes.
				mAccessToken = accessToken;
				mUid = uid;
				mExpiresIn = expiresIn;
				mIsLogin = true;
				if (mILoginStateListener != null) {
					mILoginStateListener.loginStatus(ILoginStateListener.CODE_SUCCESS, null);
				}
				// The profile request uses the token and uid that were just stored.
				requestUserInfo();
			}
		});
	}

	/**
	 * mUser is set before loginServer runs, because loginServer reads the user name.
	 */
	final void requestUserInfo() {
		ApiServices.getWeiboService().getUserInfo(mAccessToken, mUid, new Callback<UserWeibo>() {
			@Override
			public void success(UserWeibo user, Response response) {
				// An error answer parses to a user without a screen name.
				if (user != null && user.getName() != null) {
					mUser = user;
					if (mILoginStateListener != null) {
						mILoginStateListener.loginStatus(ILoginStateListener.CODE_INFOBACK_SUCCESS, user);
					}
					loginServer(mUid, mAccessToken);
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
		mUid = null;
		mExpiresIn = 0;
		// Clears every key in the shared platform preferences file, not only the Weibo entries.
		PlatformUtils.clearPlatformInfo();
	}

	@Override
	protected void loadPlatformInfo() {
		ContentValues cv = PlatformUtils.getTokenInfo();
		mAccessToken = cv.getAsString(PlatformConstant.INFO_ACCESS_TOKEN);
		mUid = cv.getAsString(PlatformConstant.INFO_USER_ID);
		mExpiresIn = cv.getAsLong(PlatformConstant.INFO_EXPIRES_IN);
		cv = PlatformUtils.getUserInfo();
		UserWeibo user = new UserWeibo();
		user.setName(cv.getAsString(PlatformConstant.INFO_USER_NAME));
		user.setAvatar(cv.getAsString(PlatformConstant.INFO_USER_AVATAR));
		mUser = user;
		// A saved token alone sets mIsLogin, and the profile is rebuilt from the stored name and
		// avatar.
		mIsLogin = mAccessToken != null;
	}

	@Override
	public void savePlatform() {
		// Weibo gives no refresh token, so null fills that slot.
		PlatformUtils.saveTokenInfo(mPlatformFlag, mAccessToken, mUid, mExpiresIn, null);
		if (mUser != null) {
			PlatformUtils.saveUserInfo(mUser.getName(), mUser.getAvatar());
		}
	}

	public void sendWeibo(Activity activity, String text) {
		sendWeibo(activity, text, null);
	}

	/**
	 * Hands the text (and the link, when given) to the system's share sheet, where the Weibo app
	 * or any other takes it.
	 */
	public void sendWeibo(Activity activity, String text, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// With a url, e.g. text "hi" and url "u", the shared text becomes "hi u".
		intent.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
		// The chooser has no title and offers every app that accepts text/plain.
		activity.startActivity(Intent.createChooser(intent, null));
	}
}
