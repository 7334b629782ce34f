/*
 * Feeds a RecyclerView with tag ads from a list set through setTags. onCreateViewHolder inflates
 * vw_tag_discovery, gives it a fixed width, and wraps it in a TagAdViewHolder. onBindViewHolder
 * loads the tag's photo, sets its label and attaches a TagAdClickListener. The context field is
 * package-visible because that listener starts activities from it.
 */
package com.melneren.pai_my.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.image.a_2;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagAdsData;

import java.util.List;

public class TagAdsAdapter extends RecyclerView.Adapter {
    Context context;
    private List<TagAdsData.Tag> tags;

    public TagAdsAdapter(Context context) {
        this.context = context;
    }

    public void setTags(List<TagAdsData.Tag> tags) {
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        // Zero items until setTags gives a list.
        return this.tags == null ? 0 : this.tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagAdViewHolder holder = (TagAdViewHolder) viewHolder;
        TagAdsData.Tag tag = this.tags.get(position);
        a_2.a(tag.getPhotoUrl()).e(30).d(4).a(holder.image);
        // The label gets a leading hash: a tag named "food" shows "#food".
        holder.text.setText("#" + tag.getName());
        // A new listener is attached on every bind, so a recycled item opens its current tag.
        holder.itemView.setOnClickListener(new TagAdClickListener(this, tag));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the layout params must be set here.
        View view = LayoutInflater.from(this.context).inflate(R.layout.vw_tag_discovery, null);
        // Inflated without a parent, so the size is set here: width from sub_width, height
        // MATCH_PARENT to fill the list.
        view.setLayoutParams(new ViewGroup.LayoutParams(this.context.getResources().getDimensionPixelSize(R.dimen.sub_width), ViewGroup.LayoutParams.MATCH_PARENT));
        return new TagAdViewHolder(view);
    }
}
