/*
 * Wraps one untyped charge value, which is null until set; callers must cast whatever getCharge
 * returns.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class ChargeOrder implements Serializable {
    private Object charge;

    public Object getCharge() {
        return charge;
    }

    public void setCharge(Object charge) {
        this.charge = charge;
    }
}
