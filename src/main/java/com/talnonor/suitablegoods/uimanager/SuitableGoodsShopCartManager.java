/*
 * Drives the bottom shopping-cart bar of the goods screen: it finds the bar's views, wires their
 * clicks, and keeps the item count, subtotal, promotion message and bottom-sheet goods list in
 * step with cart data delivered by PreLoader. bindView parses the page parameters into a display
 * state and registers a listener under the group key "SuitableShopGoodsDataLoader". Each delivery
 * goes through setData, which stores the parsed result and then updates the bar text and the
 * sheet's list. The sheet's refresh callback reloads that same key, so its result comes back
 * through the same listener. jumpOrder builds the settlement request from the sheet's goods plus
 * the amounts of the last stored result. bindView must run before data arrives, because setData
 * and setShopCatInfo read the state it sets.
 */
package com.talnonor.suitablegoods.uimanager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.RecyclerViewScrollUtils;
import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.activity.SuitableGoodsActivity;
import com.talnonor.suitablegoods.bean.SuitableFullDetailsBean;
import com.talnonor.suitablegoods.bean.SuitableFullGoodsBean;
import com.talnonor.suitablegoods.bean.SuitableFullInfoBean;
import com.talnonor.suitablegoods.bean.SuitableFullResultBean;
import com.talnonor.suitablegoods.bean.SuitableOrderCollection;
import com.talnonor.suitablegoods.bean.SuitableOrderGoods;
import com.talnonor.suitablegoods.bean.SuitableParsBean;
import com.talnonor.suitablegoods.bean.SuitableSettlementBean;
import com.talnonor.suitablegoods.bean.SuitableShopGoodsBean;
import com.talnonor.suitablegoods.dialog.SuitableBottomListSheetBuilder;
import com.talnonor.suitablegoods.utils.SuitableJumpUtil;
import com.talnonor.suitablegoods.utils.SuitableViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述 :底部购物车的跟新详解
 */

public class SuitableGoodsShopCartManager {
    /**
     * PreLoader id used both to listen for cart data and to request a refresh, so both calls reach
     * the same preloader.
     */
    private int mKey;
    private ImageView mImShopCart;// 购物车
    private RecyclerView mRecyclerView;
    private RelativeLayout mShopItem;
    private RelativeLayout mRlContent;
    private ImageView mImTopRight;
    private TextView mTvNumber;
    private TextView mTvMonery;
    private TextView mShopMsg;
    private TextView mShoppingCart;
    /**
     * Held weakly so the manager does not keep the activity alive; get() can return null once the
     * activity has been collected.
     */
    private WeakReference<SuitableGoodsActivity> mGoodsActivity;
    /**
     * Display state derived from the page type in bindView; it selects the visibility rules and
     * the promotion-message branch.
     */
    private String mCurrentState;
    private SuitableBottomListSheetBuilder mSheetBuilder;
    private SuitableParsBean mParsBean;
    /**
     * Last parsed refresh result; jumpOrder reads the order amount and pay from it while the goods
     * lines come from the sheet.
     */
    private SuitableFullResultBean mFullResultBean;

    /**
     * The sheet builder is created before initListener because initListener installs a callback on
     * it, and the views are found first so listeners can be attached.
     */
    public SuitableGoodsShopCartManager(SuitableGoodsActivity goodsActivity, int key) {
        mKey = key;
        mGoodsActivity = new WeakReference<>(goodsActivity);
        mSheetBuilder = new SuitableBottomListSheetBuilder(goodsActivity);
        initView(goodsActivity);
        initListener();
    }

    /**
     * Looks the views up in the activity, so the activity's layout must already be set when the
     * manager is constructed.
     */
    private void initView(SuitableGoodsActivity suitableGoodsActivity) {
        mRecyclerView = suitableGoodsActivity.findViewById(R.id.recycler);
        mImShopCart = suitableGoodsActivity.findViewById(R.id.im_shop_cart);
        mImTopRight = suitableGoodsActivity.findViewById(R.id.im_top_right);
        mShopItem = suitableGoodsActivity.findViewById(R.id.ll_shop_item);
        mRlContent = suitableGoodsActivity.findViewById(R.id.rl_content);
        mTvNumber = suitableGoodsActivity.findViewById(R.id.tv_number);
        mTvMonery = suitableGoodsActivity.findViewById(R.id.tv_monery);
        mShopMsg = suitableGoodsActivity.findViewById(R.id.tv_shop_msg);
        mShoppingCart = suitableGoodsActivity.findViewById(R.id.tv_shopping_cart);
    }

