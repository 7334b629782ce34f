/*
 * Tests AuctionPayActivity after an auction has ended, reached from My info's joined tab or from a
 * system notification. endedAuction makes a two-second auction, bids on it and sleeps past the
 * server's deadline. pay taps the pay button, runs the started PaymentActivity and hands its
 * result back to the order screen. orderStatus reads the order through the server, where the codes
 * seen are 3 after a failed payment, 4 once paid and 5 once receipt is confirmed. The tests walk
 * the buyer's path, the seller's path, a refused outsider and the buyer's rating.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.widget.RatingBar;
import com.melneren.pai_my.util.TimeFormatUtil;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order screen after an auction has ended, paying through the Ping++ stand-in, and rating the deal. */
public class OrderTest extends MarketTestBase {

    /** Publishes goods as seller, bids price as buyer and waits until the bidding time has passed. */
    static long endedAuction(String seller, String buyer, String title, double price) throws InterruptedException {
        // Start price 10 with bidding open for two seconds, so price must be above 10 to count as
        // a bid.
        long gid = publish(seller, title, 10, 2);
        api(buyer, "/app/my-price", "gid", "" + gid, "price", "" + price);
        // The deadline is read back from the server rather than worked out here, so the sleep ends
        // after the server's own value for it.
        long end = api(seller, "/goods/get", "gid", "" + gid).getAsJsonObject().get("bidderEndTime").getAsLong();
        while (System.currentTimeMillis() / 1000 < end) Thread.sleep(100);
        return gid;
    }

    static int orderStatus(String token, long gid) {
        // Reads the order status as the server holds it for this token's user.
        return api(token, "/goods/get-order", "gid", "" + gid).getAsJsonObject().get("status").getAsInt();
    }

