/*
 * Event that carries a city, or null, together with its event code.
 */
package com.melneren.pai_my.event;

import com.melneren.pai_my.data.model.CityModel;

public class CityMessage extends EventMessage {
    public final CityModel city;
    public CityMessage(int code, CityModel city) {
        super(code);
        this.city = city;
    }
}
