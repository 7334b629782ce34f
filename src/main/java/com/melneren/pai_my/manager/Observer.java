package com.melneren.pai_my.manager;

/**
 * 观察者模式中的观察者接口
 */
public interface Observer {

    /**
     * 当数据改变时回调该接口
     */
    public void onChanged(Observable observable, int target, int msg, Object extra);

}
