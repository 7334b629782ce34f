/*
 * Base for full-screen popups. A subclass supplies a layout id, and the constructor inflates it
 * into a focusable PopupWindow and binds the subclass's injected views; show() then anchors the
 * popup to the bottom center of the activity window.
 */
package com.melneren.pai_my.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BasePopup {
    private int layoutId;
    protected View contentView;
    protected PopupWindow popupWindow;
    protected Context context;

    public abstract int getLayoutId();

    public BasePopup(Context context) {
        this.context = context;
        // This is called from the base constructor before any subclass fields are initialised, so
        // getLayoutId must return a constant and must not read instance state.
        layoutId = getLayoutId();
        contentView = LayoutInflater.from(this.context).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // Injection has to follow inflation because it looks up views inside contentView.
        ButterKnife.inject(this, contentView);
    }

    @SuppressLint("NewApi")
    public void show() {
        if (popupWindow != null) {
            // The context must be an Activity; any other context fails this cast.
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null || popupWindow.isShowing())
            popupWindow.dismiss();
    }
}
