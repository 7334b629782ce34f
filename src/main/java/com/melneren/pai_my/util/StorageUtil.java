/*
 * Builds the app's folder layout under pay_my in the external storage root and offers small file
 * checks. getDirPath maps a code to one of the folders, and createDirs makes all three.
 */
package com.melneren.pai_my.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.melneren.pai_my.PaiMyAppLication;

import java.io.File;

public class StorageUtil {

    /**
     * Every path is fixed once when the class loads.
     */
    public static final String externalDir = Environment
            .getExternalStorageDirectory().toString();
    private static final String appDir = externalDir + "/pay_my";
    private static final String imageDir = appDir + "/image";
    private static final String logDir = appDir + "/log";
    private static final String tmpImageDir = appDir + "/tmp_img";
    private static final Context appContext = PaiMyAppLication.instance;
    private static final String noMediaDir = appDir + "/.nomedia";


    // code: 1 = images, 2 = logs, 3 = temporary images
    public static String getDirPath(int code) {
        // Any code other than 1, 2 or 3 yields "/".
        String outStr = "/";
        switch (code) {
            case 1:
                outStr = imageDir;
                break;
            case 2:
                outStr = logDir;
                break;
            case 3:
                outStr = tmpImageDir;
            default:
                break;
        }
        return outStr;
    }

    public static void createDirs() {
        String[] dirString = {getDirPath(1), getDirPath(3), getDirPath(2)};

        for (String dirName : dirString) {
            File f = new File(dirName);
            // mkdirs also creates missing parents such as pay_my itself.
            if (!f.exists() || !f.isDirectory())
                f.mkdirs();
        }

    }

    public static boolean fileExists(String filePath) {
        boolean ret = false;
        // Null or empty paths count as absent.
        if (!TextUtils.isEmpty(filePath)) {
            File f = new File(filePath);
            ret = f.exists();
        }
        return ret;
    }

    public static boolean isExternalWritable() {
        // Tests only whether the storage root itself is writable.
        return Environment.getExternalStorageDirectory().canWrite();
    }
}
