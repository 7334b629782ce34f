/*
 * Describes one image by file, imageName, width and height, plus its list of TagItem entries.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片标签数据
 */
public class TagImageData implements Serializable {
    private String file;
    /**
     * width and height default to 0 until their setters run.
     */
    private int height;
    private String imageName;
    private int width;
    /**
     * Starts as an empty list, so getTags returns a list until setTags(null) replaces it. getTags
     * hands out this list itself, so adding to it changes the image's tags.
     */
    private ArrayList<TagItem> tags = new ArrayList<>();

    public String getFile() {
        return file;
    }

    public int getHeight() {
        return height;
    }

    public String getImageName() {
        return imageName;
    }

    public ArrayList<TagItem> getTags() {
        return tags;
    }

    public int getWidth() {
        return width;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setTags(ArrayList<TagItem> tags) {
        this.tags = tags;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
