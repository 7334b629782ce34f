/*
 * Carries a login result: a session token, a shouldComplete flag and the user's uid.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class LoginResult implements Serializable {

    private String sessionToken;
    /**
     * Defaults to 1, not 0, until setShouldComplete runs.
     */
    private int shouldComplete = 1;
    private long uid;

    /**
     * Sets the token to an empty string, so getSessionToken returns non-null until
     * setSessionToken(null) is called.
     */
    public LoginResult() {
        this.sessionToken = "";
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public int getShouldComplete() {
        return shouldComplete;
    }

    public long getUid() {
        return uid;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setShouldComplete(int shouldComplete) {
        this.shouldComplete = shouldComplete;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
