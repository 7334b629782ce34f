/*
 * Answers questions about the running app process through the application instance. isMainProcess
 * compares the package name with the current process name found by getProcessName, and
 * hasCameraPermission asks the package manager about the camera grant.
 */
package com.melneren.pai_my.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.melneren.pai_my.PaiMyAppLication;

import java.util.Iterator;

public class AppInfoUtil {
    @SuppressWarnings("deprecation")
    public static boolean isMainProcess() {
        try {
            String name = PaiMyAppLication.instance.getPackageManager()
                    .getPackageInfo(PaiMyAppLication.instance.getPackageName(), 0)
                    .packageName;
            // An Android app's default process is named after its package, while extra processes
            // get a suffix such as ":remote", so only the main process matches. A null process
            // name also yields false.
            if (!TextUtils.isEmpty(name) && name.equals(AppInfoUtil.getProcessName())) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getProcessName() {
        int procID = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) PaiMyAppLication.instance.getSystemService(
                Context.ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningAppProcessInfo> it = am
                .getRunningAppProcesses().iterator();
        // Scans the running processes for the entry with this pid, returning null if none matches.
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = it.next();
            if (info.pid == procID) {
                return info.processName;
            }
        }
        return null;
    }

    public static boolean hasCameraPermission() {
        int permision = PaiMyAppLication
                .instance
                .getPackageManager()
                .checkPermission(Manifest.permission.CAMERA,
                        PaiMyAppLication.instance.getPackageName());
        // True only when the package manager reports the camera permission as granted for this
        // package.
        return permision == PackageManager.PERMISSION_GRANTED;
    }
}
