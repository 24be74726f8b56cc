/*
 * Builds JSON request bodies for the scan-and-buy cart and sends them through ApiManager: one
 * request edits a single cart item and the other clears the cart. Both add the member token from
 * YKUserInfoUtil and pass the caller's callback. The resulting call is handed to the base
 * presenter's putApiCall.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;

import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScCartPresenter extends QhBasePresenter {

    public ScCartPresenter(QhBaseView view) {
        super(view);
    }

    /**
     * bizId receives the store type from ScCartDialog. The cartItems array holds at most one entry
     * and stays empty when the item is null; the flag field tells the edit endpoint whether to
     * update or delete.
     */
    public void requestEditCart(String tokenId, String storeCode, String bizId, ScCartBean.CartItemsBean cartItemsBean, ApiCallback<ScCartBean> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("storeCode", storeCode);
            params.put("bizId", bizId);
            params.put("tokenId", tokenId);
            params.put("memberToken", YKUserInfoUtil.getMemberToken());
            JSONArray array = new JSONArray();
            if (cartItemsBean != null) {
                JSONObject temp = new JSONObject();
                temp.put("barCode", cartItemsBean.getBarCode());
                temp.put("flag", cartItemsBean.getFlag());
                temp.put("goodsCode", cartItemsBean.getGoodsCode());
                temp.put("isChecked", cartItemsBean.getIsChecked());
                temp.put("sid", cartItemsBean.getSid());
                temp.put("quantity",cartItemsBean.getQuantity());
                temp.put("flagWeight",cartItemsBean.getFlagWeight());
                array.put(temp);
            }
            params.put("cartItems", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/smg/edit.html", params, callback));
    }


    /**
     * Sends only the token, store and member fields; the String callback suits the dialog, which
     * ignores the response body and resets to an empty cart on success.
     */
    public void clearCart(String tokenId, String storeCode, String bizId, ApiCallback<String> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("tokenId", tokenId);
            params.put("storeCode", storeCode);
            params.put("bizId", bizId);
            params.put("memberToken",YKUserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/smg/clearCart.html", params, callback));
    }

}
