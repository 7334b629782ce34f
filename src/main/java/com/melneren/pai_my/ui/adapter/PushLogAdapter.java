/*
 * Shows push notification logs from a DatasWrapper set through setLogs. Each row is a vw_notify
 * view with title, description and relative time, and a NotifyViewHolder is kept as its tag for
 * reuse. getCount guards against a missing wrapper. getLog and getItem index the list directly, so
 * callers must pass a position below getCount.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.PushLog;
import com.melneren.pai_my.util.TimeFormatUtil;

public class PushLogAdapter extends BaseAdapter {
    private Context context;
    private DatasWrapper<PushLog> logs;

    public PushLogAdapter(Context context) {
        this.context = context;
    }

    /**
     * Needs a non-null wrapper and a valid index; otherwise it throws.
     */
    public PushLog getLog(int position) {
        return this.logs.getList().get(position);
    }

    public void setLogs(DatasWrapper<PushLog> logs) {
        this.logs = logs;
    }

    @Override
    public int getCount() {
        // Zero rows until setLogs gives a wrapper.
        return this.logs == null ? 0 : this.logs.getList().size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, this returns the row's actual PushLog.
        return getLog(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotifyViewHolder holder;
        // Views without a tag were not made here and are inflated fresh.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.vw_notify, null);
            holder = new NotifyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NotifyViewHolder) convertView.getTag();
        }
        PushLog log = this.logs.getList().get(position);
        holder.content.setText(log.getDescription());
        // The log's time goes through formatRelativeTime.
        holder.time.setText(TimeFormatUtil.formatRelativeTime(log.getTime()));
        holder.title.setText(log.getTitle());
        return convertView;
    }
}
