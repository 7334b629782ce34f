/*
 * Records an order for a goods item: the buyer's uid and UserInfo, the item id in gid, an optional
 * full GoodsData, a name, a float price, a status and a creation time. Every field is independent,
 * and the class never derives one from another.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class GoodsOrder implements Serializable {

    private long createTime;
    /**
     * setGoods does not update gid or goodsName. A caller setting both must keep them matching the
     * GoodsData's id and title.
     */
    private long gid;
    private GoodsData goods;
    private String goodsName;
    private long id;
    /**
     * Stored as float, while GoodsData keeps prices as double, so copying a double price here
     * rounds it.
     */
    private float price;
    private int status;
    private long uid;
    private UserInfo userInfo;

    public long getCreateTime() {
        return createTime;
    }

    public long getGid() {
        return gid;
    }

    public GoodsData getGoods() {
        return goods;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public long getUid() {
        return uid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setGoods(GoodsData goods) {
        this.goods = goods;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
