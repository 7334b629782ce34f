/*
 * Supplies its subclasses with the count, item and id parts of an adapter backed by one wrapper's
 * list.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.melneren.pai_my.data.model.DatasWrapper;

/**
 * List adapter over one DatasWrapper kept in data; subclasses only build the rows. It shows
 * nothing until setData has been given a wrapper.
 */
public abstract class DataListAdapter extends BaseAdapter {
    protected Context context;
    protected DatasWrapper data;

    public DataListAdapter(Context context) {
        this.context = context;
    }

    public void setData(DatasWrapper data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Either a null wrapper or a null list gives zero rows.
        return data == null || data.getList() == null ? 0 : data.getList().size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list with no checks, so pass only positions below getCount.
        return data.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow rows, not items.
        return position;
    }
}
