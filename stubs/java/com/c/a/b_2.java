/*
 * Stand-in for the outside analytics SDK (com.c.a.b_2) that every screen reports its resume and
 * pause to (by page name and by context). Nothing is collected or sent: the calls do nothing.
 */
package com.c.a;

import android.content.Context;

public class b_2 {

    public static void a(String page) {
    }

    public static void b(String page) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
