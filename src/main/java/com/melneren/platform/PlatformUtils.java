/*
 * Static store over one private SharedPreferences file that holds the active platform flag, its
 * token fields and the user's name and avatar. Each save opens an editor and commits
 * synchronously. The reads return ContentValues filled with defaults, so callers never get a
 * missing key.
 */
package com.melneren.platform;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.melneren.pai_my.PaiMyAppLication;

public class PlatformUtils {

	/**
	 * Opened once, at class initialization, from the application context.
	 */
	private static SharedPreferences mSp = PaiMyAppLication.getAppContext()
			.getSharedPreferences("com.melneren.pay_my",
					Context.MODE_PRIVATE);

	public static void saveUserInfo(String name, String avatar) {
		Editor editor = mSp.edit();
		editor.putString(PlatformConstant.INFO_USER_NAME, name);
		editor.putString(PlatformConstant.INFO_USER_AVATAR, avatar);
		editor.commit();
	}

	/**
	 * All five token fields are written in one commit. Under the SharedPreferences contract, a
	 * null string removes its key, so a later read gets the null default.
	 */
	public static void saveTokenInfo(int flag, String accessToken, String userId,
			long expires_in, String refreshToken) {
		Editor editor = mSp.edit();
		editor.putInt(PlatformConstant.INFO_PLATFORM_FLAG, flag);
		editor.putString(PlatformConstant.INFO_ACCESS_TOKEN, accessToken);
		editor.putString(PlatformConstant.INFO_USER_ID, userId);
		editor.putLong(PlatformConstant.INFO_EXPIRES_IN, expires_in);
		editor.putString(PlatformConstant.INFO_REFRESH_TOKEN, refreshToken);
		editor.commit();
	}

	public static int getPlatformFlag() {
		// Returns 0 when nothing is stored, which matches no PLATFORM_* value.
		return mSp.getInt(PlatformConstant.INFO_PLATFORM_FLAG, 0);
	}

	public static ContentValues getTokenInfo() {
		ContentValues cv = new ContentValues();
		cv.put(PlatformConstant.INFO_ACCESS_TOKEN,
				mSp.getString(PlatformConstant.INFO_ACCESS_TOKEN, null));
		cv.put(PlatformConstant.INFO_USER_ID,
				mSp.getString(PlatformConstant.INFO_USER_ID, null));
		cv.put(PlatformConstant.INFO_EXPIRES_IN,
				mSp.getLong(PlatformConstant.INFO_EXPIRES_IN, 0L));
		cv.put(PlatformConstant.INFO_REFRESH_TOKEN,
				mSp.getString(PlatformConstant.INFO_REFRESH_TOKEN, null));
		return cv;
	}

	public static ContentValues getUserInfo() {
		ContentValues cv = new ContentValues();
		cv.put(PlatformConstant.INFO_USER_NAME,
				mSp.getString(PlatformConstant.INFO_USER_NAME, ""));
		cv.put(PlatformConstant.INFO_USER_AVATAR,
				mSp.getString(PlatformConstant.INFO_USER_AVATAR, ""));
		return cv;
	}

	public static void clearPlatformInfo() {
		Editor editor = mSp.edit();
		// Removes every key in the file, token, flag and user info alike.
		editor.clear();
		editor.commit();
	}
}
