/*
 * Name and avatar of a platform user, the fields savePlatform persists.
 */
package com.melneren.platform;

public interface PlatformUser {
	public String getName();
	public String getAvatar();
}
