/*
 * Image picker grid. initView builds a three-column vertical RecyclerView whose adapter is given
 * tagImages as its selection list, starts GalleryImageLoader on TaskExecutor, and hooks the title
 * bar's right view to a confirm listener. A camera result with request code 1 puts the photo at
 * cameraPath at the front of images.
 */
package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.InjectView;

import com.melneren.pai_my.R;
import com.melneren.pai_my.data.model.TagImageData;
import com.melneren.pai_my.manager.TaskExecutor;
import com.melneren.pai_my.ui.adapter.ImageGridAdapter;
import com.melneren.pai_my.ui.view.TitleBar;
import com.melneren.pai_my.util.DialogUtils;
import com.melneren.pai_my.util.StorageUtil;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity {

    @InjectView(R.id.title_bar) TitleBar mTitleBar;
    @InjectView(R.id.recyclerView) RecyclerView mRecyclerView;
    ArrayList<TagImageData> images = new ArrayList<>();
    ArrayList<TagImageData> tagImages = new ArrayList<>();
    /**
     * Upper limit read from the NUM extra; it stays 8 when the extra is absent.
     */
    int maxCount = 8;

    ImageGridAdapter imageAdapter;

    Handler handler;

    String cameraPath;

    @Override protected void initLayout() {
        layoutId = R.layout.act_gallery;
    }

    @Override protected void initView() {
        Intent intent = getIntent();
        if ( intent.hasExtra("NUM") ) {
            maxCount = intent.getIntExtra("NUM",8);
        }
        imageAdapter = new ImageGridAdapter(this);
        imageAdapter.setSelectedImages(tagImages);
        imageAdapter.setSelectionListener(new GalleryActionListener(this));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new GalleryItemDecoration(this));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(imageAdapter);

        // Built on the UI thread during onCreate, before the loader task starts, so it is bound to
        // the main looper.
        handler = new Handler();
        TaskExecutor.getInstance().execute(new GalleryImageLoader(this));
        mTitleBar.getRightView().setOnClickListener(new GalleryConfirmListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ( RESULT_OK == resultCode && requestCode == 1 ) {

            if ( !TextUtils.isEmpty(cameraPath) && StorageUtil.fileExists(cameraPath) ) {
                TagImageData imgData = new TagImageData();
                imgData.setFile("file://" + cameraPath);
                if ( !TextUtils.isEmpty(cameraPath)) {
                    imgData.setImageName(cameraPath.substring(cameraPath.lastIndexOf("/")+1));
                }
                images.add(0,imgData);
                imageAdapter.notifyDataSetChanged();
            }
            // Cleared after every OK result for code 1, so a later result can't pick up the old
            // path again.
            cameraPath = "";

        } else if ( resultCode != RESULT_OK ) {
            // Any result that isn't OK, whatever its request code, shows the camera-busy toast.
            DialogUtils.showToast(this, "请检查相机是否正在被占用！");
        }
    }
}
