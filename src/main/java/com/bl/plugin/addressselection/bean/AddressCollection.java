/*
 * Wraps the address list; with no setter, deserialization must fill it.
 */
package com.bl.plugin.addressselection.bean;

import java.util.List;

/**
 * 会员的收货地址列表
 */
public class AddressCollection {
    private List<AddressInfo> list;

    public List<AddressInfo> getList() {
        return list;
    }
}
