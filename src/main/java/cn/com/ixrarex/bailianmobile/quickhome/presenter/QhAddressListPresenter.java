/*
 * Sends two address requests for the caller. One fetches every stored address of the logged-in
 * member, keyed by the member token and a formatted current timestamp. The other posts a free-text
 * address with the current store's biz id and store code. Both pass their ApiCall to putApiCall
 * and return results only through the callback they are given.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhAllAdressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class QhAddressListPresenter extends QhBasePresenter {
    public QhAddressListPresenter(QhBaseView mView) {
        super(mView);
    }


    /**
     * 查询当前用户的全部收货地址
     */
    public void getAllAddress(ApiCallback<QhPreAddrListBean> mApiCallback) {
        // The timestamp is taken when the method is called, so each call sends a fresh value,
        // while the system id stays fixed.
        ApiCall mCancelTaskCall = new QhAllAdressRequest()
                .setMember_token( YKUserInfoUtil.getMemberToken())
                .setTimestamp(QhDateUtil.getCurrentTimeInString(QhDateUtil.YMD_FORMAT_SEVEN))
                .setSysid("1103")
                .setApiCallback(mApiCallback)
                .query();
        putApiCall(mCancelTaskCall);
    }

    public void requestByAddress(String address, ApiCallback<String> apiCallback) {
        JSONObject formData = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // put before it.
        try {
            formData.put("address", address);
            // getCurrentStore() is dereferenced directly, so a current store must already be
            // available.
            formData.put("bizId", YkStoreUtil.getCurrentStore().getBizId());
            formData.put("shopCode", YkStoreUtil.getCurrentStore().getStoreCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryYkApi("/site/nsRangeByPosOrAddr.htm", formData, apiCallback));
    }
}
