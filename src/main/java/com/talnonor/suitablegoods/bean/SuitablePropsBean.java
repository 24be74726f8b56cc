/*
 * Describes one selectable property value inside a category search, with a text score.
 */
package com.talnonor.suitablegoods.bean;

public class SuitablePropsBean {
    public String categoryLev;
    public String categoryName;
    public String categorySid;
    public String score;
    /**
     * Defaults to false on every new instance, and is held apart from the other fields.
     */
    public boolean isSelect;

    @Override
    public String toString() {
        return "SuitablePropsBean{" +
                "categoryLev='" + categoryLev + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", categorySid='" + categorySid + '\'' +
                ", score='" + score + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
