/*
 * Shows, in a three-column grid, the goods that a coupon template applies to in the current store,
 * loading them page by page as the user scrolls. The template ID comes from the "couponTemplateId"
 * field of the JSON string in the intent extra "jsonBody", and each page request passes it, the
 * store and a running page number to the presenter. Each time the screen resumes with a logged-in
 * user, the cart is queried again and its goods are flattened into cartlist. Tapping add on a
 * goods item adds one unit through the shared cart utility, or opens login first.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhFavourableGoodsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhCouponGoodsPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhExcessInventoryDialog;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.CartUtil;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives add-to-cart taps from the grid adapter through OnAddGoodsListener.
 */
public class QhCouponGoodsActivity extends QhBaseActivity implements QhFavourableGoodsAdapter.OnAddGoodsListener {


    /**
     * Read from the launching intent in init; every page request sends it.
     */
    private String couponTemplateId;//优惠券模板ID
    private YkStoreEntity storeBean;//门店

    private TextView tv_no_goods;//无商品
    private RecyclerView goods_list;//商品list
    private QhFavourableGoodsAdapter adapter;
    private GridLayoutManager manager;

    private QhExcessInventoryDialog dialog;//加车失败(库存不足)

    private QhCouponGoodsPresenter presenter;

    /**
     * Rebuilt from scratch on each cart query, so it holds only the latest server snapshot,
     * flattened across all goods groups.
     */
    private List<QhCartGoodsBean> cartlist;//购物车商品集合

    /**
     * True while a page request is in flight, so scroll events don't start a second request for
     * the same page.
     */
    private boolean isRequestForGoods = false;

    /**
     * Zero-based; it advances only after a non-null page arrives, so a failed request retries the
     * same page.
     */
    private int pageNumber = 0;//页码

