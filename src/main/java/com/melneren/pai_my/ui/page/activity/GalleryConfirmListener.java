/*
 * Confirms the gallery choice. If the chosen images exceed maxCount, a toast names the limit;
 * otherwise they are wrapped in a TagImageDataWrapper under the DATA extra and returned as
 * RESULT_OK.
 */
package com.melneren.pai_my.ui.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melneren.pai_my.data.model.TagImageDataWrapper;
import com.melneren.pai_my.util.DialogUtils;

class GalleryConfirmListener implements View.OnClickListener {
    final GalleryActivity activity;

    GalleryConfirmListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Exactly maxCount images still pass; with maxCount 9, a tenth image blocks the return.
        if (activity.tagImages.size() > activity.maxCount) {
            DialogUtils.showToast(activity, "累计图片数目不应超过" + activity.maxCount + "张");
        } else {
            Intent intent = new Intent(activity, AuctionHistoryActivity.class);
            TagImageDataWrapper wrapper = new TagImageDataWrapper();
            wrapper.setDatas(activity.tagImages);
            intent.putExtra("DATA", wrapper);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
