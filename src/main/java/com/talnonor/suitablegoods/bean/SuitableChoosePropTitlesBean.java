/*
 * Code and name of a filter attribute title that has been chosen.
 */
package com.talnonor.suitablegoods.bean;

/**
 * 已选筛选属性的标题
 */
public class SuitableChoosePropTitlesBean {
    public String code;
    public String name;
}
