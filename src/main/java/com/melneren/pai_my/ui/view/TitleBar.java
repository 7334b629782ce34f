/*
 * Horizontal title bar with left, center and right text views, configured from XML attributes.
 * Every constructor runs init, which inflates the bar's layout into itself and then applies each
 * TitleBar attribute only when it is present, so absent attributes leave the layout's values in
 * place. The left view is wired to finish the hosting activity, and the getters expose the three
 * views for further setup.
 */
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
        // Passing attachToRoot true puts the layout's children inside this LinearLayout, which is
        // why findViewById on the returned view finds them.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.vw_titlebar, this, true);

        centerView = (TextView) rootView.findViewById(R.id.center);
        leftView = (TextView) rootView.findViewById(R.id.left);
        rightView = (TextView) rootView.findViewById(R.id.right);

        // With attrs null nothing has a value, so the layout defaults stay.
        final TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.TitleBar,defStyle,0);
        if (a.hasValue(R.styleable.TitleBar_captionCenter))
            centerView.setText(a.getString(R.styleable.TitleBar_captionCenter));

        if (a.hasValue(R.styleable.TitleBar_captionLeft))
            leftView.setText(a.getString(R.styleable.TitleBar_captionLeft));

        if (a.hasValue(R.styleable.TitleBar_captionRight))
            rightView.setText(a.getString(R.styleable.TitleBar_captionRight));

        // The center drawable becomes the center view's background, while the left and right
        // drawables are drawn beside their text on the left or right.
        if (a.hasValue(R.styleable.TitleBar_drawableCenter))
            centerView.setBackgroundResource(a.getResourceId(R.styleable.TitleBar_drawableCenter,0));

        if (a.hasValue(R.styleable.TitleBar_drawableLeft))
            leftView.setCompoundDrawablesWithIntrinsicBounds(a.getResourceId(R.styleable.TitleBar_drawableLeft, 0), 0, 0, 0);

        if (a.hasValue(R.styleable.TitleBar_drawableRight))
            rightView.setCompoundDrawablesWithIntrinsicBounds(0,0,a.getResourceId(R.styleable.TitleBar_drawableRight, 0), 0);

        // A false value makes a view INVISIBLE rather than GONE, so it keeps its space in the row.
        if (a.hasValue(R.styleable.TitleBar_showLeftView))
            leftView.setVisibility(a.getBoolean(R.styleable.TitleBar_showLeftView, true) ? VISIBLE : INVISIBLE);

        if (a.hasValue(R.styleable.TitleBar_showTitleView))
            centerView.setVisibility(a.getBoolean(R.styleable.TitleBar_showTitleView, true)?VISIBLE:INVISIBLE);

        if (a.hasValue(R.styleable.TitleBar_showRightView))
            rightView.setVisibility(a.getBoolean(R.styleable.TitleBar_showRightView,true) ? VISIBLE : INVISIBLE);

        // The size is read as an integer and passed to setTextSize(float), which interprets it in
        // scaled pixels. The default of 12 never applies because hasValue is checked first.
        if (a.hasValue(R.styleable.TitleBar_textSizeLeft))
            leftView.setTextSize(a.getInt(R.styleable.TitleBar_textSizeLeft,12));

        if (a.hasValue(R.styleable.TitleBar_textSizeMiddle))
            centerView.setTextSize(a.getInt(R.styleable.TitleBar_textSizeMiddle,12));

        if (a.hasValue(R.styleable.TitleBar_textSizeRight))
            rightView.setTextSize(a.getInt(R.styleable.TitleBar_textSizeRight,12));
        // A TypedArray must be recycled after use, so it is released only after every attribute
        // has been read.
        a.recycle();
        // This is set after the attributes are applied, and callers can still replace it through
        // getLeftView().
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
