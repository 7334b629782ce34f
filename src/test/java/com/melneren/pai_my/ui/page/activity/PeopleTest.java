/*
 * Walks from a goods' detail screen through its bid list to the top bidder's UserHomeActivity,
 * checking its card, its two lists, follow toggling, the fans and follows lists, and
 * RatingActivity. Data is built through the api with other users' tokens, and following() reads
 * back whom the signed-in user follows on the server. rated() builds a rated buyer once and keeps
 * it in static fields, so later tests in the class reuse the same auctions and ratings instead of
 * waiting for new ones to end.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.BaseData;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.StarLog;
import com.melneren.pai_my.ui.widget.RatingBar;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's home page, reached from a goods' bid list, with its fans, follows and ratings. */
public class PeopleTest extends MarketTestBase {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int drawable(ImageView view) {
        // Gives the resource id the drawable was created from, so the tests compare R.drawable
        // ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Whom the signed-in user follows, as the server holds it. */
    private static List<Long> following() {
        // fuid is the signed-in user's uid from the login result.
        return ids(api(myToken(), "/app/followee", "fuid", "" + PaiMyAppLication.loginResult.getUid()));
    }

    /** The home page of the top bidder on the goods, opened from the photo in its bid list. */
    private static UserHomeActivity homeOfTopBidder(long gid) {
        AuctionDetailActivity detail = openDetail(gid);
        // The times layout opens the bid list; once it has rows, the photo in row 0 opens the top
        // bidder's home page.
        final PriceListAcitvity prices = follow(detail, detail.mTimesLayout, PriceListAcitvity.class);
        waitFor(() -> prices.adapter.getCount() > 0);
        final UserHomeActivity home = follow(prices, row(prices.mListView, 0).findViewById(R.id.photo), UserHomeActivity.class);
        // The page is ready only when both its published and joined lists have arrived.
        waitFor(() -> home.publishGoods != null && home.joinGoods != null);
        settle();
        return home;
    }

    /** A user who bid on someone else's goods; returns the goods. */
    private static long bidder(String user) {
        long gid = publish(otherUser(newPhone()), "别人的椅子", 30, 3600);
        // A bid of 31 over the start price of 30 makes user the only and so the top bidder.
        api(user, "/app/my-price", "gid", "" + gid, "price", "31");
        return gid;
    }

    @Test
    public void userHomeShowsTheCardAndListsAndFollows() {
        String user = otherUser(newPhone());
        publish(user, "他的台灯", 40, 3600);
        long joined = bidder(user);
        // A third user follows user, so the fans count reads 1.
        api(otherUser(newPhone()), "/app/follower-add", "fuid", "" + uid(user));
        signIn(newPhone());

        final UserHomeActivity home = homeOfTopBidder(joined);
        assertEquals(nickName(user), home.mName.getText().toString());
        assertEquals("1", home.mFans.getText().toString());
        assertEquals("他的台灯", text(row(home.mListView, 0), R.id.name));
        // Tab 0 lists the user's own goods and tab 1 the goods the user bid on.
        home.mTabLayout.getTabAt(1).select();
        assertEquals("别人的椅子", text(row(home.mListView, 0), R.id.name));

        // The icon changes only after the server has answered, and the server's list is then
        // checked to agree.
        click(home, R.id.attention_icon);
        waitFor(() -> drawable(home.mAtten) == R.drawable.cancel_attention);
        assertTrue(following().contains(uid(user)));
        click(home, R.id.attention_icon);
        waitFor(() -> drawable(home.mAtten) == R.drawable.attention);
        assertFalse(following().contains(uid(user)));
    }

