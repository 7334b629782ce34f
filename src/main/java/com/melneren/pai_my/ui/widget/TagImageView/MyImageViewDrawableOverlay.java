/*
 * Sends each gesture either to label handling or to the zoomable view's own gestures. On a label's
 * ACTION_DOWN, the label first calls handleLabelTouch, which records the label and the raw down
 * point. onTouchEvent then receives the same stream. While touchedLabel is set, it runs
 * onLabelTouch, which times the long press through longPressRunnable on the inherited handler.
 * touchedLabel and the flags are cleared on UP, on CANCEL and by removeLabel.
 */
package com.melneren.pai_my.ui.widget.TagImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.melneren.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.List;

/**
 * Touch layer over a tagged photo. It sits at 0,0 in the same parent as the labels, below them.
 * A label that is touched hands the gesture over through handleLabelTouch (its own touch listener
 * does not consume it, so the overlay under it receives the rest): a tap calls onLabelClick, a
 * long press onLabelLongClick. Other touches are the ImageViewTouch gestures; a single tap calls
 * the single-tap listener, and the point of the last touch is kept in the parent's coordinates.
 */
public class MyImageViewDrawableOverlay extends ImageViewTouch {

    /**
     * handleLabelTouch accepts only labels registered here, and addLabel ignores duplicates.
     */
    List<LabelView> labels = new ArrayList<LabelView>();
    TagImageListener drawableListener;

    LabelView touchedLabel;
    float labelDownRawX;
    float labelDownRawY;
    boolean labelMoved;
    boolean labelLongPressed;
    final LabelLongPressRunnable longPressRunnable = new LabelLongPressRunnable(this);
    /**
     * A move further than this many pixels from the down point makes the gesture a drag, which
     * cancels both the tap and the long press.
     */
    final int touchSlop;

    float mLastMotionScrollX;
    float mLastMotionScrollY;

    public MyImageViewDrawableOverlay(Context context) {
        this(context, null);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDrawableEventListener(TagImageListener listener) {
        drawableListener = listener;
    }

    public void addLabel(LabelView label) {
        if (!labels.contains(label)) {
            labels.add(label);
        }
    }

    public void removeLabel(LabelView label) {
        labels.remove(label);
        // Drops any pending long press so the runnable cannot report a label that was just
        // removed.
        if (touchedLabel == label) {
            handler.removeCallbacks(longPressRunnable);
            touchedLabel = null;
        }
    }

    /**
     * Called on a label's ACTION_DOWN, with raw screen coordinates, before the overlay receives
     * the same touch.
     */
    public void handleLabelTouch(LabelView label, float rawX, float rawY) {
        // Touches from unregistered labels are ignored, and the overlay treats them as ordinary
        // image gestures.
        if (!labels.contains(label)) {
            return;
        }
        touchedLabel = label;
        labelDownRawX = rawX;
        labelDownRawY = rawY;
        labelMoved = false;
        labelLongPressed = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mLastMotionScrollX = event.getX() + getLeft();
        mLastMotionScrollY = event.getY() + getTop();

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchedLabel != null
                && !isOnLabel(touchedLabel, mLastMotionScrollX, mLastMotionScrollY)) {
            // The label's touch did not reach the overlay; this one starts elsewhere.
            touchedLabel = null;
        }
        if (touchedLabel != null) {
            return onLabelTouch(event);
        }
        return super.onTouchEvent(event);
    }

    static boolean isOnLabel(LabelView label, float x, float y) {
        // The bounds are half-open, so a point exactly on the right or bottom edge counts as
        // outside the label.
        return x >= label.getLeft() && x < label.getRight() && y >= label.getTop() && y < label.getBottom();
    }

    boolean onLabelTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any earlier pending check is removed first, so only one long-press timer runs
                // per gesture.
                handler.removeCallbacks(longPressRunnable);
                handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are compared because the down point was stored raw. For example,
                // with a slop of 16px, a 20px move cancels the long press.
                if (Math.abs(event.getRawX() - labelDownRawX) > touchSlop
                        || Math.abs(event.getRawY() - labelDownRawY) > touchSlop) {
                    labelMoved = true;
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPressRunnable);
                // The label is read before touchedLabel is cleared, so the listener still receives
                // it and later events go back to the image gestures.
                LabelView label = touchedLabel;
                touchedLabel = null;
                // A release counts as a click only if the finger stayed within the slop and the
                // long press has not already fired.
                if (!labelMoved && !labelLongPressed && drawableListener != null) {
                    drawableListener.onLabelClick(label);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                touchedLabel = null;
                break;
        }
        // Every label event is consumed, so the image never pans or zooms under a label gesture.
        return true;
    }

    void onLabelLongPress() {
        if (touchedLabel == null || labelMoved) {
            return;
        }
        // This flag makes the coming ACTION_UP skip onLabelClick.
        labelLongPressed = true;
        if (drawableListener != null) {
            drawableListener.onLabelLongClick(touchedLabel);
        }
    }

    public float getmLastMotionScrollX() {
        return mLastMotionScrollX;
    }

    public float getmLastMotionScrollY() {
        return mLastMotionScrollY;
    }
}
