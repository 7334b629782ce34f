package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weibo.image.a_2;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.DatasWrapper;
import com.melneren.pai_my.data.model.StarLog;

/**
 * List adapter for star log rows, each showing six rating bars and the rating user.
 */
public class StarLogAdapter extends BaseAdapter {
    Context context;
    private DatasWrapper<StarLog> logs;

    public StarLogAdapter(Context context) {
        this.context = context;
    }

    public void setLogs(DatasWrapper<StarLog> logs) {
        this.logs = logs;
    }

    @Override
    public int getCount() {
        // A null wrapper counts as empty.
        return this.logs == null ? 0 : this.logs.getList().size();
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
        RatingViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.vw_rating, null);
            holder = new RatingViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RatingViewHolder) convertView.getTag();
        }
        StarLog log = this.logs.getList().get(position);
        // Bars and values pair as rating1 Yq, rating2 Nc, rating3 Wy, rating4 Wl, rating5 Xqx and
        // rating6 Zkw; the lines are not written in bar order.
        holder.ratingOne.setStar(log.getYq());
        holder.ratingTwo.setStar(log.getNc());
        holder.ratingFive.setStar(log.getXqx());
        holder.ratingThree.setStar(log.getWy());
        holder.ratingFour.setStar(log.getWl());
        holder.ratingSix.setStar(log.getZkw());
        // A log without user info shows neither name nor profile.
        String name = log.getUserInfo() == null ? null : log.getUserInfo().getNickName();
        if (TextUtils.isEmpty(name)) {
            // Hidden but not gone, so an empty name keeps its space in the row.
            holder.name.setVisibility(View.INVISIBLE);
        } else {
            holder.name.setText(name);
            // Visibility is set back to VISIBLE because a recycled row may have had its
            // name hidden.
            holder.name.setVisibility(View.VISIBLE);
        }
        String intro = log.getUserInfo() == null ? null : log.getUserInfo().getProfile();
        if (TextUtils.isEmpty(intro)) {
            // Same rule as the name: an empty profile hides the view but keeps its space.
            holder.intro.setVisibility(View.INVISIBLE);
        } else {
            holder.intro.setText(intro);
            holder.intro.setVisibility(View.VISIBLE);
        }
        // The avatar and its click-through are only set when the user has a non-empty avatar;
        // otherwise a recycled row gets the default face back and loses the last user's click.
        if (!(log.getUserInfo() == null || TextUtils.isEmpty(log.getUserInfo().getAvatar()))) {
            a_2.a(log.getUserInfo().getAvatar()).d(32).a(holder.photo);
            holder.photo.setOnClickListener(new StarLogUserClickListener(this, log));
        } else {
            a_2.a("").a(R.drawable.index_face).d(32).a(holder.photo);
            holder.photo.setOnClickListener(null);
        }
        return convertView;
    }
}
