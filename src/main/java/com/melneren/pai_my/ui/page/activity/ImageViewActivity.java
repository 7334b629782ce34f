/*
 * Shows the images of one goods item in a pager, opened on the image whose index arrives as POS
 * with the goods as DATA. Without both it closes at once. Tapping the layout closes it, and
 * download saves the image at position through an ImageSaveTask.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.InjectView;
import butterknife.OnClick;

import com.melneren.pai_my.R;
import com.melneren.pai_my.manager.TaskExecutor;
import com.melneren.pai_my.data.model.GoodsData;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.ui.adapter.TagImagePagerAdapter;
import com.melneren.pai_my.ui.view.AutoScrollViewPager;

import java.util.ArrayList;

public class ImageViewActivity extends BaseActivity {

    @InjectView(R.id.view_pager)
    AutoScrollViewPager mViewPager;
    private TagImagePagerAdapter pagerAdapter;
    private ArrayList<TagImageData> images;
    private GoodsData goods;
    /**
     * -1 marks no start image; initView accepts only values of 0 or more.
     */
    int position = -1;

    @Override
    protected void initLayout() {
        layoutId = R.layout.activity_image_view;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("POS")) {
            position = intent.getIntExtra("POS", -1);
        }

        if (intent.hasExtra("DATA")) {
            goods = (GoodsData) intent.getSerializableExtra("DATA");
        }

        // Both extras are needed to build the pager, so a missing index or goods item ends the
        // activity before anything is shown.
        if (position >= 0 && goods != null) {

            pagerAdapter = new TagImagePagerAdapter(false, this);

            images = goods.getImages();

            pagerAdapter.setTagImages(images);
            mViewPager.setAdapter(pagerAdapter);
            // The viewer opens on the tapped image, the one Save stores until the page changes.
            mViewPager.setCurrentItem(position);
            mViewPager.addOnPageChangeListener(new ImageViewPageChangeListener(this));
        } else {
            finish();
        }
    }

    @OnClick(R.id.layout)
    void quit() {
        finish();
    }

    @OnClick(R.id.download)
    void onDownloadClick() {
        saveImage();
    }



    public void saveImage() {
        // position must index images; it reads the file URL of the current entry.
        String downloadUrl = images.get(position).getFile();

        // A null or empty URL skips the save; otherwise the task is handed to the shared
        // TaskExecutor.
        if (!TextUtils.isEmpty(downloadUrl)) {
            ImageSaveTask task = new ImageSaveTask(this, downloadUrl);
            TaskExecutor.getInstance().execute(task);

        }
    }
}