    /** Opens the first goods of My info's joined tab the way a tap on its row does. */
    static AuctionPayActivity openFromMyInfo(Intent start) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        click(main, R.id.my_info);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        final ListView list = main.findViewById(R.id.listview);
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        return follow(main, row(list, 0), AuctionPayActivity.class);
    }

    /** Opens the newest system notification (the auction's end) the way a tap on its row does. */
    static AuctionPayActivity openFromNotifications(Intent start) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        click(main, R.id.alarm);
        final ListView list = main.findViewById(R.id.listview);
        // the message tab (the buyer's comment) loads first: a person switches tabs after it shows
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        click(main, R.id.system);
        // The system tab holds two rows; the newest, on top, must be the auction's end notice.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View top = list.getAdapter().getView(0, null, list);
        assertEquals("拍卖结束", ((TextView) top.findViewById(R.id.title)).getText().toString());
        // An item click on that view at position 0 is what opens the order screen.
        list.performItemClick(top, 0, 0);
        Intent next = nextStarted(main);
        assertEquals(AuctionPayActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AuctionPayActivity.class, next).setup().get();
    }

    static AuctionPayActivity loaded(final AuctionPayActivity order) {
        // The price text starts with "￥" only once the order has loaded.
        waitFor(() -> order.mQdTextView.getText().toString().startsWith("￥"));
        return order;
    }

    /** Taps the pay button and lets the Ping++ stand-in answer, as the started payment screen does; returns the charge. */
    static JsonObject pay(AuctionPayActivity order) {
        final ShadowActivity shadow = shadowOf(order);
        while (shadow.getNextStartedActivityForResult() != null) ; // screens started before
        // The queue was emptied above, so the next started-for-result entry belongs to this click.
        order.mDone.performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        PaymentActivity ping = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        // receiveResult hands PaymentActivity's result code and intent to the order screen as the
        // system would return them.
        shadow.receiveResult(started.intent, shadowOf(ping).getResultCode(), shadowOf(ping).getResultIntent());
        settle();
        // The charge is the JSON string the order screen passed to the payment screen.
        return JsonParser.parseString(started.intent.getStringExtra(PaymentActivity.EXTRA_CHARGE)).getAsJsonObject();
    }

    @Test
    public void theWinnerPaysConfirmsReceiptAndGoesOnToRate() throws Exception {
        String seller = otherUser(newPhone());
        api(seller, "/app/update-user-info", "nickName", "老王");
        Intent start = signIn(newPhone());
        // The signed-in user wins the auction at 12 here.
        long gid = endedAuction(seller, myToken(), "旧唱片", 12);
        AuctionPayActivity order = loaded(openFromMyInfo(start));

        assertEquals(gid, order.goodsId);
        assertEquals("未付款", order.mTitleBar.getCenterView().getText().toString());
        assertEquals("￥12.0", order.mQdTextView.getText().toString());
        assertEquals(nickName(myToken()), order.jd.getText().toString());
        assertEquals("老王", order.mName.getText().toString());
        assertEquals("旧唱片", order.mTitle.getText().toString());
        assertEquals("0评论", order.mComment.getText().toString());
        // etime is the bid deadline and extime the execution time, as on the detail screen.
        JsonObject goods = api(seller, "/goods/get", "gid", "" + gid).getAsJsonObject();
        assertEquals(TimeFormatUtil.formatDate(goods.get("bidderEndTime").getAsLong() * 1000), order.mEtime.getText().toString());
        assertEquals(TimeFormatUtil.formatDate(goods.get("activeEndTime").getAsLong() * 1000), order.mExTime.getText().toString());

        assertEquals("付款", order.mDone.getText().toString());
        // The charge amount is in hundredths of the price, so 12 becomes 1200; without a result
        // set beforehand this payment ends in failure, leaving the order unpaid at status 3.
        assertEquals(1200, pay(order).get("amount").getAsInt());
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        assertEquals("未付款", order.mTitleBar.getCenterView().getText().toString());
        assertEquals(3, orderStatus(myToken(), gid));

        // The next payment answers success, so the title turns to paid and the server moves to
        // status 4.
        PaymentActivity.setNextResult("success");
        pay(order);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已付款", order.mTitleBar.getCenterView().getText().toString());
        waitFor(() -> orderStatus(myToken(), gid) == 4);

        assertEquals("确认收货", order.mDone.getText().toString());
        // Confirming receipt moves the order to status 5 and turns the button into the rate
        // button.
        order.mDone.performClick();
        waitFor(() -> "评价".equals(order.mDone.getText().toString()));
        assertEquals("已完成", order.mTitleBar.getCenterView().getText().toString());
        assertEquals(5, orderStatus(myToken(), gid));

        // Following the rate button opens FeedbackActivity and finishes the order screen.
        FeedbackActivity feedback = follow(order, order.mDone, FeedbackActivity.class);
        assertTrue(order.isFinishing());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void theSellerRemindsTheBuyerCallsAndSharesAsOnTheDetailScreen() throws Exception {
        String buyerPhone = newPhone();
        String buyer = otherUser(buyerPhone);
        api(buyer, "/app/update-user-info", "nickName", "小李");
        Intent start = signIn(newPhone());
        // Here the signed-in user is the seller; the buyer's comment makes the count read 1 and
        // fills the message tab that openFromNotifications waits for.
        long gid = endedAuction(myToken(), buyer, "铜镜", 15);
        api(buyer, "/comment/add", "gid", "" + gid, "content", "什么时候发货");
        AuctionPayActivity order = loaded(openFromNotifications(start));
        assertEquals("未付款", order.mTitleBar.getCenterView().getText().toString());
        assertEquals("小李", order.jd.getText().toString());
        assertEquals("1评论", order.mComment.getText().toString());

        assertEquals("提醒付款", order.mDone.getText().toString());
        // The reminder reaches the buyer's category 1 push list with the goods id.
        order.mDone.performClick();
        waitFor(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject reminder = api(buyer, "/comment/push-list", "category", "1").getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("提醒付款", reminder.get("title").getAsString());
        assertEquals(gid, reminder.get("gid").getAsLong());

        // The title bar's right view opens a popup with the buyer's nickname and phone number.
        order.mTitleBar.getRightView().performClick();
        View dial = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("小李", ((TextView) dial.findViewById(R.id.nickname)).getText().toString());
        assertEquals(buyerPhone, ((TextView) dial.findViewById(R.id.tel)).getText().toString());

        // Once the buyer has paid, a reminder is refused with the server's word.
        api(buyer, "/goods/update-order", "gid", "" + gid);
        order.mDone.performClick();
        waitFor(() -> "订单已付款".equals(ShadowToast.getTextOfLatestToast()));

        // The comment view starts CommentActivity for a result with the goods id under "GID";
        // mCJLSView starts its screen the plain way with the same extra.
        order.mComment.performClick();
        ShadowActivity.IntentForResult comments = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(CommentActivity.class.getName(), comments.intent.getComponent().getClassName());
        assertEquals(gid, comments.intent.getLongExtra("GID", 0));
        order.mCJLSView.performClick();
        assertEquals(gid, nextStarted(order).getLongExtra("GID", 0));
        tap(order.mForward);
        // Item 1 of the forward dialog ends in the not-installed toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("你还没安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void someoneOutsideTheDealIsShownTheServersRefusal() throws Exception {
        String seller = otherUser(newPhone());
        long gid = endedAuction(seller, otherUser(newPhone()), "瓷碗", 11);
        signIn(newPhone());
        // Opened by "GID" by a user outside the deal: the server's refusal is shown as a toast and
        // the price stays empty.
        final AuctionPayActivity order = Robolectric.buildActivity(AuctionPayActivity.class,
                new Intent().putExtra("GID", gid)).setup().get();
        waitFor(() -> "无权查看该订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", order.mQdTextView.getText().toString());
        // With no "GID" extra at all, the screen finishes at once.
        assertTrue(Robolectric.buildActivity(AuctionPayActivity.class, new Intent()).setup().get().isFinishing());
    }

    /** Touches the middle of the given star of a rating bar, as a finger would. */
    static void rate(RatingBar bar, int stars) {
        // Idling first lets the bar be laid out, so its width is known.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // x is the middle of the chosen star across the padded width: on a 100-pixel bar without
        // padding, 3 stars gives 100 × 2.5 / 5 = 50.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.5f) / 5;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void theBuyersRatingReachesTheSellersStarsAndRatingPage() throws Exception {
        String seller = otherUser(newPhone());
        Intent start = signIn(newPhone());
        long gid = endedAuction(seller, myToken(), "木椅", 20);
        // Payment and completion are done through the api, so the order screen opens straight onto
        // the rate button.
        api(myToken(), "/goods/update-order", "gid", "" + gid);
        api(myToken(), "/goods/complete-order", "gid", "" + gid);
        AuctionPayActivity order = loaded(openFromMyInfo(start));
        final FeedbackActivity feedback = follow(order, order.mDone, FeedbackActivity.class);

        // 有趣 1, 脑残 2, 文艺 3, 无聊 4, 小清新 2, 重口味 5
        rate(feedback.mYq, 1);
        rate(feedback.mNc, 2);
        rate(feedback.mWy, 3);
        rate(feedback.mWl, 4);
        rate(feedback.mXqx, 2);
        rate(feedback.mZkw, 5);
        click(feedback, R.id.submit);
        waitFor(() -> feedback.isFinishing());
        assertEquals("评分成功", ShadowToast.getTextOfLatestToast());

        JsonObject user = api(seller, "/app/get-user-info", "uid", "0").getAsJsonObject();
        // The server keeps the six scores joined by "|", in the order the bars were rated.
        assertEquals("1|2|3|4|2|5", user.get("star").getAsString());
        // The user record is parsed with the app's own gson and passed as "DATA"; the top two
        // icons match the highest scores, 5 for the last bar and 4 for the fourth.
        UserInfo info = ApiServices.gson.fromJson(user, UserInfo.class);
        final RatingActivity page = Robolectric.buildActivity(RatingActivity.class, new Intent().putExtra("DATA", info)).setup().get();
        assertEquals(R.drawable.hardcore, shadowOf(((android.widget.ImageView) page.findViewById(R.id.rate5)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.boring, shadowOf(((android.widget.ImageView) page.findViewById(R.id.rate4)).getDrawable()).getCreatedFromResId());
        final ListView list = page.findViewById(R.id.listview);
        // After the list fills, the rater's nickname shows on row 0.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(nickName(myToken()), ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
    }

}
