/*
 * Drives the scan-and-buy order confirmation screen. Each public method builds a request body,
 * sends it through ApiManager and hands the parsed result to the IScConfirmOrderView cast in the
 * constructor, usually passing null or a toast on failure. Address selection is a chain:
 * getDeliveryAddress picks the first address whose default flag is "0", requestStoreListByAddress
 * looks up stores for its full text, and the address is shown only if the current store is in that
 * list. Pay-before balances share two three-slot arrays: queryPayTypeConfig starts the point,
 * wallet and card queries the pay ways call for, and attemptShowBeforePay shows the values once
 * every slot has reported back. Checkout then runs isPayPwdValidate, which opens the password
 * dialog or submits with an empty password, and requestsubmitOrder, which opens the cashier when
 * the result code is "200".
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.confirmorder;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.MD5Utils;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhPayWaysBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryAccmsAcctMastInfoResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryCouponsDataBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryMemberPointResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryRightsActionResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhValidPayPwdResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhWalletQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhTimelyDeliveryBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhAdDeployBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhOtherResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.apiservice.ScQueryCouponRequest;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCalculationCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScQueryWeight;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScsubmitCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhMD5;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScConfirmOrderPresenter extends QhBasePresenter {

    /**
     * Same object as the view given to super, cast once so callbacks can reach the screen-specific
     * methods; the constructor throws ClassCastException if the view does not implement
     * IScConfirmOrderView.
     */
    private IScConfirmOrderView mView;
    /**
     * Resource ids sent to loadB2cResources by the two request methods below; both results go to
     * the same showResourceTip.
     */
    public static final String DELIVERY_TIP_RESOURCE_ID = "20000920";
    public static final String UNSUPPORTED_DELIVERY_TIP_RESOURCE_ID = "20000921";

    public ScConfirmOrderPresenter(QhBaseView view) {
        super(view);
        mView = (IScConfirmOrderView) view;
    }

    public void requestDeliveryTipResourceInfo() {
        requestResourceInfoAndShowTip(DELIVERY_TIP_RESOURCE_ID);
    }

    public void requestUnsupportedDeliveryTipResourceInfo() {
        requestResourceInfoAndShowTip(UNSUPPORTED_DELIVERY_TIP_RESOURCE_ID);
    }

    /**
     * Picks the first advert of the first other-resource group. A null response, an empty group
     * list, a null group or an empty advert list all end in showResourceTip(null), and so does an
     * error, so each reply leads to exactly one showResourceTip call.
     */
    public void requestResourceInfoAndShowTip(String resourceId) {
        loadB2cResources(resourceId, new ApiCallback<QhAdDeployBean>() {
            @Override
            public void onSuccess(QhAdDeployBean response) {
                YkResourceEntity resourceEntity = null;
                if (response != null && response.getOtherResource() != null &&
                        response.getOtherResource().size() > 0) {
                    QhOtherResourceBean qhOtherResourceBean = response.getOtherResource().get(0);
                    if (qhOtherResourceBean != null && qhOtherResourceBean.getAdvList() != null && qhOtherResourceBean.getAdvList().size() > 0) {
                        resourceEntity = qhOtherResourceBean.getAdvList().get(0);
                    }
                }
                mView.showResourceTip(resourceEntity);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.showResourceTip(null);
            }
        });
    }

    /**
     * Asks the server to recalculate the cart, sending every given item as a bag entry. A goods
     * name equal to the large-bag literal maps to pkgType "02" and any other name maps to "01".
     * With null or empty items the pkgList key is left out. A failure while filling the body stops
     * the filling, but the request is still sent with the keys put before it.
     */
    public void reSubmitCart(List<ScsubmitCartBean.CartItemsBean> items, ScStoreInfoBean storeInfo, String tokenId, boolean remove){
        JSONObject jsonObject = new JSONObject();
        try {
            // The boolean goes out as the string "1" or "0", not as a JSON boolean.
            jsonObject.put("isRemove", remove?"1":"0");
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
            jsonObject.put("sendType", "1");

            // A null storeInfo throws here; the catch below swallows it, so storeCode, tokenId and
            // pkgList are missing from the body that is sent.
            jsonObject.put("storeCode", storeInfo.getStoreCode());
            jsonObject.put("tokenId", tokenId);
            if (items != null && !items.isEmpty()) {
                JSONArray pkgList = new JSONArray();
                for (ScsubmitCartBean.CartItemsBean  item : items) {
                    JSONObject pkg = new JSONObject();
                    pkg.put("count", item.getQuantity());
                    pkg.put("pkgType", "大购物袋".equals(item.getGoodsName()) ? "02" : "01");
                    pkg.put("price", item.getPrice());
                    pkgList.put(pkg);
                }
                jsonObject.put("pkgList", pkgList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/smg/v2/reCalc.html", jsonObject, new ApiCallback<ScsubmitCartBean>() {
            @Override
            public void onSuccess(ScsubmitCartBean response) {
                // The recalculated cart is passed to the view unchanged; on error only a toast is
                // shown and the page keeps its current data.
                mView.refreshPageDataAfterReSubmitCart(response);
            }

            @Override
            public void onError(Exception e) {
                mView.showToast(e.getMessage());
            }
        }));
    }

    /**
     * Sends the address's province, city and district ids plus the given coordinates. lon goes to
     * consigneeLng and lat to consigneeLat, so callers must keep the argument order (address, lon,
     * lat).
     */
    public void queryFreight(QhPreAddrInfoBean address, String lon, String lat, String tokenId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
            jsonObject.put("tokenId", tokenId);

            JSONObject addressInfo = new JSONObject();
            addressInfo.put("provinceId", address.getProvince());
            addressInfo.put("cityId", address.getCity());
            addressInfo.put("districtId", address.getDistrict());
            addressInfo.put("consigneeLat", lat);
            addressInfo.put("consigneeLng", lon);
            jsonObject.put("addressInfo", addressInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/smg/queryFreight.html", jsonObject, new ApiCallback<ScQueryWeight>() {
            @Override
            public void onSuccess(ScQueryWeight response) {
                mView.showOrderWeight(response);
            }

            @Override
            public void onError(Exception e) {
                // The view gets a null weight first and then the error message as a toast.
                mView.showOrderWeight(null);
                mView.showToast(e.getMessage());
            }
        }));
    }

    /**
     * Uses the first address in list order whose default flag equals "0"; later matches are
     * ignored. If none matches, the list is null or the call fails, the view gets three nulls and
     * no store lookup is made. The memberToken is used as passed in, whereas most other requests
     * here read it from YKUserInfoUtil.
     */
    public void getDeliveryAddress(String memberToken, final String storeCode, final String storeType) {
        getDeliveryAddressList(memberToken, new ApiCallback<QhPreAddrListBean>() {
            @Override
            public void onSuccess(QhPreAddrListBean response) {
                if (response != null && response.getList() != null) {
                    List<QhPreAddrInfoBean> addressList = response.getList();
                    for (QhPreAddrInfoBean qhPreAddrInfoBean : addressList) {
                        if (TextUtils.equals("0", qhPreAddrInfoBean.getDefaultFlag())) {
                            requestStoreListByAddress(qhPreAddrInfoBean, storeCode, storeType);
                            // Returning here skips the three-null display below; the store lookup
                            // now owns the final showDeliveryAddress call.
                            return;
                        }
                    }
                }
                mView.showDeliveryAddress(null, null, null);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.showDeliveryAddress(null, null, null);
            }
        });
    }

    /**
     * Joins province, city, district and street, with an empty string for any null or empty part.
     * For example, province "A", city null, district "C" and street "D" give "ACD". The address is
     * shown with the lookup's longitude and getLantitude values only when the returned store list
     * contains the store given by storeCode and storeType; in every other case the view gets three
     * nulls.
     */
    public void requestStoreListByAddress(final QhPreAddrInfoBean qhPreAddrInfoBean, final String storeCode, final String storeType) {
        String address = getNotNullString(qhPreAddrInfoBean.getProvinceName()) +
                getNotNullString(qhPreAddrInfoBean.getCityName()) +
                getNotNullString(qhPreAddrInfoBean.getDistrictName()) +
                getNotNullString(qhPreAddrInfoBean.getAddress());
        requestStoreListByAddress(address, new ApiCallback<QhStoreListInfoBean>() {
            @Override
            public void onSuccess(QhStoreListInfoBean response) {
                if (isNearbyStore(response, storeCode, storeType)) {
                    //当前仓支持配送到指定的地址
                    mView.showDeliveryAddress(qhPreAddrInfoBean, response.getLongitude(), response.getLantitude());
                } else {
                    mView.showDeliveryAddress(null, null, null);
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.showDeliveryAddress(null, null, null);
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both come back as "".
     */
    private String getNotNullString(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Linear scan that stops at the first entry QhUtil.isSameStore accepts. A null response, a
     * null list or an empty list gives false.
     */
    private boolean isNearbyStore(QhStoreListInfoBean storeListInfoBean, String storeCode, String storeType) {
        if (storeListInfoBean == null || storeListInfoBean.getList() == null) {
            return false;
        }
        List<YkStoreEntity> storeList = storeListInfoBean.getList();
        for (YkStoreEntity ykStoreEntity : storeList) {
            if (QhUtil.isSameStore(ykStoreEntity, storeCode, storeType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The address id is sent as bizId and the store code as shopCode. The reply, or null on error,
     * goes to showDeliveryTime.
     */
    public void queryTimelyDelivery(String addressId, String storeCode){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("bizId",addressId);
            jsonObject.put("shopCode",storeCode);
        }catch (Exception e){
            e.printStackTrace();
        }
        ApiManager.queryQhApi2("/h5-web/l",jsonObject, new ApiCallback<QhTimelyDeliveryBean>() {
            @Override
            public void onSuccess(QhTimelyDeliveryBean response) {
                mView.showDeliveryTime(response);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.showDeliveryTime(null);
            }
        });
    }

    /**
     * Flattens the coupon groups returned for the store into one row per coupon code before
     * showing them. An error shows null rather than an empty list, so the view must handle both.
     */
    public void getCoupon(String storeId,ArrayList<QhCouponContentData> contentDataList){
        getCoupon(storeId, contentDataList, new ApiCallback<List<QhQueryCouponsDataBean.QueryResultInfoBean>>() {
            @Override
            public void onSuccess(List<QhQueryCouponsDataBean.QueryResultInfoBean> response) {
                ArrayList<QhCouponContentData> contentList=changDataType(response);
                mView.showCanUseCoupons(contentList);
            }

            @Override
            public void onError(Exception e) {
                mView.showCanUseCoupons(null);
            }
        });
    }

    /**
     * Walks groups, then the coupon infos inside each group, then the codes inside each info, and
     * emits one QhCouponContentData per code. The group id and name and the info's amount,
     * template and type fields are copied into every row beneath them. For example, a group with
     * two infos holding three codes and one code yields four rows that share the group id. Null
     * info or code lists add nothing, and a null input returns an empty list, never null.
     */
    public ArrayList<QhCouponContentData> changDataType(List<QhQueryCouponsDataBean.QueryResultInfoBean> responseList){
        ArrayList<QhCouponContentData> qhCouponData=new ArrayList<>();
        if (responseList==null)
            return qhCouponData;
        for(int i=0;i<responseList.size();i++){
            //优惠券描述
            String groupid=responseList.get(i).getGroupId();
            String groupName=responseList.get(i).getGroupName();
            responseList.get(i).getMaxAmount();
            List<QhQueryCouponsDataBean.CouponInfoDataBean> couponInfoList=responseList.get(i).getCouponInfo();
            if (couponInfoList!=null){
                for(int j=0;j<couponInfoList.size();j++){
                    couponInfoList.get(j).getCouponName();
                    couponInfoList.get(j).getDetailPic();
                    couponInfoList.get(j).getListPic();
                    couponInfoList.get(j).getMaxNum();
                    String offset_amount=couponInfoList.get(j).getOffset_amount();
                    couponInfoList.get(j).getPicUrl();
                    String couponTemplateId=couponInfoList.get(j).getCouponTemplateId();
                    String couponType=couponInfoList.get(j).getCouponType();
                    String couponTypeId=couponInfoList.get(j).getCouponTypeId();
                    String coupon_template_id=couponInfoList.get(j).getCoupon_template_id();
                    List<QhQueryCouponsDataBean.CouponListDataBean> couponList=couponInfoList.get(j).getCouponList();
                    if (couponList!=null){
                        for (int k=0;k<couponList.size();k++){
                            String couponCode=couponList.get(k).getCouponCode();
                            String expireTime=couponList.get(k).getExpireTime();
                            //将数据封装成普通数据
                            QhCouponContentData data1=new QhCouponContentData();
                            // The group id is stored both as the coupon rule id, which
                            // calculationCoupon and requestsubmitOrder later send, and as the
                            // state securities value.
                            data1.setCouponRuleId(groupid);
                            // Each row holds a one-element code list, so selecting a row sends
                            // exactly one code.
                            ArrayList<String> couponCodes = new ArrayList<>();
                            couponCodes.add(couponCode);
                            data1.setCouponCodes(couponCodes);
                            data1.setCouponsInDenominations(offset_amount);
                            data1.setDescriptionInformation(groupName);
                            data1.setStateSecurities(groupid);
                            // The expiry time from the code entry becomes the row's time
                            // information.
                            data1.setTimeInformation(expireTime);//有效截止日期
                            data1.setCoupon_template_id(coupon_template_id);
                            data1.setCouponTypeId(couponTypeId);
                            data1.setCouponType(couponType);
                            data1.setCouponTemplateId(couponTemplateId);

                            qhCouponData.add(data1);
                        }
                    }
                }

            }
        }
        return qhCouponData;
    }

    /**
     * Identifies the device to the ad service by the analytics login id, or by the anonymous id
     * when the login id is empty. Any Throwable from the analytics SDK only leaves cookieId out
     * and the request still goes out. The body also carries an empty activity array next to the
     * otherresource object.
     */
    private void loadB2cResources(String resourceId, ApiCallback<QhAdDeployBean> callback) {
        JsonObject resourceInfo = new JsonObject();
        resourceInfo.addProperty("resourceId", resourceId);
        try {
            String loginId = SensorsDataAPI.sharedInstance().getLoginId();
            resourceInfo.addProperty("cookieId", TextUtils.isEmpty(loginId) ?
                    SensorsDataAPI.sharedInstance().getAnonymousId() : loginId);
        } catch (Throwable t) {
            // sensordata method
        }
        Map<String, Object> data = new HashMap<>();
        data.put("otherresource", resourceInfo);
        data.put("activity", new JsonArray());
        putApiCall(ApiManager.queryMiddlewareApi("app/site/queryAdDeploy.htm", data, callback));
    }


    /**
     * Every call stamps the request with the current time in the QhDateUtil.YMD_FORMAT_SEVEN
     * pattern, and sysid is fixed.
     */
    private void getDeliveryAddressList(String memberToken, ApiCallback<QhPreAddrListBean> callback) {
        Map<String, Object> datas = new HashMap<>();
        datas.put("member_token", memberToken);
        datas.put("timestamp", QhDateUtil.getCurrentTimeInString(QhDateUtil.YMD_FORMAT_SEVEN));
        datas.put("sysid", "1103");
        putApiCall(ApiManager.queryMiddlewareApi("/app/myInformation/getDeliveryAddress.htm", datas, callback));
    }

    /**
     * Private overload of requestStoreListByAddress that takes the already joined address text.
     * The range code, the special-service flag and the gcj-02 map type are fixed values.
     */
    private void requestStoreListByAddress(String address, ApiCallback<QhStoreListInfoBean> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("address", address);
        data.put("rangeCode", "15");
        data.put("mapType", "gcj-02");
        data.put("specialService", "1");
        putApiCall(ApiManager.queryMiddlewareApi
                ("/app/site/nsRangeByPosOrAddr.htm", data, callback));
    }

    /**
     * Builds the coupon query from the shop id, the member token read at call time and the
     * cart-side items, then registers the resulting call through putApiCall.
     */
    public void getCoupon(String storeId, ArrayList<QhCouponContentData> contentDataList, ApiCallback<List<QhQueryCouponsDataBean.QueryResultInfoBean>> callback) {
        putApiCall(new ScQueryCouponRequest().setShopId(storeId)
                .setMemberToken(YKUserInfoUtil.getMemberToken())
                .setItems(contentDataList)
                .setApiCallback(callback)
                .query());
    }

    /**
     * Only rows whose isSelected is true are sent, each as its couponRuleId plus couponCodes when
     * the code list is non-empty. couponList is always present and is an empty array when nothing
     * is selected. Unlike reSubmitCart, cart items are filtered: only goods named as the large or
     * small bag become pkgList entries. pkgList is still sent as an empty array when the cart has
     * items but no bags. storeType travels as bizId.
     */
    public void calculationCoupon(String storeId, String tokenId, String storeType, ArrayList<QhCouponContentData> couponInfoList, List<ScsubmitCartBean.CartItemsBean> cartItems) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
            jsonObject.put("storeCode",storeId);
            jsonObject.put("bizId",storeType);
            jsonObject.put("tokenId",tokenId);
            jsonObject.put("channelId","1");
            JSONArray couponList=new JSONArray();
            if (couponInfoList!=null&&couponInfoList.size()>0){
                for (int i=0;i<couponInfoList.size();i++){
                    QhCouponContentData qhCouponContentData=couponInfoList.get(i);
                    if (qhCouponContentData.isSelected()){
                        JSONObject coupon=new JSONObject();
                        coupon.put("couponRuleId", qhCouponContentData.getCouponRuleId());
                        List<String> couponCodes = qhCouponContentData.getCouponCodes();
                        if (couponCodes != null && !couponCodes.isEmpty()) {
                            JSONArray jsonArray = new JSONArray();
                            for (String s : couponCodes) {
                                jsonArray.put(s);
                            }
                            coupon.put("couponCodes", jsonArray);
                        }
                        couponList.put(coupon);
                    }
                }
            }
            jsonObject.put("couponList",couponList);
            if (cartItems != null && !cartItems.isEmpty()) {
                JSONArray pkgList = new JSONArray();
                for (ScsubmitCartBean.CartItemsBean  item : cartItems) {
                    // Both bag names are matched exactly, and then large maps to "02" and small to
                    // "01", the same mapping reSubmitCart uses.
                    if (TextUtils.equals("大购物袋", item.getGoodsName()) || TextUtils.equals("小购物袋", item.getGoodsName())) {
                        JSONObject pkg = new JSONObject();
                        pkg.put("count", item.getQuantity());
                        pkg.put("pkgType", "大购物袋".equals(item.getGoodsName()) ? "02" : "01");
                        pkg.put("price", item.getPrice());
                        pkgList.put(pkg);
                    }
                }
                jsonObject.put("pkgList", pkgList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/smg/v2/calcCoupon.html", jsonObject, new ApiCallback<ScCalculationCouponBean>() {
            @Override
            public void onSuccess(ScCalculationCouponBean response) {
                mView.showCouponDiscount(response);
            }

            @Override
            public void onError(Exception e) {
                // The view gets a null discount first, then a toast with the error message.
                mView.showCouponDiscount(null);
                mView.showToast(e.getMessage());
            }
        }));
    }

    /**
     * Hashes the password through QhMD5.encrypt and sends it as pwd. If hashing throws, the
     * request still goes out, but with no pwd key. requestsubmitOrder instead hashes through
     * MD5Utils and upper-cases the result.
     */
    public void validPayPwd(String payPwd, ApiCallback<QhValidPayPwdResponse> callback) {
        Map<String, Object> params = new HashMap<>();
        new QhMD5();
        try {
            String encrypt = QhMD5.encrypt(payPwd);
            params.put("pwd", encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryMiddlewareApi
                ("/app/myInformation/validPayPwdv2.htm", params, callback));
    }

    // a flag is false while its query is pending; ways that are not shown never block the display
    private boolean[] beforePaySync = {true, true, true};
    /**
     * Values shown by showBeforePay, by index: 0 holds member points, 1 the balance from
     * queryAccmsAcctMastInfo and 2 the balance from getWalletQueryBalance. A slot is null until
     * its query stores a value.
     */
    private String[] beforePay = new String[3];//余额

    /**
     * For each way the pay-ways reply marks as shown, the method clears that way's flag before
     * starting its query, so attemptShowBeforePay waits for it. If no way is shown, no query runs
     * and showBeforePay is not called from here. The member token is sent under both token and
     * memberToken, storeType as bizId, and comSid as an empty string.
     */
    public void queryPayTypeConfig(final ScStoreInfoBean storeInfo) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("token",YKUserInfoUtil.getMemberToken());
            jsonObject.put("memberToken",YKUserInfoUtil.getMemberToken());
            jsonObject.put("shopId",storeInfo.getStoreCode());
            jsonObject.put("bizId",storeInfo.getStoreType());
            jsonObject.put("comSid","");
            jsonObject.put("orderType","46");
        }catch (JSONException e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/pay/ways/get.html", jsonObject, new ApiCallback<QhPayWaysBean>() {
            @Override
            public void onSuccess(QhPayWaysBean response) {
                // Points, wallet and card correspond to slots 0, 1 and 2 of both arrays.
                if (response.isPointShow()) {
                    beforePaySync[0] = false;
                    queryMemberPoint();//积分
                }
                if (response.isEcpShow()) {
                    beforePaySync[1] = false;
                    queryRightsAction();//易成宝余额
                }
                if (response.isIxraRexCardShow()) {
                    beforePaySync[2] = false;
                    getWalletQueryBalance();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        }));
    }

    /**
     * Shows the values only when all three flags are true. For example, with points and card shown
     * the flags start as [false, true, false]. The point reply makes them [true, true, false] and
     * shows nothing, and the card reply completes the set and shows both values, with slot 1 as it
     * stands.
     */
    private void attemptShowBeforePay() {
        if (beforePaySync[0] && beforePaySync[1] && beforePaySync[2]) {
            mView.showBeforePay(beforePay[0], beforePay[1], beforePay[2]);
        }
    }

    //查询百联卡余额
    public void getWalletQueryBalance() {
        // Stores the balance only when the reply and its obj exist, but marks slot 2 done on every
        // outcome, so a failed card query does not hold back the display.
        _getWalletQueryBalance(new ApiCallback<QhWalletQueryBalanceResponse>() {
            @Override
            public void onSuccess(QhWalletQueryBalanceResponse response) {
                if (response != null && response.getObj() != null) {
                    String balance = response.getObj().getBalanceValue();
                    beforePay[2] = balance;
                }
                beforePaySync[2] = true;
                attemptShowBeforePay();
            }

            @Override
            public void onError(Exception e) {
                beforePaySync[2] = true;
                attemptShowBeforePay();
            }
        });
    }

    //查询百联卡余额的请求
    public void _getWalletQueryBalance(ApiCallback<QhWalletQueryBalanceResponse> callback) {
        // Sent with an empty parameter map; the caller's callback receives the reply directly.
        Map<String, Object> params = new HashMap<>();
        putApiCall(ApiManager.queryMiddlewareApi("/app/search/walletqueryBalancev2.htm", params, callback));
    }

    //查询积分柜台,并设值
    public void queryMemberPoint() {
        // Sends the member token read at call time. On success the reply's points string goes into
        // slot 0; on success or error slot 0 is marked done.
        HashMap<String, Object> params = new HashMap<>();
        params.put("member_token", YKUserInfoUtil.getMemberToken());
        putApiCall(ApiManager.queryMiddlewareApi("/app/myInformation/queryMemberPoint.htm", params, new ApiCallback<QhQueryMemberPointResponse>() {
            @Override
            public void onSuccess(QhQueryMemberPointResponse response) {
                String points = response.getPoints();
                beforePay[0] = points;
                beforePaySync[0] = true;
                attemptShowBeforePay();
            }

            @Override
            public void onError(Exception e) {
                beforePaySync[0] = true;
                attemptShowBeforePay();
            }
        }));
    }

    //如果可用，就去查询易成宝余额；没查询到积分与余额就置为true，它为true接下来就没其他的查询，然后就可以设值
    public void queryRightsAction() {
        // Slot 1 is finished here unless the rights reply has enableECPPay equal to "1" after
        // trimming, so " 1 " also counts. In that case the flag stays false, and
        // queryAccmsAcctMastInfo completes it. A missing detail, an empty value, any other value
        // or an error marks slot 1 done with no balance stored.
        putApiCall(ApiManager.queryMiddlewareApi
                ("/app/search/queryRightsActionv2.htm", new HashMap<String, Object>(), new ApiCallback<QhQueryRightsActionResponse>() {
                    @Override
                    public void onSuccess(QhQueryRightsActionResponse response) {
                        if (response != null && response.getDetail() != null &&
                                !TextUtils.isEmpty(response.getDetail().getEnableECPPay())) {
                            if (TextUtils.equals("1", response.getDetail().getEnableECPPay().trim())) {
                                queryAccmsAcctMastInfo(); //可用
                            } else {
                                beforePaySync[1] = true;
                                attemptShowBeforePay();
                            }
                        } else {
                            beforePaySync[1] = true;
                            attemptShowBeforePay();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        beforePaySync[1] = true;
                        attemptShowBeforePay();
                    }
                }));
    }

    //查询易成宝余额
    public void queryAccmsAcctMastInfo() {
        // accType is a fixed value. Only the first root entry's bal is used, and only when it is
        // non-empty. Slot 1 is marked done on every outcome, which closes the chain started by
        // queryRightsAction.
        Map<String, Object> params = new HashMap<>();
        params.put("accType", "100");
        putApiCall(ApiManager.queryMiddlewareApi
                ("/app/search/accmsAcctMastInfov2.htm", params, new ApiCallback<QhQueryAccmsAcctMastInfoResponse>() {
                    @Override
                    public void onSuccess(QhQueryAccmsAcctMastInfoResponse response) {
                        if (response != null && response.getRoot() != null && !response.getRoot().isEmpty()
                                && response.getRoot().get(0) != null && !TextUtils.isEmpty(response.getRoot().get(0).getBal())) {
                            String bal = response.getRoot().get(0).getBal();
                            beforePay[1] = bal;
                        }
                        beforePaySync[1] = true;
                        attemptShowBeforePay();
                    }

                    @Override
                    public void onError(Exception e) {
                        beforePaySync[1] = true;
                        attemptShowBeforePay();
                    }
                }));
    }

    /**
     * Asks whether the chosen point, wallet and card deductions need the payment password. A
     * missing isNeedPwd reads as false through optBoolean, which leads straight to submitOrder
     * with an empty password. A body that does not parse as JSON triggers neither path, and the
     * screen stays as it is.
     */
    public void isPayPwdValidate(String activityPoint, String activityWallet, String blcardPay){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("blCardPay", blcardPay);//百联卡抵扣金额
            jsonObject.put("channelId", "1");
            jsonObject.put("ecpPay", activityWallet);
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
            jsonObject.put("orderType","46");
            jsonObject.put("pointPay", activityPoint);//使用的积分
        }catch (JSONException e){
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/pay/isPayPwdValidate.html", jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isNeedPwd = jsonObject.optBoolean("isNeedPwd");
                    if (isNeedPwd) {
                        mView.showInputPwdDialog();
                    } else {
                        mView.submitOrder("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // On a request error only a toast is shown; neither the dialog nor the submit path
                // runs.
                mView.showToast(e.getMessage());
            }
        }));
    }

    /**
     * Builds the full order body. An exception at any step stops the filling, but the request is
     * still sent with the fields set so far. The payment password is sent as upper-case MD5 hex,
     * or as an empty string when none is given.
     */
    public void requestsubmitOrder(String amount, String tokenId, final JSONObject promoArgs, List<ScsubmitCartBean.CartItemsBean> cartItemsBeanList, List<QhCouponContentData> couponContentDataList, QhPreAddrInfoBean qhPreAddrInfoBean,
                                   String sendDate, String sendEndTime, String sendStartTime, final String sendType, String lat, String lon, String deliveryPrice, String activityPoint, String activityWallet, String blcardPay, String payPwd){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("activityTotal",amount);
            jsonObject.put("memberToken",YKUserInfoUtil.getMemberToken());
            jsonObject.put("orderSourceCode", YkChannelUtil.getChannel());
            jsonObject.put("tokenId",tokenId);
            //百联卡支付
            jsonObject.put("blcardPay", blcardPay);

            jsonObject.put("points", activityPoint);
            //易成宝支付
            jsonObject.put("ecpAmount", activityWallet);
            //支付密码
            jsonObject.put("payPwd", TextUtils.isEmpty(payPwd) ? "" : MD5Utils.md5(payPwd).toUpperCase());
            // The address, delivery charge and send date and times are sent only when an address
            // is given; sendType is sent in both cases.
            if(qhPreAddrInfoBean!=null){
                JSONObject jsonObject1=new JSONObject();
                jsonObject1.put("addressId",qhPreAddrInfoBean.getAddressId());
                // In org.json, putting a null value removes the key, so areaCode is absent from
                // the body.
                jsonObject1.put("areaCode",null);
                jsonObject1.put("city",qhPreAddrInfoBean.getCityName());
                jsonObject1.put("cityId",qhPreAddrInfoBean.getCity());
                jsonObject1.put("consigneeLat", lat);
                jsonObject1.put("consigneeLng", lon);
                jsonObject1.put("district",qhPreAddrInfoBean.getDistrictName());
                jsonObject1.put("districtId",qhPreAddrInfoBean.getDistrict());
                jsonObject1.put("province",qhPreAddrInfoBean.getProvinceName());
                jsonObject1.put("provinceId",qhPreAddrInfoBean.getProvince());
                // Same joined text as requestStoreListByAddress builds, with empty parts dropped.
                jsonObject1.put("receptAddressDetail",
                        getNotNullString(qhPreAddrInfoBean.getProvinceName()) +
                                getNotNullString(qhPreAddrInfoBean.getCityName()) +
                                getNotNullString(qhPreAddrInfoBean.getDistrictName()) +
                                getNotNullString(qhPreAddrInfoBean.getAddress()));
                jsonObject1.put("receptName",qhPreAddrInfoBean.getReceiverName());
                jsonObject1.put("receptPhone",qhPreAddrInfoBean.getReceiverMphone());
                jsonObject1.put("shortAddress",qhPreAddrInfoBean.getAddress());
                jsonObject.put("addressInfo",jsonObject1);//配送地址信息
                jsonObject.put("orderDeliveryCharge",deliveryPrice); //配送金额
                jsonObject.put("sendDate", sendDate);//配送日期
                jsonObject.put("sendStartTime",sendStartTime);//配送开始时间
                jsonObject.put("sendEndTime",sendEndTime);//配送结束时间
            }
            jsonObject.put("sendType",sendType);
            // Only selected coupons are sent, each with its codes and its rule id. couponList is
            // left out entirely when no row is selected, whereas calculationCoupon always sends
            // it.
            if (couponContentDataList!=null&&couponContentDataList.size()>0){
                JSONArray couponList=new JSONArray();
                for (int i=0;i<couponContentDataList.size();i++){
                    QhCouponContentData qhCouponContentData=couponContentDataList.get(i);
                    if (qhCouponContentData.isSelected()){
                        JSONObject coupon=new JSONObject();
                        List<String> couponCodes = qhCouponContentData.getCouponCodes();
                        if (couponCodes != null && !couponCodes.isEmpty()) {
                            coupon.put("couponCodes", new JSONArray(couponCodes));
                        }
                        coupon.put("couponRuleId", qhCouponContentData.getCouponRuleId());
                        couponList.put(coupon);
                    }
                }
                if (couponList.length() > 0) {
                    jsonObject.put("couponList",couponList);
                }
            }

            // Bag lines are summed by name instead of being sent one per item. For example, two
            // large-bag lines with quantities 1 and 2 give one "02" entry with count 3, priced at
            // the last such line's price. A quantity that does not parse counts as 0, and a bag
            // whose total is 0 is left out. All other goods are ignored here, and pkgList is sent
            // even when it ends up empty.
            if (cartItemsBeanList!=null){
                int[] pkgNums = {0,0};
                String[] pkgPrices = {"0","0"};
                //0:大购物袋，1：小购物袋
                for (ScsubmitCartBean.CartItemsBean cartItemsBean : cartItemsBeanList) {
                    int i=0;
                    try{
                        i=Integer.parseInt(cartItemsBean.getQuantity());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (TextUtils.equals("大购物袋",cartItemsBean.getGoodsName())){
                        pkgNums[0] += i;
                        pkgPrices[0] = cartItemsBean.getPrice();
                    } else if (TextUtils.equals("小购物袋",cartItemsBean.getGoodsName())){
                        pkgNums[1] += i;
                        pkgPrices[1] = cartItemsBean.getPrice();
                    }
                }
                JSONArray pkgList = new JSONArray();
                if (pkgNums[0] > 0) {
                    JSONObject pkg = new JSONObject();
                    pkg.put("count", pkgNums[0]);
                    pkg.put("pkgType", "02");
                    pkg.put("price", pkgPrices[0]);
                    pkgList.put(pkg);
                }
                if (pkgNums[1] > 0) {
                    JSONObject pkg = new JSONObject();
                    pkg.put("count", pkgNums[1]);
                    pkg.put("pkgType", "01");
                    pkg.put("price", pkgPrices[1]);
                    pkgList.put(pkg);
                }
                jsonObject.put("pkgList", pkgList);
            }

            // Promotion fields are copied from the attribution JSON. optString returns "" for any
            // missing key, so all six keys are sent whenever promoArgs is non-null.
            if (promoArgs != null) {
                jsonObject.put("cpsToken", promoArgs.optString("cm_mmc"));
                jsonObject.put("promoCom", promoArgs.optString("buid"));
                jsonObject.put("promoId", promoArgs.optString("batch_id"));
                jsonObject.put("promoSource", promoArgs.optString("adverChannel"));
                jsonObject.put("promoStore", promoArgs.optString("store_id"));
                jsonObject.put("promoSubSource", promoArgs.optString("ads_uid"));
            }

            // The device number is read from NetworkConfig when the body is built.
            jsonObject.put("deviceId", NetworkConfig.deviceNum);
        } catch (Exception e) {
            e.printStackTrace();
        }

        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/smg/v2/submitOrder.html", jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The loading indicator is dismissed first on both paths. Only resultCode "200"
                // opens the cashier with resultInfo, which optJSONObject returns as null when
                // missing or not an object. Other codes toast resultMsg when it is non-empty and
                // otherwise stay silent.
                mView.dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("resultCode");
                    if (TextUtils.equals("200", code)) {
                        JSONObject dataJson = jsonObject.optJSONObject("resultInfo");
                        mView.goCashier(dataJson);
                    } else {
                        String msg = jsonObject.optString("resultMsg");
                        if (!TextUtils.isEmpty(msg)) {
                            mView.showToast(msg);
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                mView.dismissLoading();
                // Request failures dismiss the loading indicator and show the exception's message
                // as a toast.
                mView.showToast(e.getMessage());
            }
        }));
    }
}
