/*
 * Maps the WeChat profile onto PlatformUser. The field names are the JSON keys Gson fills, and the
 * setters write the same fields so a restored profile behaves like a parsed one.
 */
package com.melneren.platform;

/**
 * A WeChat profile, read by Gson from /sns/userinfo (nickname, headimgurl, openid) or restored
 * from the saved name and avatar.
 */
public class UserWX implements PlatformUser {
	private String nickname;
	private String headimgurl;
	private String openid;

	@Override
	public String getName() {
		return nickname;
	}

	public void setName(String name) {
		this.nickname = name;
	}

	@Override
	public String getAvatar() {
		return headimgurl;
	}

	public void setAvatar(String avatar) {
		this.headimgurl = avatar;
	}
}
