/*
 * Holds a drawable, its matrix and zoom bounds so that the view's applyDrawable can run later as a
 * Runnable. The values pass through unchanged.
 */
package com.melneren.imagezoom;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

class DrawableSetter implements Runnable {
    final Drawable drawable;
    final Matrix matrix;
    final float minZoom;
    final float maxZoom;
    final ImageViewTouchBase view;

    DrawableSetter( ImageViewTouchBase view, Drawable drawable, Matrix matrix, float minZoom, float maxZoom ) {
        this.view = view;
        this.drawable = drawable;
        this.matrix = matrix;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    @Override
    public void run() {
        // The fields are final, so each instance always replays the same single call.
        view.applyDrawable( drawable, matrix, minZoom, maxZoom );
    }
}
