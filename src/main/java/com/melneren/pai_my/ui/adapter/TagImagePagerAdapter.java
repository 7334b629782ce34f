/*
 * ViewPager adapter that gives each TagImageData its own TagView page. setTagImages builds one
 * TagView per image straight away, using the editable flag, and stores them in tagViews with the
 * same indices. instantiateItem loads the image into that page and attaches its root view once.
 * destroyItem leaves pages attached, so getTagView can keep returning the same views for later
 * edits.
 */
package com.melneren.pai_my.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.image.a_2;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.ui.page.activity.BaseActivity;
import com.melneren.pai_my.ui.view.TagView;

import java.util.ArrayList;

public class TagImagePagerAdapter extends PagerAdapter {
    private BaseActivity activity;
    private boolean editable;
    private ArrayList<TagImageData> tagImages;
    /**
     * Has one entry per image at the same index; it is rebuilt as a whole by setTagImages.
     */
    private ArrayList<TagView> tagViews;

    public TagImagePagerAdapter(BaseActivity activity) {
        this.tagViews = new ArrayList();
        // Pages are editable unless the two-argument constructor passes false.
        this.editable = true;
        this.activity = activity;
    }

    public TagImagePagerAdapter(boolean editable, BaseActivity activity) {
        this.tagViews = new ArrayList();
        this.editable = true;
        this.editable = editable;
        this.activity = activity;
    }

    public TagView getTagView(int position) {
        // Out-of-range positions at or above the size give null instead of throwing; negative
        // positions still throw.
        return position < this.tagViews.size() ? this.tagViews.get(position) : null;
    }

    public void setTagImages(ArrayList<TagImageData> tagImages) {
        // The list is cleared first so the indices match the new images; a null list leaves no
        // pages and getCount returns 0.
        this.tagViews.clear();
        this.tagImages = tagImages;
        if (this.tagImages != null) {
            for (int i = 0; i < this.tagImages.size(); i++) {
                // The editable flag is read here, so each TagView gets the value held when the
                // images are set.
                TagView tagView = new TagView(this.activity, this.editable);
                tagView.setTags(tagImages.get(i).getTags());
                this.tagViews.add(tagView);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return this.tagImages == null ? 0 : this.tagImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TagView tagView = this.tagViews.get(position);
        a_2.d(this.tagImages.get(position).getFile(), tagView.imageView);
        // A page that is already attached is not added again, because addView on a view that has a
        // parent throws IllegalStateException.
        if (tagView.rootView.getParent() == null) {
            container.addView(tagView.rootView);
        }
        return tagView.rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page's key is its root view itself, which instantiateItem returns.
        return view == object;
    }
}
