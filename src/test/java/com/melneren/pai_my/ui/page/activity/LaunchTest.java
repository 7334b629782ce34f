/*
 * Starts the app as the system launcher would: the manifest's launch intent is resolved, its class
 * loaded as an Activity and run through setup. The first launch shows GuideActivity with its
 * pager; a second launch in the same test finishes at once and starts SplashActivity, so the
 * guide's shown state lasts across launches. Splash sends a signed-out user to LoginActivity after
 * a short delay.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the manifest's launcher, the guide on a first launch, Splash's routing. */
public class LaunchTest extends AppTestBase {

    static Activity launch() {
        // getLaunchIntentForPackage returns the intent for the manifest's launcher activity, so
        // the test names no start class itself.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            // asSubclass throws ClassCastException when the launcher is not an Activity; a missing
            // class is turned into an AssertionError so launch needs no checked exception.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launcherShowsTheGuideOnceThenGoesToSplash() {
        Activity first = launch();
        assertTrue(first instanceof GuideActivity);
        assertFalse(first.isFinishing());
        assertNotNull(first.findViewById(R.id.pager));

        // The second launch runs against the same app state, in which the guide has already been
        // shown.
        Activity second = launch();
        assertTrue(second.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextStarted(second).getComponent().getClassName());
    }

    @Test
    public void splashOpensSignInForANewUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Running the main looper 700 ms ahead runs Splash's delayed tasks up to that point, which
        // must include its routing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