    @Test
    public void countsAndPhotoOpenFansFollowsAndRatings() {
        String user = otherUser(newPhone());
        long joined = bidder(user);
        signIn(newPhone());
        UserHomeActivity home = homeOfTopBidder(joined);

        click(home, R.id.fans);
        Intent fans = nextStarted(home);
        assertEquals(GenericFansActivity.class.getName(), fans.getComponent().getClassName());
        // FLAG is 1 for fans and 0 for follows, with the page user's uid under "UID".
        assertEquals(1, fans.getIntExtra("FLAG", -1));
        assertEquals(uid(user), fans.getLongExtra("UID", 0));
        click(home, R.id.attention);
        assertEquals(0, nextStarted(home).getIntExtra("FLAG", -1));
        click(home, R.id.user_photo);
        assertEquals(RatingActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void theIconInAFansRowFollowsThenUnfollows() {
        String user = otherUser(newPhone()), fan = otherUser(newPhone());
        long joined = bidder(user);
        api(fan, "/app/follower-add", "fuid", "" + uid(user));
        signIn(newPhone());
        UserHomeActivity home = homeOfTopBidder(joined);

        final GenericFansActivity fans = follow(home, home.mFans, GenericFansActivity.class);
        waitFor(() -> fans.fansAdapter.getCount() == 1);
        assertEquals("粉丝", fans.mTitleBar.getCenterView().getText().toString());
        View row = row(fans.mListView, 0);
        assertEquals(nickName(fan), text(row, R.id.name));

        // Clicking the same row icon twice follows the fan and then unfollows them.
        row.findViewById(R.id.icon).performClick();
        waitFor(() -> following().contains(uid(fan)));
        row.findViewById(R.id.icon).performClick();
        waitFor(() -> !following().contains(uid(fan)));
    }

    @Test
    public void theFollowsListShowsWhomTheUserFollows() {
        String user = otherUser(newPhone()), followed = otherUser(newPhone());
        long joined = bidder(user);
        api(user, "/app/follower-add", "fuid", "" + uid(followed));
        signIn(newPhone());
        UserHomeActivity home = homeOfTopBidder(joined);

        final GenericFansActivity follows = follow(home, home.mAttention, GenericFansActivity.class);
        waitFor(() -> follows.fansAdapter.getCount() == 1);
        assertEquals("关注", follows.mTitleBar.getCenterView().getText().toString());
        assertEquals(nickName(followed), text(row(follows.mListView, 0), R.id.name));
    }

    /**
     * Set only at the end of rated(), so a null buyer means the rated auctions have not been built
     * yet.
     */
    private static String buyer;
    private static long sold;
    private static String[] sellers;

    /** A buyer whom two sellers rated after their auctions ended (xqx and zkw high, wl low). */
    private static void rated() throws InterruptedException {
        if (buyer != null) return;
        String b = otherUser(newPhone());
        String[] s = {otherUser(newPhone()), otherUser(newPhone())};
        // The wait below runs until a full second past end, so both two-second auctions have
        // closed before the sellers rate.
        long end = System.currentTimeMillis() / 1000 + 2;
        long[] gids = {publish(s[0], "卖掉的碗", 5, 2), publish(s[1], "卖掉的盘", 5, 2)};
        for (long gid : gids) api(b, "/app/my-price", "gid", "" + gid, "price", "6");
        while (System.currentTimeMillis() / 1000 <= end) Thread.sleep(100);
        for (int i = 0; i < 2; i++) {
            // Both sellers rate with the same scores: yq 3, nc 1, wy 2, wl 0, xqx 4, zkw 5.
            api(s[i], "/app/post-star", "gid", "" + gids[i], "yq", "3", "nc", "1", "wy", "2", "wl", "0", "xqx", "4", "zkw", "5");
        }
        buyer = b;
        sold = gids[0];
        sellers = s;
    }

    private static RatingActivity ratingPage() throws InterruptedException {
        rated();
        signIn(newPhone());
        UserHomeActivity home = homeOfTopBidder(sold);
        // The tag shown is the name of the highest score, zkw at 5.
        assertEquals("重口味", home.mTag.getText().toString());
        final RatingActivity rating = follow(home, home.mPhoto, RatingActivity.class);
        waitFor(() -> rating.adapter.getCount() == 2);
        return rating;
    }

    private static int[] stars(View row) throws ReflectiveOperationException {
        // star is a private field of RatingBar, read by reflection from each of the row's six
        // bars.
        Field star = RatingBar.class.getDeclaredField("star");
        star.setAccessible(true);
        int[] ids = {R.id.rating1, R.id.rating2, R.id.rating3, R.id.rating4, R.id.rating5, R.id.rating6};
        int[] stars = new int[6];
        for (int i = 0; i < 6; i++) stars[i] = star.getInt(row.findViewById(ids[i]));
        return stars;
    }

    @Test
    public void ratingPageOrdersItsIconsByScoresAndListsTheRatings() throws Exception {
        RatingActivity rating = ratingPage();
        View header = shadowOf(rating.mListView).getHeaderViews().get(0);
        // The header icons run from highest score to lowest: zkw 5, xqx 4, yq 3, wy 2, nc 1, wl 0.
        int[] rates = {R.id.rate5, R.id.rate4, R.id.rate3, R.id.rate2, R.id.rate1, R.id.rate0};
        int[] icons = {R.drawable.hardcore, R.drawable.fresh, R.drawable.interesting, R.drawable.art, R.drawable.brain_impaired, R.drawable.boring};
        for (int i = 0; i < 6; i++) assertEquals(icons[i], drawable((ImageView) header.findViewById(rates[i])));

        View row = row(rating.mListView, 0);
        // Row 0 is sellers[1], the later rating; its stars follow the bar order, yq nc wy wl xqx
        // zkw, as posted.
        assertEquals(nickName(sellers[1]), text(row, R.id.name));
        assertArrayEquals(new int[]{3, 1, 2, 0, 4, 5}, stars(row));
    }

    @Test
    public void anErrorReplyLeavesTheRatingsAsTheyAre() throws Exception {
        RatingActivity rating = ratingPage();
        String first = text(row(rating.mListView, 0), R.id.name);
        BaseData<DatasWrapper<StarLog>> error = ApiServices.gson.fromJson("{\"status\":{\"code\":1,\"message\":\"失败\"}}",
                new TypeToken<BaseData<DatasWrapper<StarLog>>>() { }.getType());
        // An error reply with status code 1 goes straight to the callback and must leave both rows
        // as they were.
        new RatingCallback(rating).success(error, null);
        assertEquals(2, rating.adapter.getCount());
        assertEquals(first, text(row(rating.mListView, 0), R.id.name));
    }

    @Test
    public void aRatingRowReusedForAUserWithoutAvatarShowsTheDefaultFaceAndOpensNoOne() throws Exception {
        rated();
        // sellers[1] gets an avatar, so row 0 has a photo with a click listener.
        postPicture(sellers[1], "app/update-user-info", "file");
        RatingActivity rating = ratingPage();
        View row = row(rating.mListView, 0);
        ImageView photo = (ImageView) row.findViewById(R.id.photo);
        assertTrue(photo.hasOnClickListeners());
        // Binding that same view to row 1, whose rater has no avatar, must reset the photo to the
        // default face and drop the click target.
        rating.mListView.getAdapter().getView(1 + rating.mListView.getHeaderViewsCount(), row, rating.mListView);
        settle();
        assertEquals(R.drawable.index_face, drawable(photo));
        photo.performClick();
        // A null intent means the tap started no screen.
        assertNull(nextStarted(rating));
    }
}
