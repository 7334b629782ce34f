/*
 * Self-paging ViewPager driven by messages with what 0 on an AutoScrollHandler. startAutoScroll
 * turns the mode on and queues the first message; the handler answers by calling scrollOnce and
 * queuing the next one. Touches, detaching and attaching cancel or requeue that single pending
 * message. init replaces ViewPager's private scroller with a ScaledScroller by reflection so the
 * scroll speed can be scaled.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * ViewPager that turns to the next page on its own every interval once startAutoScroll has run.
 * With cycle on, the last page is followed by the first. A touch pauses the paging until the
 * finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Pause between two automatic pages in ms; AutoScrollHandler adds the scroll's own duration.
     */
    long interval = 1500;
    /**
     * Duration factors of ScaledScroller for automatic scrolls and for the user's swipes.
     */
    double autoScrollFactor = 1.0;
    double swipeScrollFactor = 1.0;
    /**
     * Built in init and placed into ViewPager by reflection; it is the scroller the duration
     * factors apply to.
     */
    ScaledScroller scroller;

    /**
     * Off by default, so without setCycle(true) the paging stops on the last page.
     */
    private boolean cycle = false;
    /**
     * Set only by startAutoScroll; the touch and reattach paths requeue a page turn only while it
     * is true.
     */
    private boolean autoScroll = false;
    /**
     * True only between a touch-down that paused paging and the up or cancel that ends that
     * gesture.
     */
    private boolean pausedByTouch = false;
    private AutoScrollHandler handler;

    public AutoScrollViewPager(Context context) {
        super(context);
        init();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Must exist before any message is sent, so it is built first, ahead of the reflection
        // that may fail.
        handler = new AutoScrollHandler(this);
        // ViewPager keeps its Scroller in a private field; it is swapped for a ScaledScroller with
        // the same interpolator so AutoScrollHandler can scale the duration of each scroll.
        Interpolator interpolator = null;
        try {
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // The field is static, so it is read with a null instance.
            interpolator = (Interpolator) interpolatorField.get(null);
        } catch (Exception e) {
            // If the lookup fails, the interpolator stays null and the scroller is still built
            // with it.
            e.printStackTrace();
        }
        scroller = new ScaledScroller(getContext(), interpolator);
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // If this set fails, ViewPager keeps its own scroller and the ScaledScroller is not
            // the one that moves pages.
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * The first page turn comes one interval after this call.
     */
    public void startAutoScroll() {
        autoScroll = true;
        // The first turn is queued here; later turns depend on the handler queuing the next
        // message.
        sendScrollMessage(interval);
    }

    void sendScrollMessage(long delay) {
        // Dropping any pending message first leaves at most one page turn queued, so repeated
        // starts or touches never stack turns.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * Turns to the next page. At the last page it goes back to page 0 only when cycle is on. A
     * pager with fewer than two pages stays where it is.
     */
    void scrollOnce() {
        // With no adapter there is nothing to page, and the call returns.
        if (getAdapter() == null) {
            return;
        }
        int count = getAdapter().getCount();
        // Example: an adapter with one page returns here, so a single-page pager never animates.
        if (count <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        // Example: count 3 at item 1 moves to 2; at item 2 next is 3, which goes to 0 only with
        // cycle on and otherwise stays.
        if (next < count) {
            setCurrentItem(next, true);
        } else if (cycle) {
            setCurrentItem(0, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A touch pauses paging only while auto scroll is on, so a plain pager never sets the
        // flag.
        if (action == MotionEvent.ACTION_DOWN && autoScroll) {
            pausedByTouch = true;
            handler.removeMessages(0);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
            pausedByTouch = false;
            sendScrollMessage(interval);
        }
        // The event still goes to ViewPager, so the user's swipe works during the pause.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requeues paging after a reattach, since detaching dropped the pending message.
        if (autoScroll) {
            sendScrollMessage(interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No page turns while the pager is off screen; attaching it again resumes them.
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }
}
