/*
 * Describes one category in a category-search result: its level, name and id, with the property
 * values that belong to it.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableCategorySearchIdsBean {
    public String categoryLev;
    public String categoryName;
    public String categorySid;
    /**
     * Each element carries its own isSelect flag, so selection is tracked per property value.
     */
    public List<SuitablePropsBean> props;

    @Override
    public String toString() {
        return "SuitableCategorySearchIdsBean{" +
                "categoryLev='" + categoryLev + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", categorySid='" + categorySid + '\'' +
                ", props=" + props +
                '}';
    }
}
