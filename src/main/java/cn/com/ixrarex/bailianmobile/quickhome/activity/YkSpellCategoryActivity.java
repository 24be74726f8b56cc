/*
 * Screen that lets a user pick goods by category, with an expandable category list beside a goods
 * RecyclerView, both driven by YkSpellCategoryPresenter. On start it requests the store's category
 * tree and the cart count. The level-3 categories of the first branch fill the expandable list,
 * and expanding a group or tapping a child loads that category's goods. First pages are cached per
 * category id in categoryIdGoodMap, and categoryId marks the category on screen so that late
 * responses for other categories are dropped. Goods go to the cart directly or through a spec
 * dialog, and closing the screen tells the caller named by ccId, through CC, whether it should
 * refresh.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhExpandableListViewaAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.home.YkCategoryGoodsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev1Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev2Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev4Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkCategoryGoodsEntity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkGoodsSpec;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityYkSpellCategoryBinding;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog.YkSkuDialog;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.IYkSpellCategory;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.YkSpellCategoryPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhNetUtils;

import com.ixrarex.yike.widget.impl.IGoodsImpl;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkGoodsUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YkSpellCategoryActivity extends QhBaseActivity implements ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        YkCategoryGoodsAdapter.OnModifyGoodsNumberListener, IYkSpellCategory {

    private ActivityYkSpellCategoryBinding binding;
    private LinearLayoutManager manager;

    //已经初始化类别
    private boolean init_class = false;
    /**
     * When true, the next onGroupExpand only clears this flag and returns, so that expansion
     * neither collapses other groups nor loads goods.
     */
    private boolean isStoreManagerRecommendedExpandCategory = false;//是否是管家推荐展开类别
    private boolean startAnim = false;
    /**
     * When false, the next onGroupExpand updates the selection but skips loading goods, then sets
     * this back to true.
     */
    private boolean isLoadGoods = true;//是否加载商品
    // 当前打开的类
    private String categoryId = "";

    private QhExpandableListViewaAdapter qhExpandableListViewaAdapter;
    private List<QhGoodsInfoBean> good_list;
    private YkCategoryGoodsAdapter adapter;
    /**
     * Maps a category id to its first loaded page of goods, so reopening a category shows it
     * without a new request. Entries are only added or replaced, never removed.
     */
    private Map<String, List<QhGoodsInfoBean>> categoryIdGoodMap;
    private Handler handler;
    private YkSkuDialog ykSkuDialog;
    /**
     * Call id taken from the launching intent; finishActivity sends the result back to it.
     */
    private String ccId;
    private YkSpellCategoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_yk_spell_category);
        UIUtils.setBarTranslucent(this, Color.WHITE);
        presenter = new YkSpellCategoryPresenter(this);
        ccId = getIntent().getStringExtra("ccId");
        initVariables();
        initAdapter();
        // The reply arrives in queryCartCountAfter, which shows the count badge that the tv_choose
        // button checks.
        presenter.requestCartCount(this);
    }

    @Override
    protected void initVariables() {
        if (categoryIdGoodMap == null) {
            categoryIdGoodMap = new HashMap<>();
        }
        handler = new Handler();

        good_list = new ArrayList<>();
        binding.classList.setOnGroupExpandListener(this);
        binding.classList.setOnChildClickListener(this);
        binding.classList.setOnGroupClickListener(this);

        //创建商品的canesdrecyclerview
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.swipeTarget.setLayoutManager(manager);
        // Loads the next page when fewer than five items remain past the last visible one. For
        // example, 20 goods with position 16 visible gives 4 and triggers a request.
        // adapter.isMore() true means the last page was already reached, and isRequestForGoods
        // blocks a second request until addGoods clears it.
        binding.swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //商品加载更多
                if (qhExpandableListViewaAdapter != null && !adapter.isMore()) {
                    if (good_list.size() - manager.findLastVisibleItemPosition() < 5) {
                        if (!presenter.isRequestForGoods()) {
                            presenter.getGoods(qhExpandableListViewaAdapter.getNowCategoryId(), "", "",
                                    getGoodsApiCallback);
                        }
                    }
                }
            }
        });
        binding.swipeTarget.setHasFixedSize(true);

        //创建商品适配器
        adapter = new YkCategoryGoodsAdapter(this, good_list);
        adapter.setOnModifyGoodsNumberListener(this);
        binding.swipeTarget.setAdapter(adapter);
        presenter.setCurrStore(YkStoreUtil.getCurrentStore());
        binding.ivBack.setOnClickListener(noDoubleClickListener);
        binding.tvChoose.setOnClickListener(noDoubleClickListener);
    }

    /**
     * One listener serves the retry, back and choose buttons, telling them apart by view id.
     */
    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.retry) {
                onRetry();
            } else if (v.getId() == R.id.iv_back) {
                finishActivity(false);
            } else if (v.getId() == R.id.tv_choose) {
                // tvNum becomes visible only after queryCartCountAfter gets a positive count, so
                // choosing is refused while the cart is empty.
                if (!binding.tvNum.isShown()) {
                    Tips.show(YkSpellCategoryActivity.this,"请选择商品");
                    return;
                }
                finishActivity(true);
            }
        }
    };

    /**
     * Back passes false and choose passes true, so the caller refreshes only after a choice.
     */
    private void finishActivity(boolean isNeedRefresh) {
        CC.sendCCResult(ccId, CCResult.success("isNeedRefresh",isNeedRefresh));
        finish();
    }

    private void onRetry() {
        if (QhNetUtils.isNetworkConnected(this)) {
            showLoading();
            presenter.requestStoreCategory(requestStoreCategoryApiCallback);
        } else {
            showShortToast(getString(R.string.qh_no_network));
        }
    }


    /**
     * Starting offline shows the no-network layout and wires its retry button to onRetry.
     * Otherwise the category request starts behind a loading indicator.
     */
    private void initAdapter() {
        if (!QhNetUtils.isNetworkConnected(binding.topLayout.getContext())) {
            binding.noNetworkLayout.setVisibility(View.VISIBLE);
            binding.noNetworkLayout.findViewById(R.id.retry).setOnClickListener(noDoubleClickListener);
        } else {
            //分类列表
            showLoading();
            // 获取分类数据
            presenter.requestStoreCategory(requestStoreCategoryApiCallback);
        }
    }

    /**
     * The first call creates and attaches the adapter, and later calls append to it. Expanding
     * group 0 fires onGroupExpand, which loads goods. expandGroup returns false when the group is
     * already expanded, so goods for the first category are then fetched directly. Any exception
     * here, such as from an empty list, is swallowed.
     */
    public void setExpandableListViewaAdapter(List<QhCategoryLev3Bean> lev3List) {
        if (qhExpandableListViewaAdapter == null) {
            qhExpandableListViewaAdapter = new QhExpandableListViewaAdapter(lev3List, this);
            binding.classList.setAdapter(qhExpandableListViewaAdapter);
        } else {
            qhExpandableListViewaAdapter.addAllItem(lev3List);
        }
        //模拟加载第一组数据
        try {
            if (!binding.classList.expandGroup(0)) {
                presenter.getAllGoods(lev3List.get(0).getSid(), getAllGoodsApiCallback);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Result handler for paged loads, with pages of 10. A short page, such as 7 items, calls
     * setMore(true) and marks the end, so the scroll listener stops requesting. A null or empty
     * result shows the empty layout only if nothing is listed yet; otherwise it marks the end.
     * Loading is dismissed in every case.
     */
    private void addGoods(List<QhGoodsInfoBean> list) {
        presenter.setRequestForGoods(false);
        if (list != null && list.size() > 0) {
            // 不足一页
            if (list.size() < 10) {
                adapter.setMore(true);
            } else {
                adapter.setMore(false);
            }
            binding.noGoodsLayout.setVisibility(View.GONE);
        } else {
            // 列表无数据
            if (good_list.size() == 0) {
                binding.noGoodsLayout.setVisibility(View.VISIBLE);

            } else {
                adapter.setMore(true);
            }
            adapter.notifyDataSetChanged();
        }
        dismissLoading();
    }


    /**
     * Keeps one group open. The very first expansion only sets init_class. Later ones collapse the
     * group remembered by getLastItem, then record the new group and reset the selected child to
     * 0. Goods then load for the group's first child, or for the group itself when it has no
     * children.
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        //打开新的组时，关闭其他所有组
        if (isStoreManagerRecommendedExpandCategory) {
            isStoreManagerRecommendedExpandCategory = false;
            return;
        }
        binding.noGoodsLayout.setVisibility(View.GONE);
        if (init_class) {
            // 收闭其他组
            if (qhExpandableListViewaAdapter.getLastItem() != groupPosition)
                binding.classList.collapseGroup(qhExpandableListViewaAdapter.getLastItem());
        } else {
            init_class = true;
        }
        qhExpandableListViewaAdapter.setLastChildItem(0);
        qhExpandableListViewaAdapter.setLastItem(groupPosition);

        if (isLoadGoods) {
            if (qhExpandableListViewaAdapter.getGroup(groupPosition).getChildNode() != null
                    && qhExpandableListViewaAdapter.getGroup(groupPosition).getChildNode().size() > 0) {
                QhCategoryLev4Bean qhCategoryLev4Bean = qhExpandableListViewaAdapter.getChild(
                        groupPosition, 0);
                String id = qhCategoryLev4Bean.getSid();
                doToggleDirectory(id);
            } else {
                String id = qhExpandableListViewaAdapter.getGroup(groupPosition).getSid();
                doToggleDirectory(id);
            }

        } else {
            isLoadGoods = true;
        }
    }

    /**
     * 展开或关闭类别调用的方法
     */
    private void doToggleDirectory(String id) {
        // A cached list whose size is a multiple of 10 may have more pages, so paging resumes
        // after it: 20 cached items set page 2. Any other size, such as 13, means the end was
        // reached. A cache miss clears the list and fetches page 0 with a callback bound to this
        // id.
        this.categoryId = id;
        List<QhGoodsInfoBean> temp = categoryIdGoodMap.get(id);
        if (temp != null && temp.size() != 0) {
            if (temp.size() % 10 == 0) {
                presenter.setPageNo(temp.size() / 10);
                adapter.setMore(false);
            } else {
                adapter.setMore(true);
            }
            good_list.clear();
            good_list.addAll(temp);
            adapter.notifyDataSetChanged();
        } else {
            good_list.clear();
            adapter.notifyDataSetChanged();
            // 获取商品第一页数据
            presenter.setPageNo(0);
            presenter.setRequestForGoods(false);
            presenter.getAllGoods(id, allGoodsCallbackFor(id));
        }
    }

    /**
     * Wraps getAllGoodsApiCallback so a response is handled only if id still equals categoryId.
     * For example, tapping category A and then B before A answers makes A's response only dismiss
     * the loading indicator.
     */
    private ApiCallback<YkCategoryGoodsEntity> allGoodsCallbackFor(final String id) {
        return new ApiCallback<YkCategoryGoodsEntity>() {
            @Override
            public void onSuccess(YkCategoryGoodsEntity entity) {
                if (TextUtils.equals(id, categoryId)) {
                    getAllGoodsApiCallback.onSuccess(entity);
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void onError(final Exception e) {
                if (TextUtils.equals(id, categoryId)) {
                    getAllGoodsApiCallback.onError(e);
                } else {
                    dismissLoading();
                }
            }
        };
    }

    /**
     * Returning true consumes clicks on a group that is already expanded, so it cannot collapse;
     * false lets the list expand it.
     */
    @Override
    public boolean onGroupClick(ExpandableListView arg0, View arg1, int groupPosition, long arg3) {
        if (binding.classList.isGroupExpanded(groupPosition)) {
            return true;
        }
        return false;
    }

    /**
     * 添加商品到购物车，商品有规格时先查询规格
     *
     * @param bean   商品bean
     * @param number 当前商品的数量
     */
    @Override
    public void onAddyGoods(final QhGoodsInfoBean bean, final int number) {
        // When logged in, isAddCart true adds the item straight to the cart with this number;
        // otherwise the spec query answers in queryGoodsSpecAfter. Both paths show loading, which
        // addCartAfter and queryGoodsSpecAfter dismiss. When logged out, a toast shows and login
        // opens after 1000 ms through handler.
        if (YKUserInfoUtil.isLogin()) {
            YkGoodsUtil.queryIsHaveProp(this, YkStoreUtil.getCurrentStore().getComSid(), bean.getSid(), new IGoodsImpl() {
                @Override
                public void isAddCart(String skuId, boolean isAddCart) {
                    showLoading();
                    if (isAddCart)
                        presenter.requestAddCart(YkSpellCategoryActivity.this, bean.getSid(), number);
                    else
                        presenter.queryGoodsSpecification(bean.getSid());
                }
            });
        } else {

            showShortToast(getString(R.string.qh_nologin_msg));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    QhHandleMainCompnentHelper.login(YkSpellCategoryActivity.this);
                }
            }, 1000);
        }


    }

    @Override
    public void onReduceyGoods(QhCartGoodsBean bean, int number) {
    }

    /**
     * 类别列表position点击事件
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {

        // Highlights the tapped child and loads its goods; returning true marks the click as
        // handled.
        binding.noGoodsLayout.setVisibility(View.GONE);
        QhCategoryLev4Bean qhCategoryLev4Bean = qhExpandableListViewaAdapter.getChild(groupPosition, childPosition);
        qhExpandableListViewaAdapter.setLastChildItem(childPosition);
        qhExpandableListViewaAdapter.notifyDataSetChanged();
        doToggleDirectory(qhCategoryLev4Bean.getSid());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the presenter's user info on each resume, for example after returning from the
        // login screen.
        presenter.setUserInfo(QhAppContext.getQhUserInfo());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed login so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Handles next-page loads from the scroll listener. The page number advances only on success,
     * and an error goes through addGoods(null), which ends paging or shows the empty layout.
     */
    private ApiCallback<YkCategoryGoodsEntity> getGoodsApiCallback = new ApiCallback<YkCategoryGoodsEntity>() {
        @Override
        public void onSuccess(YkCategoryGoodsEntity entity) {
            presenter.setPageNo(presenter.getPageNo() + 1);
            addGoods(entity.getGoodsList());
        }

        @Override
        public void onError(final Exception e) {
            addGoods(null);
        }
    };

    /**
     * Only the first level-1 node's first level-2 node supplies the level-3 list. When that list
     * is present, loading stays on until the goods load dismisses it; a missing level dismisses it
     * here.
     */
    private ApiCallback<List<QhCategoryLev1Bean>> requestStoreCategoryApiCallback = new ApiCallback<List<QhCategoryLev1Bean>>() {
        @Override
        public void onSuccess(List<QhCategoryLev1Bean> entity) {
            boolean isListEmpty = false;
            if (entity != null && entity.size() > 0) {
                List<QhCategoryLev2Bean> ll = entity.get(0).getChildNode();
                if (ll != null && ll.size() > 0) {
                    List<QhCategoryLev3Bean> lev3List = ll.get(0).getChildNode();
                    if (lev3List != null && lev3List.size() > 0) {
                        isListEmpty = false;
                        binding.noNetworkLayout.setVisibility(View.GONE);
                        setExpandableListViewaAdapter(lev3List);
                    } else {
                        isListEmpty = true;
                    }
                } else {
                    isListEmpty = true;
                }
            } else {
                isListEmpty = true;
            }
            if (isListEmpty) dismissLoading();
        }

        /**
         * 出现异常时，停止加载动画
         */
        @Override
        public void onError(final Exception e) {
            dismissLoading();
        }
    };

    /**
     * Handles first-page loads. A non-empty list is cached and replaces the shown goods, while an
     * empty one leaves the list as doToggleDirectory cleared it. Errors go through addGoods(null).
     */
    private ApiCallback<YkCategoryGoodsEntity> getAllGoodsApiCallback = new ApiCallback<YkCategoryGoodsEntity>() {
        @Override
        public void onSuccess(YkCategoryGoodsEntity entity) {
            if (entity != null && entity.getGoodsList() != null && entity.getGoodsList().size() > 0) {
                // Caches under the categoryId current when the response arrives; responses
                // requested by doToggleDirectory for an older category never reach here.
                categoryIdGoodMap.put(categoryId, entity.getGoodsList());
                good_list.clear();
                good_list.addAll(entity.getGoodsList());
                adapter.notifyDataSetChanged();

            }
            dismissLoading();
        }

        @Override
        public void onError(final Exception e) {
            addGoods(null);
        }
    };

    @Override
    public void addCartAfter(boolean success, String msg) {
        dismissLoading();
        if (success) {
            showShortToast(getString(R.string.qh_add_shopping_cart_success));
            // After a successful add, the cart is requested again from the presenter.
            presenter.requestCart(this);
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void queryGoodsSpecAfter(YkGoodsSpec spec) {
        dismissLoading();
        if (spec != null) {
            ykSkuDialog = YkSkuDialog.create(this, spec, "9", new YkSkuDialog.IYkSkuDialogCallBack() {
                @Override
                public void addCartSuccess() {
                    // A successful add from the spec dialog requests the cart again, as a direct
                    // add does.
                    presenter.requestCart(YkSpellCategoryActivity.this);
                }

                @Override
                public void addCartFail(String errorInfo) {
                }
            });
            ykSkuDialog.show(getSupportFragmentManager(), YkSkuDialog.class.getSimpleName());
        }

    }

    @Override
    public void queryCartCountAfter(String count) {
        // The badge shows only for a positive count: "3" shows it, while "0" or an empty string
        // hides it.
        if (count != null && !TextUtils.isEmpty(count) && Integer.parseInt(count) > 0) {
            binding.tvNum.setText(count);
            binding.tvNum.setVisibility(View.VISIBLE);
        } else {
            binding.tvNum.setVisibility(View.GONE);
        }
    }
}
