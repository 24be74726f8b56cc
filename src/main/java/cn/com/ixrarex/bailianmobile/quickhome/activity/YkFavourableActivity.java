/*
 * Shows the goods of one promotion rule in a three-column grid that loads more pages as the user
 * scrolls, with brand and sort filters and a cart summary bar. onCreate builds the presenter and
 * calls initVariables, which wires the views and then getData. getData reads the intent extras and
 * starts the goods, brand and cart queries. Goods responses pass through a sequence check into
 * getGoodsListApiCallback and then goodsNotifyData, which either appends a page or replaces the
 * list when a new query starts. Filter callbacks reset paging and query again, addCartAfter and
 * showCartInfo update the cart bar, and pending calls are cancelled in onPause.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhFavourableGoodsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.YkFullCutCartEntity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkCategoryGoodsEntity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.YkFavourablePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.view.YkScreenView;

import com.ixrarex.yike.widget.impl.IGoodsImpl;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkGoodsUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情-查看全部
 */
public class YkFavourableActivity extends QhBaseActivity implements QhFavourableGoodsAdapter.OnAddGoodsListener, YkScreenView.QhScreenViewListener {
    private String key = "";//搜索key
    private String ruleId = "";//满减活动Id
    private String ruleType = "";//满减类型
    private String des = "";//满减描述
    private String activityId = "";//活动Id
    /**
     * True at start and after initGoodList. The first non-empty page that comes back clears the
     * old list and sets this to false, so later pages are appended.
     */
    private boolean isGoodListClear = true;//下次返回数据时是否需要清空商品列表
    /**
     * Set after a goods request is sent and cleared when its accepted response or error arrives.
     * The scroll listener checks it so that it does not start a second load.
     */
    private boolean isRequestForGoods = false;//是否正在请求商品接口
    /**
     * Page index sent with each goods request. It goes up on every successful response, even an
     * empty one, and initGoodList resets it to 0.
     */
    private int pageNo = 0;//分页计数
    /**
     * If requests 1 and 2 are both pending, only the response whose captured sequence equals 2
     * reaches getGoodsListApiCallback.
     */
    private int goodsRequestSeq = 0;//商品请求序号，只处理最新一次请求的返回
    private YkFavourablePresenter presenter;
    private QhFavourableGoodsAdapter qhFavourableGoodsAdapter;
    private GridLayoutManager manager;
    private List<QhGoodsInfoBean> good_list;
    private Handler handler;
    //*******view type
    private TextView tv_title, tv_name, tv_desc, tv_search, tv_cart_num, tv_money, tv_money_desc, tv_no_goods;
    private ImageView img_go_top;
    private RecyclerView swipe_target;
    private YkScreenView screen;
    private Button btn_add_cart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        handler = new Handler();
        setContentView(R.layout.activity_yk_favourable);
        presenter = new YkFavourablePresenter(this);
        initVariables();
    }

    protected void initVariables() {
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_no_goods = findViewById(R.id.tv_no_goods);
        swipe_target = findViewById(R.id.swipe_target);
        img_go_top = findViewById(R.id.img_go_top);
        tv_desc = findViewById(R.id.tv_desc);
        screen = findViewById(R.id.screen);
        tv_search = findViewById(R.id.tv_search);
        tv_cart_num = findViewById(R.id.tv_cart_num);
        tv_money = findViewById(R.id.tv_money);
        tv_money_desc = findViewById(R.id.tv_money_desc);
        btn_add_cart = findViewById(R.id.btn_add_cart);
        btn_add_cart.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.iv_return).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.basket_layout).setOnClickListener(noDoubleClickListener);
        img_go_top.setOnClickListener(noDoubleClickListener);
        tv_search.setOnClickListener(noDoubleClickListener);
        good_list = new ArrayList<>();
        qhFavourableGoodsAdapter = new QhFavourableGoodsAdapter(good_list, this);
        qhFavourableGoodsAdapter.setOnAddGoodsListener(this);
        manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the last goods item, such as a footer, take all three spans. With
                // 10 goods, position 10 returns 3 and positions 0 to 9 return 1.
                return position >= good_list.size() ? 3 : 1;
            }
        });
        swipe_target.setLayoutManager(manager);
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads ahead when fewer than half a page of items remain below the last visible
                // one. With page size 20 and 40 items, last visible 30 gives 10, which does not
                // load, and 31 gives 9, which loads. This check runs only when the scroll state
                // changes.
                if (!isRequestForGoods && qhFavourableGoodsAdapter.isMore() && good_list.size() - manager.findLastVisibleItemPosition() < presenter.getPageSize() / 2) {
                    getGoods();
                }
                // The go-top button appears as soon as the first visible item is past position 0.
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
        // getData must run last because getGoods reads filter values from screen and fills the
        // adapter set up above.
        getData();
    }


    private void getData() {
        try {
            // A missing extra keeps the "" default. ruleId is later matched against each item's
            // promotion entries in goodsNotifyData.
            if (getIntent().hasExtra("ruleId")) {
                ruleId = getIntent().getStringExtra("ruleId");
            }
            if (getIntent().hasExtra("ruleType")) {
                ruleType = getIntent().getStringExtra("ruleType");
            }
            if (getIntent().hasExtra("des")) {
                des = getIntent().getStringExtra("des");
                tv_desc.setText(des);
            }
            if (getIntent().hasExtra("activityId")) {
                activityId = getIntent().getStringExtra("activityId");
            }

            // onCreate already creates the presenter before this point, so this branch only acts
            // if that has not happened.
            if (presenter == null) {
                presenter = new YkFavourablePresenter(this);
            }
            qhFavourableGoodsAdapter.setMarginBottom(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Requests are sent before showLoading. The goods callback dismisses the loading state on
        // success or error.
        getGoods();
        getBrands();
        initTitle();
        presenter.queryFullCutCart(activityId, ruleId);
        showLoading();
    }

    /**
     * 初始化title显示
     */
    private void initTitle() {
        // key starts as "". With an empty key the plain title is shown; otherwise the title is
        // hidden and the search box shows the key.
        if (TextUtils.isEmpty(key)) {
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
            tv_search.setText(key);
        }

    }

    private void getGoods() {
        // The pre-increment gives each request a new number, which the callbacks capture to
        // recognise a stale response.
        final int seq = ++goodsRequestSeq;
        presenter.queryGoodsListByActivity(key, screen.getBrandId(), screen.getSaleGoodsStatus(), ruleId,
                ruleType, pageNo, screen.getTotal(), screen.getSaleStockStatus(), screen.getPromotion(), new ApiCallback<YkCategoryGoodsEntity>() {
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
                });
        isRequestForGoods = true;
    }

    /**
     * 商品请求回调
     */
    private ApiCallback<YkCategoryGoodsEntity> getGoodsListApiCallback = new ApiCallback<YkCategoryGoodsEntity>() {
        @Override
        public void onSuccess(YkCategoryGoodsEntity entity) {
            isRequestForGoods = false;
            // goodsNotifyData handles a null goods list as well as an empty one.
            goodsNotifyData(entity.getGoodsList());
        }

        @Override
        public void onError(Exception e) {
            // pageNo is not advanced on error, so the next scroll-triggered load asks for the same
            // page again.
            dismissLoading();
            isRequestForGoods = false;
            showToast(e.getMessage());
        }
    };

    private void goodsNotifyData(List<QhGoodsInfoBean> list) {
        // pageNo is advanced before the list is checked, so an empty or null page also moves it
        // forward.
        pageNo++;
        if (list != null && list.size() != 0) {
            for (QhGoodsInfoBean bean : list) {
                if (bean.getPopinfosList() != null && bean.getPopinfosList().size() > 0) {
                    for (QhGoodsPopinfos popinfos : bean.getPopinfosList()) {
                        // getRuleid() + "" turns the id into a string for the comparison. When
                        // several entries match, the last one sets the rule name.
                        if (ruleId.equals(popinfos.getRuleid() + "")) {
                            tv_name.setText("[" + popinfos.getRuleName() + "]");
                        }
                    }
                }
            }
            // The first page of a new query replaces the previous goods instead of adding to them.
            if (isGoodListClear) {
                good_list.clear();
                isGoodListClear = false;
            }
            // A page shorter than the page size means no further pages, so scroll loading stops. A
            // full page keeps it enabled.
            if (list.size() < presenter.getPageSize()) {
                qhFavourableGoodsAdapter.setMore(false);
            } else {
                qhFavourableGoodsAdapter.setMore(true);
            }
            if (list.size() == 0) {
                good_list.clear();
                qhFavourableGoodsAdapter.notifyDataSetChanged();
                tv_no_goods.setVisibility(View.VISIBLE);
            } else {
                good_list.addAll(list);
                qhFavourableGoodsAdapter.notifyDataSetChanged();
                tv_no_goods.setVisibility(View.GONE);
            }
        } else {
            // An empty or null response on a new query clears the list and shows the no-goods
            // text. On a later page it only stops paging and keeps the goods already loaded.
            if (isGoodListClear) {
                good_list.clear();
                tv_no_goods.setVisibility(View.VISIBLE);
            }
            qhFavourableGoodsAdapter.setMore(false);
            qhFavourableGoodsAdapter.notifyDataSetChanged();
        }
        dismissLoading();
    }

    /* 添加商品*/
    @Override
    public void onAddyGoods(final QhGoodsInfoBean bean) {
        // Users who are not logged in get a toast and are sent to login, and nothing is added.
        if (YKUserInfoUtil.isLogin()) {
            showLoading();
            // If isHave is false the user is sent to the goods detail page. If it is true the item
            // is added to the cart directly by sid, and the result comes back through
            // addCartAfter.
            YkGoodsUtil.queryIsHaveProp(getActivity(), YkStoreUtil.getCurrentStore().getComSid(), bean.getSid(), new IGoodsImpl() {
                @Override
                public void isAddCart(String sid, boolean isHave) {
                    if (!isHave) {
                        YKJumpUtil.jump2GoodsDetail(getActivity(), bean.getSid(), "");
                    } else {
                        presenter.requestAddCart(bean.getSid());
                    }
                }
            });
        } else {
            showToast(getString(R.string.qh_nologin_msg));
            YKJumpUtil.jump2Login(this);
        }
    }

    private void initGoodList() {
        // The list is not cleared here, so the old goods stay visible until the next response
        // replaces them.
        isGoodListClear = true;
        pageNo = 0;
    }

    private void getBrands() {
        presenter.getBrands(activityId, key, brandsApiCallback);
    }

    /**
     * 品牌返回回调
     */
    private ApiCallback<QhGoodSearchBean> brandsApiCallback = new ApiCallback<QhGoodSearchBean>() {
        @Override
        public void onSuccess(QhGoodSearchBean bean) {
            // A null or empty brand list empties the filter. Otherwise the presenter removes
            // duplicate brands before they are shown.
            if (bean.getContent() == null || bean.getContent().size() == 0) {
                screen.setBrandList(new ArrayList<>());
                screen.clearBrandList();
            } else {
                screen.setBrandList(presenter.onFilterDuplication(bean.getContent()));
            }
        }

        @Override
        public void onError(Exception e) {
            screen.setBrandList(new ArrayList<>());
            screen.clearBrandList();
        }
    };

    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // The return, basket and add-cart buttons all just close the screen.
            if (v.getId() == R.id.iv_return) {
                finish();//关闭界面
            } else if (v.getId() == R.id.basket_layout || v == btn_add_cart) {
                finish();
            } else if (v.getId() == R.id.img_go_top) {
                // Jumps to the top without animation. The scroll listener then hides the go-top
                // button on the next scroll state change.
                swipe_target.scrollToPosition(0);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes every callback and message still queued on this handler before the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Ends the loading state that onAddyGoods started. On success the cart summary is queried
     * again so the total and count stay current.
     */
    public void addCartAfter(boolean isSuccess, String msg) {
        dismissLoading();
        if (isSuccess) {
            showToast(getString(R.string.qh_add_shopping_cart_success));
            presenter.queryFullCutCart(activityId, ruleId);
        } else {
            showToast(msg);
        }
    }

    public void showCartInfo(YkFullCutCartEntity entity) {
        if (entity != null) {
            tv_money.setText(String.format(getString(R.string.yk_cart_total), entity.getOrderAmount()));
            // The summary text depends on whether the cart meets the promotion rule.
            if (entity.isMatch()) {
                tv_money_desc.setText(getString(R.string.yk_go_buy_desc));
            } else {
                tv_money_desc.setText(getString(R.string.yk_go_buy));
            }
            if (!TextUtils.isEmpty(entity.getTotalGoodsNumber())) {
                try {
                    // Counts above 9 use the wider badge background, so "12" gets the wide dot and
                    // "5" the normal one. A non-numeric count throws here and the badge is left as
                    // it was.
                    if (Integer.parseInt(entity.getTotalGoodsNumber()) > 9) {
                        tv_cart_num.setBackgroundResource(R.drawable.yk_qh_bg_inform_w_dot);
                    } else {
                        tv_cart_num.setBackgroundResource(R.drawable.yk_qh_bg_inform_dot);
                    }
                    tv_cart_num.setText(entity.getTotalGoodsNumber());
                    tv_cart_num.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void queryGoods() {
        initGoodList();
        getGoods();
        showLoading();
    }

    @Override
    public void queryBrand() {
        getBrands();
    }

    @Override
    public void doAnalytics(int type) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the presenter's pending requests whenever the screen leaves the foreground.
        if (presenter != null) {
            presenter.cancelAllApiCall();
        }
    }
}
