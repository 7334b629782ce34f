/*
 * List adapter that shows the add tag activity's tags as plain text rows. It reads the activity's
 * tags field directly, so replacing that list and calling notifyDataSetChanged is enough to
 * refresh the view.
 */
package com.melneren.pai_my.ui.page.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagAdsData;

public class TagListAdapter extends BaseAdapter {
    final AddTagActivity activity;


    public TagListAdapter(AddTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null tags list is shown as an empty list rather than failing.
        if (this.activity.tags == null) {
            return 0;
        }
        return this.activity.tags.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled view is reused only if it is a TextView. Otherwise a new 16sp row is built,
        // padded top and bottom by the txt_top dimension and without side padding.
        if (!(convertView instanceof TextView)) {
            textView = new TextView(this.activity);
            textView.setTextSize(16.0F);
            textView.setPadding(0, this.activity.getResources().getDimensionPixelSize(R.dimen.txt_top), 0, this.activity.getResources().getDimensionPixelSize(R.dimen.txt_top));

            convertView = textView;
        }

        textView = (TextView) convertView;
        TagAdsData.Tag tag = this.activity.tags.get(position);
        textView.setText(tag.getName());
        // A new listener is set on every bind, because a recycled row may now show a different tag
        // than before.
        textView.setOnClickListener(new TagClickListener(this, tag));
        return convertView;
    }
}
