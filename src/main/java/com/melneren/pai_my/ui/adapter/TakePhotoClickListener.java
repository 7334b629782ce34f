/*
 * Camera tile handler for the image grid. Each click checks the camera permission at that moment
 * and then either calls the adapter's selectionListener to take a photo or shows a toast through
 * the adapter's context.
 */
package com.melneren.pai_my.ui.adapter;

import android.view.View;

import com.melneren.pai_my.util.AppInfoUtil;
import com.melneren.pai_my.util.DialogUtils;

class TakePhotoClickListener implements View.OnClickListener {
    final ImageGridAdapter owner;

    TakePhotoClickListener(ImageGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The take-photo action reaches the listener only with camera permission; otherwise a
        // toast asks the user to check it.
        if (AppInfoUtil.hasCameraPermission()) {
            owner.selectionListener.onTakePhoto();
        } else {
            DialogUtils.showToast(owner.context, "请检查是否打开相机权限！");
        }
    }
}
