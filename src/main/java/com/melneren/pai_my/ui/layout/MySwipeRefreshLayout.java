/*
 * Pull-to-refresh container that stays out of a gesture until the finger has moved far enough
 * vertically. It records the touch-down Y, and on each move it compares the current Y with it;
 * only larger drags reach SwipeRefreshLayout's own interception logic.
 */
package com.melneren.pai_my.ui.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Y of the latest ACTION_DOWN, the reference for every later move in that gesture.
     */
    private float startY;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
    * 纵向移动不足 200 像素时不拦截触摸事件
    * */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = MotionEvent.obtain(ev).getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float endY = ev.getY();
                // Down at y=100 and a move to y=250 gives 150, so the child keeps the event; at
                // y=320 the gap is 220 and the parent decides.
                if (Math.abs(endY - startY) < 200){
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
