/*
 * Follows the discovery header of the main screen into the screens it opens. The first test taps
 * the first ad page and expects a web screen titled and loaded from that ad. The second taps the
 * first tag in the horizontal strip and expects a tag feed that pages in 20 items and retries a
 * failed page. Both start from `main`, which signs in a new user and waits until the header has
 * been shown.
 */
package com.melneren.pai_my.ui.page.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melneren.pai_my.AppTestBase;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Screens the discovery header leads to: an ad's web page and a tag's goods feed. */
public class BrowseTest extends AppTestBase {

    /**
     * Waits until the horizontal tag strip is visible, which the tests take as the header's ads
     * and tags having loaded.
     */
    static MainActivity main() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(newPhone())).setup().get();
        waitFor(() -> main.findViewById(R.id.horizontal_layout).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void anAdsPageShowsItsTitleAndLoadsItsLink() {
        MainActivity main = main();
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted(main)).setup().get();
        // The expected title and link come from the server's first ad for the app's current city,
        // read with no user token.
        JsonObject ad = api(null, "/app/ads-tags", "cityCode", PaiMyAppLication.cityCode)
                .getAsJsonObject().getAsJsonArray("ads").get(0).getAsJsonObject();
        assertEquals(ad.get("title").getAsString(), web.mTitleBar.getCenterView().getText().toString());
        assertEquals(ad.get("link").getAsString(), shadowOf(web.mWebview).getLastLoadedUrl());
    }

    @Test
    public void aTagsFeedListsItsGoodsAndLoadsMoreAtTheEnd() {
        String seller = otherUser(newPhone());
        String tag = "t7标签" + newPhone();
        // Twenty goods carry the tag in their titles and one more only through a tagged image; the
        // unrelated goods must not appear, giving 21 in all.
        addTaggedImage(seller, publish(seller, "带图拍品", PaiMyAppLication.cityCode, 116.40, 39.90), tag);
        for (int i = 0; i < 20; i++) {
            publish(seller, "拍品#" + tag + "#" + i, PaiMyAppLication.cityCode, 116.40, 39.90);
        }
        publish(seller, "别的拍品", PaiMyAppLication.cityCode, 116.40, 39.90);
        MainActivity main = main();
        RecyclerView strip = (RecyclerView) main.findViewById(R.id.horizontal_view);
        // The strip's first item is created and bound by hand so its click handler exists to be
        // performed.
        RecyclerView.ViewHolder first = strip.getAdapter().createViewHolder(strip, 0);
        strip.getAdapter().bindViewHolder(first, 0);
        first.itemView.performClick();

        GenericFeedActivity feed = Robolectric.buildActivity(GenericFeedActivity.class, nextStarted(main)).setup().get();
        assertEquals("#" + tag + "#", feed.mTitleBar.getCenterView().getText().toString());
        final ListView list = feed.mListView;
        // The first page holds 20 goods, counted on the wrapped adapter so header and footer rows
        // are ignored.
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 20);
        // The next /goods/list request fails, so the first load-more brings nothing and the feed
        // must allow the same page to be asked again.
        failNext("/goods/list");
        scrollToEnd(list);
        waitFor(() -> !feed.loading);
        scrollToEnd(list); // the failed page again
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 21);
        // Position 20 is the 21st goods, the one tagged only by its image, which arrives on the
        // second page.
        View last = list.getAdapter().getView(20, null, list);
        assertEquals("带图拍品", ((TextView) last.findViewById(R.id.intro)).getText().toString());
        // Settling and counting again checks that no extra page was appended after the retry.
        settle();
        assertEquals(21, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }
}
