/*
 * Gson wrapper whose only field is the list of AddressInfo entries, read through getList.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 会员的收货地址列表
 */
public class AddressCollection {
    @Expose
    private List<AddressInfo> list;

    public List<AddressInfo> getList() {
        return list;
    }
}
