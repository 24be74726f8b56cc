/*
 * Receives the address tree that AddressData loads, delivered on the main thread.
 */
package com.bl.plugin.addressselection.util;

import com.bl.plugin.addressselection.bean.CAddressEntity;

import java.util.List;

public interface IDataCallBack {
    /**
     * 把数据回调到方法
     */
    void callBack(List<CAddressEntity> addressEntities);
}
