/*
 * Checks the push path from the binding of the app's receiver to the screens that notifications
 * open. Each notification is a broadcast shaped like the push service's, with JSON naming a type
 * and a goods id published by another user, and the looper is settled after it. Types 1 to 4 lead
 * to comments, two kinds of bid popups and a payment popup, and dismissing a popup is what opens
 * its screen. With no screen on top, a notification opens the main screen instead.
 */
package com.melneren.pai_my.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.ui.page.activity.AuctionDetailActivity;
import com.melneren.pai_my.ui.page.activity.AuctionPayActivity;
import com.melneren.pai_my.ui.page.activity.CommentActivity;
import com.melneren.pai_my.ui.page.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push stand-in binding the app's receiver, and notifications it delivers opening their screens. */
public class PushTest extends AppTestBase {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A notification as the push service broadcasts it, with the JSON its sender attached. */
    private static void deliver(int type, long gid) {
        // The broadcast is restricted to the app's package so only its receiver gets it; type 2
        // with gid 5 gives customContent {"type":2,"gid":5,"uid":1}.
        app().sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED).setPackage(app().getPackageName())
                .putExtra("title", "拍卖").putExtra("description", "消息")
                .putExtra("customContent", "{\"type\":" + type + ",\"gid\":" + gid + ",\"uid\":1}"));
        settle();
    }

    private static long goods() {
        // Published by a fresh other user, so the signed-in user is not its seller.
        return publish(otherUser(newPhone()), "推送的画", "p1", 116.4, 39.9);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theStandInBindsTheReceiverAndTheAppSendsTheChannelToTheServer() throws Exception {
        Robolectric.buildActivity(MainActivity.class, signIn(newPhone())).setup();
        SharedPreferences device = app().getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        // The server keeps the channels it was sent in a private field, read here by reflection.
        Field field = server.getClass().getDeclaredField("channels");
        field.setAccessible(true);
        final Map<String, String> channels = (Map<String, String>) field.get(server);
        // userId is read once, right after setup, so the push prefs must already hold it then;
        // only the server side is polled.
        final String userId = device.getString("user_id", null);
        waitFor(() -> channels.containsKey(userId));
        assertEquals(device.getString("channel_id", null), channels.get(userId));
    }

    /** Taps the popup's close word and returns the screen it opened. */
    private static Intent closePopup(int image) {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The image must come from the expected drawable, which is what tells the notification
        // types apart here.
        assertEquals(image, shadowOf(((ImageView) content.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        content.findViewById(R.id.close).performClick();
        settle();
        assertFalse(popup.isShowing());
        // Dismissing the popup is what starts the screen, and the next started intent is taken
        // from the application.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void notificationsOpenCommentsOrPopUpOverTheTopScreen() {
        long gid = goods();
        Robolectric.buildActivity(MainActivity.class, signIn(newPhone())).setup();
        // Drops what sign-in and the main screen started, so the queue holds only what
        // notifications open.
        shadowOf(app()).clearNextStartedActivities();

        deliver(1, gid);
        Intent comments = shadowOf(app()).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(gid, comments.getLongExtra("GID", 0));
        // Type 1 opens comments at once, without a popup, carrying the goods id as GID.
        assertTrue((comments.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        deliver(2, gid);
        // Types 2 and 3 open the detail screen with the id under "ID", after popups with different
        // art; type 4 opens payment with the id under "GID".
        Intent detail = closePopup(R.drawable.bid_beyond);
        assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(gid, detail.getLongExtra("ID", 0));

        deliver(3, gid);
        assertEquals(gid, closePopup(R.drawable.bidded).getLongExtra("ID", 0));

        deliver(4, gid);
        Intent order = closePopup(R.drawable.payment);
        assertEquals(AuctionPayActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(gid, order.getLongExtra("GID", 0));
    }

    @Test
    public void aBidNotificationWithNoScreenUpOpensTheMainScreen() {
        PaiMyAppLication.setTopActivity(null); // the push service started the app's process
        deliver(3, goods());
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // With no screen on top, no popup is shown; the main screen opens instead, as a new task.
        assertEquals(null, shadowOf(app()).getLatestPopupWindow());
    }
}
