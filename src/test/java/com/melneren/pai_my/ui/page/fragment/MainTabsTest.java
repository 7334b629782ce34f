/*
 * Robolectric tests for MainActivity's four tabs and the screens they lead to. Each test first
 * sets up goods, users, follows, bids and comments through helpers such as signIn, publish and
 * api. It then starts MainActivity and switches tabs by clicking the bottom bar. Before asserting,
 * it waits on the shown fragment's fields, such as goodsIds, the refreshing flags or its loaded
 * lists. A tap that opens another screen is checked by reading the next started intent, not by
 * running that screen. Small static helpers find the fragment in R.id.body, build list rows
 * through the adapter and read their text.
 */
package com.melneren.pai_my.ui.page.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagAdsData;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.receiver.PushReceiver;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.melneren.pai_my.ui.page.activity.AuctionDetailActivity;
import com.melneren.pai_my.ui.page.activity.AuctionPayActivity;
import com.melneren.pai_my.ui.page.activity.CommentActivity;
import com.melneren.pai_my.ui.page.activity.GenericFansActivity;
import com.melneren.pai_my.ui.page.activity.GenericFeedActivity;
import com.melneren.pai_my.ui.page.activity.HomeActivity;
import com.melneren.pai_my.ui.page.activity.LocationActivity;
import com.melneren.pai_my.ui.page.activity.MainActivity;
import com.melneren.pai_my.ui.page.activity.RatingActivity;
import com.melneren.pai_my.ui.page.activity.SearchActivity;
import com.melneren.pai_my.ui.page.activity.SettingAcitivity;
import com.melneren.pai_my.ui.page.activity.WebActivity;
import com.melneren.pai_my.ui.view.TagView;
import com.melneren.pai_my.util.LocationIndex;
import com.melneren.pai_my.util.LocationIndexCache;
import com.melneren.pai_my.util.Place;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four main tabs and what the discovery tab leads to, signed in through the stand-in server. */
public class MainTabsTest extends AppTestBase {

    static MainActivity start(Intent main) {
        // The intent usually comes from signIn, so the activity starts under that user's session.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    static Fragment shown(MainActivity main) {
        // R.id.body is the container that the tab buttons swap fragments into.
        return main.getSupportFragmentManager().findFragmentById(R.id.body);
    }

