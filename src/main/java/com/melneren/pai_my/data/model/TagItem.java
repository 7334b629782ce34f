/*
 * A label placed on an image: a name, a position and an arrow flag. It is Serializable, and only
 * the position and the flag can change after it is created.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

/**
 * 图片上的一个标签, x/y 为相对图片宽高的位置(0..1)
 */
public class TagItem implements Serializable {
    private String name;
    private double x;
    private double y;
    private boolean arrow;

    public TagItem() {
    }

    /**
     * Copies only the name; the position stays at 0,0 and the arrow flag false until they are set.
     */
    public TagItem(TagAdsData.Tag tag) {
        this.name = tag.getName();
    }

    public String getName() {
        return name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean isArrow() {
        return arrow;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setArrow(boolean arrow) {
        this.arrow = arrow;
    }
}
