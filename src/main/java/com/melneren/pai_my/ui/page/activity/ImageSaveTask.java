package com.melneren.pai_my.ui.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.melneren.pai_my.PaiMyAppLication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the image as a JPEG under the public Pictures/paimy folder. The toast is posted with
 * runOnUiThread.
 */
class ImageSaveTask implements Runnable {
  final ImageViewActivity activity;
  final String imagePath;

  ImageSaveTask(ImageViewActivity activity, String imagePath) {
    this.activity = activity;
    this.imagePath = imagePath;
  }

  public void run() {
    String bitmapFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath();
    File dir = new File(bitmapFilePath, "paimy");
    // mkdir creates only the last level, so the Pictures directory must already exist.
    if (!dir.exists())
      dir.mkdir();

    String name = new com.weibo.image.ext.a.a.a.a_2().a(imagePath) + ".jpg";
    File file = new File(dir, name);
    // If the file already exists, no decode, write or media scan happens, but the toast still
    // shows.
    if (!file.exists()) {
      Bitmap bitmap = com.weibo.image.a_2.c(imagePath, null);
      // If no bitmap is returned, the task stops without any toast.
      if (bitmap == null) {
        return;
      }

      try {
        FileOutputStream out = new FileOutputStream(file);
        try {
          // Quality 100 keeps JPEG loss as low as possible. A write that fails inside compress
          // (storage full) counts as a failed write.
          if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
            throw new IOException("compress failed");
          }
          out.flush();
        } finally {
          out.close();
        }
      } catch (FileNotFoundException e) {
        // A file that could not be written is neither scanned nor reported as saved.
        e.printStackTrace();
        return;
      } catch (IOException e) {
        e.printStackTrace();
        // A part-written file would pass the exists check above on the next save.
        file.delete();
        return;
      }
      // The media scan broadcast makes the new file show up in gallery apps.
      PaiMyAppLication.instance.sendBroadcast(
                      new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                              Uri.parse("file://" + file.getAbsolutePath()))
      );
    }

    // The toast is skipped when the activity is finishing.
    if (!activity.isFinishing()) {
      activity.runOnUiThread(new ImageSavedToastTask(this));
    }

  }
}
