package com.melneren.platform;

/**
 * This class is package-private and holds the same values as PlatformConstant. The platform code
 * here reads PlatformConstant, so editing only this class changes nothing there.
 */
class Constant {
	public static final String WX_ID = "YOUR_WX_APP_ID";
	public static final String WX_SECRET = "YOUR_WX_APP_SECRET";
	public static final String QQ_ID = "YOUR_QQ_APP_ID";
	public static final String QQ_KEY = "YOUR_QQ_APP_KEY";
	public static final String WEBO_SECRET = "YOUR_WEIBO_APP_SECRET";
	public static final String WEBO_KEY = "YOUR_WEIBO_APP_KEY";
	public static final String WEBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	public static final String WX_STATE = "justdowhatwewantto";
	public static final String WX_SCOPE = "snsapi_userinfo";
	public static final String QQ_SCOPE = "all";

	public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	public static final int THUMB_SIZE = 150;
}
