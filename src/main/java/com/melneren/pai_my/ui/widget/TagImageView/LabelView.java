/*
 * Draws one tag as a view that sets its own size. onMeasure derives the width from the text and
 * fixed dp sizes, and onDraw places the box, pointer and dot according to the arrow flag. The
 * position is held only in MarginLayoutParams margins: addTo sets it first and setLocation changes
 * it, so the parent must honour margins. Any change to the tag's name or arrow needs refresh,
 * because the width depends on the text.
 */
package com.melneren.pai_my.ui.widget.TagImageView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.melneren.pai_my.data.model.TagItem;
import com.melneren.pai_my.ui.page.activity.BaseActivity;

/**
 * A tag label drawn over a photo: a dot, a pointer and the tag name on a dark rounded box. The
 * arrow flag of the tag puts the dot on the right (true) or on the left (false). The label's
 * top-left corner is its position in the parent (layout margins), so getLeft/getTop report it.
 * The empty placeholder (initEmpty) is only the dot.
 */
public class LabelView extends View {
    BaseActivity activity;
    TagItem tagInfo;
    boolean empty;

    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF box = new RectF();
    final Path pointer = new Path();

    /**
     * These sizes are converted from dp once, in the constructor. In the full label, dotSize is
     * the diameter of the ring around the dot. In the placeholder, dotSize is the ring's radius.
     */
    final float dotSize;
    final float pointerSize;
    final float padding;
    final float labelHeight;

    public LabelView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        dotSize = dp(12);
        pointerSize = dp(8);
        padding = dp(8);
        labelHeight = dp(26);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        // The box is black at 0x99 alpha, and the ring around the white dot is a lighter black at
        // 0x66 alpha.
        boxPaint.setColor(0x99000000);
        dotPaint.setColor(Color.WHITE);
        ringPaint.setColor(0x66000000);
    }

    public LabelView(BaseActivity activity, TagItem tagInfo) {
        this(activity);
        this.tagInfo = tagInfo;
    }

    /**
     * Turns this view into the placeholder: a dot without text that marks where the next tag goes.
     */
    public void initEmpty() {
        empty = true;
        tagInfo = null;
        refresh();
    }

    public TagItem getTagInfo() {
        return tagInfo;
    }

    /**
     * Adds the label to parent with its top-left corner at x, y.
     */
    public void addTo(ViewGroup parent, int x, int y) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        parent.addView(this, lp);
    }

    /**
     * Moves the label's top-left corner to x, y in its parent.
     */
    public void setLocation(int x, int y) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            lp.leftMargin = x;
            lp.topMargin = y;
            setLayoutParams(lp);
        }
    }

    /**
     * Redraws after the tag changed (e.g. its arrow was flipped).
     */
    public void refresh() {
        // requestLayout is needed because the measured width follows the text; invalidate alone
        // would redraw at the old size.
        requestLayout();
        invalidate();
    }

    String getText() {
        return tagInfo != null && tagInfo.getName() != null ? tagInfo.getName() : "";
    }

    boolean isArrowRight() {
        return tagInfo != null && tagInfo.isArrow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The label keeps its own size; near the parent's edge it is clipped rather than squeezed.
        if (empty || tagInfo == null) {
            // The placeholder is a square twice the dot size, e.g. 24dp for a 12dp dotSize, so the
            // ring of radius dotSize exactly fills it.
            int size = (int) (dotSize * 2);
            setMeasuredDimension(size, size);
            return;
        }
        // The width adds the dot, the pointer, padding on both sides and the text, e.g. 12 + 8 +
        // 16 dp plus the text width. The box later takes everything except the dot and pointer
        // strip.
        float width = dotSize + pointerSize + padding * 2 + textPaint.measureText(getText());
        setMeasuredDimension((int) Math.ceil(width), (int) labelHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        if (empty || tagInfo == null) {
            canvas.drawCircle(w / 2, h / 2, dotSize, ringPaint);
            canvas.drawCircle(w / 2, h / 2, dotSize / 2, dotPaint);
            return;
        }
        float cy = h / 2;
        float dotX;
        pointer.reset();
        if (isArrowRight()) {
            // [ text ]> o
            box.set(0, 0, w - dotSize - pointerSize, h);
            dotX = w - dotSize / 2;
            pointer.moveTo(box.right, cy - pointerSize / 2);
            pointer.lineTo(box.right + pointerSize, cy);
            pointer.lineTo(box.right, cy + pointerSize / 2);
        } else {
            // o <[ text ]
            box.set(dotSize + pointerSize, 0, w, h);
            // This mirrors the right-hand case. The dot is centred in the leftmost dotSize strip,
            // and the tip points left toward it.
            dotX = dotSize / 2;
            pointer.moveTo(box.left, cy - pointerSize / 2);
            pointer.lineTo(box.left - pointerSize, cy);
            pointer.lineTo(box.left, cy + pointerSize / 2);
        }
        pointer.close();
        canvas.drawCircle(dotX, cy, dotSize / 2, ringPaint);
        canvas.drawCircle(dotX, cy, dotSize / 4, dotPaint);
        // The pointer uses the box paint so that it and the box read as one shape.
        canvas.drawPath(pointer, boxPaint);
        // The corner radius is a quarter of the height, e.g. 6.5dp on a 26dp label.
        canvas.drawRoundRect(box, h / 4, h / 4, boxPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent from cy centres the
        // glyphs vertically on the line through the dot.
        canvas.drawText(getText(), box.left + padding, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }

    float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
