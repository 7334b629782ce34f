/*
 * Lets the user place, drag and open tags by touching the layout. A press on empty space adds an
 * EditableTagLabel at the touch point. A press on a child selects it and brings it to the front,
 * moves then drag it, and a release within 5 pixels of the press puts it into edit mode. The next
 * press sets that label back to normal. selectedView, editingView and the press and offset
 * coordinates are shared between the events of a gesture, so moves and the release depend on their
 * press having run first.
 */
package com.melneren.pai_my.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 图片标签布局，可包含多个标签EditableTagLabel
 */
@SuppressLint("NewApi")
public class PictureTagLayout extends RelativeLayout implements View.OnTouchListener {

    private View selectedView;// 当前选中
    private View editingView;// 当前编辑者

    int downX = 0;// 按下时的x坐标
    int downY = 0;// 按下时的y坐标

    /**
     * Left and top of the selected tag at the press; moveSelected adds the drag distance to them.
     */
    int offsetX = 0;
    int offsetY = 0;

    public PictureTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    private void initListener() {
        setOnTouchListener(this);
    }

    /**
     * 添加标签
     */
    private void addTag(int x, int y) {
        RelativeLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        EditableTagLabel view;
        // A tag in the right half is placed so its right edge meets the touch point, while one in
        // the left half starts at it. E.g. on a 400 px wide layout a touch at x 300 gives a left
        // margin of 300 minus the label width.
        if (x > this.getWidth() * 0.5) {
            lp.leftMargin = x - EditableTagLabel.getViewWidth();
            view = new EditableTagLabel(getContext(), Side.Right);
        } else {
            lp.leftMargin = x;
            view = new EditableTagLabel(getContext(), Side.Left);
        }
        lp.topMargin = y;

        // The top margin is kept within the layout: below 0 becomes 0, and a label past the bottom
        // is moved up to the height minus the label height.
        if (lp.topMargin < 0) {
            lp.topMargin = 0;
        } else if (lp.topMargin + EditableTagLabel.getViewHeight() > this.getHeight()) {
            lp.topMargin = this.getHeight() - EditableTagLabel.getViewHeight();
        }
        addView(view, lp);
    }

    /**
     * 移动标签
     */
    private void moveSelected(int x, int y) {
        if (selectedView != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Example: a tag with left 50, pressed at x 100 and moved to 130, gets a left margin
            // of 80.
            lp.leftMargin = (int) (x - downX + offsetX);
            lp.topMargin = (int) (y - downY + offsetY);
            // An axis that would leave the layout keeps the view's current edge, so the tag can
            // still slide along the other axis.
            if (lp.leftMargin < 0 || (lp.leftMargin + selectedView.getWidth() > getWidth())) {
                lp.leftMargin = selectedView.getLeft();
            }
            if (lp.topMargin < 0 || (lp.topMargin + selectedView.getHeight() > this.getHeight())) {
                lp.topMargin = selectedView.getTop();
            }
            // Fresh params replace the old ones, so only the two margins position the tag.
            selectedView.setLayoutParams(lp);
        }
    }

    /**
     * 判断是否点击了标签
     */
    private boolean hitChild(int x, int y) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View item = this.getChildAt(i);
            // Children are tested in index order and the first whose box holds the point wins;
            // bringToFront then moves it to the end of the order so it draws on top.
            int left = (int) item.getX();
            int top = (int) item.getY();
            int right = item.getRight();
            int bottom = item.getBottom();
            Rect rect = new Rect(left, top, right, bottom);
            if (rect.contains(x, y)) {
                selectedView = item;
                selectedView.bringToFront();
                return true;
            }
        }
        // A miss clears the selection, so the following moves and the release do nothing.
        selectedView = null;
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectedView = null;
                // The cast requires every child that can be edited to be an EditableTagLabel, as
                // addTag creates.
                if (editingView != null) {
                    ((EditableTagLabel) editingView).setStatus(EditMode.Normal);
                    editingView = null;
                }
                downX = (int) event.getX();
                downY = (int) event.getY();

                if (this.hitChild(downX, downY)) {
                    // Saving the tag's position at the press lets each move be measured from the
                    // start of the drag, not from the last event.
                    offsetX = selectedView.getLeft();
                    offsetY = selectedView.getTop();
                } else {
                    this.addTag(downX, downY);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getX();
                int moveY = (int) event.getY();

                this.moveSelected(moveX, moveY);

                break;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();

                if (selectedView != null) {
                    // A release within 5 pixels of the press on both axes counts as a tap rather
                    // than a drag.
                    if (Math.abs(upX - downX) < 5 && Math.abs(upY - downY) < 5) {
                        ((EditableTagLabel) selectedView).setStatus(EditMode.Edit);
                        editingView = selectedView;
                    }
                }

                selectedView = null;
                break;
            default:
                break;
        }
        // Consuming every event keeps the move and up events coming to this listener.
        return true;
    }
}
