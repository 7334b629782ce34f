/*
 * Holds one int push status, which is 0 until setPushStatus is called.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class PushStatus implements Serializable {

    private int pushStatus;

    public int getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(int pushStatus) {
        this.pushStatus = pushStatus;
    }
}