    private void initListener() {
        mImTopRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The cast requires the list to use a LinearLayoutManager.
                RecyclerViewScrollUtils.scroll2Top((LinearLayoutManager) mRecyclerView.getLayoutManager(), mRecyclerView);
            }
        });

        mImShopCart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The cart icon and the cart label both open the same cart page.
                SuitableJumpUtil.openCart(mGoodsActivity.get());
            }
        });
        mShoppingCart.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SuitableJumpUtil.openCart(mGoodsActivity.get());

            }
        });

        mRlContent.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The bottom sheet opens only when it holds goods; otherwise a toast says the cart
                // has no matching items.
                if (!mSheetBuilder.isShopGoodsDataNull()) {
                    mSheetBuilder.build().show();
                } else {
                    BLToast.showToast(mGoodsActivity.get(), "购物车没有相关商品");

                }
            }
        });

        mSheetBuilder.setRefreshShopGoodsCat(new SuitableBottomListSheetBuilder.RefreshShopGoodsCat() {
            @Override
            public void refreshData() {
                // Reloads the same group key that bindView listens on, so the fresh data arrives
                // in setData and redraws both the bar and the sheet.
                PreLoader.refresh(mKey, "SuitableShopGoodsDataLoader");
            }

            @Override
            public void jumpOrderData() {
                jumpOrder();
            }
        });
    }


    private void jumpOrder() {
        // Returns without navigating when no result has arrived yet or the sheet has no goods.
        if (mFullResultBean == null || mFullResultBean.resultInfo == null) {
            return;
        }
        List<SuitableOrderCollection> ordercollection = getOrderCollection(mFullResultBean.resultInfo);
        if (ordercollection == null || ordercollection.size() == 0) {
            return;
        }
        SuitableSettlementBean orderInfoBean = new SuitableSettlementBean();
        orderInfoBean.categorykey = "购物车";
        orderInfoBean.ordercollection = ordercollection;
        // Only fields marked with Gson's Expose annotation are written. The settlement JSON is
        // then stored as a string value, giving a shape such as
        // {"ordercollection":"{\"categorykey\":...}"}.
        String jsonOrder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(orderInfoBean);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ordercollection", jsonOrder);
        String pars = new Gson().toJson(jsonObject);
        Log.e("xp", "结算:   " + pars);
        SuitableJumpUtil.openOrder(mGoodsActivity.get(), pars);

    }

    private List<SuitableOrderCollection> getOrderCollection(SuitableFullInfoBean resultInfo) {
        // Goods are taken from the sheet's current list rather than from resultInfo.goodsList, so
        // the order reflects what the sheet last received.
        List<SuitableShopGoodsBean> shopGoodsBeans = mSheetBuilder.getShopGoodsBeans();
        if (shopGoodsBeans == null || shopGoodsBeans.size() == 0) {
            return null;
        }
        List<SuitableOrderGoods> orderGoods = new ArrayList<>();
        for (SuitableShopGoodsBean bean : shopGoodsBeans) {
            SuitableOrderGoods orderGood = new SuitableOrderGoods();
            orderGood.goodsName = bean.name;
            orderGood.goodsNumber = bean.numb;
            orderGood.goodsId = bean.goodsID;
            orderGood.salePrice = bean.price;
            // Every line is sent with checked set to "1".
            orderGood.checked = "1";
            orderGood.originalPrice = bean.originalPrice;
            orderGood.goodsPicUrl = bean.goodsPicUrl;
            orderGood.goodsLineNbr = bean.goodsLineNbr;
            orderGoods.add(orderGood);
        }
        if (orderGoods.size() == 0) {
            return null;
        }
        // A single collection is built, carrying all goods and the cart-wide amount and pay
        // figures.
        List<SuitableOrderCollection> ordercollections = new ArrayList<>();
        SuitableOrderCollection orderCollection = new SuitableOrderCollection();
        orderCollection.goodsList = orderGoods;
        orderCollection.orderAmount = resultInfo.orderAmount;
        orderCollection.orderPay = resultInfo.orderPay;
        ordercollections.add(orderCollection);
        return ordercollections;
    }


    public void bindView(String parsData) {
        // An empty parameter string leaves the previously parsed bean in place.
        if (!TextUtils.isEmpty(parsData)) {
            mParsBean = new Gson().fromJson(parsData, SuitableParsBean.class);
        }
        mCurrentState = SuitableViewUtil.getAllState(mParsBean.type);// 目前状态显示
        // The bar is shown only when the state is recognised. The cart icon additionally needs the
        // coupon state and a non-empty time.
        if (SuitableViewUtil.whetherExist(mCurrentState)) {
            mShopItem.setVisibility(View.VISIBLE);
        } else {
            mShopItem.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mParsBean.time) && TextUtils.equals(mCurrentState, "coupon")) {
            mImShopCart.setVisibility(View.VISIBLE);
        } else {
            mImShopCart.setVisibility(View.GONE);
        }
        // 监听购物车数据刷新
        PreLoader.listenData(mKey, new GroupedDataListener<String>() {
            @Override
            public void onDataArrived(String data) {
                setData(data);
            }

            @Override
            public String keyInGroup() {
                // Must match the name passed to PreLoader.refresh, or refreshed data will not
                // reach setData.
                return "SuitableShopGoodsDataLoader";
            }
        });
    }

    private void setData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // The result is stored before the coupon check, so in coupon state jumpOrder still has
        // data even though the bar is not redrawn.
        mFullResultBean = new Gson().fromJson(data, SuitableFullResultBean.class);

        //刷新出来的数据
        Log.e("xp", "----刷新数据----" + mFullResultBean);
        if (mFullResultBean == null || SuitableViewUtil.isCoupon(mCurrentState)) {
            return;
        }
        SuitableFullInfoBean resultInfo = mFullResultBean.resultInfo;
        setShopCatInfo(resultInfo);
        showRefreshShopList(resultInfo);

    }

    /**
     * 刷新集合的数据 购买的数据
     */

    private void setShopCatInfo(SuitableFullInfoBean resultInfo) {
        // No result info means an empty cart: gray badge, count "0" and subtotal "0.00". Empty
        // fields below fall back to "0".
        if (resultInfo == null) {
            setTvMsg("快去选购商品参加活动吧");
            setTvMoneyNuber("0", "0.00", R.drawable.suitable_shopnum_bg_gray);
        } else {
            String name = TextUtils.isEmpty(resultInfo.totalGoodsNumber) ? "0" : resultInfo.totalGoodsNumber;// 小票上商品数量
            String orderAmount = TextUtils.isEmpty(resultInfo.showOrderAmount) ? "0" : resultInfo.showOrderAmount;// 小票上商品总金额
            String discount = TextUtils.isEmpty(resultInfo.showOrderDiscount) ? "0" : resultInfo.showOrderDiscount;//小票上满减
            String conut = TextUtils.isEmpty(resultInfo.xyMakeUpCount) ? "0" : resultInfo.xyMakeUpCount;//小票上差几件，可以享受优惠
            String supp = TextUtils.isEmpty(resultInfo.isCrossShoppeSupport) ? "0" : resultInfo.isCrossShoppeSupport;// 小票上是否支持跨专柜

            // 数量为负时按空购物车显示
            if (Integer.valueOf(name) < 0) {
                setTvMsg("快去选购商品参加活动吧");
                setTvMoneyNuber(name, "0.00", R.drawable.suitable_shopnum_bg_gray);
                return;
            }
            // A count of zero or more shows a red badge; for example totalGoodsNumber "3" with
            // showOrderAmount "59.90" shows 3 and "小计：￥59.90". A negative count instead kept the
            // gray badge with a subtotal of "0.00".
            setTvMoneyNuber(name, orderAmount, R.drawable.suitable_shopnum_bg_red);
            if (SuitableViewUtil.isfoldbackState(mCurrentState)) {// 返券状态

                // In the return-coupon state the message depends only on the popType "4" match
                // flag of the first goods item.
                if (!isMatch(resultInfo)) {// 特殊制定商品不满足
                    setTvMsg("未满足促销条件");
                } else {
                    setTvMsg("下单可获得返券");
                }
            } else if (SuitableViewUtil.isXYState(mCurrentState)) {// 选买M免N服务

                // Without cross-counter support only the discount is checked, by exact string
                // comparison with "0".
                if (TextUtils.equals("0", supp)) {
                    if (TextUtils.equals("0", discount)) {
                        setTvMsg("未满足促销条件");
                    } else {
                        setTvMsg("可立减" + discount + "元");
                    }
                } else {
                    // With cross-counter support the values are compared as numbers: count "2"
                    // shows "还差2件，可享受优惠"; count "0" with discount "5" shows "可立减5元"; both zero
                    // clears the message.
                    if ((Double.valueOf(conut) == 0) && (Double.valueOf(discount) > 0)) {
                        setTvMsg("可立减" + discount + "元");
                    } else if (Double.valueOf(conut) > 0) {
                        setTvMsg("还差" + conut + "件，可享受优惠");
                    } else if (Double.valueOf(conut) == 0 && Double.valueOf(discount) == 0) {
                        setTvMsg("");
                    }
                }
            } else if (SuitableViewUtil.isDiscountState(mCurrentState) || SuitableViewUtil.isBuyeductionState(mCurrentState)) {// 打折 或者满减
                // Discount and spend-threshold states show the reduction when it is positive,
                // otherwise a not-yet-qualified message.
                if (Double.valueOf(discount) > 0) {
                    setTvMsg("可立减" + discount + "元");
                } else {
                    setTvMsg("还不满足促销条件哦");
                }
            } else {
                if (Double.parseDouble(discount) > 0) {
                    // Any other state uses the "可立减：￥" wording with the amount after the currency
                    // sign.
                    setTvMsg("可立减：￥" + discount); // 其他优惠
                } else {
                    setTvMsg("快去选购商品参加活动吧");
                }
            }
        }
    }

    /**
     * 刷新购物车内的数据集合
     */
    private void showRefreshShopList(SuitableFullInfoBean resultInfo) {

        if (resultInfo == null) {
            // A null result empties the sheet and closes it if it is showing. An empty goods list
            // below also empties it but leaves an open sheet visible.
            mSheetBuilder.cleanAllGoods().notifyDataSetChanged();
            if (mSheetBuilder.isShowBottomSheetDialog()) {
                mSheetBuilder.disMisssHeetDialog();
            }
        } else {
            List<SuitableShopGoodsBean> shopList = getShopList(resultInfo);
            if (shopList == null || shopList.size() == 0) {
                mSheetBuilder.cleanAllGoods().notifyDataSetChanged();
            } else {
                // A non-empty list is handed to addClean and the adapter is notified so the open
                // sheet redraws.
                mSheetBuilder.addClean(shopList).notifyDataSetChanged();
            }
        }

    }


    private void setTvMsg(String msg) {
        mShopMsg.setText(msg);
    }

    /**
     * The third argument is the badge background drawable; callers pass either the gray or the red
     * badge.
     */
    private void setTvMoneyNuber(String number, String monery, int shopcartgreen) {
        mTvMonery.setText("小计：￥" + monery);
        mTvNumber.setText(number);
        mTvNumber.setBackgroundResource(shopcartgreen);
    }


    /**
     * 判断首个商品促销明细中 popType 为 4 的活动是否满足条件
     */
    private boolean isMatch(SuitableFullInfoBean resultInfo) {
        if (resultInfo == null) {
            return false;
        }
        // Scans only the first goods item's promotion details; when several have popType "4", the
        // last one's flag wins, and none gives false.
        boolean ismatch = false;
        try {
            List<SuitableFullGoodsBean> goodsList = resultInfo.goodsList;
            if (goodsList == null || goodsList.size() == 0) {
                return false;
            }
            List<SuitableFullDetailsBean> popDetails = goodsList.get(0).popDetails;
            if (popDetails == null || popDetails.size() == 0) {
                return false;
            }
            for (int i = 0; i < popDetails.size(); i++) {
                if (TextUtils.equals(popDetails.get(i).popType, "4")) {
                    ismatch = popDetails.get(i).isMatch;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the method returns whatever flag was set before it, false if none.
            return ismatch;
        }
        return ismatch;
    }


    /**
     * 购物车集合被刷新时 重新组装数据
     */
    public List<SuitableShopGoodsBean> getShopList(SuitableFullInfoBean resultBean) {
        // Copies each cart item into a sheet bean, setting only fields whose source string is
        // non-empty so empty ones keep the bean's defaults. It returns an empty list, never null.
        List<SuitableShopGoodsBean> goods = new ArrayList<>();
        goods.clear();
        // A null or empty goodsList returns an empty list.
        if (resultBean == null || resultBean.goodsList == null || resultBean.goodsList.size() == 0) {
            return goods;
        }
        List<SuitableFullGoodsBean> goodsList = resultBean.goodsList;
        for (SuitableFullGoodsBean good : goodsList) {
            SuitableShopGoodsBean goodsBean = new SuitableShopGoodsBean();
            if (!TextUtils.isEmpty(good.goodsName)) {
                goodsBean.name = good.goodsName;
            }
            if (!TextUtils.isEmpty(good.goodsNumber)) {
                goodsBean.numb = good.goodsNumber;
            }
            if (!TextUtils.isEmpty(good.showSalePrice)) {
                goodsBean.price = good.showSalePrice;
            }
            if (!TextUtils.isEmpty(good.goodsId)) {
                goodsBean.goodsID = good.goodsId;
            }
            if (!TextUtils.isEmpty(good.goodsLineNbr)) {
                goodsBean.goodsLineNbr = good.goodsLineNbr;
            }
            // stor and limitBuySum are carried into the sheet bean here but are not copied into
            // the order lines by getOrderCollection.
            if (!TextUtils.isEmpty(good.stor)) {
                goodsBean.stor = good.stor;
            }
            if (!TextUtils.isEmpty(good.limitBuySum)) {
                goodsBean.limitBuySum = good.limitBuySum;
            }
            if (!TextUtils.isEmpty(good.originalPrice)) {
                goodsBean.originalPrice = good.originalPrice;
            }
            if (!TextUtils.isEmpty(good.goodsPicUrl)) {
                goodsBean.goodsPicUrl = good.goodsPicUrl;
            }
            goods.add(goodsBean);
        }
        return goods;
    }

}
