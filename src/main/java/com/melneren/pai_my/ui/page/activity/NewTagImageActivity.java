package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagAdsData;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.data.model.TagItem;
import com.melneren.pai_my.ui.adapter.TagImagePagerAdapter;
import com.melneren.pai_my.ui.view.TagView;
import com.melneren.pai_my.ui.view.TitleBar;

import java.util.ArrayList;

/**
 * Pages through tag images and adds tags returned from request 8080 to the image on screen.
 */
public class NewTagImageActivity extends BaseActivity {

    @InjectView(R.id.view_pager)
    ViewPager mViewPager;

    @InjectView(R.id.title_bar)
    TitleBar mTitleBar;

    public final int opCode = 1;

    ArrayList<TagImageData> tagImages;

    TagImagePagerAdapter pagerAdapter;

    TagView tagView;

    int currentIndex = 0;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_new_tag_image;
    }

    public void setTagView(TagView view) {
        this.tagView = view;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // Only OP 2 loads tagImages from extras index 0; otherwise the adapter gets a null list.
        int op = intent.getIntExtra("OP", 0);
        if (op == 2) {
            tagImages = (ArrayList<TagImageData>) PaiMyAppLication.extras.get(0);
            currentIndex = intent.getIntExtra("pos", 0);
        }

        pagerAdapter = new TagImagePagerAdapter(this);
        pagerAdapter.setTagImages(tagImages);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(currentIndex);

        setTagView(pagerAdapter.getTagView(currentIndex));

        mViewPager.addOnPageChangeListener(new NewTagPageListener(this));
        mTitleBar.getRightView().setOnClickListener(new NewTagDoneClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The label selector is reset for every result, before the request code is checked.
        if (null != tagView) {
            tagView.labelSelector.reset();
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or a missing "DATA" tag adds nothing.
        if (8080 == requestCode) {
            TagAdsData.Tag tag;
            if (null != data) {
                tag = (TagAdsData.Tag) data.getSerializableExtra("DATA");
            } else {
                tag = null;
            }
            if (null != tag) {
                TagItem tagItem = new TagItem(tag);

                // Tags list is created on the first added tag. tagImages must be loaded and
                // currentIndex must be in range. A tag that the TagView refuses (a sixth label)
                // stays out of the photo's tags.
                if (null == this.tagImages.get(this.currentIndex).getTags()) {
                    this.tagImages.get(this.currentIndex).setTags(new ArrayList<TagItem>());

                }
                if (null == this.tagView || tagView.addLabel(tagItem)) {
                    this.tagImages.get(this.currentIndex).getTags().add(tagItem);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes entry 0 of the shared extras list, the one initView reads for OP 2, once the
        // editor is closing; a screen recreated after a turn still reads it.
        if (isFinishing()) {
            PaiMyAppLication.extras.remove(0);
        }
    }
}
