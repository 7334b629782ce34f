/*
 * Holds static state for the whole app and sets it up when the process starts. onCreate stores the
 * instance and loads the home page titles in every process. Only in the main process does it go on
 * to create the storage folders, start the image loader and read the saved login and user from
 * PrefManager. fetchUserInfo asks the pay service for the current user, and UserInfoCallback
 * writes the reply back into currentUser.
 */
package com.melneren.pai_my;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.SparseArray;

import com.weibo.image.ImageLoader;
import com.melneren.network.ApiServices;
import com.melneren.pai_my.manager.PrefManager;
import com.melneren.pai_my.data.model.LoginResult;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.util.AppInfoUtil;
import com.melneren.pai_my.util.StorageUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaiMyAppLication extends Application {

    public static PaiMyAppLication instance=null;

    /**
     * Returns null until onCreate has run, so PrefManager and other callers must not be created
     * earlier.
     */
    public static Context getAppContext() {
        return instance;
    }

    // 所选城市的经度
    public static float cityLongitude;
    // 所选城市的纬度
    public static float cityLatitude;

    public static LoginResult loginResult;
    public static UserInfo currentUser;
    public static String[] homePages;
    private static Activity topActivity;
    public static String cityCode = "";
    public static String cityName = "";
    // App额外数据
    public static SparseArray<Object> extras = new SparseArray<Object>(3);
    // activity栈
    public static List<Activity> activityStack = new CopyOnWriteArrayList<Activity>();

    public static void setTopActivity(Activity top) {
        topActivity = top;
    }

    public static void fetchUserInfo() {
        // Needs loginResult to be set, because the uid is read from it before the request goes
        // out.
        ApiServices.getPayService().getUserInfo(loginResult.getUid(),
                new UserInfoCallback());
    }

    public static Activity getTopActivity() {
        return topActivity;
    }
    /**
     * 初始化Application级别的全局服务
     */
    private void initServices() {
        StorageUtil.createDirs();
        ImageLoader.init(instance,StorageUtil.getDirPath(1), 4 * 1024 * 1024);
        loginResult = PrefManager.getInstance().getLoginResult();
        currentUser = PrefManager.getInstance().getUserInfo();

    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        homePages =getAppContext().getResources().getStringArray(R.array.home_page);
        // 非主进程不初始化任何Service
        if (!AppInfoUtil.isMainProcess()) {
            return;
        }
        initServices();
    }
}
