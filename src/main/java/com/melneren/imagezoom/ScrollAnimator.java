/*
 * Animates a scroll of deltaX and deltaY over a duration by reposting itself on the view's handler
 * each frame. At the end it snaps the image back to its centered bounds.
 */
package com.melneren.imagezoom;

import android.graphics.RectF;

class ScrollAnimator implements Runnable {
    final double duration;
    final long startTime;
    /**
     * Holds the eased offset already applied. Each frame scrolls only the difference, so the
     * frames add up to exactly deltaX and deltaY.
     */
    double lastX;
    double lastY;
    final double deltaX;
    final double deltaY;

    final ImageViewTouchBase view;

    ScrollAnimator( ImageViewTouchBase view, double duration, long startTime, double deltaX, double deltaY ) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.lastX = 0;
        this.lastY = 0;
    }

    public void run() {
        long now = System.currentTimeMillis();
        // Clamped to the duration so that a late final frame still lands on the full delta.
        double currentMs = Math.min( duration, now - startTime );
        double x = view.easing.easeOut( currentMs, 0, deltaX, duration );
        double y = view.easing.easeOut( currentMs, 0, deltaY, duration );
        view.scrollBy( x - lastX, y - lastY );
        lastX = x;
        lastY = y;
        if ( currentMs < duration ) {
            view.handler.post( this );
        } else {
            // getCenter returns the offset needed to re-center the image. A nonzero left or top is
            // applied as one last translation.
            RectF centerRect = view.getCenter( view.displayMatrix, true, true );
            if ( centerRect.left != 0 || centerRect.top != 0 )
                view.translateBy( centerRect.left, centerRect.top );
        }
    }
}
