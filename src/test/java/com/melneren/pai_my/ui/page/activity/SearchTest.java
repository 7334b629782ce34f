/*
 * Checks searching from the main screen's title-bar button. openSearch replays the started intent
 * into a SearchActivity and waits for its first user results. Tests publish goods as another user
 * at fixed coordinates, switch the result type with the type popup menu, and wait on the
 * activity's result lists (users, goodsIds) because each search completes asynchronously. Rows are
 * built straight from the list adapter, so they reflect the current results without a layout pass.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.ui.view.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Searching users or goods from the discovery title's search button. */
public class SearchTest extends AppTestBase {

    /** Signs in, opens the main screen and taps its search button. */
    static SearchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(newPhone())).setup().get();
        ((TitleBar) main.findViewById(R.id.title_bar)).getRightView().performClick();
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted(main)).setup().get();
        // users stays null until the first user search returns.
        waitFor(() -> search.users != null);
        return search;
    }

    static View row(SearchActivity search, int position) {
        // Passing no convertView makes the adapter build a new row for the current data.
        return search.mListView.getAdapter().getView(position, null, search.mListView);
    }

    static void submit(SearchActivity search, String keyword) {
        type(search, R.id.input, keyword);
        click(search, R.id.submit);
    }

    static void pickType(SearchActivity search, int id) {
        click(search, R.id.search);
        // Opens the type popup, then triggers the menu item directly rather than clicking a drawn
        // menu row.
        search.typeMenu.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void searchFindsUsersOrGoodsByItsTypeMenuAndRowsOpenThem() {
        String phone = newPhone();
        String seller = otherUser(phone);
        // The nickname includes the unique phone number, so searching it finds exactly one user.
        api(seller, "/app/update-user-info", "nickName", "卖家" + phone);
        long gid = publish(seller, "绝版唱片", PaiMyAppLication.cityCode, 116.40, 39.90);
        publish(seller, "青花瓷瓶", PaiMyAppLication.cityCode, 116.40, 39.90);
        final SearchActivity search = openSearch();

        submit(search, "卖家" + phone);
        waitFor(() -> search.users.getList().size() == 1);
        View person = row(search, 0);
        assertEquals("卖家" + phone, ((TextView) person.findViewById(R.id.name)).getText().toString());
        person.findViewById(R.id.photo).performClick();
        Intent home = nextStarted(search);
        assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("卖家" + phone, ((UserInfo) home.getSerializableExtra("DATA")).getNickName());

        pickType(search, R.id.goods);
        // Choosing goods puts the goods item's title on the chooser and shows the filter bar.
        assertEquals(search.typeMenu.getMenu().findItem(R.id.goods).getTitle().toString(), search.mChoose.getText().toString());
        assertEquals(View.VISIBLE, search.mFilter.getVisibility());
        // Before any keyword is entered, the goods search lists both of the seller's goods.
        waitFor(() -> search.goodsIds.size() == 2);
        submit(search, "唱片");
        waitFor(() -> search.goodsIds.equals(Arrays.asList(gid)));
        View goods = row(search, 0);
        assertEquals("绝版唱片", ((TextView) goods.findViewById(R.id.intro)).getText().toString());
        goods.performClick();
        Intent detail = nextStarted(search);
        assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(gid, detail.getLongExtra("ID", 0));
    }

    @Test
    public void theSortMenuSearchesGoodsAgainByDistance() {
        String seller = otherUser(newPhone());
        long near = publish(seller, "近处的灯", PaiMyAppLication.cityCode, 116.40, 39.90);
        // One goods is placed near the app's location and one far from it.
        long far = publish(seller, "远处的灯", PaiMyAppLication.cityCode, 121.47, 31.23);
        PaiMyAppLication.cityLongitude = 116.41f;
        PaiMyAppLication.cityLatitude = 39.91f;
        final SearchActivity search = openSearch();
        pickType(search, R.id.goods);
        // The default goods order lists far before near.
        waitFor(() -> search.goodsIds.equals(Arrays.asList(far, near)));
        type(search, R.id.input, "灯");

        click(search, R.id.sort);
        MenuItem byDistance = search.sortMenu.getMenu().findItem(R.id.location_sort);
        search.sortMenu.getMenu().performIdentifierAction(R.id.location_sort, 0);
        // Sorting by location searches again with the typed keyword and returns the nearer goods
        // first.
        waitFor(() -> search.goodsIds.equals(Arrays.asList(near, far)));
        // The header shows the chosen sort item's title.
        assertEquals(byDistance.getTitle().toString(), search.mHeaderView.getText().toString());
    }

    @Test
    public void anEmptyKeywordIsRefusedWithAToast() {
        SearchActivity search = openSearch();
        submit(search, "");
        // An empty keyword is refused with a toast.
        assertEquals("搜索关键词不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingTheTypeAlreadyShownKeepsIt() {
        String seller = otherUser(newPhone());
        long gid = publish(seller, "旧书", PaiMyAppLication.cityCode, 116.40, 39.90);
        publish(seller, "新笔", PaiMyAppLication.cityCode, 116.40, 39.90);
        final SearchActivity search = openSearch();
        pickType(search, R.id.goods);
        waitFor(() -> search.goodsIds.size() == 2);
        pickType(search, R.id.goods);
        // Choosing the type already shown leaves the search on goods rather than switching to
        // users.
        assertFalse(search.searchingUsers);
        submit(search, "旧书");
        waitFor(() -> search.goodsIds.equals(Arrays.asList(gid)));
        // The adapter follows the keyword search down to the single match.
        assertEquals(1, search.goodsAdapter.getCount());
    }
}
