/*
 * Looks up the title, time and content TextViews of a notification row once, so PushLogAdapter can
 * refill recycled rows without searching again.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.melneren.pai_my.R;

public class NotifyViewHolder {
    TextView content;
    TextView time;
    TextView title;

    public NotifyViewHolder(View view) {
        this.title = (TextView) view.findViewById(R.id.title);
        this.time = (TextView) view.findViewById(R.id.time);
        this.content = (TextView) view.findViewById(R.id.content);
    }
}
