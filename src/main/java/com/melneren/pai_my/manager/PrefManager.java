/*
 * Stores the session, user info, chosen city code and first-launch flag in one private
 * SharedPreferences file, reading and writing objects as Gson JSON. The single instance registers
 * itself as a listener on that file. When city_code changes, it reloads the code, resolves the
 * city name and notifies its observers. It needs PaiMyAppLication.getAppContext() to be set, so it
 * can only be created after the application's onCreate has stored the instance.
 */
package com.melneren.pai_my.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melneren.pai_my.PaiMyAppLication;
import com.melneren.pai_my.data.model.LoginResult;
import com.melneren.pai_my.data.model.UserInfo;
import com.melneren.pai_my.util.LocationFinder;
import com.melneren.pai_my.util.LogUtil;

/**
 * SharedPreference管理器
 */
public final class PrefManager extends Observable implements
        SharedPreferences.OnSharedPreferenceChangeListener {

    private static PrefManager instance;

    private SharedPreferences prefs;

    private String cityName;
    private String cityCode;

    private PrefManager() {
        LogUtil.logVerbose("SharedPreferenceManager", "初始化SharedPreferenceManager");
        Context context = PaiMyAppLication.getAppContext();
        Resources res = context.getResources();
        prefs = context.getSharedPreferences("com.melneren.pay_my", Context.MODE_PRIVATE);
        // initPrefs writes an empty city_code before the listener is registered, so that first
        // write never reaches onSharedPreferenceChanged.
        initPrefs();
        prefs.registerOnSharedPreferenceChangeListener(this);
        cityCode = loadCityCode();
        cityName = LocationFinder.resolveLocation(res, cityCode, null);
    }

    public static PrefManager getInstance() {
        if (instance == null) {
            instance = new PrefManager();
        }
        return instance;
    }
    /**
     * 初始化SharedPreferences
     */
    private void initPrefs() {
        SharedPreferences.Editor editor = prefs.edit();

        if (!prefs.contains("city_code"))
            editor.putString("city_code", "");

        editor.commit();
    }

    /**
     * 保存请求session或用户信息等
     */

    public void saveLoginResult(LoginResult result) {
        SharedPreferences.Editor editor = prefs.edit();
        String content = new Gson().toJson(result);
        editor.putString("session", content);
        editor.commit();
    }
   public LoginResult getLoginResult(){
       // An empty or missing session gives null rather than a parsed object.
       String content = prefs.getString("session","");
       LoginResult result =null;
       if (!TextUtils.isEmpty(content)){
           result = new Gson().fromJson(content,LoginResult.class);
       }
       return result;
   }
    public void saveUserInfo(UserInfo info) {
        SharedPreferences.Editor editor = prefs.edit();

        String content = new Gson().toJson(info);
        if (!TextUtils.isEmpty(content))
            editor.putString("user_info", content);
        editor.commit();
    }

    /** 从SharedPreference获取“用户选择的城市编码”。出错时返回空串 */
    public String loadCityCode() {
        try {
            // A value of another type stored under city_code makes getString throw; the catch
            // turns that into the empty string.
            return prefs.getString("city_code", "");
        } catch (Throwable e) {

        }
        return "";
    }
    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        String content = prefs.getString("user_info", "");
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return new Gson().fromJson(content, UserInfo.class);
    }
    /** 获取第一次安装首页显示设置 */
    public int getFirstLaunchFlag() {
        // Returns 0 until markFirstLaunch has stored 1.
        return prefs.getInt("is_first", 0);
    }
    /**
     * 清理会话
     */
    public void clearSession() {
        SharedPreferences.Editor editor = prefs.edit();
        // clear removes every key in the file, not only the session, so city_code, user_info and
        // is_first are wiped as well.
        editor.clear();
        editor.commit();
        // The static copies in the application are cleared too, so later readers do not see the
        // old login.
        PaiMyAppLication.currentUser = null;
        PaiMyAppLication.loginResult = null;
    }
    /**
     * 保存第一次安装首页显示
     */
    public void markFirstLaunch() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("is_first", 1);
        editor.commit();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        try {
            // 会话内容不写入日志
            String value = "session".equals(key) ? "***" : sharedPreferences.getString(key, null);
            LogUtil.logVerbose("SharedPreferenceManager", "设置项改变, key=" + key
                    + "  value=" + value);
        } catch (Throwable ignore) {
            LogUtil.logVerbose("SharedPreferenceManager", "设置项改变, key=" + key);
        }
        // Only city_code changes reach observers; other keys are only logged.
        if ("city_code".equals(key)) {
            cityCode = loadCityCode();
            Context context = PaiMyAppLication.getAppContext();
            Resources res = context.getResources();
            cityName = LocationFinder.resolveLocation(res, cityCode, null);
            this.notifyObservers(0,
                    6, null);
        }
    }
}
