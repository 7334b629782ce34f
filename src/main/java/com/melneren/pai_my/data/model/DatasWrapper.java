package com.melneren.pai_my.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Generic paged list. total is set only through setTotal and is never derived from the list size.
 */
public class DatasWrapper<T> implements Serializable {
    private int total = 0;
    private ArrayList<T> list = new ArrayList<>();

    /**
     * Creates the list on first use after setList(null). position must be between 0 and the list
     * size inclusive, or ArrayList throws IndexOutOfBoundsException.
     */
    public void addData(int position,T g) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(position ,g);
    }

    /**
     * Merges another page into this one. An element already present (by equals) is moved to the
     * end. For example, [A,B] merged with [B,C] gives [A,B,C], and [A,B] merged with [A] gives
     * [B,A]. A null argument does nothing. The argument's list must be non-null; this list is
     * created first after setList(null). Each contains/remove scans the whole list, so the cost
     * grows with both list sizes.
     */
    public void addData(DatasWrapper<T> datas) {
        if (datas != null) {
            if (list == null) {
                list = new ArrayList<>();
            }
            for (int i = 0; i < datas.getList().size(); i++) {
                T g = datas.getList().get(i);
                if (list.contains(g)) {
                    list.remove(g);
                }
                list.add(g);
            }
        }
    }


    public void addData(T data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(data);
    }

    public ArrayList<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
