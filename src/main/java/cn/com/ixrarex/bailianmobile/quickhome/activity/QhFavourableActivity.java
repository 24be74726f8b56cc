/*
 * Lists goods in a three-column grid for one of two sources chosen by the "jsonBody" intent extra:
 * a search keyword under "key", or a resource position parsed as QhResourceBean whose jump ID
 * selects the goods. getData sets the source and then starts the goods, brand and title work; the
 * filter view calls back through QhScreenViewListener to reset paging and query again. Paging
 * continues as the user scrolls, and each goods request carries a sequence number so only the
 * newest response updates the list. The presenter also sends back add-to-cart results and the cart
 * count through addCartAfter and showCartNum.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhFavourableGoodsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkCategoryGoodsEntity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhFavourablePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhFileUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhScreenView;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.impl.IGoodsImpl;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkGoodsUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:商品分类列表
 */
public class QhFavourableActivity extends QhBaseActivity implements QhFavourableGoodsAdapter.OnAddGoodsListener, QhScreenView.QhScreenViewListener {
    /**
     * Used only to clear pending callbacks in onDestroy.
     */
    private Handler handler;//消息队列
    /**
     * The search keyword; when empty, resourceBean supplies the jump ID for goods and brand
     * queries instead.
     */
    private String key;
    //title
    private TextView tv_title;//title
    private FrameLayout layout_search;//首页搜索条
    private TextView tv_search;//搜索关键字控件

    //商品
    private TextView tv_no_goods;//无商品布局

    //筛选项
    private QhScreenView screen;//筛选view

    //商品列表
    private List<QhGoodsInfoBean> good_list;
    private RecyclerView swipe_target; //商品列表
    private QhFavourableGoodsAdapter qhFavourableGoodsAdapter; //适配器
    private GridLayoutManager manager;

    //图标
    private ImageView img_go_top; //回到顶部
    private ImageView img_search;//搜索

    //购物车
    private TextView tv_cart_num;//购物车数量

    //页面逻辑
    private boolean isGoodListClear = true;//是否清空商品列表
    private boolean isRequestForGoods = false;//正在分页查询商品
    /**
     * Zero-based; it advances on every response, even an empty one, so the next scroll asks for
     * the following page.
     */
    private int pageNo = 0;//商品列表页码
    private int goodsRequestSeq = 0;//商品请求序号，只处理最新一次请求的返回

    //查询参数
    private QhResourceBean resourceBean;//推荐商品跳转资源位

