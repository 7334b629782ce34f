/*
 * Grid layout manager that sets its height to fit every row of pictures, measured from the first
 * child, instead of using the default measurement.
 */
package com.melneren.pai_my.manager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melneren.pai_my.R;

public class PicGridLayoutManager extends GridLayoutManager {

        public PicGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public void onMeasure (RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            View view = null;
            try {
                // Getting position 0 can throw when there are no items; the catch leaves view
                // null, so the default measurement is used.
                view = recycler.getViewForPosition(0);
            } catch (Exception e) {

            }
            if (view == null) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                return;
            }
            // Rows are counted with four items each, so 5 items give (5-1)/4+1 = 2 rows. With a
            // 100 px child and a 5 px margin, the height is 2 * (100 + 10) = 220 px.
            int rowCount = getItemCount() > 0 ? ((getItemCount() - 1) / 4) + 1 : 0;
            if (view != null) {
                measureChild(view, 0, 0);
                int width = View.MeasureSpec.getSize(widthSpec);
                int height = view.getMeasuredHeight();
                int margins = view.getResources().getDimensionPixelSize(R.dimen.publish_pic_marign) * 2;
                setMeasuredDimension(width, (rowCount * (height + margins)));
            }
        }
    }
