/*
 * Builds a translucent layer that holds a centred row of two circular text buttons, and records
 * where each touch lands so the caller can place a new item at that point. Callers attach
 * listeners with setTxtClicked and setAddrClicked and switch the layer with show and hide. After a
 * tap they read getmLastTouchX and getmLastTouchY. reset clears the stored point and hides the
 * layer.
 */
package com.melneren.pai_my.ui.widget.TagImageView;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melneren.pai_my.ui.page.activity.BaseActivity;

/**
 * A dimmed layer over the photo with two round buttons: add a tag ("标签") and add a place
 * ("地点"). A tap elsewhere on the layer goes to its own click listener; the point of the last
 * touch, in the parent's coordinates, is kept for it.
 */
public class LabelSelector extends FrameLayout {
    BaseActivity activity;
    TextView txtBtn;
    TextView addrBtn;

    float mLastTouchX;
    float mLastTouchY;

    public LabelSelector(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // A 0x66 alpha over black darkens the photo underneath while keeping it visible.
        setBackgroundColor(0x66000000);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        txtBtn = makeButton("标签", 0xFFE8544E);
        addrBtn = makeButton("地点", 0xFF3F9BE8);
        // Both buttons are 64dp squares, so the oval background draws them as circles. 16dp on
        // each side keeps them apart.
        int size = (int) dp(64);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.leftMargin = lp.rightMargin = (int) dp(16);
        buttons.addView(txtBtn, lp);
        // The button gets a copy of lp, so each button owns a separate LayoutParams object.
        buttons.addView(addrBtn, new LinearLayout.LayoutParams(lp));
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    TextView makeButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        button.setBackgroundDrawable(background);
        button.setClickable(true);
        return button;
    }

    public void setTxtClicked(View.OnClickListener listener) {
        txtBtn.setOnClickListener(listener);
    }

    public void setAddrClicked(View.OnClickListener listener) {
        addrBtn.setOnClickListener(listener);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Back to the first state: hidden, no touch kept.
     */
    public void reset() {
        // 0,0 means "no touch kept", so a read right after reset returns the parent's top-left
        // corner.
        mLastTouchX = 0;
        mLastTouchY = 0;
        hide();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Event coordinates are relative to this view, and adding getLeft and getTop moves them
        // into the parent's frame, the same frame the overlay uses. The point is recorded here
        // rather than in onTouchEvent so that touches the buttons consume are recorded as well.
        mLastTouchX = event.getX() + getLeft();
        mLastTouchY = event.getY() + getTop();
        return super.dispatchTouchEvent(event);
    }

    public float getmLastTouchX() {
        return mLastTouchX;
    }

    public float getmLastTouchY() {
        return mLastTouchY;
    }

    float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
