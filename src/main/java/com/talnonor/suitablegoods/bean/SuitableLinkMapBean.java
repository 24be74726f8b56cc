/*
 * Describes a category node with id, level and name, plus child entries in categorys, so the
 * structure can nest.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableLinkMapBean {
    public String categorySid;
    public String lev;
    public String name;
    /**
     * A null list means no categorys key was present; an empty list means an empty array was sent.
     */
    public List<SuitableCategorysBean> categorys;

    @Override
    public String toString() {
        return "SuitableLinkMapBean{" +
                "categorySid='" + categorySid + '\'' +
                ", lev='" + lev + '\'' +
                ", name='" + name + '\'' +
                ", categorys=" + categorys +
                '}';
    }
}
