/*
 * Shows the splash layout with no title bar and restores the login platform. It then runs
 * SplashNavigationRunnable 600 ms after onPostCreate.
 */
package com.melneren.pai_my.ui.page.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.login.LoginManager;

public class SplashActivity extends BaseActivity {

	Handler handler = new Handler();
	Runnable jumpRunnable = new SplashNavigationRunnable(this);

	/**
	 * Removing first keeps at most one jump pending, so a repeated call restarts the delay instead
	 * of queuing a second navigation.
	 */
	private void delayJump(int delayTime) {
		handler.removeCallbacks(jumpRunnable);
		handler.postDelayed(jumpRunnable, delayTime);
	}

	@Override
	protected void initLayout() {
		layoutId = R.layout.activity_splash;
	}

	@Override
	protected void onInitData(Bundle savedInstanceState) {
		// requestWindowFeature only takes effect if it is called before the window content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void initView() {
		LoginManager.getInstance().restorePlatform();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		delayJump(600);
	}

	@Override
	protected void onDestroy() {
		// Cancels the pending jump so it cannot fire after the activity is destroyed.
		handler.removeCallbacks(jumpRunnable);
		super.onDestroy();
	}
}
