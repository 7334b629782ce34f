/*
 * Holds one log record keyed by id, with a time, the ids gid, fid and uid, a UserInfo reference,
 * and six int values: nc, wy, xqx, zkw, wl and yq. Each field has its own getter and setter, and
 * no method combines or checks them.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class StarLog implements Serializable {

    /**
     * The six int fields start at 0 and are set one at a time. A partly filled record leaves the
     * unset ones at 0.
     */
    private int nc;
    private long gid;
    private long fid;
    private int wy;
    private int xqx;
    private int zkw;
    private int wl;
    private long uid;
    /**
     * setUserInfo stores the reference itself, so later changes to that UserInfo object are seen
     * through getUserInfo.
     */
    private UserInfo userInfo;
    private int yq;
    private long id;
    private long time;

    public long getFid() {
        return fid;
    }

    public long getGid() {
        return gid;
    }

    public long getId() {
        return id;
    }

    public int getNc() {
        return nc;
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

    public int getWl() {
        return wl;
    }

    public int getWy() {
        return wy;
    }

    public int getXqx() {
        return xqx;
    }

    public int getYq() {
        return yq;
    }

    public int getZkw() {
        return zkw;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNc(int nc) {
        this.nc = nc;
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

    public void setWl(int wl) {
        this.wl = wl;
    }

    public void setWy(int wy) {
        this.wy = wy;
    }

    public void setXqx(int xqx) {
        this.xqx = xqx;
    }

    public void setYq(int yq) {
        this.yq = yq;
    }

    public void setZkw(int zkw) {
        this.zkw = zkw;
    }
}
