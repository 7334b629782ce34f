/*
 * Five-star rating view drawn from paths. onMeasure asks for 24dp per star; onDraw splits the
 * width after padding into five cells and fills the first star count in amber. onTouchEvent maps
 * the finger's x to a level from 1 to 5, stores it through setStar and tells the listener only
 * when the level changes.
 */
package com.melneren.pai_my.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a level from 0 to 5; the first level stars are lit. Touching or
 * dragging over the row sets the level to the star under the finger and tells the
 * OnRatingChangeListener. It starts clickable; after setClickable(false) it only shows the level
 * given to setStar.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;

    /**
     * Number of lit stars; setStar keeps it between 0 and 5.
     */
    private int star = 0;
    private OnRatingChangeListener onRatingChangeListener;
    private final Paint litPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path reused for every star on each draw, so drawing does not allocate.
     */
    private final Path starPath = new Path();
    /**
     * 24dp in pixels; example: at density 2 each star wants 48px, so the row wants 240px plus
     * padding.
     */
    private final float defaultSize;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultSize = 24 * getResources().getDisplayMetrics().density;
        litPaint.setStyle(Paint.Style.FILL);
        litPaint.setColor(0xFFFFB400);
        dimPaint.setStyle(Paint.Style.FILL);
        dimPaint.setColor(0xFFDDDDDD);
        // Clickable from the start, so touch rating works unless a caller turns it off.
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    /**
     * Shows the level without telling the listener. Values outside 0 to 5 are clamped.
     */
    public void setStar(int star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        // Redraws only; no layout request, since the size does not depend on the level.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + STAR_COUNT * defaultSize);
        int height = (int) (getPaddingTop() + getPaddingBottom() + defaultSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float cellWidth() {
        // Example: 240px of content width gives 48px cells; before layout the width is 0 and so is
        // the cell.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // 0.45 of the smaller side keeps each star inside its cell with a small margin, whichever
        // way the view is stretched.
        float outer = Math.min(cell, height) * 0.45f;
        float inner = outer * 0.4f;
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            starPath.reset();
            // Ten points alternating between the outer and inner radius, the first at the top.
            for (int p = 0; p < 10; p++) {
                // Steps of 36 degrees starting at minus 90, which is straight up because screen y
                // grows downward.
                double angle = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = (float) (cx + r * Math.cos(angle));
                float y = (float) (cy + r * Math.sin(angle));
                if (p == 0) {
                    starPath.moveTo(x, y);
                } else {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            // Example: with star 3, stars 0 to 2 are lit and 3 and 4 are dim.
            canvas.drawPath(starPath, i < star ? litPaint : dimPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or not clickable the view behaves as a plain View and the level cannot
        // change.
        if (!isEnabled() || !isClickable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = cellWidth();
                // Skips a touch before layout, when a zero cell would give an infinite or NaN
                // level.
                if (cell > 0) {
                    // Example: 48px cells, left padding 0 and x 110: 110/48 is 2.29, truncated to
                    // 2, so level 3.
                    int level = (int) ((event.getX() - getPaddingLeft()) / cell) + 1;
                    // A touch left of the first star truncates toward zero and clamps to 1, so
                    // touch never sets level 0; past the end it clamps to 5.
                    level = Math.max(1, Math.min(STAR_COUNT, level));
                    // Dragging within one star's cell calls the listener only once.
                    if (level != star) {
                        setStar(level);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChanged(level);
                        }
                    }
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over a sideways drag across the stars.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger counts as a click for accessibility and click listeners; the
                // level was already set on down or move.
                performClick();
                return true;
            default:
                // Every other action is consumed too, so the gesture stays with this view.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
