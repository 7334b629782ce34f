/*
 * Shared constants for the platform login code: integer flags naming each login platform, which
 * PlatformUtils stores and Platform.loadPlatform switches on; client credentials, scope and state
 * values passed to the login SDKs; and the SharedPreferences keys under which PlatformUtils keeps
 * token and user info.
 */
package com.melneren.platform;

public class PlatformConstant {

	/* 微博key sign */
	public static final String WEIBO_SIGN = "YOUR_WEIBO_APP_SIGN";

	/* 平台标识: 微博/QQ/手机/微信 */
	public static final int PLATFORM_WEIBO = 1;
	/**
	 * Only the Weibo, QQ and WX flags have a case in Platform.loadPlatform, so a stored
	 * PLATFORM_PHONE yields no platform.
	 */
	public static final int PLATFORM_QQ = 2;
	public static final int PLATFORM_PHONE = 3;
	public static final int PLATFORM_WX = 4;

	/* 第三方登录的ClientID */
	public static final String WX_ID = "YOUR_WX_APP_ID";
	public static final String WX_SECRET = "YOUR_WX_APP_SECRET";

	/**
	 * QQ_ID is passed to Tencent.createInstance, and QQ_SCOPE to the QQ login call.
	 */
	public static final String QQ_ID = "YOUR_QQ_APP_ID";
	public static final String QQ_KEY = "YOUR_QQ_APP_KEY";

	public static final String WEBO_KEY = "YOUR_WEIBO_APP_KEY";
	public static final String WEBO_SECRET = "YOUR_WEIBO_APP_SECRET";
	public static final String WEBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

	public static final String WX_STATE = "justdowhatwewantto";
	public static final String WX_SCOPE = "snsapi_userinfo"; // 获取用户信息
	public static final String QQ_SCOPE = "all"; // 权限

	/* 平台Token信息的Key */
	public static final String INFO_LOGIN = "login_info";
	/**
	 * The platform flag and the token fields are written together by PlatformUtils.saveTokenInfo.
	 */
	public static final String INFO_PLATFORM_FLAG = "platform_flag";
	/**
	 * INFO_EXPIRES_IN is stored as a long and read back with a default of 0.
	 */
	public static final String INFO_ACCESS_TOKEN = "access_token";
	public static final String INFO_REFRESH_TOKEN = "refresh_token";
	public static final String INFO_USER_ID = "user_id";
	public static final String INFO_EXPIRES_IN = "expires_in";

	/* 平台用户信息的Key */
	public static final String INFO_USER_NAME = "user_name";
	/**
	 * User name and avatar are read back with empty-string defaults, unlike the token keys, which
	 * default to null.
	 */
	public static final String INFO_USER_AVATAR = "user_avatar";

	public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	public static final int THUMB_SIZE = 150;
}
