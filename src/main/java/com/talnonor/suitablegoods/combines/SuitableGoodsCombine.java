/*
 * Builds the floors of a goods search list, either one bean per floor or pairs per floor, and
 * appends later pages. refreshMainFloor clears the floors, checks the response, adds spacers and
 * the goods. onLoadMoreDataBack appends further pages through the same builders. mModelBean keeps
 * the latest page model, which setNoMoreData and hasMore read to end paging, and mIUI receives the
 * load and cart signals. Each built bean gets this combine as its click listener: item clicks open
 * goods detail, and single-column cart clicks add to the cart after a login check.
 */
package com.talnonor.suitablegoods.combines;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine.ILoadMore;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.combine.PromotionCombine;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.blank.BlankFloorEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IUI;
import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.billy.android.preloader.interfaces.GroupedDataLoader;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitablePageModelBean;
import com.talnonor.suitablegoods.bean.SuitableParsBean;
import com.talnonor.suitablegoods.bean.SuitableProductList;
import com.talnonor.suitablegoods.bean.SuitableResultInfoBean;
import com.talnonor.suitablegoods.bean.SuitableRowsBean;
import com.talnonor.suitablegoods.bean.SuitableTitleBean;
import com.talnonor.suitablegoods.bean.SuitableTwoGoodBean;
import com.talnonor.suitablegoods.constant.SuitableRefreshLoadMore;
import com.talnonor.suitablegoods.dataloader.SuitableGoodsPrcieDataLoader;
import com.talnonor.suitablegoods.dataloader.SuitableLoadMoreGoodsDataLoader;
import com.talnonor.suitablegoods.utils.SuitableJumpUtil;
import com.talnonor.suitablegoods.utils.SuitableViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品搜索
 */

