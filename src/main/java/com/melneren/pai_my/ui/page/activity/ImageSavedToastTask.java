/*
 * Shows a toast through the application context, naming the folder where ImageSaveTask writes
 * images.
 */
package com.melneren.pai_my.ui.page.activity;

import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.util.DialogUtils;

class ImageSavedToastTask implements Runnable {
  final ImageSaveTask task;

  ImageSavedToastTask(ImageSaveTask task) {
    this.task = task;
  }

  public void run() {
    final String msg = "图片已保存在 pictures/paimy/ 下";
    DialogUtils.showToast(PaiMyAppLication.getAppContext(), msg);
  }
}
