/*
 * Stand-in for the outside swipe-menu list library's menu item
 * (com.baoyz.swipemenulistview.SwipeMenuItem), members as the app calls them: a(Drawable)
 * background, d(int) width in px, setTitle, a(int) title size in sp, b(int) title colour,
 * c(int) icon drawable.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    final Context context;
    Drawable background;
    int width;
    String title;
    int titleSize;
    int titleColor;
    int icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void a(Drawable background) {
        this.background = background;
    }

    public void d(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void a(int titleSize) {
        this.titleSize = titleSize;
    }

    public void b(int titleColor) {
        this.titleColor = titleColor;
    }

    public void c(int icon) {
        this.icon = icon;
    }
}
