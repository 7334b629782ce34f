/*
 * Base class for third-party login platforms, each kept as a singleton subclass. loadPlatform
 * reads the stored platform flag, picks the matching subclass and restores both the cached server
 * LoginResult and the subclass's own token and user data. After a subclass finishes platform
 * authorization, loginServer sends either thirdLogin, whose reply comes back to this object's
 * success/failure, or bindEx, depending on the bind flag. Every outcome reaches the caller as an
 * ILoginStateListener code, so the listener must be set before loginServer runs. saveLoginInfo
 * then persists the server result and the platform data.
 */
package com.melneren.platform;

import android.app.Activity;
import android.content.Intent;

import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.manager.PrefManager;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.LoginResult;
import com.melneren.pai_my.util.LogUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class Platform implements retrofit.Callback<BaseData<LoginResult>> {

	/**
	 * One of the PlatformConstant.PLATFORM_* values, fixed at construction; subclasses save it
	 * with their token so loadPlatform can choose the same subclass on the next start.
	 */
	public final int mPlatformFlag;

	protected LoginResult mLoginResult;
	protected PlatformUser mUser;
	protected boolean mIsLogin;
	protected ILoginStateListener mILoginStateListener;
	protected String name;
	protected boolean bind = false; // false 调用thirdLogin接口；true 调用bindEx接口
	public Platform(int flag) {
		this.mPlatformFlag = flag;
	}

	public LoginResult getLoginResult() {
		return mLoginResult;
	}
	public void setLoginResult(LoginResult loginResult) {
		this.mLoginResult = loginResult;
	}
	/**
	 * bind false 调用thirdLogin接口；true 调用bindEx接口
	 * @param isBind
     */
	public void setBind(boolean isBind) {
		this.bind = isBind;
	}
	/**
	 * A stored flag of 0 (nothing saved) or PLATFORM_PHONE falls to the default branch and returns
	 * null. The cached LoginResult is still copied into PaiMyAppLication.loginResult in that case.
	 * For example, a stored flag of 2 yields the PlatformQQ singleton, which then gets the cached
	 * result and loads its token.
	 */
	public static Platform loadPlatform() {
		Platform platform;
		int flag = PlatformUtils.getPlatformFlag();
		switch (flag) {
		case PlatformConstant.PLATFORM_WEIBO:
			platform = PlatformWeibo.getInstance();
			break;
		case PlatformConstant.PLATFORM_QQ:
			platform = PlatformQQ.getInstance();
			break;
		case PlatformConstant.PLATFORM_WX:
			platform = PlatformWX.getInstance();
			break;
		default:
			platform = null;
			break;
		}
		/**
		 * 从缓存中读取loginResult
		 */
		PaiMyAppLication.loginResult = PrefManager.getInstance().getLoginResult();

		// Only a resolved platform receives the cached result and restores its own stored token
		// and user.
		if (platform != null) {
			platform.setLoginResult(PaiMyAppLication.loginResult);
			platform.loadPlatformInfo();
		}
		return platform;
	}

	public abstract String getToken();

	public abstract void callbackOnActivityResult(int requestCode,
			int resultCode, Intent data);

	public abstract void login(Activity activity);

	/**
	 * 登录或绑定自己服务器
	 * @param openId 要绑定/登录的用户Id
	 * @param accessToken
     */
	public void loginServer(String openId, String accessToken) {
		// mUser must already be set, because its name goes to the server in both branches. name is
		// the subclass's platform label. bindEx also needs the current user's session token.
		if(!bind) {	// 没有绑定
			ApiServices.getPayService().thirdLogin(mUser.getName(), openId, accessToken, name, this);
		} else {
			ApiServices.getPayService().bindEx(PaiMyAppLication.currentUser.getSessionToken(),
					mUser.getName(), openId, name, new Callback<BaseData>() {
						@Override
						public void success(BaseData baseData, Response response) {
							// A null body is reported as a bind failure with a fixed message.
							// Status code 0 means bound. Any other code forwards the server's
							// message.
							if (baseData == null) {
								mILoginStateListener.loginStatus(ILoginStateListener.CODE_FAILED_BIND_SERVER,"服务器错误");
								return;
							} if (baseData.getStatus().getCode() == 0) {
								mILoginStateListener.loginStatus(ILoginStateListener.CODE_SUCCESS_LOGIN_BIND, null);
							} else {
								mILoginStateListener.loginStatus(ILoginStateListener.CODE_FAILED_BIND_SERVER, baseData.getStatus().getMessage());
							}
						}

						@Override
						public void failure(RetrofitError error) {
							mILoginStateListener.loginStatus(ILoginStateListener.CODE_FAILED_BIND_SERVER,error.getMessage());
						}
					});
		}
	}

	public PlatformUser getUser() {
		return mUser;
	}

	public boolean isLogin() {
		return mIsLogin;
	}

	public abstract void logout();

	/**
	 * 登录服务器的回调，参考 loginServer
	 */
	@Override
	public void success(BaseData<LoginResult> loginResultBaseData, Response response) {
		// Success needs both status code 0 and non-null data. mLoginResult is overwritten with the
		// data even when that data is null. Nothing is persisted here; saveLoginInfo does that.
		if(loginResultBaseData.getStatus().getCode() == 0) {
			mLoginResult = loginResultBaseData.getData();
			if(mLoginResult == null) { // 登录失败
				mILoginStateListener.loginStatus(ILoginStateListener.CODE_FAIL_LOGIN_SERVER, null);
			}else{
				mILoginStateListener.loginStatus(ILoginStateListener.CODE_SUCCESS_LOGIN_SERVER, null);
			}
		} else { // 登录失败
			mILoginStateListener.loginStatus(ILoginStateListener.CODE_FAIL_LOGIN_SERVER, null);
		}
	}
	@Override
	public void failure(RetrofitError error) {
		// Transport failures of thirdLogin are logged and reported as a failed server login.
		error.printStackTrace();
		LogUtil.logDebug(this.getClass().getName(), error.toString());
		mILoginStateListener.loginStatus(ILoginStateListener.CODE_FAIL_LOGIN_SERVER, null);
	}
	public void setILoginStateListener(ILoginStateListener l){
		mILoginStateListener = l;
	}
	/**
	 * 获取存储在本地的Token、用户名、头像等信息
	 */
	protected abstract void loadPlatformInfo();
	public abstract void savePlatform();
	/**
	 * The in-memory global and the preferences copy are updated before the subclass writes its own
	 * token and user fields.
	 */
	public void saveLoginInfo() {
		// 保存服务器返回的登录结果
		PaiMyAppLication.loginResult = mLoginResult;
		PrefManager.getInstance().saveLoginResult(mLoginResult);
		// 保存平台的Token、用户昵称等信息
		savePlatform();
	}
}
