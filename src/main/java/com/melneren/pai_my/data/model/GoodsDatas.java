/*
 * Holds a page of GoodsData items with their total and merges further pages into the list.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsDatas implements Serializable {
    private int total = 0;
    private ArrayList<GoodsData> list = new ArrayList<>();

    /**
     * Each incoming item replaces any item with the same id and moves to the end. For example,
     * [1,2] merged with [2,3] gives [1,2,3] and holds the newer item 2. A null argument does
     * nothing.
     */
    public void addData(GoodsDatas datas) {
        if (datas != null) {
            for (int i = 0; i < datas.getList().size(); i++) {
                GoodsData g = datas.getList().get(i);
                if (list.contains(g)) {
                    list.remove(g);
                }
                list.add(g);
            }
        }
    }

    public ArrayList<GoodsData> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(ArrayList<GoodsData> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
