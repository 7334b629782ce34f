/*
 * Page indicator view that follows a ViewPager. setViewPager subscribes to page selection and
 * adapter swaps, and a DataSetObserver on the current adapter requests a new layout and redraw
 * whenever the page count may have changed. onMeasure sizes the view to fit the row of dots, and
 * onDraw centres that row inside the padding.
 */
package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of a ViewPager, centred in a row; the current page's dot is filled white, the
 * others are pale with a grey ring. The page count is read from the adapter on every draw, so
 * pages added later show once the adapter reports the change.
 */
public class CirclePageIndicator extends View implements PageChangeListener {

    private ViewPager viewPager;
    private PagerAdapter adapter;
    /**
     * Index of the filled dot; it changes only on page selection, not while a swipe is under way.
     */
    private int currentPage = 0;
    /**
     * Set in the constructor as 3dp in pixels; example: at density 2 it is 6px, so each dot is
     * 12px wide.
     */
    private final float radius;
    /**
     * 6dp between dots; 12px at density 2.
     */
    private final float gap;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A new count can change the width, so a layout request is needed besides the redraw.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFFFFFFFF);
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0x66FFFFFF);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A 1dp ring, which onMeasure adds once to each size so the outer half of the stroke is
        // not clipped.
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(0xFF999999);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Follows adapter swaps, so the dot count tracks whichever adapter the pager holds.
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                watchAdapter(newAdapter);
            }
        });
        watchAdapter(viewPager.getAdapter());
        // Matches the filled dot to the pager's page at the time of linking, before any selection
        // event.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    /**
     * The old adapter is unregistered first so its later changes no longer redraw this view.
     */
    private void watchAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // Called directly so the new adapter's count, or zero for null, is measured and drawn at
        // once.
        dataSetObserver.onChanged();
    }

    private int getPageCount() {
        // A missing adapter counts as no pages, so nothing is drawn.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Example: 3 pages at density 2 give 3*12 + 2*12 + 2 = 62px; the max keeps the gap term at
        // 0 for an empty pager.
        float dotsWidth = count * 2 * radius + Math.max(0, count - 1) * gap + strokePaint.getStrokeWidth();
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + dotsWidth);
        // Example: at density 2 the height is 12 + 2 = 14px plus padding.
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius + strokePaint.getStrokeWidth());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        // An empty pager draws nothing, which also keeps the gap term below from going negative.
        if (count == 0) {
            return;
        }
        // The stroke is left out here, so the centring uses the dot row alone; 3 pages at density
        // 2 give 60px.
        float dotsWidth = count * 2 * radius + (count - 1) * gap;
        // Half of the spare width goes to the left of the row, which centres it between the
        // paddings.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - dotsWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Example: with left 10 at density 2, centres fall at 16, 40 and 64.
            float cx = left + radius + i * (2 * radius + gap);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : pagePaint);
            // Every dot gets the grey ring drawn over its fill, the current page included.
            canvas.drawCircle(cx, cy, radius, strokePaint);
        }
    }

    /**
     * Dragging does not move the filled dot; only onPageSelected does.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page count is unchanged, so a redraw is enough and no new layout is requested.
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
