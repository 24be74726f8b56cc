/*
 * Pairs an attribute's code and name with its value list, which stays null until assigned.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

/**
 * 一个筛选属性及其全部取值
 */
public class SuitableTitlePropsBean {
    public String code;
    public String name;
    public List<SuitablePropListBean> mPropsBean;
}
