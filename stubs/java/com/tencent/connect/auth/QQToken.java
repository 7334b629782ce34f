/*
 * Stand-in for the outside QQ sign-in SDK's token (com.tencent.connect.auth.QQToken): the access
 * token, its lifetime in seconds and the user's openid, as the Tencent stand-in holds them.
 */
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken;
    private long expiresIn;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn is a decimal number of seconds (0 when null or not a number). */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        try {
            this.expiresIn = expiresIn == null ? 0 : Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            this.expiresIn = 0;
        }
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
