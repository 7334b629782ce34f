/*
 * Runs from the splash screen. If the login manager reports needsCompletion, it refreshes user
 * info and opens MainActivity; otherwise it opens LoginActivity. In both cases it then finishes
 * the splash, so Back does not return to it.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.data.login.LoginManager;

class SplashNavigationRunnable implements Runnable {
    final SplashActivity activity;

    SplashNavigationRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (LoginManager.getInstance().needsCompletion()) {
            PaiMyAppLication.fetchUserInfo();
            this.activity.openActivity(MainActivity.class);
        } else {

            this.activity.openActivity(LoginActivity.class);
        }

        this.activity.finish();
    }
}
