/*
 * Holds one place line from the location index: code, name, coordinates, alias, group.
 */
package com.melneren.pai_my.util;

public class Place{
    public String name;
    public String code;
    public double longitude;
    public double latitude;
    public String alias;
    public String group;
}
