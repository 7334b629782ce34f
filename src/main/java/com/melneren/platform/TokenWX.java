/*
 * Holds the fields of the token answer. The field names match the JSON keys because Gson maps by
 * field name, so renaming a field breaks parsing.
 */
package com.melneren.platform;

/**
 * A WeChat token, read by Gson from /sns/oauth2/access_token. An error answer ({errcode, errmsg})
 * leaves every field empty.
 */
public class TokenWX {
	private String access_token;
	private String openid;
	private String refresh_token;
	private long expires_in;

	public String getAccessToken() {
		return access_token;
	}

	public String getOpenId() {
		return openid;
	}

	public String getRefreshToken() {
		return refresh_token;
	}

	public long getExpiresIn() {
		return expires_in;
	}
}
