/*
 * Reads the screen width from the system Resources, so no Context is needed.
 */
package com.melneren.pai_my.util;

import android.content.res.Resources;

public class DisplayUtil {

    /**
     * Width of the screen in pixels, in the current orientation.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
