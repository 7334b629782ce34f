/*
 * Supplies its subclasses with the count, item and id parts of an adapter backed by one wrapper's
 * list.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.melneren.pai_my.data.model.DatasWrapper;

/**
 * List adapter over one DatasWrapper kept in datas; subclasses only build the rows. It shows
 * nothing until setData has been given a wrapper.
 */
public abstract class BaseListAdapter extends BaseAdapter {
    protected Context context;
    protected DatasWrapper datas;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(DatasWrapper datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null wrapper and a null list both count as zero rows.
        return datas == null || datas.getList() == null ? 0 : datas.getList().size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so call it only for positions below getCount.
        return datas.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not items.
        return position;
    }
}
