/*
 * Loads address data for an address picker and reports each result to the view through
 * IYkSelectAddress. Saved delivery addresses come from the member's account. Keyword searches are
 * limited to the configured province, with an optional city limit. Reverse lookups turn a
 * coordinate string into a located address list plus a short address text, and the keyword of the
 * latest search is kept so the view can read it back.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhAllAdressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhQueryAddressListByKeyRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhQueryAddressListByLocRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

public class QhSelectAddressPresenter extends QhBasePresenter {
    /**
     * Keyword of the most recent search call, set when the request is sent, not when the reply
     * arrives.
     */
    private String keyWords;
    private String address;
    /**
     * Receiver for every result; it is the same object passed to the base class.
     */
    private IYkSelectAddress iYkSelectAddress;

    public QhSelectAddressPresenter(IYkSelectAddress baseView) {
        super(baseView);
        this.iYkSelectAddress = baseView;
    }

    /**
     * 获取收货地址
     */
    public void requestQueryPreOrderAddrList(){
        // The request carries the member token, the current time formatted with YMD_FORMAT_SEVEN,
        // and a fixed system id.
        putApiCall(new QhAllAdressRequest()
                .setMember_token(YKUserInfoUtil.getMemberToken())
                .setTimestamp(QhDateUtil.getCurrentTimeInString(QhDateUtil.YMD_FORMAT_SEVEN))
                .setSysid("1103")
                .setApiCallback(new ApiCallback<QhPreAddrListBean>() {

                    @Override
                    public void onSuccess(QhPreAddrListBean qhPreAddrListBean) {
                        iYkSelectAddress.queryOrderAddress(qhPreAddrListBean.getList());
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the view gets null instead of a list, so queryOrderAddress
                        // must accept null.
                        iYkSelectAddress.queryOrderAddress(null);
                    }
                })
                .query());
    }

    /**
     * 关键字查找地址
     */
    public void requestQueryAddressListByKey(String keywords, boolean citylimit) {
        // Saved before sending, so if two searches overlap, getKeyWords already returns the second
        // keyword while the first reply may still arrive.
        this.keyWords = keywords;
        putApiCall(new QhQueryAddressListByKeyRequest()
                .setKeywords(keywords)
                .setCity(QhAppConstant.PROVINCE)
                .setCitylimit(citylimit)
                .setApiCallback(new ApiCallback<QhSearchedAddrListBean>() {

                    @Override
                    public void onSuccess(QhSearchedAddrListBean qhSearchedAddrListBean) {
                        iYkSelectAddress.queryAddressListByKey(qhSearchedAddrListBean);
                    }

                    // Errors are ignored and the view receives no callback.
                    @Override
                    public void onError(Exception e) {

                    }
                })
                .query());
    }

    /**
     * 根据坐标获取当前地址
     */
    public void requestQueryAddressListByLoc(String location) {
        putApiCall(new QhQueryAddressListByLocRequest()
                .setLocation(location)
                .setApiCallback(new ApiCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        // The reply is raw JSON text. The regeocode object is mapped to
                        // QhLocatedAddrListBean with Gson, and an address text is built alongside
                        // it.
                        try {
                            JSONObject jb = new JSONObject(s);
                            JSONObject json = jb.optJSONObject("regeocode");
                            JSONObject addressComponent = json.optJSONObject("addressComponent");
                            // optString yields an empty string for a missing key, so a province
                            // value "P" with no district gives the text "P".
                            String address = addressComponent.optString("province") + addressComponent.optString("district");
                            if (json != null) {
                                Gson gson = new Gson();
                                QhLocatedAddrListBean qhLocatedAddrListBean = gson.fromJson(json.toString(), QhLocatedAddrListBean.class);
                                if (qhLocatedAddrListBean != null) {
                                    iYkSelectAddress.queryAddressListByLoc(qhLocatedAddrListBean, address);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception during parsing is logged and the view is not called,
                            // the same outcome as when Gson yields null.
                            e.printStackTrace();
                        }
                    }

                    // Errors are likewise ignored here.
                    @Override
                    public void onError(Exception e) {

                    }
                })
                .query());
    }

    /**
     * Returns the keyword of the last requestQueryAddressListByKey call, or null before the first
     * one.
     */
    public String getKeyWords() {
        return keyWords;
    }

    public String getAddress(){
        return address;
    }
}
