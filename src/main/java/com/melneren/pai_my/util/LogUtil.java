/*
 * Log entry points that all pass a tag, a level and a false pause flag to write. logForObject tags
 * with the runtime class name of the given object, and logDefault tags with the package name.
 */
package com.melneren.pai_my.util;

import com.melneren.pai_my.PaiMyAppLication;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogUtil {
    /**
     * Read when the class loads, so PaiMyAppLication.instance must be set before any logging call.
     */
    private static final String packageName = PaiMyAppLication.instance.getPackageName();

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "[MM-dd hh:mm:ss]", Locale.CHINA);

    public static void logForObject(Object cls, String content) {
        write(cls.getClass().getSimpleName(), content, 16, false);
    }


    public static void logDefault(String content) {
        write(packageName, content, 16, false);
    }


    public static void logDebug(String tag, String content) {
        write(tag, content, 16, false);
    }

    public static void logVerbose(String tag, String content) {
        write(tag, content, 2, false);
    }

    private static void write(String tag, String content, int level, boolean pause) {
    }
}
