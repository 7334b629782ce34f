/*
 * Stand-in for the outside swipe-menu list library's list (com.baoyz.swipemenulistview.SwipeMenuListView):
 * a ListView whose adapter's rows are each wrapped in a row holding the row's own view and, beyond
 * its end, the menu the creator made. A horizontal swipe on a row (left for direction 1, right for
 * -1) slides the menu into view; released past half the menu's width it stays open, else it closes.
 * Tapping a menu item reports (position, menu, index) to the OnMenuItemClickListener; the row closes
 * unless the listener answers true. A touch on another row, or a new adapter binding, closes it.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    SwipeMenuCreator creator;
    OnMenuItemClickListener menuItemClickListener;
    int direction = 1;

    private final int touchSlop;
    private float downX, downY;
    private int startScroll;
    private boolean swiping;
    private Row touchRow, openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /** 1: swipe left, menu at the right end; -1: swipe right, menu at the left end. */
    public void setSwipeDirection(int direction) {
        this.direction = direction < 0 ? -1 : 1;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(this, adapter));
    }

    private Row rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof Row ? (Row) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            touchRow = rowAt(downX, downY);
            startScroll = touchRow == null ? 0 : touchRow.getScrollX();
            if (openRow != null && openRow != touchRow) {
                openRow.close();
                openRow = null;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !swiping && startSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean startSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (touchRow != null && touchRow.menuWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (swiping || startSwipe(ev)) {
                    int range = direction * touchRow.menuWidth();
                    int scroll = startScroll + (int) (downX - ev.getX());
                    touchRow.scrollTo(Math.max(Math.min(0, range), Math.min(Math.max(0, range), scroll)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // Only the distance dragged decides here, so a quick flick that ends short of
                    // half the menu's width closes the row. The library's layout also opens the
                    // menu after a fling in the swipe direction.
                    if (Math.abs(touchRow.getScrollX()) > touchRow.menuWidth() / 2) {
                        touchRow.open();
                        openRow = touchRow;
                    } else {
                        touchRow.close();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    void onMenuItemClick(Row row, int index) {
        boolean keepOpen = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) {
            row.close();
            if (openRow == row) {
                openRow = null;
            }
        }
    }

    /** One list row: the adapter's view, full width, then the menu beyond its end. */
    static final class Row extends ViewGroup {
        final SwipeMenuListView list;
        final View content;
        SwipeMenu menu;
        LinearLayout menuView;
        int position;

        Row(SwipeMenuListView list, View content) {
            super(list.getContext());
            this.list = list;
            this.content = content;
            addView(content);
        }

        void setMenu(SwipeMenu menu) {
            this.menu = menu;
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                // Each item becomes one TextView with its icon drawn above the title as a compound
                // drawable. The library builds each item as a vertical layout holding a separate
                // ImageView for the icon and a TextView for the title.
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                if (item.background != null) {
                    button.setBackgroundDrawable(item.background);
                }
                if (item.title != null) {
                    button.setText(item.title);
                }
                if (item.titleSize > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                }
                if (item.titleColor != 0) {
                    button.setTextColor(item.titleColor);
                }
                if (item.icon != 0) {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
                }
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.onMenuItemClick(Row.this, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(
                        item.width > 0 ? item.width : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        int menuWidth() {
            return menuView == null ? 0 : menuView.getMeasuredWidth();
        }

        /**
         * Open and close set the final offset at once, so a release, a menu tap or a touch on
         * another row snaps the row into place. The library slides the menu open and shut with a
         * scroller.
         */
        void open() {
            scrollTo(list.direction * menuWidth(), 0);
        }

        void close() {
            scrollTo(0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = content.getLayoutParams();
            int heightSpec = lp != null && lp.height >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            int height = content.getMeasuredHeight();
            if (menuView != null) {
                menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l, height = b - t;
            content.layout(0, 0, width, height);
            if (menuView != null) {
                int menuWidth = menuView.getMeasuredWidth();
                if (list.direction > 0) {
                    menuView.layout(width, 0, width + menuWidth, height);
                } else {
                    menuView.layout(-menuWidth, 0, 0, height);
                }
            }
        }
    }

    /** Hands everything on to the app's adapter and wraps each row's view in a Row. */
    static final class MenuAdapter implements WrapperListAdapter {
        final SwipeMenuListView list;
        final ListAdapter adapter;

        MenuAdapter(SwipeMenuListView list, ListAdapter adapter) {
            this.list = list;
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) {
                row = new Row(list, content);
            }
            if (row.menu == null && list.creator != null) {
                SwipeMenu menu = new SwipeMenu();
                list.creator.create(menu);
                row.setMenu(menu);
            }
            row.position = position;
            row.close();
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
