/*
 * Turns the gesture detector's callbacks into actions on the owning touch view. A confirmed tap
 * goes to the view's single-tap callback. A double tap steps the zoom around the tapped point.
 * One-finger drags and flings move the image. Multi-finger events, and events that arrive while a
 * pinch runs, are left alone.
 */
package com.melneren.imagezoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * ImageViewTouch的手势：单击、双击缩放、拖动、快速滑动
 */
class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {

    final ImageViewTouch view;

    TouchGestureListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down lets the detector report the later scroll, fling and tap events.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (view.singleTapListener != null) {
            view.singleTapListener.onSingleTap();
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (view.getDrawable() != null) {
            view.userScaled = true;
            float target = view.nextDoubleTapScale(view.getScale(), view.getMaxScale());
            // The target is clamped into the current limits before the animated zoom starts at the
            // tap point.
            view.zoomTo(Math.min(view.getMaxScale(), Math.max(target, view.getMinScale())),
                    e.getX(), e.getY(), view.defaultAnimationDuration);
            view.invalidate();
        }
        if (view.doubleTapListener != null) {
            view.doubleTapListener.onDoubleTap();
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null
                || e1.getPointerCount() > 1 || e2.getPointerCount() > 1
                || view.scaleDetector.isInProgress()) {
            return false;
        }
        // The detector reports the distance the finger moved back, so the sign is flipped to make
        // the image follow the finger.
        view.scrollBy(-distanceX, -distanceY);
        view.invalidate();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null
                || e1.getPointerCount() > 1 || e2.getPointerCount() > 1
                || view.scaleDetector.isInProgress()) {
            return false;
        }
        // 按速度再滑出一段，300毫秒减速停下
        view.scrollBy(velocityX / 4f, velocityY / 4f, 300);
        return true;
    }
}
