/*
 * Adds touch control to the zoomable base view. Each touch event goes to the pinch detector first,
 * and goes to the tap and drag detector only while no pinch is running; that detector's listener
 * calls back into this view. When a finger lifts, a gesture is cancelled or a zoom animation ends
 * below the minimum, the view animates back to the minimum. scaleDirection carries the double-tap
 * cycle from one tap to the next.
 */
package com.melneren.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * 支持手势的可缩放ImageView：双指缩放、双击缩放、拖动和快速滑动。
 */
public class ImageViewTouch extends ImageViewTouchBase {

    protected ScaleGestureDetector scaleDetector;
    protected GestureDetector gestureDetector;
    protected ScaleListener scaleListener;

    boolean scaleEnabled = true;
    /**
     * 用户是否缩放过
     */
    boolean userScaled = false;
    /**
     * 双击缩放方向：1放大，-1回到最小
     */
    int scaleDirection = 1;

    OnSingleTapListener singleTapListener;
    OnDoubleTapListener doubleTapListener;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleListener = new ScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureDetector = new GestureDetector(context, new TouchGestureListener(this));
    }

    /**
     * 单击回调
     */
    public void setSingleTapListener(OnSingleTapListener listener) {
        singleTapListener = listener;
    }

    /**
     * 双击缩放后回调
     */
    public void setDoubleTapListener(OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch runs, its moves are kept from the drag and tap handling so one gesture is
        // not taken as two.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }

        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scaleListener.inGesture = false;
            // 捏得比最小还小时弹回
            if (getScale() < getMinScale()) {
                zoomTo(getMinScale(), defaultAnimationDuration);
            }
        }
        // Always true, so the view keeps getting the rest of every touch sequence.
        return true;
    }

    @Override
    void onZoomAnimationCompleted(float scale) {
        if (scale < getMinScale()) {
            zoomTo(getMinScale(), defaultAnimationDuration);
        }
    }

    /**
     * 双击后的缩放：逐级放大到最大，再双击回到最小
     */
    float nextDoubleTapScale(float scale, float maxScale) {
        // With min 1 and max 3 the step is 1: from 1 the check 1+2<=3 passes and gives 2; from 2
        // the check 2+2<=3 fails, so 3 is returned and the direction flips; the next tap gives 1.
        float step = (maxScale - getMinScale()) / 2f;
        if (scaleDirection == 1) {
            if (scale + step * 2 <= maxScale) {
                return scale + step;
            }
            scaleDirection = -1;
            return maxScale;
        }
        scaleDirection = 1;
        return getMinScale();
    }
}
