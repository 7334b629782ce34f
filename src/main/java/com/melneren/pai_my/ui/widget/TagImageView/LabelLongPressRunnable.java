/*
 * Lets the overlay post its long-press check to a handler as a Runnable; run only forwards to
 * onLabelLongPress.
 */
package com.melneren.pai_my.ui.widget.TagImageView;

/**
 * Fires the long press of the label held on the overlay.
 */
class LabelLongPressRunnable implements Runnable {
    final MyImageViewDrawableOverlay overlay;

    LabelLongPressRunnable(MyImageViewDrawableOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.onLabelLongPress();
    }
}
