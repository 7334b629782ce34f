/*
 * Exercises the auction detail screen against the test server: each test publishes goods as
 * another user, signs in a fresh user and opens the detail with `openDetail`. The tests then drive
 * the screen and check both the views and the server's record via `api`. They cover a bid with
 * rejected and accepted input, an ended auction, recommend toggling, reporting and sharing. They
 * also cover the screens opened from the comment count, bid count and images, and the price list.
 * Asynchronous results are awaited with `waitFor` on a toast or adapter count rather than asserted
 * right after the click.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.util.TimeFormatUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The auction detail screen opened from a feed card, bidding, recommending, reporting, sharing, and its bid list. */
public class AuctionDetailTest extends MarketTestBase {

    /**
     * Reads a child TextView's current text; callers pass the decor view, a popup or a list row as
     * root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void openedByIdShowsTheLoadedGoodsAndTakesABid() {
        String seller = otherUser(newPhone());
        // The last argument is a span the screen is expected to render as 1小时 for 3600; the
        // content is expected to be the title plus 的介绍.
        long gid = publish(seller, "老相机", 10, 3600);
        addImages(seller, gid, "相机", "胶片");
        signIn(newPhone());

        AuctionDetailActivity detail = openDetail(gid);
        View root = detail.getWindow().getDecorView();
        assertEquals("老相机", text(root, R.id.title));
        assertEquals("老相机的介绍", text(root, R.id.content));
        assertEquals("10.0", text(root, R.id.sprice));
        assertEquals("￥10.0", text(root, R.id.current_price));
        assertEquals("0评论", text(root, R.id.comment));
        assertEquals("1小时", text(root, R.id.end_time));
        assertEquals("竞拍中", detail.mTitleBar.getCenterView().getText().toString());
        JsonObject held = api(seller, "/goods/get", "gid", "" + gid).getAsJsonObject();
        // The server keeps these end times as values the test multiplies by 1000 before
        // formatting, so the screen must apply the same scaling to match.
        assertEquals(TimeFormatUtil.formatDate(held.get("bidderEndTime").getAsLong() * 1000), text(root, R.id.etime));
        assertEquals(TimeFormatUtil.formatDate(held.get("activeEndTime").getAsLong() * 1000), text(root, R.id.extime));
        assertEquals(2, detail.mViewPager.getAdapter().getCount());
        // Advancing the main looper four seconds lets the image pager auto-advance from page 0 to
        // page 1; the two images added above make a second page exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, detail.mViewPager.getCurrentItem());

        // The bid button opens a popup window rather than a dialog, so the input is found through
        // the latest popup's content view.
        click(detail, R.id.auction_btn);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.cash)).setText("十二");
        // Non-numeric input such as 十二 is rejected locally with a toast and no bid reaches the
        // server.
        click(pop, R.id.submit);
        assertEquals("输入有误！", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.cash)).setText("12.5");
        click(pop, R.id.submit);
        // The accepted bid goes through the server, so the test waits for the success toast before
        // reading the updated price and bid count.
        waitFor(() -> "竞拍成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("￥12.5", text(root, R.id.current_price));
        held = api(seller, "/goods/get", "gid", "" + gid).getAsJsonObject();
        assertEquals(12.5, held.get("currentPrice").getAsDouble(), 0);
        assertEquals(1, held.get("bidCount").getAsInt());
    }

    /**
     * Clicks the child with this id and then settles, so work posted by the click runs before the
     * caller asserts.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    @Test
    public void myOwnGoodsOpensWithTheGoodsItself() {
        Intent start = signIn(newPhone());
        long gid = publish(myToken(), "我的花盆", 12, 3600);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        click(main, R.id.my_info);
        final ListView mine = (ListView) main.myInfoFragment.getView().findViewById(R.id.listview);
        // Header and footer rows are subtracted so a count of 1 means exactly the one goods
        // published above.
        waitFor(() -> mine.getAdapter().getCount() - mine.getHeaderViewsCount() - mine.getFooterViewsCount() == 1);

        AuctionDetailActivity detail = follow(main, row(mine, 0), AuctionDetailActivity.class);
        // A goods opened from the user's own list carries the GoodsData object itself in the DATA
        // extra rather than only its id.
        assertEquals(gid, ((GoodsData) detail.getIntent().getSerializableExtra("DATA")).getId());
        assertEquals("我的花盆", detail.mTitle.getText().toString());
    }

    @Test
    public void anEndedAuctionOffersNoBid() {
        // A negative span of -60 publishes goods that are already past their end, so the detail
        // opens in the ended state.
        long gid = publish(otherUser(newPhone()), "旧书", 5, -60);
        signIn(newPhone());
        AuctionDetailActivity detail = openDetail(gid);
        assertEquals("拍卖结束", detail.mButton.getText().toString());
        assertEquals("拍卖结束", detail.mTitleBar.getCenterView().getText().toString());
        click(detail, R.id.auction_btn);
        // No popup is created at all, so the bid dialog is never offered once the auction has
        // ended.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void recommendIconTogglesWithItsToasts() {
        long gid = publish(otherUser(newPhone()), "茶壶", 8, 3600);
        signIn(newPhone());
        AuctionDetailActivity detail = openDetail(gid);

        click(detail, R.id.recommend);
        waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        // The icon is checked by the resource id its drawable was created from: recommended after
        // the first tap, recommend after the second.
        assertEquals(R.drawable.recommended, shadowOf(detail.mRecommend.getDrawable()).getCreatedFromResId());
        assertTrue(api(myToken(), "/goods/get", "gid", "" + gid).getAsJsonObject().get("isRecommend").getAsBoolean());

        click(detail, R.id.recommend);
        waitFor(() -> "取消推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.recommend, shadowOf(detail.mRecommend.getDrawable()).getCreatedFromResId());
        assertFalse(api(myToken(), "/goods/get", "gid", "" + gid).getAsJsonObject().get("isRecommend").getAsBoolean());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void reportSendsTheChosenReason() throws Exception {
        long gid = publish(otherUser(newPhone()), "假货", 1, 3600);
        signIn(newPhone());
        AuctionDetailActivity detail = openDetail(gid);

        detail.mTitleBar.getRightView().performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        waitFor(() -> "我们已收到你的举报，谢谢".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps reports in a private list, read here by reflection; the last entry is
        // the report just sent.
        Field field = server.getClass().getDeclaredField("reports");
        field.setAccessible(true);
        List<JsonObject> reports = (List<JsonObject>) field.get(server);
        JsonObject last = reports.get(reports.size() - 1);
        assertEquals(gid, last.get("gid").getAsLong());
        // Item 1 of the report dialog sends 虚假商品 as the reason text.
        assertEquals("虚假商品", last.get("content").getAsString());
    }

    @Test
    public void shareOffersWeChatWhenInstalledAndWeibo() {
        long gid = publish(otherUser(newPhone()), "油画", 100, 3600);
        signIn(newPhone());
        AuctionDetailActivity detail = openDetail(gid);

        // Without a package named com.tencent.mm installed, share item 1 only shows a toast; after
        // installing it, the same item starts an activity with the title as subject.
        tap(detail.findViewById(R.id.forward));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("你还没安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(detail.getPackageManager()).installPackage(weixin);
        tap(detail.findViewById(R.id.forward));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("油画", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));

        tap(detail.findViewById(R.id.forward));
        // Item 0 starts a chooser wrapping an intent whose text includes the goods description.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent weibo = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(weibo.getStringExtra(Intent.EXTRA_TEXT).contains("油画的介绍"));
    }

    @Test
    public void commentsBidsAndImagesOpenTheirScreens() {
        String seller = otherUser(newPhone());
        long gid = publish(seller, "花瓶", 20, 3600);
        addImages(seller, gid, "瓷器", "古董");
        signIn(newPhone());
        AuctionDetailActivity detail = openDetail(gid);

        detail.mComment.performClick();
        Intent comments = nextStarted(detail);
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(gid, comments.getLongExtra("GID", 0));

        detail.mTimesLayout.performClick();
        Intent prices = nextStarted(detail);
        assertEquals(PriceListAcitvity.class.getName(), prices.getComponent().getClassName());
        assertEquals(gid, prices.getLongExtra("GID", 0));

        ((View) detail.mViewPager.getAdapter().instantiateItem(detail.mViewPager, 1)).performClick();
        Intent viewer = nextStarted(detail);
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("POS", -1));
    }

    @Test
    public void priceListShowsBidsHighestFirstAndOpensTheBidder() {
        long gid = publish(otherUser(newPhone()), "手表", 10, 3600);
        String low = otherUser(newPhone()), high = otherUser(newPhone());
        // Two other users bid 11 and 15 through the API, so the list must order them highest first
        // regardless of bid order.
        api(low, "/app/my-price", "gid", "" + gid, "price", "11");
        api(high, "/app/my-price", "gid", "" + gid, "price", "15");
        signIn(newPhone());

        AuctionDetailActivity detail = openDetail(gid);
        final PriceListAcitvity prices = follow(detail, detail.mTimesLayout, PriceListAcitvity.class);
        waitFor(() -> prices.mListView.getAdapter().getCount() == 2);
        View top = row(prices.mListView, 0);
        assertEquals("￥15.0", text(top, R.id.price));
        assertEquals(nickName(high), text(top, R.id.name));
        assertEquals("￥11.0", text(row(prices.mListView, 1), R.id.price));

        // Tapping the bidder's photo in a row opens that bidder's home page, matched by uid.
        UserHomeActivity home = follow(prices, top.findViewById(R.id.photo), UserHomeActivity.class);
        assertEquals(uid(high), home.userInfo.getId());
    }
}
