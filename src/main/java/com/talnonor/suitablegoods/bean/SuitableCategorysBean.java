/*
 * Code-and-name pair used as a filter option, with no behavior of its own.
 */
package com.talnonor.suitablegoods.bean;

/**
 * 筛选项：编号和名称
 */
public class SuitableCategorysBean {
    public String code;
    public String name;
}
