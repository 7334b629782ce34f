/*
 * Shows a list made of both Region and Place items as plain text rows built in code. Each row is a
 * reused or new TextView. Region rows get a right arrow and a RegionClickListener, and every other
 * row is treated as a Place and gets a PlaceClickListener. The SelectionListener starts as a
 * NoOpSelectionListener and can be replaced through setListener.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melneren.pai_my.R;
import com.melneren.pai_my.util.Place;
import com.melneren.pai_my.util.Region;

import java.util.List;

public class SelectionAdapter extends BaseAdapter {
    private Context context;
    private List items;
    /**
     * Starting with a no-op listener means a click before setListener has no effect, rather than
     * touching an unset field.
     */
    SelectionListener listener = new NoOpSelectionListener(this);

    public SelectionAdapter(Context context) {
        this.context = context;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * A raw List: each element must be a Region or a Place, because getView casts every non-Region
     * to Place.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Zero rows until setItems gives a list.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Rows are bare TextViews, so any TextView the list offers back can be reused as it is.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(this.context);
            textView.setTextSize(16.0f);
            textView.setTextColor(Color.parseColor("#999999"));
            // SP_15 is used as padding on all four sides.
            textView.setPadding(this.context.getResources().getDimensionPixelSize(R.dimen.SP_15),
                    this.context.getResources().getDimensionPixelSize(R.dimen.SP_15),
                    this.context.getResources().getDimensionPixelSize(R.dimen.SP_15),
                    this.context.getResources().getDimensionPixelSize(R.dimen.SP_15));
            // The row matches the list width and wraps the text height.
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            convertView = textView;
        }
        // Anything that is not a Region is cast to Place, so any other type throws
        // ClassCastException.
        if (this.items.get(position) instanceof Region) {
            Region region = (Region) this.items.get(position);
            textView.setText(region.name);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.toolbar_rightarrow, 0);
            // A new listener bound to this row's item is set on every bind, because the view may
            // be reused for a different item.
            convertView.setOnClickListener(new RegionClickListener(this, region));
        } else {
            Place place = (Place) this.items.get(position);
            textView.setText(place.name);
            // The drawables are cleared because a reused row may still show the arrow from a
            // Region.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            convertView.setOnClickListener(new PlaceClickListener(this, place));
        }
        return convertView;
    }
}