    //网络请求
    private QhFavourablePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(QhFavourableActivity.this);
        handler = new Handler();
        setContentView(R.layout.activity_qh_favourable);
        // Created before initVariables, because that method ends by calling getData, which sends
        // requests through the presenter.
        presenter = new QhFavourablePresenter(this);
        initVariables();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String jsonBody = intent.getStringExtra("jsonBody");
        if (!TextUtils.isEmpty(jsonBody)) {
            // A new "jsonBody" delivered to the running activity clears the filter and resets
            // paging, then reloads everything from the new source.
            screen.clearQ();
            initGoodList();
            qhFavourableGoodsAdapter.notifyDataSetChanged();
            getData(jsonBody);
        }
    }

    /**
     * 初始化数据
     */
    protected void initVariables() {
        layout_search = (FrameLayout) findViewById(R.id.layout_search);
        tv_title = (TextView) findViewById(R.id.tv_title);
        img_search = (ImageView) findViewById(R.id.img_search);
        tv_no_goods = (TextView) findViewById(R.id.tv_no_goods);
        swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
        img_go_top = (ImageView) findViewById(R.id.img_go_top);
        screen = (QhScreenView) findViewById(R.id.screen);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_cart_num = (TextView) findViewById(R.id.tv_cart_num);
        findViewById(R.id.iv_return).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.basket_layout).setOnClickListener(noDoubleClickListener);
        img_go_top.setOnClickListener(noDoubleClickListener);
        img_search.setOnClickListener(noDoubleClickListener);
        tv_search.setOnClickListener(noDoubleClickListener);
        good_list = new ArrayList<>();
        qhFavourableGoodsAdapter = new QhFavourableGoodsAdapter(good_list, this);
        qhFavourableGoodsAdapter.setOnAddGoodsListener(this);
        manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Grid cells take one column each; any adapter position past the end of good_list takes
        // the whole row of three.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position >= good_list.size())
                    return 3;
                else
                    return 1;
            }
        });
        swipe_target.setLayoutManager(manager);
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page when fewer than half a page of items remain below the last
                // visible one, for example 40 items, item 31 last visible and a page size of 20
                // gives 9 < 10.
                if (!isRequestForGoods && qhFavourableGoodsAdapter.isMore() && good_list.size()
                        - manager.findLastVisibleItemPosition() < presenter.getPageSize() / 2) {
                    getGoods();
                }
                //控制回到顶部
                if (manager.findFirstVisibleItemPosition() > 0) {
                    img_go_top.setVisibility(View.VISIBLE);
                } else {
                    img_go_top.setVisibility(View.GONE);
                }
            }
        });
        swipe_target.setAdapter(qhFavourableGoodsAdapter);
        screen.setSortTypeList(QhAppContext.getSortTypeList());
        screen.setListener(this);

        getData(getIntent().getStringExtra("jsonBody"));
    }

    /***
     * 获取页面数据
     */
    private void getData(String jsonBody) {
        try {
            // A null or invalid body throws here and the mode fields keep their earlier values,
            // but the goods, brand and title calls below still run.
            JSONObject jsonObject = new JSONObject(jsonBody);
            key = jsonObject.optString("key");
            if (presenter == null) {
                presenter = new QhFavourablePresenter(this);
            }
            if (TextUtils.isEmpty(key)) {
                // Without a keyword the whole body is parsed as a resource bean, and its jump ID
                // drives later goods and brand queries.
                resourceBean = new Gson().fromJson(jsonBody, QhResourceBean.class);
                qhFavourableGoodsAdapter.setMarginBottom(false);
            } else {
                qhFavourableGoodsAdapter.setMarginBottom(true);
                // Keyword mode ties the presenter to the store currently selected.
                YkStoreEntity ykStoreEntity = YkStoreUtil.getCurrentStore();
                presenter.setQhStoreInfoBean(ykStoreEntity);
                saveData();
                resourceBean = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getGoods();
        getBrands();
        initTitle();
        showLoading();
    }

    /***
     *搜索关键字保存到本地历史记录文件
     */
    private void saveData() {
        File file = new File(getFilesDir(), "qh_history");
        // Creates the history file on first use so the read below has a file to read.
        if (!file.isFile()) {
            QhFileUtils.createFile(file);
        }
        //读取本地关键字
        String json = QhFileUtils.readStringFromFile(file);
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (list != null) {
            /***
             * 如果历史记录中包含了该关键字则不再保存
             */
            for (int i = 0; i < list.size(); i++) {
                // Stops early if the keyword is already stored, so the history keeps no duplicates
                // and its order stays as it was.
                if (TextUtils.equals(list.get(i), key)) {
                    return;
                }
            }
        } else list = new ArrayList<>();
        /***
         * 保存关键字
         */
        list.add(0, key);
        while (list.size() > 8) {
            list.remove(list.remove(list.size() - 1));
        }
        // The last argument is false, so the file is written over with the whole list.
        QhFileUtils.writeStringToFile(file.getPath(), new Gson().toJson(list), false);


    }


    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_return) {
                finish();
            } else if (v.getId() == R.id.basket_layout) {
                // Opens the cart screen through the component bus by component and action name,
                // not by a direct intent.
                CC.obtainBuilder("CartComponent").setActionName("jumpCartActivity").setContext(QhFavourableActivity.this).build().callAsync();
            } else if (v.getId() == R.id.img_search || v.getId() == R.id.tv_search) {
                goSearch();
            } else if (v.getId() == R.id.img_go_top) {
                swipe_target.scrollToPosition(0);
            }
        }
    };

    /***
     * 跳转到搜索页
     */
    private void goSearch() {
        JSONObject jsonObject = new JSONObject();
        // A keyword search is passed on so the search page can start from the same keyword;
        // without one, an empty JSON object is sent.
        if (!TextUtils.isEmpty(key)) {
            try {
                jsonObject.put("key", key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        QhRouter.navigate(QhFavourableActivity.this, "map_qh_search", jsonObject.toString());
    }

    /***
     * 初始化标题内容
     */
    private void initTitle() {
        if (TextUtils.isEmpty(key)) {
            tv_title.setVisibility(View.VISIBLE);
            layout_search.setVisibility(View.GONE);
            img_search.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
            layout_search.setVisibility(View.VISIBLE);
            img_search.setVisibility(View.GONE);
            tv_search.setText(key);
        }

    }

    /**
     * 查找商品
     */
    private void getGoods() {
        // Each call raises the counter, so a response whose captured seq no longer matches came
        // from an older request and is dropped. isRequestForGoods stays true until the newest
        // request returns.
        final int seq = ++goodsRequestSeq;
        ApiCallback<YkCategoryGoodsEntity> apiCallback = new ApiCallback<YkCategoryGoodsEntity>() {
            @Override
            public void onSuccess(YkCategoryGoodsEntity entity) {
                if (seq == goodsRequestSeq) {
                    getGoodsListApiCallback.onSuccess(entity);
                }
            }

            @Override
            public void onError(Exception e) {
                if (seq == goodsRequestSeq) {
                    getGoodsListApiCallback.onError(e);
                }
            }
        };
        if (TextUtils.isEmpty(key)) {
            // Resource mode sends the jump ID with an empty keyword; keyword mode below sends a
            // null ID. Both add the filter's current query and stock-status choice and the current
            // page.
            presenter.searchGoods(resourceBean.getJumpId(), "", screen.getQ(), screen.getSaleStockStatus(), pageNo, apiCallback);
        } else {
            presenter.searchGoods(null, key, screen.getQ(), screen.getSaleStockStatus(),pageNo, apiCallback);
        }
        isRequestForGoods = true;
    }

    /***
     * 查找商品回调
     */
    private ApiCallback<YkCategoryGoodsEntity> getGoodsListApiCallback = new ApiCallback<YkCategoryGoodsEntity>() {

        @Override
        public void onSuccess(YkCategoryGoodsEntity qhCategoryGoodsBean) {
            isRequestForGoods = false;
            // getGoodsList is read with no null check on the entity.
            goodsNotifyData(qhCategoryGoodsBean.getGoodsList());
        }

        @Override
        public void onError(Exception e) {
            isRequestForGoods = false;
            showToast(e.getMessage());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (YKUserInfoUtil.isLogin()) {
            // Refreshes the cart badge on each resume; the presenter reports the count back
            // through showCartNum.
            presenter.requestQueryCart();
        }
    }

    /***
     * 控制商品数据刷新
     */
    private void goodsNotifyData(List<QhGoodsInfoBean> newGoodList) {
        pageNo++;
        // An empty page on a fresh query empties the list and shows the no-goods text; on a later
        // page it only stops paging and keeps what is already shown.
        if (newGoodList == null || newGoodList.size() == 0) {
            if (isGoodListClear) {
                good_list.clear();
                tv_no_goods.setVisibility(View.VISIBLE);
            }
            qhFavourableGoodsAdapter.setMore(false);
            qhFavourableGoodsAdapter.notifyDataSetChanged();
        } else {
            // The first non-empty page after a reset replaces the old list; later pages are added
            // after it.
            if (isGoodListClear) {
                good_list.clear();
                isGoodListClear = false;
            }
            // A page shorter than the page size marks the last page.
            if (newGoodList.size() < presenter.getPageSize()) {
                qhFavourableGoodsAdapter.setMore(false);
            } else {
                qhFavourableGoodsAdapter.setMore(true);
            }
            if (newGoodList.size() == 0) {//如果筛选后数据为空则清空原商品列表
                good_list.clear();
                qhFavourableGoodsAdapter.notifyDataSetChanged();
                tv_no_goods.setVisibility(View.VISIBLE);
            } else {
                good_list.addAll(newGoodList);
                qhFavourableGoodsAdapter.notifyDataSetChanged();
                tv_no_goods.setVisibility(View.GONE);
            }
        }
        // Clears the loading indicator that getData and queryGoods turned on.
        dismissLoading();
    }

    @Override
    public void queryGoods() {
        // Called by the filter view when its choices change: paging goes back to page 0 and the
        // next response replaces the list.
        initGoodList();
        getGoods();
        showLoading();
    }

    @Override
    public void queryBrand() {
        getBrands();
    }

    @Override
    public void doAnalytics(int action) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Cancels the presenter's pending calls when the screen leaves the foreground.
            presenter.cancelAllApiCall();
        }
    }

    private ApiCallback<QhGoodSearchBean> brandsApiCallback = new ApiCallback<QhGoodSearchBean>() {
        @Override
        public void onSuccess(QhGoodSearchBean qhGoodSearchBean) {
            // An empty or missing brand list resets the filter's brands; otherwise the presenter
            // removes duplicate entries before the filter view gets them.
            if (qhGoodSearchBean.getContent() == null || qhGoodSearchBean.getContent().size() == 0) {
                screen.setBrandList(new ArrayList<>());
                screen.clearBrandList();
            } else {
                screen.setBrandList(presenter.onFilterDuplication(qhGoodSearchBean.getContent()));
            }
        }

        @Override
        public void onError(Exception e) {
            screen.setBrandList(new ArrayList<>());
            screen.clearBrandList();
        }
    };

    private void initGoodList() {
        isGoodListClear = true;
        pageNo = 0;
    }

    private void getBrands() {
        if (TextUtils.isEmpty(key)) {
            // Follows the same mode split as getGoods: the jump ID in resource mode, the keyword
            // otherwise.
            presenter.getBrands(resourceBean.getJumpId(), "", brandsApiCallback);
        } else {
            presenter.getBrands(null, key, brandsApiCallback);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 加车回调
     */
    public void addCartAfter(boolean success, String errorMsg) {
        // Clears the loading indicator that onAddyGoods shows; on success the cart is queried
        // again so the badge updates.
        dismissLoading();
        if (success) {
            showToast(getString(R.string.qh_add_shopping_cart_success));
            presenter.requestQueryCart();
        } else {
            showToast(errorMsg);
        }
    }

    /***
     * 显示购物车角标
     */
    public void showCartNum(String cartNum) {
        // An empty count leaves the badge as it is. A number above 9 gets the wider background,
        // and a value that isn't a number is ignored.
        if (!TextUtils.isEmpty(cartNum)) {
            try {
                if (Integer.parseInt(cartNum) > 9) {
                    tv_cart_num.setBackgroundResource(R.drawable.yk_qh_bg_inform_w_dot);
                } else {
                    tv_cart_num.setBackgroundResource(R.drawable.yk_qh_bg_inform_dot);
                }

                tv_cart_num.setText(cartNum);
                tv_cart_num.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onAddyGoods(final QhGoodsInfoBean goodBean) {
        if (YKUserInfoUtil.isLogin()) {
            showLoading();
            // The goods utility checks the goods in the current store. If it can't be added
            // straight to the cart, the goods detail page opens; otherwise the presenter adds it,
            // and addCartAfter handles the result.
            YkGoodsUtil.queryIsHaveProp(getActivity(), YkStoreUtil.getCurrentStore().getComSid(), goodBean.getSid(), new IGoodsImpl() {
                @Override
                public void isAddCart(String goodSid, boolean isAddCart) {
                    if (!isAddCart) {
                        YKJumpUtil.jump2GoodsDetail(getActivity(), goodBean.getSid(), "");
                    } else {
                        presenter.requestAddCart(goodBean.getSid());
                    }
                }
            });
        } else {
            showToast(getString(R.string.qh_nologin_msg));
            YKJumpUtil.jump2Login(this);
        }
    }
}
