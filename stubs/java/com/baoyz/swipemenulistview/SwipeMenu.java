/*
 * Stand-in for the outside swipe-menu list library's row menu (com.baoyz.swipemenulistview.SwipeMenu):
 * the items a row shows when swiped, in the order added with a(item).
 */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public void a(SwipeMenuItem item) {
        items.add(item);
    }
}
