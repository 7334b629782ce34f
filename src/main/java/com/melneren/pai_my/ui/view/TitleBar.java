package com.melneren.pai_my.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melneren.pai_my.R;

/**
 * Horizontal bar with left, centre and right text views, set up from the TitleBar styleable. By
 * default the left view finishes the host activity.
 */
public class TitleBar extends LinearLayout {
    private TextView centerView;
    private TextView leftView;
    private TextView rightView;

    public TitleBar(Context context) {
        super(context);
        init(null,0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs,0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs,defStyle);
    }

    private void init(AttributeSet attrs, int defStyle)
    {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.bg_g));
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.vw_titlebar, this, true);

        centerView = (TextView) rootView.findViewById(R.id.center);
        leftView = (TextView) rootView.findViewById(R.id.left);
        rightView = (TextView) rootView.findViewById(R.id.right);

        // Indexes 0 to 11 are positions in R.styleable.TitleBar and must follow the attribute
        // order declared there. With attrs null nothing has a value, so the layout defaults stay.
        final TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.TitleBar,defStyle,0);
        if (a.hasValue(0))
            centerView.setText(a.getString(0));

        if (a.hasValue(1))
            leftView.setText(a.getString(1));

        if (a.hasValue(2))
            rightView.setText(a.getString(2));

        if (a.hasValue(3))
            centerView.setBackgroundResource(a.getResourceId(3,0));

        if (a.hasValue(4))
            leftView.setCompoundDrawablesWithIntrinsicBounds(a.getResourceId(4, 0), 0, 0, 0);

        if (a.hasValue(5))
            rightView.setCompoundDrawablesWithIntrinsicBounds(0,0,a.getResourceId(5, 0), 0);

        // Hidden views use INVISIBLE rather than GONE, so the other two views keep their places.
        if (a.hasValue(6))
            leftView.setVisibility(a.getBoolean(6, true) ? VISIBLE : INVISIBLE);

        // Index 8 is the centre view and 7 the right view, unlike the order of the checks.
        if (a.hasValue(8))
            centerView.setVisibility(a.getBoolean(8, true)?VISIBLE:INVISIBLE);

        if (a.hasValue(7))
            rightView.setVisibility(a.getBoolean(7,true) ? VISIBLE : INVISIBLE);

        // Read as an int and applied as scaled pixels. The default of 12 is never used because
        // hasValue guards the read.
        if (a.hasValue(9))
            leftView.setTextSize(a.getInt(9,12));

        if (a.hasValue(10))
            centerView.setTextSize(a.getInt(10,12));

        if (a.hasValue(11))
            rightView.setTextSize(a.getInt(11,12));
        // No value may be read from the array after this.
        a.recycle();
        // Replaces any earlier listener; other behaviour must be set after construction.
        leftView.setOnClickListener(new FinishClickListener(this));
    }

    public TextView getCenterView() {
        return centerView;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
