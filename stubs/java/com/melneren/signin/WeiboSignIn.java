/*
 * Stand-in for the Weibo SDK's sign-in, which asks the user's consent and hands the app an access
 * token, the user's uid and the token's lifetime (PlatformWeibo then reads the profile at
 * /users/show.json). Plain: no one is asked; authorize answers, on the main thread, a fresh token
 * and a numeric uid that is one per installation (kept in the preferences file
 * "weibo_sign_in_stand_in").
 */
package com.melneren.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.UUID;

public class WeiboSignIn {
	static final long EXPIRES_IN = 157679999L;

	public interface Listener {
		void onToken(String accessToken, String uid, long expiresIn);
	}

	public static void authorize(Context context, final Listener listener) {
		SharedPreferences sp = context.getApplicationContext()
				.getSharedPreferences("weibo_sign_in_stand_in", Context.MODE_PRIVATE);
		String uid = sp.getString("uid", null);
		if (uid == null) {
			uid = String.valueOf(1000000000L + new Random().nextInt(999999999));
			sp.edit().putString("uid", uid).commit();
		}
		final String accountUid = uid;
		final String token = UUID.randomUUID().toString().replace("-", "");
		// Always answers with a token; the SDK's sign-in can also end in a cancel or an error,
		// which never happens here.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onToken(token, accountUid, EXPIRES_IN);
			}
		});
	}
}
