/*
 * A region from the location index; firstPlaceIndex and lastPlaceIndex bound its places
 * inclusively in LocationIndex.places and stay -1 if it has none.
 */
package com.melneren.pai_my.util;

import java.io.Serializable;

public class Region implements Serializable{
    public String name;
    public String code;
    public String alias;
    public int firstPlaceIndex = -1;
    public int lastPlaceIndex = -1;

    public String getName() {
        return name;
    }
}
