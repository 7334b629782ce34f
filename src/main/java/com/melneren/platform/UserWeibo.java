/*
 * Maps the Weibo profile onto PlatformUser. The field names follow the JSON keys for Gson, and
 * getName returns the screen name, which the login flow requires to be non-null before it accepts
 * the profile.
 */
package com.melneren.platform;

/**
 * A Weibo profile, read by Gson from /users/show.json (id, screen_name, profile_image_url) or
 * restored from the saved name and avatar.
 */
public class UserWeibo implements PlatformUser {
	private long id;
	private String screen_name;
	private String profile_image_url;

	@Override
	public String getName() {
		return screen_name;
	}

	public void setName(String name) {
		this.screen_name = name;
	}

	@Override
	public String getAvatar() {
		return profile_image_url;
	}

	public void setAvatar(String avatar) {
		this.profile_image_url = avatar;
	}
}
