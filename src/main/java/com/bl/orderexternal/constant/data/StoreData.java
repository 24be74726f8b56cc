package com.bl.orderexternal.constant.data;

/**
 * 订单所属门店
 */
public class StoreData {
}
