/*
 * Pairs a total count with a list of Comment entries.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Comments implements  Serializable {

    private int total;
    private ArrayList<Comment> list;

}