    private List<QhGoodsInfoBean> mList;//商品列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(QhCouponGoodsActivity.this);
        setContentView(R.layout.activity_qh_coupon_goods);
        // init must run first: requestGoods reads couponTemplateId, storeBean and presenter, which
        // init sets, and initView creates mList, which the callback appends to.
        init();
        initView();
        requestGoods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (YKUserInfoUtil.isLogin()) {
            // Runs on every resume, so the cart snapshot stays current after the user changes the
            // cart on another screen.
            presenter.requestQueryCart(storeBean, YKUserInfoUtil.getMemberToken(), queryCart);
        }
    }

    private void init() {
        try {
            // If "jsonBody" is missing or isn't valid JSON, the exception is caught and
            // couponTemplateId stays null.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("jsonBody"));
            couponTemplateId = jsonObject.optString("couponTemplateId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        storeBean = YkStoreUtil.getCurrentStore();
        presenter = new QhCouponGoodsPresenter(this);
        cartlist = new ArrayList<>();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        tv_no_goods = (TextView) findViewById(R.id.tv_no_goods);
        goods_list = (RecyclerView) findViewById(R.id.goods_list);
        manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // The final position spans all three columns only while the adapter reports more pages;
        // every other cell takes one column.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == adapter.getItemCount() - 1 && adapter.isMore()) {
                    return 3;
                }
                return 1;
            }
        });
        goods_list.setLayoutManager(manager);
        goods_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page when fewer than half a page of items remain below the last
                // visible one. With a page size of 20, 40 loaded items and item 31 visible last,
                // 40 - 31 = 9 is under 10, so a request starts.
                if (!isRequestForGoods && adapter.isMore() && mList.size()
                        - manager.findLastVisibleItemPosition() < presenter.getPageSize() / 2) {
                    requestGoods();
                }
            }
        });
        mList = new ArrayList<>();
        adapter = new QhFavourableGoodsAdapter(mList, this);
        adapter.setOnAddGoodsListener(this);
        goods_list.setAdapter(adapter);
        findViewById(R.id.iv_return).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.search_img).setOnClickListener(noDoubleClickListener);
    }


    /**
     * 请求商品列表
     */
    private void requestGoods() {
        isRequestForGoods = true;
        presenter.requestGoods(couponTemplateId, storeBean, pageNumber, queryGoods);
    }

    /**
     * 查询商品回调
     */
    private ApiCallback<List<QhGoodsInfoBean>> queryGoods = new ApiCallback<List<QhGoodsInfoBean>>() {
        @Override
        public void onSuccess(List<QhGoodsInfoBean> lists) {
            // A null list is not counted as a page; if nothing has loaded yet, paging simply
            // stops.
            if (lists != null) {
                pageNumber++;
                isRequestForGoods = false;
                mList.addAll(lists);
                // A short page means the server has no more goods. With a page size of 20, a page
                // of 12 turns paging off and a page of 20 keeps it on.
                if (lists.size() < presenter.getPageSize()) {
                    adapter.setMore(false);
                } else {
                    adapter.setMore(true);
                }
                adapter.notifyDataSetChanged();
            } else if (mList.size() == 0) {
                adapter.setMore(false);
            }
        }

        @Override
        public void onError(Exception e) {
            isRequestForGoods = false;
            // Any failure, even on a later page, hides the whole grid and shows the no-goods text.
            tv_no_goods.setVisibility(View.VISIBLE);
            goods_list.setVisibility(View.GONE);
        }
    };

    /**
     * 查询购物车商品回调
     */
    private ApiCallback<String> queryCart = new ApiCallback<String>() {
        @Override
        public void onSuccess(String json) {
            // The "resultInfo" lookup sits outside the try block, so malformed JSON here is not
            // caught by the handler below.
            JsonObject jsonObject = new Gson().fromJson(json, JsonObject.class);
            JsonObject jsonObject2 = jsonObject.getAsJsonObject("resultInfo");
            try {
                JsonArray goodsGroupList = jsonObject2.getAsJsonArray("goodsGroupList");
                // Cleared before parsing so repeated queries don't add duplicate goods; if parsing
                // then fails, the list stays empty.
                cartlist.clear();
                if (goodsGroupList != null && goodsGroupList.size() > 0) {
                    for (int i = 0; i < goodsGroupList.size(); i++) {
                        JsonArray goodsList = goodsGroupList.get(i).getAsJsonObject().getAsJsonArray("goodsList");
                        List<QhCartGoodsBean> cartGoodsBeans = new Gson().
                                fromJson(goodsList, new TypeToken<List<QhCartGoodsBean>>() {
                                }.getType());
                        if (cartGoodsBeans != null && cartGoodsBeans.size() > 0) {
                            cartlist.addAll(cartGoodsBeans);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {

        }
    };


    /***
     *监听点击事件
     */
    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_return) {
                finish();
            } else if (v.getId() == R.id.search_img) {
                QhRouter.navigate(QhCouponGoodsActivity.this, "map_qh_search", null);
            }
        }
    };

    /**
     * Empty or null messages are dropped so no blank toast appears.
     */
    private void showError(String message) {
        if (!TextUtils.isEmpty(message))
            showToast(message);
    }

    /***
     * 获取购物车商品数量
     */
    private int getCartGoodsNum(String sid) {
        if (cartlist != null) {
            for (int i = 0; i < cartlist.size(); i++) {
                if (TextUtils.equals(sid, cartlist.get(i).getGoodsId())) {
                    return cartlist.get(i).getGoodsNumber();
                }
            }
        }
        return 0;
    }

    @Override
    public void onAddyGoods(final QhGoodsInfoBean qhGoodsInfoBean) {
        if (YKUserInfoUtil.isLogin()) {
            // Adds exactly one unit per tap; a logged-out user is sent to login and nothing is
            // added.
            CartUtil.addCart(this, qhGoodsInfoBean.getSid(), "1");
        } else {
            YKJumpUtil.jump2Login(this);
        }
    }

    /**
     * 加车回调
     */
    private ApiCallback<String> addGoodsCallBack = new ApiCallback<String>() {
        @Override
        public void onSuccess(String json) {
            dismissLoading();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // Only resultCode "200" counts as success; then the cart is queried again so
                // cartlist shows the new quantity.
                if (TextUtils.equals("200", jsonObject.optString("resultCode"))) {
                    showToast(getString(R.string.qh_add_shopping_cart_success));
                    presenter.requestQueryCart(storeBean, YKUserInfoUtil.getMemberToken(), queryCart);
                } else {
                    showError(jsonObject.optString("resultMsg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            dismissLoading();
            showError(e.getMessage());
        }
    };

}
