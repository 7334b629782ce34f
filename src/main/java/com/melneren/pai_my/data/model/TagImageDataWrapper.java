/*
 * Wraps a list of TagImageData. mDatas stays null until setDatas runs, so getDatas can return
 * null.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 标签图片列表集合
 */
public class TagImageDataWrapper implements Serializable {
    private ArrayList<TagImageData> mDatas;

    public ArrayList<TagImageData> getDatas() {
        return mDatas;
    }

    public void setDatas(ArrayList<TagImageData> mDatas) {
        this.mDatas = mDatas;
    }
}
