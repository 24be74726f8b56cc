/*
 * A node in the region tree: setBaseData sets id, cd and nm together, and list holds the children
 * and stays null until setList is called. WheelView shows each item with String.valueOf, so the
 * toString that returns nm gives the text on the wheel.
 */
package com.bl.plugin.addressselection.bean;

import java.util.List;

/**
 * 省/市/区一级地区：id、编码 cd、名称 nm，list 为下一级
 */
public class CAddressEntity {
    private String id;
    private String cd;
    private String nm;
    private List<CAddressEntity> list;

    public void setBaseData(String id, String cd, String nm) {
        this.id = id;
        this.cd = cd;
        this.nm = nm;
    }

    public String getId() {
        return id;
    }

    public String getCd() {
        return cd;
    }

    public String getNm() {
        return nm;
    }

    public List<CAddressEntity> getList() {
        return list;
    }

    public void setList(List<CAddressEntity> list) {
        this.list = list;
    }

    /**
     * 滚轮上显示的文字
     */
    @Override
    public String toString() {
        return nm;
    }
}
