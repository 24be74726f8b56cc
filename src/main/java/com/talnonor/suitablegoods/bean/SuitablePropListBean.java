/*
 * Public fields for one attribute value; isSelect starts false until something sets it.
 */
package com.talnonor.suitablegoods.bean;

/**
 * 筛选属性的一个取值，isSelect 为页面上是否选中
 */
public class SuitablePropListBean {
    public String name;
    public String code;
    public boolean isSelect;
}
