/*
 * Holds one price entry for a goods item: the item's gid and gname, the user's uid and UserInfo, a
 * float price, an addPrice amount, an id and a long time.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class GoodsPrice implements Serializable {

    /**
     * addPrice and price are set independently. Nothing here checks that price equals an earlier
     * price plus addPrice, so callers supply both values.
     */
    private float addPrice;
    private long gid;
    private String gname;
    private long id;
    private float price;
    /**
     * A plain long with no unit fixed by this class.
     */
    private long time;
    private long uid;
    private UserInfo userInfo;

    public float getAddPrice() {
        return addPrice;
    }

    public long getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }

    public long getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public long getTime() {
        return time;
    }

    public long getUid() {
        return uid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAddPrice(float addPrice) {
        this.addPrice = addPrice;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
