/*
 * Drives the auto-scroll loop of an AutoScrollViewPager: each message with what 0 advances the
 * pager one page and then schedules the next message.
 */
package com.melneren.pai_my.ui.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class AutoScrollHandler extends Handler {

    /**
     * A weak reference means pending messages do not keep the pager alive; once it is collected,
     * nothing is rescheduled and the loop ends.
     */
    private final WeakReference<AutoScrollViewPager> pagerRef;

    public AutoScrollHandler(AutoScrollViewPager pager) {
        this.pagerRef = new WeakReference(pager);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                AutoScrollViewPager pager = this.pagerRef.get();
                if (pager != null) {
                    // The auto factor stretches only this one scroll; restoring the swipe factor
                    // afterwards keeps user swipes at their own speed.
                    pager.scroller.setScaleFactor(pager.autoScrollFactor);
                    pager.scrollOnce();
                    pager.scroller.setScaleFactor(pager.swipeScrollFactor);
                    // The next tick waits the interval plus the duration of this scaled scroll,
                    // for example 3000 plus 750 gives 3750.
                    pager.sendScrollMessage(pager.interval + pager.scroller.getDuration());
                }
            default:
        }
    }
}