public class SuitableGoodsCombine extends PromotionCombine<SuitableProductList, SuitableProductList>
        implements ILoadMore, SuitableRowsBean.RowsBeanSingleItemEvent, SuitableTwoGoodBean.GoodsBeanTwoItemEvent {

    /**
     * Set in onUIReady and cast to SuitableRefreshLoadMore wherever load state or the cart is
     * signalled, so the UI passed in must implement that type.
     */
    private IUI mIUI;
    /**
     * Page model of the latest successful response. It stays null until the first page arrives.
     */
    private SuitablePageModelBean mModelBean;
    /**
     * True builds two-column pair floors, false builds single-column floors.
     */
    private boolean mRangeQueue;
    /**
     * The same key given to super, also used to listen for split params in addCouponBlank.
     */
    private int mKey;

    public SuitableGoodsCombine(int key, boolean rangeQueue) {
        super(key);
        mKey = key;
        mRangeQueue = rangeQueue;
    }

    /**
     * Takes effect only for floors built after the call; floors already added keep their layout.
     */
    public void setRangeQueue(boolean rangeQueue) {
        mRangeQueue = rangeQueue;
    }


    @Override
    protected void onUIReady(IUI iui, boolean isKeepState) {
        super.onUIReady(iui, isKeepState);
        mIUI = iui;
    }

    @Override
    protected void refreshCornerMark(SuitableProductList suitableProductList) {
        // The product list is not read here; this only signals that the combine's data changed.
        infoCombineDataChanged();
    }

    @Override
    protected GroupedDataLoader<SuitableProductList> createPromotionDataLoader(SuitableProductList suitableProductList) {
        return new SuitableGoodsPrcieDataLoader(suitableProductList);
    }

    @Override
    protected void refreshMainFloor(SuitableProductList suitableProductList) {
        // Clearing first makes a refresh replace every floor, including those appended by earlier
        // load-more pages.
        getFloors().clear();

        // Status is compared as the string "200", so a null status or any other code takes the
        // failure path.
        if ((suitableProductList == null) ||
                !TextUtils.equals("200", suitableProductList.statusCode)) {
            info2Insert(mIUI);
            return;
        }

        SuitableResultInfoBean resultInfo = suitableProductList.resultInfo;

        if (resultInfo == null ||
                resultInfo.pageModel == null ||
                resultInfo.pageModel.rows == null) {
            info2Insert(mIUI);
            return;
        }

        // Adds an 87-high white spacer, then registers for a possible 40-high coupon spacer.
        // Load-complete is reset to false next, so a fresh list can page again.
        addBlank(87);
        addCouponBlank();

        ((SuitableRefreshLoadMore) mIUI).setLoadComplete(false);

        // Stored before the floors are built because setNoMoreData reads pageNo and totalPage from
        // it.
        mModelBean = resultInfo.pageModel;

        if (!mRangeQueue) {
            setSingleGoodBean(resultInfo);
        } else {
            setTwinGoodsBean(resultInfo);
        }

        setNoMoreData();
    }

    private void addBlank(int height) {
        // White spacer floor of the given height, used for the 87 top gap and the 40 coupon gap.
        BlankFloorEntity entity = new BlankFloorEntity();
        entity.height = height;
        entity.color = R.color.suitable_FFFFFF;
        add(Floor.buildFloor(R.layout.floor_blank, entity));
    }

    /**
     * 添加优惠券空白
     */
    private void addCouponBlank() {
        // Fires when the grouped data under mKey delivers its SPLITPARAMS entry. The 40-high blank
        // is added only for a non-null bean whose type yields a non-empty collar message;
        // otherwise nothing is added.
        PreLoader.listenData(mKey, new GroupedDataListener<SuitableParsBean>() {
            @Override
            public void onDataArrived(SuitableParsBean suitableParsBean) {
                if (suitableParsBean != null && !TextUtils.isEmpty(SuitableViewUtil.getCollarMsg(SuitableViewUtil.getAllState(suitableParsBean.type)))) {
                    addBlank(40);
                }
            }

            @Override
            public String keyInGroup() {
                return "SPLITPARAMS";
            }
        });
    }

    /**
     * 设置成单个item
     */
    private void setSingleGoodBean(SuitableResultInfoBean resultInfo) {
        List<List<SuitableRowsBean>> rows = resultInfo.pageModel.rows;

        for (List<SuitableRowsBean> row : rows) {
            // Only the first bean of each inner list is shown, so every inner list must hold at
            // least one element or get(0) throws.
            SuitableRowsBean singleGoodBean = row.get(0);
            // Registering this combine makes the floor's item and shop clicks land in
            // onSingleItemClick and onSingleShopClick.
            singleGoodBean.itemEvent = this;
            add(Floor.buildFloor(R.layout.suitable_single_good_item, singleGoodBean));
        }
    }

    /**
     * 设置成两个item模块
     */
    private void setTwinGoodsBean(SuitableResultInfoBean resultInfo) {
        List<SuitableTwoGoodBean> twinGoods = getTwinGoodBeans(resultInfo);

        if (twinGoods == null || twinGoods.size() == 0) {
            return;
        }

        for (SuitableTwoGoodBean b : twinGoods) {
            // Pair clicks reach onTwoItemClick and onTwoShopClick.
            b.mItemEvent = this;
            add(Floor.buildFloor(R.layout.suitable_twin_good_item, b));
        }
    }

    /**
     * 设置没有更多的数据
     */
    private void setNoMoreData() {
        // Ends paging only when both values are non-empty and equal as strings. For pageNo "3" and
        // totalPage "3" the end title is added and the UI is marked complete; for "2" and "3"
        // nothing happens.
        if (!TextUtils.isEmpty(mModelBean.pageNo) &&
                !TextUtils.isEmpty(mModelBean.totalPage) &&
                TextUtils.equals(mModelBean.pageNo, mModelBean.totalPage)) {
            addSingleTitle(SuitableTitleBean.getTitle(R.color.suitable_FFFFFF, "--没有更多啦--"));
            ((SuitableRefreshLoadMore) mIUI).setLoadComplete(true);
        }
    }

    /**
     * 每两个商品组成一行，偶数位为左侧商品，奇数位为右侧商品
     */
    private List<SuitableTwoGoodBean> getTwinGoodBeans(SuitableResultInfoBean resultInfo) {
        // Five rows give the pairs (0,1), (2,3) and (4,null), three beans in all, each built from
        // the first bean of its row list.
        List<SuitableTwoGoodBean> twinGoods = new ArrayList<>();

        List<List<SuitableRowsBean>> rows = resultInfo.pageModel.rows;
        if (rows == null || rows.size() == 0) {
            return twinGoods;
        }

        SuitableTwoGoodBean twinBean = null;
        for (int i = 0; i < rows.size(); i++) {
            SuitableRowsBean singleBean = rows.get(i).get(0);
            if (i % 2 == 0) {
                twinBean = new SuitableTwoGoodBean();
                twinBean.mRowsLeftBean = singleBean;
                twinGoods.add(twinBean);

            } else {
                if (twinBean != null) {
                    twinBean.mRowsRightBean = singleBean;
                }
            }
        }

        return twinGoods;
    }

    public void addSingleTitle(SuitableTitleBean bean) {
        // A null bean is ignored.
        if (bean != null) {
            add(Floor.buildFloor(R.layout.suitable_title_item, bean));
        }
    }

    @Override
    protected String mainFloorDataLoaderKey() {
        return "SuitableSearchGoodsDataLoader";
    }

    /**
     * Appends the next page below the current floors. Bad or empty responses are dropped with no
     * message, and load more is stopped as failed.
     */
    @Override
    protected void onLoadMoreDataBack(SuitableProductList suitableProductList) {
        if ((suitableProductList == null) ||
                !TextUtils.equals("200", suitableProductList.statusCode)) {
            ((SuitableRefreshLoadMore) mIUI).stopLoadMore(false);
            return;
        }

        SuitableResultInfoBean resultInfo = suitableProductList.resultInfo;

        if (resultInfo == null ||
                resultInfo.pageModel == null ||
                resultInfo.pageModel.rows == null) {
            ((SuitableRefreshLoadMore) mIUI).stopLoadMore(false);
            return;
        }

        // Overwritten with the newest page so that hasMore and setNoMoreData see the latest pageNo
        // and totalPage. Floors are appended without clearing, and no spacers are added.
        mModelBean = resultInfo.pageModel;

        if (!mRangeQueue) {
            setSingleGoodBean(resultInfo);
        } else {
            setTwinGoodsBean(resultInfo);
        }

        // This may mark loading complete, and stopLoadMore(true) is still called afterwards.
        setNoMoreData();

        ((SuitableRefreshLoadMore) mIUI).stopLoadMore(true);
    }

    @Override
    protected GroupedDataLoader<SuitableProductList> loadMoreDataLoader(int nextPage) {
        // Passes nextPage plus one as text, so nextPage 1 requests page "2".
        return new SuitableLoadMoreGoodsDataLoader(getKey(), getActivity(), String.valueOf(nextPage+1));
    }

    @Override
    protected boolean hasMore(int nextPage) {
        // Parses totalPage as an integer. With totalPage "3", nextPage 2 gives true and 3 gives
        // false; a null model or null total gives false, and a non-numeric total throws
        // NumberFormatException.
        return mModelBean != null && mModelBean.totalPage != null &&  nextPage < Integer.valueOf(mModelBean.totalPage);
    }

    /**
     * Cart clicks in the two-column layout do nothing.
     */
    @Override
    public void onTwoShopClick(SuitableRowsBean right) {
        // nothing
    }

    @Override
    public void onSingleShopClick(SuitableRowsBean bean) {
        // Without login nothing is added: the user is told to log in and sent to the login screen,
        // and must tap again afterwards.
        if (UserInfoUtil.isLogin()) {
            addCart(bean);
        } else {
            BLToast.showToast(getActivity(), "请先登录下吧,亲!!!");
            JumpUtil.jump2Login(getActivity());
        }
    }

    /**
     * 添加购物车
     */
    private void addCart(SuitableRowsBean bean) {
        // Tracking runs before the request, so it is recorded even if the request fails.
        SuitableJumpUtil.trackAddCart(getActivity(), bean);
        NetworkHelper.query("/app/search/addCartV3v2.htm", SuitableViewUtil.requestShopCartPar(bean), "post",
                new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull CCResult ccResult, String s) {
                        // The cart refresh is skipped when no UI has been set. The toast still
                        // shows, and it is empty when getResultMsg finds no message.
                        if (mIUI != null) {
                            ((SuitableRefreshLoadMore) mIUI).refreshShopCart();
                        }
                        BLToast.showToast(getActivity(), getResultMsg(s));
                    }

                    @Override
                    public void onFailed(@NonNull CCResult ccResult) {
                        BLToast.showToast(getActivity(), ccResult.getErrorMessage());
                    }

                    @Override
                    public void onFinally(@NonNull CCResult ccResult) {

                    }
                });
    }

    private String getResultMsg(String s) {
        // Returns resultMsg only when statusCode is 200. {"statusCode":200,"resultMsg":"ok"} gives
        // "ok", while {"statusCode":500} or a missing statusCode gives "". Unparsable text also
        // gives "" after its stack trace is printed.
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        try {
            JSONObject jsonObject = new JSONObject(s);
            if (!jsonObject.has("statusCode")) {
                return "";
            } else {
                if (200 == jsonObject.getInt("statusCode")) {
                    return (String) jsonObject.get("resultMsg");
                } else {
                    return "";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Both item callbacks open the goods detail page for the clicked bean.
     */
    @Override
    public void onSingleItemClick(SuitableRowsBean local) {
        SuitableJumpUtil.jumpGoodsDetail(getActivity(), local);
    }

    @Override
    public void onTwoItemClick(SuitableRowsBean left) {
        SuitableJumpUtil.jumpGoodsDetail(getActivity(), left);
    }
}
