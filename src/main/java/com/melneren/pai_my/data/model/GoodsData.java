/*
 * Models one listed goods item with price, timing, location, bidding and seller fields, all
 * reached through plain getters and setters. Two items are equal when their ids match, whatever
 * else differs, and hashCode comes from id alone. Lists and hash sets therefore treat a re-fetched
 * copy of the same item as a duplicate. GoodsDatas.addData relies on that equality to swap an
 * older copy for a newer one.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsData implements Serializable {

    private long activeEndTime;
    private String address;
    private int bidCount;
    private long bidderEndTime;
    private long buyerId;
    private String cityCode;
    private int comments;
    private double currentPrice;
    private String desc;
    private long firstTime;
    private long id;
    private ArrayList<TagImageData> images;
    /**
     * Latitude and longitude are stored as float, which keeps about seven significant digits. Near
     * 100 degrees, neighbouring float values are roughly 0.0000076 apart, so finer coordinates are
     * rounded when set.
     */
    private float latitude;
    private float longitude;
    private double price;
    private long publishTime;
    private int recommend;
    private int roomId;
    private long saleTimeInMinute;
    private String saleTimeStr;
    private int sell;
    private int status;
    private int step;
    private String title;
    private String type;
    private long uid;
    private UserInfo userInfo;
    /**
     * This boolean is separate from the int recommend field. setIsRecommend changes only the
     * boolean and setRecommend only the int, so the two can disagree.
     */
    private boolean isRecommend;

    /**
     * Keeps only the low 32 bits of the long id, so ids 1 and 4294967297 both hash to 1. That only
     * shares a bucket, because equals still compares the full id. Basing the hash on id alone
     * keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return (int)id;
    }

    /**
     * Equal only to another GoodsData with the same id; null or another type fails the instanceof
     * test and gives false. For example, two objects with id 7 but different prices are equal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o){
            return true;
        }
        if(o instanceof GoodsData){
            GoodsData other = (GoodsData) o;
            if(this.id == other.id) return true;
            return false;
        }
        return false;
    }


    public long getActiveEndTime() {
        return activeEndTime;
    }

    /**
     * Int overload of the long setter below. The value is widened to long and stored in the same
     * field, so both overloads give the same result for values in int range.
     */
    public void setActiveEndTime(int value) {
        this.activeEndTime = value;
    }

    public void setActiveEndTime(long activeEndTime) {
        this.activeEndTime = activeEndTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBidCount() {
        return bidCount;
    }

    public void setBidCount(int bidCount) {
        this.bidCount = bidCount;
    }

    public long getBidderEndTime() {
        return bidderEndTime;
    }

    /**
     * Same int-to-long widening overload as for activeEndTime.
     */
    public void setBidderEndTime(int value) {
        this.bidderEndTime = value;
    }

    public void setBidderEndTime(long bidderEndTime) {
        this.bidderEndTime = bidderEndTime;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }


    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(long firstTime) {
        this.firstTime = firstTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ArrayList<TagImageData> getImages() {
        return images;
    }

    public void setImages(ArrayList<TagImageData> images) {
        this.images = images;
    }

    /**
     * Widens the float field to double on return, while getLongitude returns float. The widened
     * value keeps the float's rounding, so 39.9f comes back as about 39.900001525878906, not 39.9.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    /**
     * Reads the same longitude field as getLongitude; both spellings return one value.
     */
    public float getLongtitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getSaleTimeInMinute() {
        return saleTimeInMinute;
    }

    /**
     * Another int overload, widening into the long saleTimeInMinute field.
     */
    public void setSaleTimeInMinute(int value) {
        this.saleTimeInMinute = value;
    }

    public void setSaleTimeInMinute(long saleTimeInMinute) {
        this.saleTimeInMinute = saleTimeInMinute;
    }

    public String getSaleTimeStr() {
        return saleTimeStr;
    }

    public void setSaleTimeStr(String saleTimeStr) {
        this.saleTimeStr = saleTimeStr;
    }

    public int getSell() {
        return sell;
    }

    public void setSell(int sell) {
        this.sell = sell;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }
}
