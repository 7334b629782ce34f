/*
 * Turns pinch gestures into zoom changes on an ImageViewTouch. It clamps the target scale and
 * zooms about the gesture's focus point.
 */
package com.melneren.imagezoom;

import android.view.ScaleGestureDetector;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final ImageViewTouch view;

    /**
     * Starts false, and the first onScale only sets it to true, so zooming begins on the following
     * callback.
     */
    protected boolean inGesture = false;

    public ScaleListener( ImageViewTouch imageViewTouch ) {
        view = imageViewTouch;
    }

    @Override
    public boolean onScale( ScaleGestureDetector detector ) {

        float span = detector.getCurrentSpan() - detector.getPreviousSpan();
        float targetScale = view.getScale() * detector.getScaleFactor();


        if ( view.scaleEnabled ) {
            if ( inGesture ) {
                if ( span != 0 ) {
                    view.userScaled = true;
                    // Capped at the max scale but allowed to fall 0.1 below the min: with min 1.0,
                    // max 4.0 and a target of 0.7, the result is 0.9.
                    targetScale = Math.min( view.getMaxScale(), Math.max( targetScale, view.getMinScale() - 0.1f ) );
                    view.zoomTo( targetScale, detector.getFocusX(), detector.getFocusY() );
                    view.scaleDirection = 1;
                    view.invalidate();
                }
            } else {
                inGesture = true;
            }
        }

        return true;
    }
}