    /** The row the list shows at this position (headers counted), as its adapter binds it. */
    static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build and bind a fresh row. Header views
        // take up the first positions, so callers add getHeaderViewsCount to reach goods rows.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static DiscoveryFragment discovery(MainActivity main, int goods) {
        final DiscoveryFragment f = (DiscoveryFragment) shown(main);
        // Both conditions are awaited so that no assertion reads a list a refresh is still
        // replacing.
        waitFor(() -> f.goodsIds.size() == goods && !f.mRefreshLayout.isRefreshing());
        return f;
    }

    @Test
    public void tabsSwapTheirFragmentsAndTheTabHomeSendsBackIsChecked() {
        // A signed-in start lands on the discovery tab.
        MainActivity main = start(signIn(newPhone()));
        assertTrue(shown(main) instanceof DiscoveryFragment);
        // The push bind request goes out as a broadcast; the first one with the push receive
        // action is the one checked.
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> PushMessageReceiver.ACTION_RECEIVE.equals(i.getAction())).findFirst().get();
        assertEquals(PushMessageReceiver.METHOD_BIND, bind.getStringExtra("method"));
        // The manifest must resolve that broadcast to the app's PushReceiver.
        assertEquals(PushReceiver.class.getName(), main.getPackageManager().queryBroadcastReceivers(bind, 0).get(0).activityInfo.name);
        click(main, R.id.focus);
        assertTrue(shown(main) instanceof FocusFragment);
        click(main, R.id.my_info);
        assertTrue(shown(main) instanceof MyInfoFragment);
        click(main, R.id.alarm);
        assertTrue(shown(main) instanceof NotifyFragment);

        click(main, R.id.post);
        // The post button starts HomeActivity for a result instead of switching tabs.
        ShadowActivity.IntentForResult home = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HomeActivity.class.getName(), home.intent.getComponent().getClassName());
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home.intent).setup().get();
        click(homeActivity, R.id.focus);
        // Picking a tab inside HomeActivity finishes it. Its result names the tab the main screen
        // should show.
        assertTrue(homeActivity.isFinishing());
        shadowOf(main).receiveResult(home.intent, shadowOf(homeActivity).getResultCode(), shadowOf(homeActivity).getResultIntent());
        // settle lets the posted tab switch run before the check.
        settle();
        assertEquals(R.id.focus, main.<android.widget.RadioGroup>findViewById(R.id.nav_bar).getCheckedRadioButtonId());
        assertTrue(shown(main) instanceof FocusFragment);
    }

    @Test
    public void discoveryShowsTheServersAdsTagsAndGoodsAndOpensWhatIsTapped() {
        String seller = otherUser(newPhone());
        long gid = publish(seller, "老相机", PaiMyAppLication.cityCode, 116.40, 39.90);
        addTaggedImage(seller, gid, "胶片");
        MainActivity main = start(signIn(newPhone()));
        final DiscoveryFragment f = discovery(main, 1);
        // The tag ads load separately from the goods, so they are awaited on their own.
        waitFor(() -> f.tagAds != null);
        assertEquals("测试城", f.mTitleBar.getLeftView().getText().toString());

        // The same ads are fetched straight from the API, to compare counts and links.
        JsonArray ads = api(null, "/app/ads-tags", "cityCode", PaiMyAppLication.cityCode).getAsJsonObject().getAsJsonArray("ads");
        assertEquals(View.VISIBLE, f.viewPager.getVisibility());
        assertEquals(ads.size(), f.headerAdapter.getCount());
        f.viewPager.setCurrentItem(2, false);
        f.viewPager.setCurrentItem(0, false);
        // Jumping to item 2 and back without animation leaves two child pages: the current one and
        // its neighbour, under ViewPager's default off-screen limit of 1.
        assertEquals(2, f.viewPager.getChildCount());
        ((View) f.headerAdapter.instantiateItem(f.viewPager, 1)).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The "URL" extra holds the whole TagAdsData.Ads object, not a string.
        assertEquals(ads.get(1).getAsJsonObject().get("link").getAsString(), ((TagAdsData.Ads) web.getSerializableExtra("URL")).getLink());

        assertEquals(View.VISIBLE, f.horizontalLayout.getVisibility());
        // The tag strip's holder is created and bound by hand, so no RecyclerView layout pass is
        // needed.
        android.support.v7.widget.RecyclerView.ViewHolder tag = f.horizontalAdapter.createViewHolder(f.horizontalView, 0);
        f.horizontalAdapter.bindViewHolder(tag, 0);
        assertEquals("#胶片", text(tag.itemView, R.id.text));
        tag.itemView.performClick();
        Intent feed = nextStarted(main);
        assertEquals(GenericFeedActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("tag", feed.getStringExtra("TYPE"));
        assertEquals("胶片", feed.getStringExtra("TYPE_DATA"));
        // The tag feed's title wraps the tag in '#' on both sides, while the chip shows only a
        // leading '#'.
        assertEquals("#胶片#", feed.getStringExtra("TITLE"));

        // The first goods row comes after the header views, which hold the ad pager and the tag
        // strip.
        View card = row(f.mListView, f.mListView.getHeaderViewsCount());
        assertEquals("老相机", text(card, R.id.intro));
        TagView picture = (TagView) card.findViewById(R.id.image);
        assertEquals(1, picture.labelViews.size());
        assertEquals("胶片", picture.labelViews.get(0).getTagInfo().getName());
        // The card is clicked only after its picture has loaded.
        waitFor(() -> picture.imageView.getDrawable().getIntrinsicWidth() == 3);
        card.performClick();
        Intent detail = nextStarted(main);
        assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(gid, detail.getLongExtra("ID", 0));

        // In the title bar, the right view opens search and the left view, which shows the city
        // name, opens the location picker.
        f.mTitleBar.getRightView().performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        f.mTitleBar.getLeftView().performClick();
        assertEquals(LocationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theFeedLoadsMoreAtItsEndAndARefreshOrReturnStartsOverAtPageOne() {
        String seller = otherUser(newPhone());
        // 21 goods fill the first page of 20 and leave one for page two.
        for (int i = 0; i < 21; i++) {
            publish(seller, "拍品" + i, PaiMyAppLication.cityCode, 116.40, 39.90);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signIn(newPhone())).setup();
        DiscoveryFragment f = discovery(controller.get(), 20);
        final DiscoveryFragment first = f;
        // The next goods request is made to fail. The first scroll's load then ends without adding
        // goods.
        failNext("/goods/list");
        scrollToEnd(f.mListView);
        // After the failed load clears the loading flag, a second scroll to the end can try again.
        waitFor(() -> !first.loading);
        scrollToEnd(f.mListView);
        f = discovery(controller.get(), 21);
        // The retry loads page 2, which brings the list to 21.
        assertEquals(2, f.page);

        // A pull to refresh starts over, with page 1 and its 20 goods.
        pullToRefresh(f.mRefreshLayout);
        f = discovery(controller.get(), 20);
        assertEquals(1, f.page);

        scrollToEnd(f.mListView);
        discovery(controller.get(), 21);
        // Coming back after a stop also reloads from page 1, dropping the extra page that had been
        // loaded.
        controller.pause().stop().restart().resume();
        f = discovery(controller.get(), 20);
        assertEquals(1, f.page);
    }

    @Test
    public void theSortMenuOrdersTheFeedByDistanceOrByPublishTime() {
        String seller = otherUser(newPhone());
        long near = publish(seller, "近处", PaiMyAppLication.cityCode, 116.40, 39.90);
        long far = publish(seller, "远处", PaiMyAppLication.cityCode, 121.47, 31.23);
        // The user's location is set right next to the "near" goods.
        PaiMyAppLication.cityLongitude = 116.41f;
        PaiMyAppLication.cityLatitude = 39.91f;
        final DiscoveryFragment f = discovery(start(signIn(newPhone())), 2);
        // By default the later publish comes first, so the far goods, published second, lead.
        assertEquals(Arrays.asList(far, near), f.goodsIds);

        f.sortView.performClick();
        MenuItem byDistance = f.sortMenu.getMenu().findItem(R.id.location_sort);
        // Choosing the distance item reloads the feed with the nearest goods first.
        f.sortMenu.getMenu().performIdentifierAction(R.id.location_sort, 0);
        waitFor(() -> f.goodsIds.get(0) == near && !f.mRefreshLayout.isRefreshing());
        // The sort view shows the title of the chosen menu item.
        assertEquals(byDistance.getTitle().toString(), f.sortView.getText().toString());

        // The time item is found as whichever of the first two items is not the distance one.
        MenuItem byTime = f.sortMenu.getMenu().getItem(f.sortMenu.getMenu().getItem(0) == byDistance ? 1 : 0);
        f.sortMenu.getMenu().performIdentifierAction(byTime.getItemId(), 0);
        waitFor(() -> f.goodsIds.get(0) == far && !f.mRefreshLayout.isRefreshing());
        assertEquals(byTime.getTitle().toString(), f.sortView.getText().toString());
    }

    @Test
    public void aCityLocatedAfterTheFeedWasStoppedStillReachesItAndTheFeedFollows() {
        // Loading the location index fills LocationIndex.places, which the next line picks from.
        LocationIndexCache.getLocationIndex(RuntimeEnvironment.getApplication().getResources());
        Place place = LocationIndex.places.get(LocationIndex.places.size() / 2);
        long gid = publish(otherUser(newPhone()), "本地好物", place.code, place.longitude, place.latitude);
        // networkLocation() returns the LocationManager that locate feeds fixes into.
        LocationManager manager = networkLocation();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signIn(newPhone())).setup();
        discovery(controller.get(), 0);
        // The feed is stopped and resumed before any fix arrives, so the fix reaches a fragment
        // that has been through a stop.
        controller.pause().stop().restart().resume();
        DiscoveryFragment f = discovery(controller.get(), 0);

        locate(manager, place.longitude, place.latitude);
        // The fix resolves to the place's city code on the application.
        assertEquals(place.code, PaiMyAppLication.cityCode);
        assertEquals(place.name, f.mTitleBar.getLeftView().getText().toString());

        // A refresh then loads the goods of the new city.
        pullToRefresh(f.mRefreshLayout);
        f = discovery(controller.get(), 1);
        assertEquals(Long.valueOf(gid), f.goodsIds.get(0));
    }

    @Test
    public void focusListsTheRecommendedGoodsAndRefreshes() {
        String seller = otherUser(newPhone());
        long first = publish(seller, "推荐一", PaiMyAppLication.cityCode, 116.40, 39.90);
        MainActivity main = start(signIn(newPhone()));
        // The goods are recommended through the API by the signed-in user, whose session myToken
        // returns.
        api(myToken(), "/goods/recommend-add", "gid", "" + first);

        click(main, R.id.focus);
        final FocusFragment f = (FocusFragment) shown(main);
        waitFor(() -> f.goodsIds.size() == 1);
        assertEquals("推荐一", text(row(f.mListView, 0), R.id.intro));

        long second = publish(seller, "推荐二", PaiMyAppLication.cityCode, 116.40, 39.90);
        api(myToken(), "/goods/recommend-add", "gid", "" + second);
        // Only a pull to refresh picks up the second recommendation.
        pullToRefresh(f.mSwipeRefreshLayout);
        waitFor(() -> f.goodsIds.size() == 2);
        assertTrue(f.goodsIds.contains(first) && f.goodsIds.contains(second));
        assertEquals(2, f.adapter.getCount());

        api(myToken(), "/goods/recommend-del", "gid", "" + first);
        pullToRefresh(f.mSwipeRefreshLayout);
        waitFor(() -> !f.mSwipeRefreshLayout.isRefreshing());
        // After the first recommendation is removed, a refresh leaves only the second.
        assertEquals(Arrays.asList(second), f.goodsIds);
    }

    @Test
    public void myInfoShowsTheUsersCardAndLinksToFansFollowsRatingAndSettings() {
        String phone = newPhone();
        String token = otherUser(phone);
        api(token, "/app/update-user-info", "nickName", "小林", "profile", "爱拍老街", "gender", "1");
        String fan = otherUser(newPhone());
        // uid "0" asks for the caller's own profile.
        long uid = api(token, "/app/get-user-info", "uid", "0").getAsJsonObject().get("id").getAsLong();
        long fanId = api(fan, "/app/get-user-info", "uid", "0").getAsJsonObject().get("id").getAsLong();
        api(fan, "/app/follower-add", "fuid", "" + uid);
        // The two users follow each other, so the user has one fan and follows one person.
        api(token, "/app/follower-add", "fuid", "" + fanId);
        MainActivity main = start(signIn(phone));
        click(main, R.id.my_info);
        MyInfoFragment f = (MyInfoFragment) shown(main);

        assertEquals("小林", f.mName.getText().toString());
        assertEquals("爱拍老街", f.mContent.getText().toString());
        assertEquals("1", f.mFans.getText().toString());
        assertEquals("1", f.mAttention.getText().toString());
        // Gender "1" shows the found_woman drawable.
        assertEquals(R.drawable.found_woman, shadowOf(f.mSex.getDrawable()).getCreatedFromResId());
        String[] colours = main.getResources().getStringArray(R.array.color_arr);
        // The tag label uses the first description entry, with the first colour from color_arr as
        // its background.
        assertEquals(main.getResources().getStringArray(R.array.description)[0], f.mTag.getText().toString());
        assertEquals(Color.parseColor(colours[0]), ((ColorDrawable) f.mTag.getBackground()).getColor());

        click(main, R.id.fans);
        Intent fans = nextStarted(main);
        assertEquals(GenericFansActivity.class.getName(), fans.getComponent().getClassName());
        // FLAG 1 opens the fans list and FLAG 0 the list of people followed; both pass the user's
        // uid.
        assertEquals(1, fans.getIntExtra("FLAG", -1));
        assertEquals(uid, fans.getLongExtra("UID", 0));
        click(main, R.id.attention);
        Intent follows = nextStarted(main);
        assertEquals(0, follows.getIntExtra("FLAG", -1));
        assertEquals(uid, follows.getLongExtra("UID", 0));
        click(main, R.id.user_photo);
        Intent rating = nextStarted(main);
        assertEquals(RatingActivity.class.getName(), rating.getComponent().getClassName());
        // The rating screen gets the whole UserInfo under "DATA".
        assertEquals(uid, ((UserInfo) rating.getSerializableExtra("DATA")).getId());
        f.mTitleBar.getRightView().performClick();
        assertEquals(SettingAcitivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void myInfoOpensSignedOutAndItsCountsOpenAListThatCloses() {
        // With no sign-in intent, the activity starts signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.my_info);
        assertTrue(shown(main) instanceof MyInfoFragment);
        click(main, R.id.fans);
        Intent fans = nextStarted(main);
        // The fans list finishes at once when there is no user.
        assertTrue(Robolectric.buildActivity(GenericFansActivity.class, fans).setup().get().isFinishing());
        click(main, R.id.attention);
        // The follows list is started with UID 0 when signed out.
        assertEquals(0, nextStarted(main).getLongExtra("UID", -1));
    }

    @Test
    public void myInfoListsPublishedAndJoinedGoodsPerTabAndRefreshesTheShownOne() {
        String seller = otherUser(newPhone());
        long bidOn = publish(seller, "别人的表", PaiMyAppLication.cityCode, 116.40, 39.90);
        MainActivity main = start(signIn(newPhone()));
        // The goods and the bid are created after the start, under the signed-in user's session,
        // so the tab loads them when it first shows.
        publish(myToken(), "我的相机", PaiMyAppLication.cityCode, 116.40, 39.90);
        api(myToken(), "/app/my-price", "gid", "" + bidOn, "price", "12");
        click(main, R.id.my_info);
        final MyInfoFragment f = (MyInfoFragment) shown(main);
        // The published and joined lists load separately, so both are awaited.
        waitFor(() -> f.publishGoods != null && f.joinGoods != null);
        assertEquals(1, f.publishAdapter.getCount());
        assertEquals("我的相机", text(row(f.mListView, 0), R.id.name));

        f.mTabLayout.getTabAt(1).select();
        // The list is wrapped in a HeaderViewListAdapter, so the swapped-in adapter is read
        // through getWrappedAdapter.
        assertEquals(f.joinAdapter, ((android.widget.HeaderViewListAdapter) f.mListView.getAdapter()).getWrappedAdapter());
        assertEquals("别人的表", text(row(f.mListView, 0), R.id.name));

        api(myToken(), "/app/my-price", "gid", "" + publish(seller, "别人的灯", PaiMyAppLication.cityCode, 116.40, 39.90), "price", "12");
        pullToRefresh(f.mSwipeRefreshLayout);
        // A refresh reloads only the tab that is shown. The joined list grows to 2 while the
        // published list stays at 1.
        waitFor(() -> f.joinAdapter.getCount() == 2);
        assertEquals(1, f.publishAdapter.getCount());
    }

    @Test
    public void notificationsListPushLogsOpenThemByTypeAndDeleteThem() throws InterruptedException {
        MainActivity main = start(signIn(newPhone()));
        // The auction end time is in seconds, 2 s ahead.
        long end = System.currentTimeMillis() / 1000 + 2;
        long gid = api(myToken(), "/goods/create", "title", "待评论的画", "price", "10", "bidderEndTime", "" + end)
                .getAsJsonObject().get("gid").getAsLong();
        String other = otherUser(newPhone());
        api(other, "/comment/add", "gid", "" + gid, "content", "真好看");
        api(other, "/app/my-price", "gid", "" + gid, "price", "15");
        // The sleep runs to 100 ms past the end, so the auction has closed on the server before
        // the logs are read.
        Thread.sleep(end * 1000 - System.currentTimeMillis() + 100);
        click(main, R.id.alarm);
        final NotifyFragment f = (NotifyFragment) shown(main);
        waitFor(() -> f.messageLogs != null);
        // The messages tab holds only the comment; the bid and the end go to the system tab.
        assertEquals(1, f.mListView.getAdapter().getCount());
        assertEquals("新评论", text(row(f.mListView, 0), R.id.title));
        f.mListView.performItemClick(row(f.mListView, 0), 0, 0);
        Intent comment = nextStarted(main);
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(gid, comment.getLongExtra("GID", 0));

        // The second radio button switches the list to the system logs.
        click(main, f.mRadioGroup.getChildAt(1).getId());
        waitFor(() -> f.systemLogs != null);
        assertEquals("拍卖结束", text(row(f.mListView, 0), R.id.title));
        // The "auction ended" entry opens payment for the goods.
        f.mListView.performItemClick(row(f.mListView, 0), 0, 0);
        Intent pay = nextStarted(main);
        assertEquals(AuctionPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(gid, pay.getLongExtra("GID", 0));
        assertEquals("有人出价", text(row(f.mListView, 1), R.id.title));
        // The swipe menu's first item on the bid row opens the goods' detail page.
        swipeMenu(f, 1, 0);
        Intent detail = nextStarted(main);
        assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(gid, detail.getLongExtra("ID", 0));

        swipeMenu(f, 1, 1);
        // The second menu item deletes the row from the list at once. The toast is shown later,
        // once the server has answered.
        assertEquals(1, f.mListView.getAdapter().getCount());
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server then keeps one log in category 1.
        assertEquals(1, api(myToken(), "/comment/push-list", "category", "1").getAsJsonObject().getAsJsonArray("list").size());
    }

    /** Taps the item at index of the swipe menu beyond the row's end. */
    static void swipeMenu(NotifyFragment f, int position, int index) {
        // Child 1 of the row is the menu that sits beyond the row's end.
        android.view.ViewGroup row = (android.view.ViewGroup) row(f.mListView, position);
        ((android.view.ViewGroup) row.getChildAt(1)).getChildAt(index).performClick();
        // settle runs any work the click posted before the caller checks it.
        settle();
    }
}
