/*
 * Gson model for one attribute, read through its name and value getters only.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

/**
 * 商品属性，如 颜色 : 红色
 */
public class Attr {
    @Expose
    private String name;
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
