/*
 * Holds one long id, readable only through its getter.
 */
package com.melneren.pai_my.data.model;

/**
 * 发布商品后返回的商品id
 */
public class Gid {
    private long gid;

    public long getGid() {
        return gid;
    }
}
