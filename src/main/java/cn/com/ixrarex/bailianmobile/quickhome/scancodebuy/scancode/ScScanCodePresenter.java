/*
 * Builds JSON request bodies for the scan-to-buy cart endpoints and the nearby-store lookup, then
 * sends them through ApiManager.queryQhApi2 or ScNearbyStoreRequest. Results go back to the owning
 * ScScanCodeFragment through its callback methods. Each request's ApiCall is handed to the base
 * presenter with putApiCall. Every cart request carries the member token from YKUserInfoUtil.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.apiservice.ScNearbyStoreRequest;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScScanCodePresenter extends QhBasePresenter {
    /**
     * Kept as the concrete fragment type so the fragment-specific callbacks such as doCart can be
     * called.
     */
    private ScScanCodeFragment qhBaseView;

    public ScScanCodePresenter(ScScanCodeFragment qhBaseView) {
        super(qhBaseView);
        this.qhBaseView = qhBaseView;
    }

    /***
     * 查询购物车
     * */
    public void requestQueryCart(String stroreCode, String bizId) {
        String queryCart = "/h5-web/kdjapp/smg/query.html";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
            jsonObject.put("storeCode", stroreCode);
            jsonObject.put("bizId", bizId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiCall tag = ApiManager.queryQhApi2(queryCart, jsonObject, new ApiCallback<ScCartBean>() {
            @Override
            public void onSuccess(ScCartBean result) {
                qhBaseView.doCart(result);
            }

            @Override
            public void onError(Exception e) {

            }
        });
        putApiCall(tag);
    }

    /***
     * 扫一扫添加到购物车
     * */
    public void requestAddCart(String stroreCode, String value, String bizId) {
        String url = "/h5-web/kdjapp/smg/add.html";
        JSONObject jsonObject = new JSONObject();
        try {
            // Each scan adds one unit of one barcode, e.g.
            // {"cartItems":[{"barCode":value,"quantity":1}],"bizId":..,"storeCode":..,"memberToken":..}.
            JSONObject object = new JSONObject();
            object.put("barCode", value);
            object.put("quantity", 1);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(object);
            jsonObject.put("cartItems", jsonArray);
            jsonObject.put("bizId", bizId);
            jsonObject.put("storeCode", stroreCode);
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiCall call = ApiManager.queryQhApi2(url, jsonObject, new ApiCallback<ScCartBean>() {
            @Override
            public void onSuccess(ScCartBean result) {
                qhBaseView.doAddCart(result);
            }

            @Override
            public void onError(Exception e) {
                // The fragment receives only the exception message, which may be null.
                qhBaseView.addCartFail(e.getMessage());
            }
        });
        putApiCall(call);
    }

    /**
     * Coordinates are passed as strings. Success hands the raw response string to the fragment,
     * and any error shows the no-store dialog.
     */
    public void requestStore(String lantitude, String longitude) {
        ScNearbyStoreRequest scNearbyStoreRequest = new ScNearbyStoreRequest();
        ApiCall query = scNearbyStoreRequest.setLantitude(lantitude).setLongitude(longitude).setApiCallback(new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                qhBaseView.storeApiCallbackSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                qhBaseView.noStoreShowDialog();
            }
        }).query();
        putApiCall(query);
    }

    /***
     * 提交购物车商品
     * */
    public void submitCart(String tokenId, List<ScCartBean.CartItemsBean> cartItems) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tokenId", tokenId);
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
            JSONArray jsonArray = new JSONArray();
            //循环增加
            for (int i = 0; i < cartItems.size(); i++) {
                ScCartBean.CartItemsBean cartItemsBean = cartItems.get(i);
                String quantity = cartItemsBean.getQuantity();
                if (!TextUtils.equals("0", quantity)) {
                    JSONObject object = new JSONObject();
                    // count is sent as the same quantity string, unparsed.
                    object.put("count", cartItemsBean.getQuantity());
                    object.put("pkgType", cartItemsBean.getPkgType());
                    object.put("price", cartItemsBean.getPrice());
                    jsonArray.put(object);
                }
            }
            jsonObject.put("pkgList", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "/h5-web/kdjapp/smg/v2/submitCart.html";
        ApiCall call = ApiManager.queryQhApi2(url, jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raw response string is passed on without parsing.
                qhBaseView.submitCartCallbackSuccess(result);
            }

            @Override
            public void onError(Exception e) {
                qhBaseView.submitCartCallbackError(e.getMessage());
            }
        });
        putApiCall(call);
    }

}
