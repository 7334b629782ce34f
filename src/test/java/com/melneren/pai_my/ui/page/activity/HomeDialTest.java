/*
 * Drives HomeActivity's time dial under Robolectric, reaching it the way MainActivity's post
 * button does. laidOut forces a layout pass so the RoundSeekBar has a size. touch turns a
 * clockwise angle into a point on the ring and dispatches it to the bar. digits reads the six day,
 * hour and minute views as one string, which every test compares after its touches and clicks. The
 * tests cover the minutes a turn picks, digit buttons adding days and hours, the newest goods for
 * the chosen minutes and the screens they open, counting full turns, reset, and each button's
 * return animation.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.ui.view.RoundSeekBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The time dial (HomeActivity) opened by MainActivity's post button. */
public class HomeDialTest extends AppTestBase {

    /** Signs in, opens MainActivity and taps its post button; returns the dial's intent. */
    static Intent dialIntent() {
        // signIn(newPhone()) yields the start intent of a fresh signed-in user, and setup() runs
        // the activity through resume so its post button can be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(newPhone())).setup().get();
        click(main, R.id.post);
        // The dial is started for a result, so it sits in the started-for-result queue rather than
        // the one nextStarted reads; request code 1 is checked below.
        ShadowActivity.IntentForResult home = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HomeActivity.class.getName(), home.intent.getComponent().getClassName());
        assertEquals(1, home.requestCode);
        return home.intent;
    }

    /** The dial screen, laid out again as a later layout pass does. */
    static HomeActivity laidOut(HomeActivity home) {
        // requestLayout only schedules a pass; idling the main looper runs it, so getWidth and
        // getHeight are no longer zero when touch uses them.
        home.mRoundSeekBar.requestLayout();
        shadowOf(getMainLooper()).idle();
        return home;
    }

    /** A touch on the dial's ring at angle degrees clockwise from the top. */
    static void touch(RoundSeekBar bar, int action, int degrees) {
        // The point lies 0.4 of the width from the centre, with degrees counted clockwise from
        // twelve o'clock: sin gives the x offset and minus cos the y offset, because screen y
        // grows downward. At 90 degrees on a 100-pixel bar: x = 50 + 40 = 90 and y = 50, the
        // right-hand edge.
        float r = bar.getWidth() * 0.4f;
        float x = bar.getWidth() / 2f + r * (float) Math.sin(Math.toRadians(degrees));
        float y = bar.getHeight() / 2f - r * (float) Math.cos(Math.toRadians(degrees));
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and meta state is 0; dispatchTouchEvent then runs
        // the bar's own touch handling.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        bar.dispatchTouchEvent(event);
        // The obtained event goes back to the pool only after the dispatch has finished with it.
        event.recycle();
    }

    /** The six digits, days hours minutes. */
    static String digits(HomeActivity home) {
        // The id order fixes the layout of the string: two day digits, two hour digits, two minute
        // digits, so "010115" reads 1 day, 1 hour, 15 minutes.
        int[] ids = {R.id.day_1, R.id.day_2, R.id.hour_1, R.id.hour_2, R.id.minute_1, R.id.minute_2};
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(((android.widget.TextView) home.findViewById(id)).getText());
        return s.toString();
    }

    /**
     * Publishes goods as the user of token with the given minutes as their sale time; bidding
     * closes an hour from now and execution an hour after that, so the goods stay current for the
     * whole test. Returns the "gid" of the reply.
     */
    static long publishFor(String token, String title, int minutes) {
        long end = System.currentTimeMillis() / 1000 + 3600;
        return api(token, "/goods/create", "title", title, "desc", title + "的介绍", "price", "3", "cityCode", PaiMyAppLication.cityCode,
                "bidderEndTime", "" + end, "activeEndTime", "" + (end + 3600), "saleTimeStr", minutes + "分",
                "saleTimeInMinute", "" + minutes).getAsJsonObject().get("gid").getAsLong();
    }

    @Test
    public void theDialSetsTheMinutesShowsTheNewestGoodsForThemAndOpensTheirFeed() {
        // Two goods share 1515 minutes (1440 + 60 + 15, one day, one hour, fifteen minutes), so
        // the dial must choose the later one; the 15-minute goods must not turn up for 1515.
        String seller = otherUser(newPhone());
        publishFor(seller, "旧的一天一小时十五分", 1515);
        long newest = publishFor(seller, "新的一天一小时十五分", 1515);
        publishFor(seller, "十五分", 15);
        // The intent comes from dialIntent, so the dial runs for a signed-in user as it would
        // after the post button.
        HomeActivity home = laidOut(Robolectric.buildActivity(HomeActivity.class, dialIntent()).setup().get());
        assertEquals("000000", digits(home));

        // A quarter turn reads as 15 minutes, so a full turn is 60 and each minute is 6 degrees;
        // the post button stays hidden while the finger is down.
        touch(home.mRoundSeekBar, MotionEvent.ACTION_DOWN, 90);
        assertEquals("000015", digits(home));
        assertEquals(View.INVISIBLE, home.mPost.getVisibility());
        // Each click raises its field by one, taking the digits from 000015 to 010115.
        click(home, R.id.day_1);
        click(home, R.id.hour_2);
        assertEquals("010115", digits(home));
        // Lifting the finger shows both buttons and starts the lookup for 1515 minutes; waitFor
        // polls until the newest matching title has arrived.
        touch(home.mRoundSeekBar, MotionEvent.ACTION_UP, 90);
        assertEquals(View.VISIBLE, home.mPost.getVisibility());
        assertEquals(View.VISIBLE, home.mDisc.getVisibility());
        waitFor(() -> "新的一天一小时十五分".equals(home.mName.getText().toString()));
        assertEquals("新的一天一小时十五分的介绍", home.mContent.getText().toString());

        // The name opens the detail screen with the goods as the Serializable "DATA" extra; its id
        // must be that of the later of the two 1515 goods.
        click(home, R.id.name);
        Intent detail = nextStarted(home);
        assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(newest, ((GoodsData) detail.getSerializableExtra("DATA")).getId());

        // The discovery button opens a tag feed for the chosen minutes, with TYPE "tag" and
        // TYPE_DATA the minutes as text, and the dial finishes itself.
        click(home, R.id.discovery_btn);
        Intent feed = nextStarted(home);
        assertEquals(GenericFeedActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("#1515分钟#", feed.getStringExtra("TITLE"));
        assertEquals("tag", feed.getStringExtra("TYPE"));
        assertEquals("1515", feed.getStringExtra("TYPE_DATA"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aTurnPastTheTopCountsAnHourEitherWayButNeverBelowNone() {
        // Built without an intent: turning the dial needs no sign-in.
        HomeActivity home = laidOut(Robolectric.buildActivity(HomeActivity.class).setup().get());
        RoundSeekBar bar = home.mRoundSeekBar;
        // Trace: down at 90 is 15 minutes; moving through 200 and 300 to 30 crosses the top
        // clockwise and adds an hour, 60 + 5 = 65 minutes, shown as 01 hour 05.
        touch(bar, MotionEvent.ACTION_DOWN, 90);
        touch(bar, MotionEvent.ACTION_MOVE, 200);
        touch(bar, MotionEvent.ACTION_MOVE, 300);
        touch(bar, MotionEvent.ACTION_MOVE, 30);
        assertEquals("000105", digits(home));
        // Going back from 30 to 300 crosses the top the other way, taking the hour off: 300 / 6 =
        // 50 minutes.
        touch(bar, MotionEvent.ACTION_MOVE, 300);
        assertEquals("000050", digits(home));
        // From 300 down through 200 and 90 to 30 never crosses the top, so no hour is counted and
        // 30 / 6 = 5 minutes remain.
        touch(bar, MotionEvent.ACTION_MOVE, 200);
        touch(bar, MotionEvent.ACTION_MOVE, 90);
        touch(bar, MotionEvent.ACTION_MOVE, 30);
        assertEquals("000005", digits(home));
        // back past the top from the first turn: never below zero turns
        touch(bar, MotionEvent.ACTION_MOVE, 300);
        // Crossing the top counterclockwise again would make the hour count negative; it stays at
        // zero, so 300 degrees reads as 50 minutes.
        assertEquals("000050", digits(home));
    }

    @Test
    public void resetStartsOverAndTheNextTurnCountsEvenWhenTheDialWasAtTheStart() {
        HomeActivity home = laidOut(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Down and up at 90 give 15 minutes; hour_1 then adds an hour, making 000115.
        touch(home.mRoundSeekBar, MotionEvent.ACTION_DOWN, 90);
        touch(home.mRoundSeekBar, MotionEvent.ACTION_UP, 90);
        click(home, R.id.hour_1);
        assertEquals("000115", digits(home));
        // The post button resets the digits and the bar's progress to 0 and hides itself again.
        click(home, R.id.post);
        assertEquals("000000", digits(home));
        assertEquals(0, home.mRoundSeekBar.getProgress());
        assertEquals(View.INVISIBLE, home.mPost.getVisibility());
        // reset again with the dial already at the start, then turn it
        click(home, R.id.post);
        touch(home.mRoundSeekBar, MotionEvent.ACTION_DOWN, 180);
        // After a reset at the start, a fresh touch at 180 must read 30 minutes and leave the
        // bar's angle at 180, not at some value carried over.
        assertEquals("000030", digits(home));
        assertEquals(180, home.mRoundSeekBar.getAngle());
        // a reset from past half a turn is no turn past the top
        touch(home.mRoundSeekBar, MotionEvent.ACTION_MOVE, 270);
        click(home, R.id.post);
        // Before the reset the bar was at 270; a jump from 270 to 30 would otherwise look like a
        // clockwise turn past the top and add an hour, but the digits must show only 5 minutes.
        touch(home.mRoundSeekBar, MotionEvent.ACTION_DOWN, 30);
        assertEquals("000005", digits(home));
    }

    /** The Y translation an animation ends at. */
    static float endY(Animation animation) {
        // The animation has to be initialized before getTransformation; zero sizes are passed for
        // the view and its parent.
        animation.initialize(0, 0, 0, 0);
        Transformation t = new Transformation();
        animation.setStartTime(0);
        // With the start time at 0, sampling at 10000 ms yields the final state of any animation
        // up to ten seconds long, so the matrix holds the end translation.
        animation.getTransformation(10000, t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    @Test
    public void eachButtonReturnsToTheCentreFromItsOwnPlace() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create().start().resume();
        HomeActivity home = controller.get();
        home.mPost.setTranslationY(40); // the post button sits lower than the discovery button
        laidOut(controller.visible().get());
        RoundSeekBar bar = home.mRoundSeekBar;
        // The first down and up show both buttons; the down at 120 hides them again, each animated
        // from its own Y to the centre.
        touch(bar, MotionEvent.ACTION_DOWN, 90);
        touch(bar, MotionEvent.ACTION_UP, 90);
        touch(bar, MotionEvent.ACTION_DOWN, 120);
        // The two expected deltas differ by the 40 pixels set above, so a single delta shared by
        // both buttons would fail one of these checks.
        assertEquals(home.mCenter.getY() - home.mDisc.getY(), endY(home.mDisc.getAnimation()), 0.01);
        assertEquals(home.mCenter.getY() - home.mPost.getY(), endY(home.mPost.getAnimation()), 0.01);
        assertEquals(View.INVISIBLE, home.mDisc.getVisibility());
    }
}
