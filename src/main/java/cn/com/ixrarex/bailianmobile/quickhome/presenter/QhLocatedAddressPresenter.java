/*
 * Looks up stores by a typed address and delivery addresses by coordinates, sending each request
 * through putApiCall with the caller's callback. The last address used for a store lookup is kept
 * for getAddress.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhQueryAddressListByLocRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhQueryStoreListRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

/**
 * function:定位地址列表
 */

public class QhLocatedAddressPresenter extends QhBasePresenter {

    private String address;

    public QhLocatedAddressPresenter(QhBaseView qhView) {
        super(qhView);
    }


    /**
     * 按地址获取门店列表
     */
    public void requestStoreListByAddress(String address, ApiCallback<QhStoreListInfoBean> apiCallback) {
        // Stored before the request is sent, so getAddress returns the latest requested address
        // even while the reply is pending; it is null until this method first runs.
        this.address = address;
        putApiCall(new QhQueryStoreListRequest()
                .setAddress(address)
                .setApiCallback(apiCallback).query());
    }

    /**
     * 根据经纬度查询收货地址地址信息集合
     *
     * @param location 经纬度
     */
    public void requestQueryAddressListByLoc(String location, ApiCallback<String> apiCallback) {
        putApiCall(new QhQueryAddressListByLocRequest()
                .setLocation(location)
                .setApiCallback(apiCallback).query());
    }

    public String getAddress() {
        return address;
    }


}
