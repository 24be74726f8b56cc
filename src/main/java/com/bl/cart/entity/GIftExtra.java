/*
 * Plain holder for the result of a gift change. It pairs the NoStorGift list with a long time, and
 * neither field has @Expose.
 */
package com.bl.cart.entity;

import java.util.List;

/**
 * 修改赠品的结果：无货的赠品和选择赠品的时间
 */
public class GIftExtra {
    private List<NoStorGift> list;
    private long time;

    public List<NoStorGift> getList() {
        return list;
    }

    public void setList(List<NoStorGift> list) {
        this.list = list;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
