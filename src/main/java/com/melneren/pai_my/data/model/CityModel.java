/*
 * Plain mutable holder for a city's name, code and coordinates, with a getter and a setter for
 * each; nothing checks the values, and the coordinates are 0 until set.
 */
package com.melneren.pai_my.data.model;

/**
 * 当前城市: 名称, 城市代码和经纬度
 */
public class CityModel {
    private String subMainName;
    private String cityCode;
    private double latitude;
    private double longitude;

    public String getSubMainName() {
        return subMainName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setSubMainName(String subMainName) {
        this.subMainName = subMainName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
