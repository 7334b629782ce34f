/*
 * Holds a nickname and a platform name. The fields are public, so direct access and the getters
 * and setters reach the same values.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class ThridAccount implements Serializable {

    public String nickname;
    public String platform;


    public String getNickname() {
        return nickname;
    }

    public String getPlatform() {
        return platform;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
