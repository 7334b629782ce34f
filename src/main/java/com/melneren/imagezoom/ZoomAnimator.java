/*
 * Animates the zoom from startScale by deltaScale about a fixed point, reposting itself on the
 * view's handler until the duration has passed. It then centers the image and reports the final
 * scale.
 */
package com.melneren.imagezoom;

class ZoomAnimator implements Runnable {
    final float duration;
    final long startTime;
    final float centerX;
    final float centerY;
    final float startScale;
    final float deltaScale;

    final ImageViewTouchBase view;

    ZoomAnimator( ImageViewTouchBase view, float duration, long startTime, float deltaScale, float startScale, float centerX, float centerY ) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.deltaScale = deltaScale;
        this.startScale = startScale;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void run() {
        long now = System.currentTimeMillis();
        float currentMs = Math.min( duration, now - startTime );
        // The eased offset from startScale, applied as an absolute scale each frame. For example,
        // with start 1 and delta 2, the halfway point gives offset 1 and scale 2.
        float newScale = (float) view.easing.easeInOut( currentMs, 0, deltaScale, duration );
        view.zoomTo( startScale + newScale, centerX, centerY );
        if ( currentMs < duration ) {
            view.handler.post( this );
        } else {
            view.center( true, true );
            view.onZoomAnimationCompleted( view.getScale() );
        }
    }
}
