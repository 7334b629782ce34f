/*
 * Checks the recommend toggle on discovery feed cards. Another user publishes goods; the signed-in
 * user finds its card in the discovery fragment's list and taps its thumb. The server's recommend
 * list must then contain the goods and the Focus tab must show it; a second tap on the same thumb
 * must remove it.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melneren.pai_my.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recommending goods from a card of the discovery feed, and the Focus tab that lists them. */
public class RecommendTest extends MarketTestBase {

    /** The card of the list that shows the title, as the list's adapter builds it; null if none. */
    private static View card(ListView list, String title) {
        if (list == null) return null;
        // Only data rows are searched; header and footer rows are excluded from the count.
        int cards = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        for (int i = 0; i < cards; i++) {
            View card = row(list, i);
            // A card is matched by the text in its intro view.
            if (title.equals(((TextView) card.findViewById(R.id.intro)).getText().toString())) return card;
        }
        return null;
    }

    private static ListView list(Fragment tab) {
        // A fragment has no view until it is created, so card() returns null and waitFor keeps
        // polling.
        return tab.getView() == null ? null : (ListView) tab.getView().findViewById(R.id.listview);
    }

    @Test
    public void theThumbOnAFeedCardRecommendsAndTheFocusTabListsIt() {
        Intent start = signIn(newPhone());
        long gid = publish(otherUser(newPhone()), "推荐的盆景", 66, 3600);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        waitFor(() -> card(list(main.discoveryFragment), "推荐的盆景") != null);
        View thumb = card(list(main.discoveryFragment), "推荐的盆景").findViewById(R.id.thumb);

        thumb.performClick();
        waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ids(api(myToken(), "/goods/recommend")).contains(gid));

        click(main, R.id.focus);
        waitFor(() -> card(list(main.focusFragment), "推荐的盆景") != null);

        // The thumb view kept from the discovery card toggles the recommendation off again.
        thumb.performClick();
        waitFor(() -> "取消推荐成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ids(api(myToken(), "/goods/recommend")).contains(gid));
    }
}
