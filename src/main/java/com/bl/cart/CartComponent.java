/*
 * Answers cross-module CC calls by action name: it returns a cart fragment, launches CartActivity,
 * refreshes a fragment, or calls a cart endpoint. The first three actions send their CCResult
 * before onCall returns and then return false. The four network actions return true and send the
 * result later from an ApiCallback, using the call id taken from cc. Each network action first
 * requires a non-null YkStoreUtil.getCurrentStore, answering with an error otherwise, then builds
 * a JSON body from that store's codes and the caller's params.
 */
package com.bl.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.bl.cart.activity.CartActivity;
import com.bl.cart.fragment.ShoppingCartFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartComponent implements IComponent {
    @Override
    public boolean onCall(final CC cc) {
        String actionName = cc.getActionName();
        if (TextUtils.equals("getFragment", actionName)) {
            // The fragment from getInstance gets a new argument Bundle on every call, so a missing
            // or empty "from" leaves no "from" key in it.
            ShoppingCartFragment fragment = ShoppingCartFragment.getInstance();
            String from = cc.getParams().optString("from");
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(from)) {
                bundle.putString("from", from);
            }
            fragment.setArguments(bundle);
            // The result carries the fragment under the key "fragment".
            CC.sendCCResult(cc.getCallId(), CCResult.success("fragment", fragment));
        } else if (TextUtils.equals("jumpCartActivity", actionName)) {
            if (cc.getContext() != null) {
                Intent intent = new Intent(cc.getContext(), CartActivity.class);
                // All caller params travel as one JSON string extra named "param" for CartActivity
                // to read.
                if (cc.getParams()!=null) {
                    String param = cc.getParams().toString();
                    intent.putExtra("param", param);
                }
                cc.getContext().startActivity(intent);
            }

            // Success is reported even when there is no context and no activity was started.
            CC.sendCCResult(cc.getCallId(), CCResult.success(null));
        } else if (TextUtils.equals("ui", actionName)) {
            // The "frag" param is used only if it is a ShoppingCartFragment; anything else is
            // ignored but still answered with success.
            Object frag = cc.getParams().opt("frag");
            if (frag != null && frag instanceof ShoppingCartFragment) {
                ((ShoppingCartFragment) frag).refreshOnMian();
            }

            CC.sendCCResult(cc.getCallId(), CCResult.success(null));
        } else if (TextUtils.equals("queryCart", actionName)) {//查询雅客购物车
            queryYkCart(cc);
            // Returning true here means the result is not sent yet; it is sent later from the
            // request callback inside queryYkCart.
            return true;
        } else if (TextUtils.equals("queryCount", actionName)) {//查询雅客购物车--数量
            queryYkCartCount(cc);
            return true;
        } else if (TextUtils.equals("addYkCart", actionName)) {//雅客加入购物车
            addCart(cc);
            return true;
        } else if (TextUtils.equals("modifyCartNum", actionName)) {//修改购物车商品数量
            modifyCartNum(cc);
            return true;
        }


        // An unrecognized action name sends no result and returns false.
        return false;
    }

    private void addCart(final CC cc) {
        final YkStoreEntity store = YkStoreUtil.getCurrentStore();
        if (store == null) {
            CC.sendCCResult(cc.getCallId(), CCResult.error());
            return;
        }
        JSONObject params = cc.getParams();
        final String callId = cc.getCallId();
        // optString gives an empty string for a missing cartType, so the equals checks below never
        // see null; only "9" adds the member fields.
        final String cartType = params.optString("cartType");
        try {
            JSONObject goodsList_child = new JSONObject();
            goodsList_child.put("goodsId", params.optString("goodsId"));
            goodsList_child.put("goodsNumber", params.optString("goodsNumber"));
            // optJSONArray returns null when memo is absent or not an array, and putting null
            // removes the key, so in that case the entry has no memo.
            goodsList_child.put("memo", params.optJSONArray("memo"));//购物车备注商品
            if (cartType.equals("9")) {
                goodsList_child.put("memberId", YKUserInfoUtil.getMemberId());
                // The member name is the nickname when it is non-empty, and the mobile number
                // otherwise.
                if (!TextUtils.isEmpty(YKUserInfoUtil.getNickName())) {
                    goodsList_child.put("memberName", YKUserInfoUtil.getNickName());
                } else {
                    goodsList_child.put("memberName", YKUserInfoUtil.getMemberMobile());
                }
                goodsList_child.put("memberPicUrl", YKUserInfoUtil.getMemberHeadUrl());
            }

            JSONArray goodsList_parent = new JSONArray();
            goodsList_parent.put(goodsList_child);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsList", goodsList_parent);
            jsonObject.put("kdjShopId", store.getStoreCode());//门店
            jsonObject.put("kdjmerchantId", store.getShopCode());//区域代码
            // Every cart request in this class sends this same fixed order source code.
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", cartType);//1、普通 9、家庭 5、拼团
            jsonObject.put("storeIndustrySid", store.getStoreType());
            if (cartType.equals("9")) {
                jsonObject.put("parentMemberId", YKUserInfoUtil.getMemberId());//母账号MemberId
            }
            // The callback uses the callId captured above, because it runs after onCall has
            // already returned true.
            ApiManager.queryYkApi(CartApiManager.ADD_CART, jsonObject, new ApiCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The server response is not read; any success answers with a fixed message
                    // under the key "result".
                    JSONObject json = new JSONObject();
                    try {
                        json.put("result", "加入购物车成功");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CC.sendCCResult(callId, CCResult.success(json));
                }

                @Override
                public void onError(Exception e) {
                    CC.sendCCResult(callId, CCResult.error(e.getMessage()));
                }

            });
        } catch (JSONException e) {
            // If building the JSON body fails, the caller gets a generic error and no request is
            // sent.
            CC.sendCCResult(callId, CCResult.error());

        }
    }


    /**
     * 查询雅客购物车-数量
     */
    private void queryYkCartCount(final CC cc) {
        final YkStoreEntity store = YkStoreUtil.getCurrentStore();
        if (store == null) {
            CC.sendCCResult(cc.getCallId(), CCResult.error());
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kdjShopId", store.getStoreCode());//门店
            jsonObject.put("kdjmerchantID", store.getShopCode());//区域代码
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", cc.getParams().optString("cartType"));//1、普通 9、家庭 5、拼团
            jsonObject.put("storeIndustrySid", store.getStoreType());
        } catch (JSONException e) {
            // Unlike addCart, a failure while building the body is only printed, and the request
            // is still sent with whatever keys were set by then.
            e.printStackTrace();
        }

        ApiManager.queryYkApi("/ykShopCart/queryMiniCartNum.htm", jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty response body is answered with an error.
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        JSONObject json = new JSONObject();
                        // Only totalGoodsNumber is forwarded, as a string:
                        // {"totalGoodsNumber":3,...} becomes {"totalGoodsNumber":"3"}, and a
                        // missing field becomes an empty string.
                        json.put("totalGoodsNumber", jsonObject.optString("totalGoodsNumber"));
                        CC.sendCCResult(cc.getCallId(), CCResult.success(json));
                        // The return skips the fallback below, so that fallback runs only when
                        // parsing threw.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Reached only after a parse failure, when jsonObject is still null.
                    CC.sendCCResult(cc.getCallId(), CCResult.success(jsonObject));
                } else {
                    CC.sendCCResult(cc.getCallId(), CCResult.error());
                }
            }

            @Override
            public void onError(Exception e) {
                CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
            }

        });
    }




    /**
     * Queries the full cart for the current store and cart type, adds the store's province, city
     * and district codes as addressInfo, and forwards the parsed response object unchanged.
     */
    private void queryYkCart(final CC cc) {
        final YkStoreEntity store = YkStoreUtil.getCurrentStore();
        if (store == null) {
            CC.sendCCResult(cc.getCallId(), CCResult.error());
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("kdjShopId", store.getStoreCode());//门店
            jsonObject.put("kdjmerchantID", store.getShopCode());//区域代码
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", cc.getParams().optString("cartType"));//1、普通 9、家庭 5、拼团
            jsonObject.put("storeIndustrySid", store.getStoreType());
            JSONObject addressInfo = new JSONObject();
            addressInfo.put("city", store.getCityCode());//城市代码
            addressInfo.put("district", store.getDistrictCode());
            addressInfo.put("province", store.getProvinceCode());
            jsonObject.put("addressInfo", addressInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi("/ykShopCart/queryCart.htm", jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // If the response is not valid JSON, jsonObject stays null and success is
                    // still sent with that null.
                    CC.sendCCResult(cc.getCallId(), CCResult.success(jsonObject));
                } else {
                    CC.sendCCResult(cc.getCallId(), CCResult.error());
                }
            }

            @Override
            public void onError(Exception e) {
                CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
            }

        });
    }


    /**
     * 修改购物车商品数量
     */
    private void modifyCartNum(final CC cc) {
        // Changes the quantity of one cart line, which goodsLineNbr identifies together with
        // goodsId; the parsed server response is forwarded as the success data.
        final YkStoreEntity store = YkStoreUtil.getCurrentStore();
        if (store == null) {
            CC.sendCCResult(cc.getCallId(), CCResult.error());
            return;
        }
        JSONObject params = cc.getParams();
        final String cartType = params.optString("cartType");
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray goodsList_parent = new JSONArray();
            JSONObject goodsList_child = new JSONObject();
            goodsList_child.put("goodsId", params.optString("goodsId"));
            goodsList_child.put("goodsLineNbr", params.optString("goodsLineNbr"));
            goodsList_child.put("goodsNumber", params.optString("goodsNumber"));
            if (cartType.equals("9")) {//家庭购物车
                goodsList_child.put("memberId", YKUserInfoUtil.getMemberId());
                // Here the member name is always the mobile number; addCart's preference for the
                // nickname does not apply.
                goodsList_child.put("memberName", YKUserInfoUtil.getMemberMobile());
                goodsList_child.put("memberPicUrl", YKUserInfoUtil.getMemberHeadUrl());
            }
            goodsList_parent.put(goodsList_child);
            jsonObject.put("goodsList", goodsList_parent);
            jsonObject.put("kdjShopId", store.getStoreCode());//门店
            jsonObject.put("kdjmerchantID", store.getShopCode());//区域代码
            jsonObject.put("orderSourceCode", "53");
            jsonObject.put("shoppingCartType", cartType);//1、普通 9、家庭 5、拼团
            jsonObject.put("storeIndustrySid", store.getStoreType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiManager.queryYkApi(CartApiManager.MODIFY_CART, jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CC.sendCCResult(cc.getCallId(), CCResult.success(jsonObject));
                } else {
                    CC.sendCCResult(cc.getCallId(), CCResult.error());
                }
            }

            @Override
            public void onError(Exception e) {
                CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
            }

        });
    }


    @Override
    public String getName() {
        return "CartComponent";
    }
}
