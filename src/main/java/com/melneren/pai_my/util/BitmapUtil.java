/*
 * Loads images shrunk to fit a 720 by 640 box and writes bitmaps to storage. loadScaledBitmap
 * first subsamples while decoding to save memory, then scaleBitmap resizes to the exact fit.
 * saveBitmap picks the output file and format and returns the written path.
 */
package com.melneren.pai_my.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class BitmapUtil {
    private static int maxWidth = 720;
    private static int maxHeight = 640;
    private static int jpegQuality = 70;

    public static Bitmap scaleBitmap(Bitmap bm) {
        if (bm == null) return null;
        init();
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = (float) maxWidth / width;
        float scaleHeight = (float) maxHeight / height;
        // Keeping the smaller ratio makes both sides fit while the aspect ratio is kept; images
        // smaller than the box are enlarged. Example: 1500x1000 gives 0.48 and 0.64, so 0.48 and a
        // 720x480 result.
        if (scaleWidth < scaleHeight)scaleHeight = scaleWidth;
        else scaleWidth = scaleHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    public static Bitmap loadScaledBitmap(String srcPath) {
        init();
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;// 只读边不读内容
        BitmapFactory.decodeFile(srcPath, newOpts);
        // The integer ratios are compared, the smaller one taken and floored at 1. Example:
        // 3000x2000 gives 4 and 3, so inSampleSize is 3; the decoder rounds that down to the power
        // of two 2, yielding 1500x1000 for scaleBitmap.
        int u = newOpts.outWidth / maxWidth;
        int v = newOpts.outHeight / maxHeight;
        int scale = u < v ? u : v;
        if (scale < 1) scale = 1;
        newOpts.inJustDecodeBounds = false;
        newOpts.inSampleSize = scale;
        // A file that cannot be decoded yields null here, which scaleBitmap returns as null.
        return scaleBitmap(BitmapFactory.decodeFile(srcPath, newOpts));
    }

    public static String saveBitmap(Bitmap bitmap, String... paths) {
        String path = null;
        File file;
        if (!StorageUtil.isExternalWritable() || bitmap == null || bitmap.isRecycled()) return path;
        // With no path given, the name is the current time in milliseconds plus .jpg in the
        // temporary image folder; otherwise only paths[0] is used.
        if (paths == null || paths.length == 0) {
            try {
                file = new File(StorageUtil.getDirPath(3) + "/" + System.currentTimeMillis() + ".jpg");
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }
        } else file = new File(paths[0]);
        if (file == null) return path;
        FileOutputStream foutput = null;
        try {
            // This throws FileNotFoundException when the folder is missing, leaving path null;
            // StorageUtil.createDirs makes the default folder.
            foutput = new FileOutputStream(file);
            // A name containing "png" in any case is written as PNG, anything else as JPEG, both
            // at quality 100.
            if (file.getName().toLowerCase(Locale.getDefault()).contains("png"))
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, foutput);
            else bitmap.compress(Bitmap.CompressFormat.JPEG, 100, foutput);
            // Set only after compress, so every early exit returns null.
            path = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
        } finally {
            if (foutput != null) {
                try {
                    foutput.flush();
                    foutput.close();
                } catch (IOException e) {
                }
            }
        }
        return path;
    }

    private static void init() {

    }
}
