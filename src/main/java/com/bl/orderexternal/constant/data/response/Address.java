package com.bl.orderexternal.constant.data.response;

/**
 * 配送请求里的收货地址
 */
public class Address {
}
