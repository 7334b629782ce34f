/*
 * Stand-in for the WeChat open SDK's sign-in, which asks the WeChat app for the user's consent and
 * hands the app a one-time authorization code (PlatformWX then trades it for a token at
 * /sns/oauth2/access_token). Plain: no app is asked; authorize answers, on the main thread, a code
 * made here, "<account>:<nonce>": the account is one per installation (kept in the preferences
 * file "weixin_sign_in_stand_in"), so the token service gives the same openid each time, and the
 * nonce makes every code new (a code is good once).
 */
package com.melneren.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class WeixinSignIn {

	public interface Listener {
		void onCode(String code);
	}

	public static void authorize(Context context, final Listener listener) {
		SharedPreferences sp = context.getApplicationContext()
				.getSharedPreferences("weixin_sign_in_stand_in", Context.MODE_PRIVATE);
		String account = sp.getString("account", null);
		if (account == null) {
			account = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("account", account).commit();
		}
		final String code = account + ":" + UUID.randomUUID().toString().replace("-", "");
		// Always answers with a code; the WeChat sign-in can also end with the user declining or
		// cancelling, which never happens here.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onCode(code);
			}
		});
	}
}
