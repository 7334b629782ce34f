/*
 * Maps the QQ profile onto PlatformUser. The field names are the JSON keys Gson fills, and the
 * setters write the same fields so a restored profile behaves like a parsed one.
 */
package com.melneren.platform;

/**
 * A QQ profile, read by Gson from the user info answer (nickname, figureurl_qq_2) or restored from
 * the saved name and avatar.
 */
public class UserQQ implements PlatformUser {
	private String nickname;
	private String figureurl_qq_2;

	@Override
	public String getName() {
		return nickname;
	}

	public void setName(String name) {
		this.nickname = name;
	}

	@Override
	public String getAvatar() {
		return figureurl_qq_2;
	}

	public void setAvatar(String avatar) {
		this.figureurl_qq_2 = avatar;
	}
}
