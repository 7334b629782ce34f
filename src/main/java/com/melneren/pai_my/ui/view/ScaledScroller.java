/*
 * Scroller whose scroll durations are multiplied by an adjustable factor that starts at 1.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    private double scaleFactor = 1;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScaleFactor(double factor) {
        scaleFactor = factor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The result is truncated to int: a duration of 250 with factor 1.5 gives 375, and with
        // factor 0.3 gives 75.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
