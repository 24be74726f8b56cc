/*
 * Code and display-name pair for one filter attribute heading, with no logic.
 */
package com.talnonor.suitablegoods.bean;

/**
 * 筛选属性的标题：code 为属性，name 为显示名称
 */
public class SuitablePropTitlesBean {
    public String code;
    public String name;
}
