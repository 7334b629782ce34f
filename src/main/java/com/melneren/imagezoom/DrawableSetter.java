package com.melneren.imagezoom;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

class DrawableSetter implements Runnable {
    final Drawable drawable;
    final Matrix matrix;
    final float targetX;
    final float targetY;
    final ImageViewTouchBase view;

    DrawableSetter( ImageViewTouchBase iv, Drawable d, Matrix m, float rx, float ry ) {
        view = iv;
        drawable = d;
        matrix = m;
        targetX = rx;
        targetY = ry;
    }

    @Override
    public void run() {
        view.applyDrawable( drawable, matrix, targetX, targetY );
    }
}
