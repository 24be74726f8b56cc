/*
 * Builds and drives a bottom-sheet cart. buildViews inflates a list and a settle button and
 * attaches a SuitableBottomListAdapter to the builder's own goods list; build then wraps this in a
 * SuitableBottomSheetDialog and attaches the listeners. Callers fill the list with addClean and
 * register a RefreshShopGoodsCat, because a successful request only calls refreshData and never
 * edits the list. Minus and plus taps become POST requests with a JSON body holding the member
 * token and the item's new quantity, and a progress dialog stays up until each request finishes.
 */
package com.talnonor.suitablegoods.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog;

import com.google.gson.Gson;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitableDeleteGoodsBean;
import com.talnonor.suitablegoods.bean.SuitableDeleteRequestBean;
import com.talnonor.suitablegoods.bean.SuitableShopGoodsBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SuitableBottomListSheetBuilder {
    /**
     * Held weakly so the builder does not keep the context alive; mContext.get() returns null once
     * the context is collected.
     */
    private WeakReference<Context> mContext;
    private SuitableBottomSheetDialog mSheetDialog;
    private LoadingProgressDialog mProgressDialog;

    private SuitableBottomListAdapter mListAdapter;
    /**
     * The adapter is given this same list instance, so changes made here show in the sheet after a
     * refresh.
     */
    private List<SuitableShopGoodsBean> mShopGoodsBeans;

    private ListView mLvShopping;
    private TextView mTvAccount;
    /**
     * refreshData runs after any successful cart request; jumpOrderData runs when the settle
     * button is tapped.
     */
    private RefreshShopGoodsCat mRefreshShopGoodsCat;

    public interface RefreshShopGoodsCat {
        void refreshData();
        void jumpOrderData();
    }
    public SuitableBottomListSheetBuilder(Context context) {
        mContext = new WeakReference<>(context);
        mShopGoodsBeans = new ArrayList<SuitableShopGoodsBean>();
        mProgressDialog = LoadingProgressDialog.createDialog(context);
    }

    /**
     * Replaces the contents in place instead of swapping the list, so the adapter's reference
     * stays valid; returns this for chaining.
     */
    public SuitableBottomListSheetBuilder addClean(List<SuitableShopGoodsBean> beanList) {
        if (mShopGoodsBeans == null || mShopGoodsBeans.size() != 0) {
            mShopGoodsBeans.clear();
        }
        mShopGoodsBeans.addAll(beanList);
        return this;
    }

    /**
     * Returns the live list, so a caller's changes affect the sheet.
     */
    public List<SuitableShopGoodsBean> getShopGoodsBeans() {
        if (mShopGoodsBeans == null) {
            return new ArrayList<SuitableShopGoodsBean>();
        }
        return mShopGoodsBeans;
    }

    public boolean isShopGoodsDataNull() {
        if (mShopGoodsBeans != null && mShopGoodsBeans.size() > 0) {
            return false;
        }
        return true;
    }

    public SuitableBottomListSheetBuilder cleanAllGoods() {
        if (mShopGoodsBeans == null || mShopGoodsBeans.size() != 0) {
            mShopGoodsBeans.clear();
        }
        return this;
    }
    /**
     * The views must exist before initListener runs, since it uses the settle button, the adapter
     * and the dialog. Each call creates a new adapter and dialog over the same list.
     */
    public SuitableBottomSheetDialog build() {
        View sheetView = buildViews();

        mSheetDialog = new SuitableBottomSheetDialog(mContext.get());
        mSheetDialog.setContentView(sheetView);

        // 绑定监听事件
        initListener();
        return mSheetDialog;
    }

    private View buildViews() {
        View sheetView = View.inflate(mContext.get(), getContentViewLayoutId(), null);
        mTvAccount = (TextView) sheetView.findViewById(R.id.tv_account);
        mLvShopping = (ListView) sheetView.findViewById(R.id.lv_shopping);
        mListAdapter = new SuitableBottomListAdapter(mContext.get(), mShopGoodsBeans);
        mLvShopping.setAdapter(mListAdapter);

        return sheetView;
    }

    private void initListener() {
        // 点击结算按钮跳转到下单页面
        mTvAccount.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                jumpSettlementPage();
            }
        });

        mListAdapter.setLessPlusListener(new SuitableBottomListAdapter.IGoodsLessPlusListener() {
            @Override
            public void onLessGooods(SuitableShopGoodsBean bean, int position) {
                deleteGoods(bean, position);
            }

            @Override
            public void onPlusGooods(SuitableShopGoodsBean bean, int position) {
                addGoods(bean);
            }
        });

        // Every dismiss of the sheet clears the selection marks, so no row keeps its message after
        // the sheet closes.
        mSheetDialog.setBottomSheetListener(new SuitableBottomSheetListener() {
            @Override
            public void onDismiss() {
                setAllCheckNotSelect();
            }
        });
    }

    private int getContentViewLayoutId() {
        return R.layout.suitable_shopping_item;
    }

    private void jumpSettlementPage() {
        if (mRefreshShopGoodsCat != null) {
            mRefreshShopGoodsCat.jumpOrderData();
        }
    }

    /**
     * A quantity of 1 or less needs two minus taps: the first flags the row and the second deletes
     * it. Larger quantities are decremented at once. Example: with numb "1" and the row unflagged,
     * a tap marks it, and a second tap sends a delete with quantity 0; with numb "3", a tap clears
     * all marks and sends a modify with 2.
     */
    private void deleteGoods(SuitableShopGoodsBean bean, int position) {
        if (isGoodNumberLessOne(bean)) {
            if (bean.selectTag) {
                deleteSelectGoods(bean);
            } else {
                setCheckGoodsMsg(position);
            }
        } else {
            setAllCheckNotSelect();
            updateShopCartNumber(bean);
        }
    }

    private void addGoods(SuitableShopGoodsBean bean) {
        // stor acts as the stock ceiling and limitBuySum as a per-item limit where -1 means no
        // limit; a non-numeric string throws NumberFormatException.
        int goodsNumber = TextUtils.isEmpty(bean.stor) ? 0 : Integer.valueOf(bean.stor);
        int limitBuySum = TextUtils.isEmpty(bean.limitBuySum) ? 0: Integer.valueOf(bean.limitBuySum);  //限购
        int numb = TextUtils.isEmpty(bean.numb) ? 0: Integer.valueOf(bean.numb);
        // Example: numb 5 with stor 10 and limitBuySum -1 passes, but fails when limitBuySum is 5.
        // An empty limitBuySum counts as 0, which fails for any non-negative numb.
        boolean canAddGoods = (numb <= goodsNumber && (numb < limitBuySum || limitBuySum == -1));
        if (canAddGoods) {
            if (numb < 99) { // 最大的商品是99
                addSelectGoods(bean);
            } else {
                BLToast.showToast(mContext.get(), "最多99件商品!");
            }
        } else {
            BLToast.showToast(mContext.get(), "商品数据到达上限!");
        }
    }

    private void deleteSelectGoods(SuitableShopGoodsBean bean) {
        // The progress dialog is shown before the body is built; onFinally hides it whether the
        // request succeeds or fails.
        showDialog();
        // Sends the quantity minus one, so the last unit goes to the delete endpoint as 0.
        String params = getRequestParames(bean, getDeleteGoodsNumber(bean));
        Log.e("xp", "----删除选中的商品----");
        if (TextUtils.isEmpty(params)) {
            return;
        }
        NetworkHelper.query("/app/search/deleteCartV3v2.htm", params,
                "post", new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull CCResult ccResult, String data) {
                        if (mRefreshShopGoodsCat != null) {
                            mRefreshShopGoodsCat.refreshData();
                        }
                        // The response body decides which toast appears; see showToast for when
                        // this fallback text is used.
                        showToast(data, "删除商品成功!");
                    }

                    @Override
                    public void onFailed(@NonNull CCResult ccResult) {
                        BLToast.showToast(mContext.get(), ccResult.getErrorMessage());
                    }

                    @Override
                    public void onFinally(@NonNull CCResult ccResult) {
                        dismisDialog();
                    }
                });
    }

    private void updateShopCartNumber(SuitableShopGoodsBean bean) {
        showDialog();
        // Sends the quantity lowered by one to the modify endpoint.
        String params = getRequestParames(bean, getDeleteGoodsNumber(bean));
        Log.e("xp", "----修改购物车的数据----");
        if (TextUtils.isEmpty(params)) {
            return;
        }
        NetworkHelper.query("/app/search/modifyCartV3v2.htm", params,
                "post", new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull CCResult ccResult, String data) {
                        if (mRefreshShopGoodsCat != null) {
                            mRefreshShopGoodsCat.refreshData();
                        }
                        showToast(data, "购物车请求失败!");
                    }

                    @Override
                    public void onFailed(@NonNull CCResult ccResult) {
                        BLToast.showToast(mContext.get(), ccResult.getErrorMessage());
                    }

                    @Override
                    public void onFinally(@NonNull CCResult ccResult) {
                        dismisDialog();
                    }
                });
    }

    private void addSelectGoods(SuitableShopGoodsBean bean) {
        showDialog();
        // Uses the same modify endpoint as a decrement, but with the quantity raised by one.
        String temp = getRequestParames(bean, getAddGoodsNumber(bean));
        Log.e("xp", "----添加商品数量----");
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        NetworkHelper.query("/app/search/modifyCartV3v2.htm", temp,
                "post", new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull CCResult ccResult, String data) {
                        if (mRefreshShopGoodsCat != null) {
                            mRefreshShopGoodsCat.refreshData();
                        }
                        showToast(data, "购物车请求失败!");
                    }

                    @Override
                    public void onFailed(@NonNull CCResult ccResult) {
                        BLToast.showToast(mContext.get(), ccResult.getErrorMessage());
                    }

                    @Override
                    public void onFinally(@NonNull CCResult ccResult) {
                        dismisDialog();
                    }
                });
    }
    /**
     * Returns an empty string for a null bean. Otherwise it returns the Gson JSON of a request
     * holding the member token and a one-item goods list, with numb as the quantity.
     */
    public String getRequestParames(SuitableShopGoodsBean temp, int numb) {
        Log.e("xp", "----商品数据----:" + numb);
        if (temp == null) {
            return "";
        }
        List<SuitableDeleteGoodsBean> goodsBeans = getSelectGoods(temp, numb);

        if (goodsBeans == null || goodsBeans.size() == 0) {
            return "";
        }
        return getRequestBeanPar(goodsBeans);
    }

    /**
     * Copies the name, id and line number from the shop item and stores the quantity as a string.
     */
    private List<SuitableDeleteGoodsBean> getSelectGoods(SuitableShopGoodsBean temp, int numb) {
        List<SuitableDeleteGoodsBean> shopGoodsBeans = new ArrayList<SuitableDeleteGoodsBean>();
        if (temp == null) {
            return shopGoodsBeans;
        }

        SuitableDeleteGoodsBean bean = new SuitableDeleteGoodsBean();
        bean.goodsName = temp.name;
        bean.goodsId = temp.goodsID;
        bean.goodsLineNbr = temp.goodsLineNbr;
        bean.goodsNumber = String.valueOf(numb);
        shopGoodsBeans.add(bean);
        return shopGoodsBeans;
    }

    private String getRequestBeanPar(List<SuitableDeleteGoodsBean> beanList) {

        if (beanList == null || beanList.size() == 0) {
            return "";
        }

        SuitableDeleteRequestBean requestBean = new SuitableDeleteRequestBean();
        // The token is read from UserInfoUtil when the request is built, not when the sheet is
        // built.
        requestBean.member_token = UserInfoUtil.getMemberToken();
        requestBean.goodsList = beanList;

        Gson gson = new Gson();
        String gsonString = gson.toJson(requestBean);
        return gsonString;
    }


    /**
     * A numb above 0 gives numb + 1, for example "4" gives 5; a null bean, an empty numb, or 0 and
     * below give 0.
     */
    private int getAddGoodsNumber(SuitableShopGoodsBean temp) {
        if (temp == null || TextUtils.isEmpty(temp.numb)) {
            return 0;
        }
        if (Integer.valueOf(temp.numb) > 0) {
            return Integer.valueOf(temp.numb) + 1;
        }
        return 0;
    }

    /**
     * A numb above 0 gives numb - 1, for example "3" gives 2 and "1" gives 0; a null bean, an
     * empty numb, or 0 and below give 0.
     */
    private int getDeleteGoodsNumber(SuitableShopGoodsBean temp) {
        if (temp == null || TextUtils.isEmpty(temp.numb)) {
            return 0;
        }
        if (Integer.valueOf(temp.numb) > 0) {
            return Integer.valueOf(temp.numb) - 1;
        }
        return 0;
    }

    /**
     * Parses the response body as JSON. An empty body, or one without resultCode, shows message;
     * resultCode "200" shows resultMsg; any other code shows nothing. A body that is not JSON, or
     * one missing resultMsg, throws JSONException, which is only printed.
     */
    private void showToast(String title, String message) {
        try {
            if (TextUtils.isEmpty(title)) {
                BLToast.showToast(mContext.get(), message);
                return;
            }
            JSONObject json = new JSONObject(title);
            if (!json.has("resultCode")) {
                BLToast.showToast(mContext.get(), message);
            } else {
                String resultCode = json.getString("resultCode");
                if (TextUtils.equals("200", resultCode)) {
                    BLToast.showToast(mContext.get(), json.get("resultMsg").toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * An empty numb counts as 0, and a non-numeric value throws
     * NumberFormatException.
     */
    public boolean isGoodNumberLessOne(SuitableShopGoodsBean bean) {
        int numb = TextUtils.isEmpty(bean.numb) ? 0 : Integer.valueOf(bean.numb);
        // 1 counts here as well, so deleteGoods treats the last unit the same as an empty
        // quantity.
        if (numb <= 1) {
            return true;
        }
        return false;
    }

    // 标记选中的商品并显示提示
    private void setCheckGoodsMsg(int position) {
        // The adapter is null until build runs, so this does nothing before then.
        if (mListAdapter == null) {
            return;
        }
        mListAdapter.setCheckGoods(position);
    }

    public void setAllCheckNotSelect() {
        if (mListAdapter == null) {
            return;
        }
        mListAdapter.setAllNotCheckGoods();
    }


    public boolean isShowBottomSheetDialog() {
        // False before build has created the dialog.
        if (mSheetDialog == null) {
            return false;
        }
        return mSheetDialog.isShowing();
    }

    /**
     * Goes through the dialog's overridden dismiss, so the slide-out runs and the dismiss listener
     * clears the marks.
     */
    public void disMisssHeetDialog() {
        if (mSheetDialog == null) {
            return;
        }
        mSheetDialog.dismiss();
    }

    public void notifyDataSetChanged() {
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshShopGoodsCat(RefreshShopGoodsCat refreshCat) {
        this.mRefreshShopGoodsCat = refreshCat;
    }

    public void showDialog() {
        // The guards stop show or dismiss from being repeated on a dialog that is already in that
        // state.
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismisDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
