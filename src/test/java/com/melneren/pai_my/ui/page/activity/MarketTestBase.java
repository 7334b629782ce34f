/*
 * Shared helpers for the market tests: goods, images and user lookups are made through api calls
 * with other users' tokens, and the screens the signed-in user reaches are opened with the same
 * extras a tap sends. follow clicks a view, reads the intent the click started and builds that
 * activity, so a test can walk a chain of screens. row builds a list row the way the list's own
 * adapter does, skipping header rows.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Goods and people made at the stand-in server by other users, as their own apps would make them,
 * and the screens the signed-in user reaches from them.
 */
abstract class MarketTestBase extends AppTestBase {

    /** Publishes goods as the user of token; bidding stays open for bidSeconds. Returns its id. */
    static long publish(String token, String title, double price, long bidSeconds) {
        // Times go to the server in seconds: bidding closes bidSeconds from now and execution an
        // hour later, so a bidSeconds of 2 makes an auction that is over two seconds later.
        long now = System.currentTimeMillis() / 1000;
        return api(token, "/goods/create", "title", title, "desc", title + "的介绍", "price", "" + price,
                "bidderEndTime", "" + (now + bidSeconds), "activeEndTime", "" + (now + bidSeconds + 3600),
                "saleTimeStr", "1小时", "saleTimeInMinute", "60", "cityCode", PaiMyAppLication.cityCode)
                .getAsJsonObject().get("gid").getAsLong();
    }

    /** Uploads one image per tag name to the goods, as the seller's app does. */
    static void addImages(String token, long gid, String... tags) {
        for (String tag : tags) addTaggedImage(token, gid, tag);
    }

    /** The user id behind a token. */
    static long uid(String token) {
        // With uid "0" the reply describes the token's own user, which uid and nickName both rely
        // on.
        return api(token, "/app/get-user-info", "uid", "0").getAsJsonObject().get("id").getAsLong();
    }

    /** The nickname of the user behind a token. */
    static String nickName(String token) {
        return api(token, "/app/get-user-info", "uid", "0").getAsJsonObject().get("nickName").getAsString();
    }

    /** The ids in a {total, list} reply. */
    static List<Long> ids(JsonElement page) {
        List<Long> ids = new ArrayList<>();
        // Ids come back in the reply's list order; an empty "list" gives an empty List.
        for (JsonElement e : page.getAsJsonObject().getAsJsonArray("list")) ids.add(e.getAsJsonObject().get("id").getAsLong());
        return ids;
    }

    /** Opens the goods as a feed card does (by "ID") and waits until it is shown. */
    static AuctionDetailActivity openDetail(long gid) {
        Intent intent = new Intent().putExtra("ID", gid);
        final AuctionDetailActivity detail = Robolectric.buildActivity(AuctionDetailActivity.class, intent).setup().get();
        // The title text fills in only after the goods have loaded, so a nonempty title means the
        // screen is ready.
        waitFor(() -> detail.mTitle.getText().length() > 0);
        return detail;
    }

    /** Clicks a view and starts the activity the click asked for. */
    static <T extends Activity> T follow(Activity from, View view, Class<T> type) {
        view.performClick();
        // settle lets any work the click posted run before the started intent is read.
        settle();
        Intent next = nextStarted(from);
        // Fails when the click started some other screen than type.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Row position of a list as the list's own adapter builds it. */
    static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // The list's adapter counts header rows first, so the position is shifted past them and
        // row 0 is the first data row; a null convertView makes the adapter build a new view.
        return adapter.getView(position + list.getHeaderViewsCount(), null, (ViewGroup) list);
    }
}
