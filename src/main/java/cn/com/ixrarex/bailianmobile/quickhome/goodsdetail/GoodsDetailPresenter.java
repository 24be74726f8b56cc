/*
 * Runs a goods detail screen: it reads the goods id and the current store, loads the basic goods
 * info, and offers separate queries for sale info, share data, promotion and coupon labels, a
 * recommended-goods list, comments, highlights, picture-text description and coupon details,
 * passing each result to the view. goodsId, storeInfoBean and qhGoodsDetail are shared state, so
 * parseIntentAndLoadData must run first, and the share and promotion queries need qhGoodsDetail
 * from queryProductInfo. Cart changes go through CartUtil or a delete request, and each success
 * re-queries the cart. That query rebuilds cartGoodsBeanList, the totals and this goods' quantity.
 * Callbacks check mView, which destroy sets to null, so late responses skip the view.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail;

import android.content.Intent;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhDeleteShoppingCartRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsHighRecommendedBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLabelAndCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPageCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsSaleInfo;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsTextPictureDescBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhPageProduct;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhRrhShare;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkGoodsSpec;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhIndustryUtils;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.impl.ICartImpl;
import com.ixrarex.yike.widget.utils.CartUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkChannelUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailPresenter extends QhBasePresenter {

    private static final String KEY_GOODS_ID = "goodsId";
    /**
     * Sent as resourceIds by querResource to select the resource whose first deployment supplies
     * the recommended-goods category.
     */
    private static final String RESOURCE_ID_3010016 = "3010016";
    /**
     * Read from the "params" intent extra and reused as goodsSid, productId or dsphh, depending on
     * the endpoint.
     */
    private String goodsId;
    private IGoodsDetailView mView;
    private QhGoodsDetail qhGoodsDetail;
    /**
     * The current store, captured once when the intent is parsed; most queries read its codes and
     * most cart methods return early when it is null.
     */
    private YkStoreEntity storeInfoBean;
    private String freeFreightMoney;
    /**
     * orderPay, freeFreightMoney and totalGoodsNumber are copied as strings from the cart's
     * resultInfo and keep their old values when a cart parse fails before reaching them.
     */
    private String orderPay;
    /**
     * Quantity of this goods in the cart as a string: reset to "0" when a logged-in cart query
     * starts, then set from the matching cart line.
     */
    private String goodsNumber;
    private QhGoodsSaleInfo qhGoodsSaleInfo;
    /**
     * Flattened cart lines from the latest cart query; cleared in requestQueryCart and refilled in
     * afterQueryCart.
     */
    private List<QhCartGoodsBean> cartGoodsBeanList;
    /**
     * True only when the "from" field of the intent params equals "cart".
     */
    private boolean fromCart = false;
    private QhGoodsPageCommentBean qhGoodsPageCommentBean;
    private YkGoodsSpec ykGoodsSpec;
    /**
     * Non-null only while a share request is in flight, which blocks duplicate requests in
     * queryProductRrhShare.
     */
    private ApiCall rrhApiCall;
    private QhRrhShare qhRrhShare;
    private String totalGoodsNumber;
    /**
     * Cleared by afterQueryCart after every cart parse; only setLoadingCartData can set it to
     * true.
     */
    private boolean loadingCartData = false;

    public GoodsDetailPresenter(QhBaseView view) {
        super(view);
        mView = (IGoodsDetailView) view;
        cartGoodsBeanList = new ArrayList<>();
    }

    /**
     * If the params extra cannot be parsed, the exception is printed and goodsId and storeInfoBean
     * keep their previous values. On a first call that leaves storeInfoBean null, so
     * queryProductInfo returns without sending anything.
     */
    public void parseIntentAndLoadData(Intent intent) {
        String dataString = intent.getStringExtra("params");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(dataString);
            goodsId = jsonObject.optString(KEY_GOODS_ID);
            storeInfoBean = YkStoreUtil.getCurrentStore();
            fromCart = TextUtils.equals("cart", jsonObject.optString("from", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        queryProductInfo();
    }

    /**
     * Sends channel "1", the goods id and the store and shop codes. A successful result is cached
     * for the getter and later queries, and showProductInfo passes no argument, so the view reads
     * it through getQhGoodsDetail.
     */
    public void queryProductInfo() {
        if (storeInfoBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("channelSid", "1");
        params.put("goodsSid", goodsId);
        params.put("shopSid", storeInfoBean.getStoreCode());
        params.put("merchantId", storeInfoBean.getShopCode());
        ApiCall apiCall = ApiManager.queryYkApi("/pcmBus/goods/queryYIKEGoodsBasicInfo.htm", new JSONObject(params), new ApiCallback<QhGoodsDetail>() {
            @Override
            public void onSuccess(QhGoodsDetail bean) {
                qhGoodsDetail = bean;
                if(mView != null) {
                    mView.showProductInfo();
                }
            }

            @Override
            public void onError(Exception e) {
                if(mView != null) {
                    mView.showToast(e.getMessage());
                }
            }
        });
        putApiCall(apiCall);
    }

    /**
     * The result is cached for getQhGoodsSaleInfo and also passed directly to the view; errors
     * show their message as a toast.
     */
    public void queryProductSaleInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", goodsId);
            jsonObject.put("bizId", storeInfoBean.getStoreType());
            jsonObject.put("shopId", storeInfoBean.getStoreCode());
        } catch (Exception e) {
            e.printStackTrace();
        }

        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/product/saleInfo.html", jsonObject, new ApiCallback<QhGoodsSaleInfo>() {
            @Override
            public void onSuccess(QhGoodsSaleInfo bean) {
                qhGoodsSaleInfo = bean;
                if(mView != null) {
                    mView.showGoodsSaleInfoAndDeliveryInfo(bean);
                }
            }

            @Override
            public void onError(Exception e) {
                if(mView != null) {
                    mView.showToast(e.getMessage());
                }
            }
        }));

    }

    /**
     * Returns early if share data is already cached, a request is in flight, the store or goods
     * detail is missing, or the user is logged out. A success is cached and ends further requests,
     * while an error only clears rrhApiCall, so a later call can retry.
     */
    public void queryProductRrhShare() {
        if(qhRrhShare != null || rrhApiCall != null || storeInfoBean == null || qhGoodsDetail == null || !YKUserInfoUtil.isLogin()){
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bracnchId", QhIndustryUtils.industrySid(storeInfoBean));
            jsonObject.put("productId", goodsId);
            // The price comes from the loaded goods detail, which is why qhGoodsDetail must be
            // non-null here.
            jsonObject.put("price", qhGoodsDetail.getSalePrice());
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        rrhApiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/product/rrhShare.html", jsonObject, new ApiCallback<QhRrhShare>() {
            @Override
            public void onSuccess(QhRrhShare bean) {
                qhRrhShare = bean;
                if(mView != null) {
                    mView.showRrhShare(bean);
                }
                // Cleared after the view is updated so the in-flight guard is released on success
                // as well as on error.
                rrhApiCall = null;
            }

            @Override
            public void onError(Exception e) {
                rrhApiCall = null;
            }
        });
        putApiCall(rrhApiCall);
    }

    /**
     * Needs qhGoodsDetail and storeInfoBean from earlier steps. A missing supplier or brand is
     * sent as "-1" instead of being left out, so a goods without a brand sends brandSid "-1". The
     * view is updated only for a non-null result, and errors are ignored.
     */
    public void queryProductPromotionAndCoupon() {
        JSONObject jsonObject = new JSONObject();
        try {
            String supplierId;
            if(qhGoodsDetail.getSupplier() != null){
                supplierId = qhGoodsDetail.getSupplier().getId();
            }else{
                supplierId = "-1";
            }
            String brandId;
            if(qhGoodsDetail.getProduct() != null && qhGoodsDetail.getProduct().getBrand() != null){
                brandId = qhGoodsDetail.getProduct().getBrand().getId();
            }else {
                brandId = "-1";
            }
            jsonObject.put("categoryId", qhGoodsDetail.getCategorySid());
            jsonObject.put("productId", goodsId);
            jsonObject.put("comSid", storeInfoBean.getComSid());
            jsonObject.put("shopId", storeInfoBean.getStoreCode());
            jsonObject.put("supplySid", supplierId);
            jsonObject.put("brandSid", brandId);
            jsonObject.put("yqFlag", "1");
            jsonObject.put("channelId", YkChannelUtil.getChannel());
            jsonObject.put("couponChannelId", "53");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/promotionRule/getLabelAndCoupon.htm", jsonObject, new ApiCallback<QhGoodsLabelAndCouponBean>() {
            @Override
            public void onSuccess(QhGoodsLabelAndCouponBean data) {
                if(data != null && mView != null) {
                    mView.showProductPromotionAndCoupon(data);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Takes only the first resource and, inside it, only its first online deployment; empty or
     * null lists end the flow silently. The deployment's pPageId becomes the category id, for
     * example 123 becomes "123", and a null pPageId becomes "".
     */
    public void querResource() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bizId", storeInfoBean.getStoreType());
            jsonObject.put("shopId", storeInfoBean.getStoreCode());
            jsonObject.put("resourceIds", RESOURCE_ID_3010016);
            jsonObject.put("status", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryQhApi2("/h5-web/kdjapp/shop/resourse.html", jsonObject, new ApiCallback<List<QhResourceListBean>>() {
            @Override
            public void onSuccess(List<QhResourceListBean> qhResourceListBeen) {
                if (qhResourceListBeen != null && qhResourceListBeen.size() > 0) {
                    QhResourceListBean qhResourceListBean = qhResourceListBeen.get(0);
                    if(qhResourceListBean != null && qhResourceListBean.getOnlineDeployList() != null && qhResourceListBean.getOnlineDeployList().size() > 0){
                        YkResourceEntity qhResourceBean = qhResourceListBean.getOnlineDeployList().get(0);

                        if (qhResourceBean.getpPageId() != null) {
                            queryGoodsListByCategoryId(qhResourceBean, "" + qhResourceBean.getpPageId());
                        } else {
                            queryGoodsListByCategoryId(qhResourceBean, "");
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Asks for the first page (pageNumber 0) of at most 20 shuffled goods that are in stock,
     * filtered by category. The view is told only when the list is non-empty, and errors are
     * ignored.
     */
    public void queryGoodsListByCategoryId(final YkResourceEntity qhResourceBean, String pPageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comId", storeInfoBean.getComSid());
            jsonObject.put("bizId", storeInfoBean.getStoreType());
            jsonObject.put("shopCode", storeInfoBean.getStoreCode());
            jsonObject.put("merchantId", storeInfoBean.getShopCode());
            jsonObject.put("categoryId", pPageId);
            jsonObject.put("pageNumber", 0);
            jsonObject.put("pageSize", 20);
            jsonObject.put("onlyHasGoods", true);
            jsonObject.put("shuffle", true);
            // The isEmpty check is needed because TextUtils.isDigitsOnly returns true for an empty
            // string. "123" adds max "123", while "" or a non-numeric id sends no max.
            if (!TextUtils.isEmpty(pPageId) && TextUtils.isDigitsOnly(pPageId)) {
                jsonObject.put("max", pPageId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/goods/V3/searchApi.html", jsonObject, new ApiCallback<QhPageProduct>() {
            @Override
            public void onSuccess(QhPageProduct data) {
                if (mView != null && data != null && data.getGoodsInfoList() != null && data.getGoodsInfoList().size() > 0) {
                    mView.showRecommandGoodsList(qhResourceBean, data.getGoodsInfoList());
                }
            }

            @Override
            public void onError(Exception e) {
            }

        }));
    }

    /**
     * When logged out, only the button state is refreshed and the cached cart state is left
     * untouched.
     */
    public void requestQueryCart() {
        if (!YKUserInfoUtil.isLogin()) {
            if (mView != null) {
                mView.showButtonState();
            }

            return;
        }
        // The list and quantity are reset before the store and view checks, so an early return
        // still leaves an empty cart with quantity "0".
        cartGoodsBeanList.clear();
        goodsNumber = "0";
        if (storeInfoBean == null) {
            return;
        }
        if(mView == null) {
            return;
        }

        CartUtil.queryCartOnMainThread(mView.getContext(), new ICartImpl() {
            @Override
            public void success(CCResult ccResult) {
                afterQueryCart(ccResult.getData());
            }

            @Override
            public void fail(CCResult ccResult) {
                // Passing null makes the parse in afterQueryCart throw and be caught, so the view
                // is still refreshed with an empty cart and quantity "0".
                afterQueryCart(null);
            }
        });
    }

    /**
     * Any exception stops parsing but keeps the lines already added, then the quantity lookup, the
     * loading flag and the view refresh still run.
     */
    public void afterQueryCart(JSONObject orgJson) {
        JSONArray jsonArray;
        JSONArray goodsArray;
        try {

            JSONObject jsonObject0;
            JSONObject resultInfo;
            resultInfo = orgJson.optJSONObject("resultInfo");
            orderPay = resultInfo.optString("orderPay");
            freeFreightMoney = resultInfo.optString("freeFreightMoney");
            totalGoodsNumber = resultInfo.optString("totalGoodsNumber");
            JSONArray goodsGroupDtoList = resultInfo.optJSONArray("goodsGroupDtoList");

            // Only the first entry of goodsGroupDtoList is read; each of its goodsGroupList
            // entries adds its goodsList lines to cartGoodsBeanList.
            jsonObject0 = (JSONObject) goodsGroupDtoList.get(0);
            jsonArray = jsonObject0.optJSONArray("goodsGroupList");

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.getJSONObject(i);
                    if (jo != null) {
                        goodsArray = jo.optJSONArray("goodsList");
                        if (goodsArray != null) {
                            Gson gson = new Gson();
                            List<QhCartGoodsBean> goodsList = gson.fromJson(goodsArray.toString(), new TypeToken<List<QhCartGoodsBean>>() {
                            }.getType());
                            // Appends rather than replaces, relying on requestQueryCart having
                            // cleared the list first.
                            cartGoodsBeanList.addAll(goodsList);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every line with this goods id overwrites goodsNumber, so the last match wins; lines of 2
        // and then 3 give "3".
        for (int i = 0; i < cartGoodsBeanList.size(); i++) {
            QhCartGoodsBean qhCartGoodsBean = cartGoodsBeanList.get(i);
            if (qhCartGoodsBean != null && TextUtils.equals(goodsId, qhCartGoodsBean.getGoodsId())) {
                goodsNumber = "" + qhCartGoodsBean.getGoodsNumber();
            }
        }
        // Reset on every parse, success or failure, so a caller that set the flag before querying
        // sees it cleared.
        loadingCartData = false;
        if (mView != null) {
            mView.showCartMoney();
        }
    }

    /**
     * Sends the bean's quantity as a string along with its line number. A success re-queries the
     * cart to refresh the totals and quantity, and a failure shows the component's error message.
     */
    public void requestModifyCart(QhCartGoodsBean qhCartGoodsBean) {
        if (storeInfoBean == null) {
            return;
        }
        CartUtil.modifyCartNum(baseView.getContext(), qhCartGoodsBean.getGoodsId(), qhCartGoodsBean.getGoodsNumber() + "", qhCartGoodsBean.getGoodsLineNbr(), new ICartImpl() {
            @Override
            public void success(CCResult ccResult) {
                requestQueryCart();
            }

            @Override
            public void fail(CCResult ccResult) {
                if (mView != null) {
                    mView.showToast(ccResult.getErrorMessage());
                }
            }
        });
    }

    /**
     * Builds a one-element goods list; the Gson round trip turns the bean into a JsonObject with
     * its serialized fields for the request body. A success re-queries the cart, and a failure
     * goes through showErrorMessage.
     */
    public void requestDeleteCart(final QhCartGoodsBean qhCartGoodsBean) {
        if (storeInfoBean == null || qhCartGoodsBean == null) {
            return;
        }

        List<QhCartGoodsBean> tobeRemovefGoodsList = new ArrayList<>();
        tobeRemovefGoodsList.add(qhCartGoodsBean);
        if (tobeRemovefGoodsList.isEmpty()) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        Gson gson;
        String resultStr;
        for (QhCartGoodsBean bean : tobeRemovefGoodsList) {
            gson = new Gson();
            resultStr = gson.toJson(bean);
            jsonArray.add(gson.fromJson(resultStr, JsonObject.class));
        }

        putApiCall(new QhDeleteShoppingCartRequest()
                .setMember_token(YKUserInfoUtil.getMemberToken())
                .setShoppingCartType(5)
                .setStoreIndustrySid(storeInfoBean.getStoreType())
                .setKdjShopId(storeInfoBean.getStoreCode())
                .setProvince(storeInfoBean.getProvinceCode())
                .setCity(storeInfoBean.getCityCode())
                .setDistrict(storeInfoBean.getDistrictCode())
                .setSendTypeSid(0)
                .setGoodsList(jsonArray)
                .setCouponList(null)
                .setApiCallback(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        requestQueryCart();
                    }

                    @Override
                    public void onError(Exception e) {
                        showErrorMessage(e);
                    }
                })
                .query());
    }

    /**
     * Empty or null messages are skipped, so no blank toast appears.
     */
    private void showErrorMessage(Exception e) {
        if (!TextUtils.isEmpty(e.getMessage()) && mView != null) {
            mView.showToast(e.getMessage());
        }
    }

    /**
     * Asks for page 1 with two comments for this goods. Success caches the result even when it is
     * null, and an error passes null to showComment so the view still gets a callback.
     */
    public void queryComment() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelId", "53");
            jsonObject.put("pageNo", "1");
            jsonObject.put("pageSize", "2");
            jsonObject.put("dsphh", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/product/query.htm", jsonObject, new ApiCallback<QhGoodsPageCommentBean>() {
            @Override
            public void onSuccess(QhGoodsPageCommentBean data) {
                qhGoodsPageCommentBean = data;
                if (data != null && mView != null) {
                    mView.showComment(data);
                }
            }

            @Override
            public void onError(Exception e) {
                if (mView != null) {
                    mView.showComment(null);
                }
            }
        });
    }

    /**
     * Passes the result to the view even when it is null; errors are ignored.
     */
    public void queryHighRecommended() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsSid", goodsId);
            jsonObject.put("shopCode", storeInfoBean.getStoreCode());
            jsonObject.put("bizId", storeInfoBean.getStoreType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/product/queryGoodsPoint.html", jsonObject, new ApiCallback<QhGoodsHighRecommendedBean>() {
            @Override
            public void onSuccess(QhGoodsHighRecommendedBean data) {
                if (mView != null) {
                    mView.showHighRecommended(data);
                }
            }

            @Override
            public void onError(Exception e) {
            }

        }));
    }

    /**
     * Needs only the goods id, unlike most queries here. The result is passed on even when null,
     * and errors are ignored.
     */
    public void queryGoodsDesc() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("goodsSid", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/product/queryGoodsDesc.html", jsonObject, new ApiCallback<QhGoodsTextPictureDescBean>() {
            @Override
            public void onSuccess(QhGoodsTextPictureDescBean data) {
                if (mView != null) {
                    mView.showTextPicture(data);
                }
            }

            @Override
            public void onError(Exception e) {
            }

        }));
    }

    /**
     * Sends the member token, channel "53" and the template ids. The coupon list goes to the view
     * to open its dialog, and an error shows its message as a toast.
     */
    public void queryCouponDetails(List<String> couponSids) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberToken", YKUserInfoUtil.getMemberToken());
            jsonObject.put("channelId", "53");
            jsonObject.put("couponTemplateIds", couponSids);
        } catch (Exception e) {
            e.printStackTrace();
        }
        putApiCall(ApiManager.queryQhApi2("/h5-web/kdjapp/product/getCouponDetails.html", jsonObject, new ApiCallback<List<QhCouponBean>>() {
            @Override
            public void onSuccess(List<QhCouponBean> data) {
                if (mView != null) {
                    mView.showCouponDialog(data);
                }
            }

            @Override
            public void onError(Exception e) {
                if (mView != null) {
                    mView.showToast(e.getMessage());
                }
            }

        }));
    }

    /**
     * The base class is destroyed first, then the view is cleared so every callback that checks
     * mView skips the detached screen.
     */
    @Override
    public void destroy() {
        super.destroy();
        mView = null;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public YkStoreEntity getStoreInfoBean() {
        return storeInfoBean;
    }

    public QhGoodsDetail getQhGoodsDetail() {
        return qhGoodsDetail;
    }

    public String getFreeFreightMoney() {
        return freeFreightMoney;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public QhGoodsSaleInfo getQhGoodsSaleInfo() {
        return qhGoodsSaleInfo;
    }

    /**
     * Returns the live list, which the next cart query clears and refills.
     */
    public List<QhCartGoodsBean> getCartGoodsBeanList() {
        return cartGoodsBeanList;
    }

    public boolean isFromCart() {
        return fromCart;
    }

    /**
     * Returns the first cart line whose goods id matches, or null. afterQueryCart takes
     * goodsNumber from the last match, so the two differ when the same id appears on several
     * lines.
     */
    public QhCartGoodsBean getCartGoodsBean(String productId) {
        for (QhCartGoodsBean bean : cartGoodsBeanList) {
            if (TextUtils.equals(productId, bean.getGoodsId())) {
                return bean;
            }
        }
        return null;
    }

    public QhGoodsPageCommentBean getQhGoodsPageCommentBean() {
        return qhGoodsPageCommentBean;
    }

    public QhRrhShare getQhRrhShare() {
        return qhRrhShare;
    }

    public boolean isLoadingCartData() {
        return loadingCartData;
    }

    /**
     * Callers set this to true before a cart refresh, and afterQueryCart sets it back to false.
     */
    public void setLoadingCartData(boolean loadingCartData) {
        this.loadingCartData = loadingCartData;
    }

    public String getTotalGoodsNumber() {
        return totalGoodsNumber;
    }
}
