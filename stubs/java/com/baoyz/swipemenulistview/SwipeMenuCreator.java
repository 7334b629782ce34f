/*
 * Stand-in for the outside swipe-menu list library's menu maker
 * (com.baoyz.swipemenulistview.SwipeMenuCreator): fills the menu of each row.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
