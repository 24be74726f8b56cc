/*
 * Shows a store's category tree as an expandable list beside a paged list of the selected
 * category's goods. It also has a screen bar for keyword, stock-status and brand filters, and an
 * optional banner. Requests go through QhCategoryPresenter, and the ApiCallback fields below turn
 * each result into changes to good_list (which goodsAdapter displays) and to the category
 * adapter's groups. Expanding or clicking a category runs doToggleDirectory, and scrolling near
 * the end requests the next page; a synthetic recommended group is inserted at position 0 once its
 * first page of goods arrives. Tab data from onShowTabNeedData can supply the category list, a
 * category to open or a goods item to locate and scroll to. When the fragment is shown again for a
 * different store, cached goods and groups are cleared and the category tree is requested anew.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment.category;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.home.YkCategoryGoodsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhExpandableListViewaAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseFragment;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev1Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev2Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev4Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSMRPageGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkCategoryGoodsEntity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhCategory2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnShowTabNeedDataListener;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhCategoryPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhNetUtils;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhScreenView;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.impl.IGoodsImpl;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkGoodsUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for group expand, child click and group click on the category list, for
 * cart actions from the goods adapter, for tab data from the host page and for filter actions from
 * the screen view.
 */
public class YkCategoryFragment extends QhBaseFragment implements ExpandableListView.OnGroupExpandListener
        , ExpandableListView.OnChildClickListener
        , ExpandableListView.OnGroupClickListener, YkCategoryGoodsAdapter.OnModifyGoodsNumberListener,
        OnShowTabNeedDataListener, QhScreenView.QhScreenViewListener {
    /**
     * Bundle keys under which onSaveInstanceState writes the current store and location.
     */
    private final static String CURR_STORE = "curr_store";
    private final static String CURR_LATITUDE = "curr_latitude";
    private final static String CURR_LONGITUDE = "curr_longitude";
    private final static String CURR_USER_ADDRESS = "curr_user_Address";
    private ActivityQhCategory2Binding binding;
    private YkStoreEntity currStore;
    /**
     * Third-level category list parsed from tab data; when it is set before lazyLoad, initAdapter
     * shows it directly instead of requesting the store's categories.
     */
    private List<QhCategoryLev3Bean> categoryList;
    private QhExpandableListViewaAdapter qhExpandableListViewaAdapter;//一级分类适配器
    private YkCategoryGoodsAdapter goodsAdapter;//商品列表适配器
    private View no_network_layout;
    private QhScreenView screen;
    private Handler handler;
    /**
     * False until the first onGroupExpand; from then on, each expansion collapses the group
     * recorded as the last item if it differs from the new one.
     */
    private boolean init_class = false;
    /**
     * Goods keyed by category sid. In this class only the recommended group's goods are put here,
     * from its page requests or from tab data.
     */
    private Map<String, List<QhGoodsInfoBean>> categoryIdGoodMap;//保存每个类的商品
    private LinearLayoutManager manager;
    /**
     * Passed to goodsAdapter at construction; every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<QhGoodsInfoBean> good_list;
    /**
     * Goods to locate, copied from tab data; once categories are shown, its category is requested
     * and the list scrolls to it.
     */
    private String goodsId;
    /**
     * Sid of the group to expand first. It starts empty, is set from tab data, and is nulled on a
     * store change unless the latest tab data still names it.
     */
    private String categoryId = "";
    private QhCategoryLev3Bean storeManagerRecommended;
    /**
     * Set when the recommended group is inserted at 0 while another group stays selected. The next
     * onGroupExpand, fired only to move that expansion down one slot, then returns without
     * reloading goods.
     */
    private boolean isStoreManagerRecommendedExpandCategory = false;
    private String storeManagerRecommendedName;
    private boolean startAnim = false;
    /**
     * Latest tab data, or null when the last tab data was empty; onHiddenChanged checks it to
     * decide whether goodsId and categoryId survive a store change.
     */
    private JSONObject tabNeedDataJson;
    private QhCategoryPresenter presenter;
    /**
     * Cleared before a programmatic expandGroup whose goods are fetched by getAllGoods.
     * onGroupExpand then skips doToggleDirectory once and sets the flag back to true.
     */
    private boolean isLoadGoods = true;
    /**
     * 当前经纬度信息
     */
    private String currLatitude;
    private String currLongitude;
    private String currUserAddress;

    /**
     * One debounced handler for the search, retry and spell views, told apart by view id.
     */
    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.iv_search) {
                QhRouter.navigate(getActivity(), "map_qh_search", null);
            } else if (v.getId() == R.id.retry) {
                onRetry();
            } else if (v.getId() == R.id.iv_spell) {
                YKJumpUtil.jump2SpellList(getActivity());
            }
        }
    };

    @Override
    public void doAnalytics(int position) {
    }

    /**
     * Relies on presenter and binding from onCreateView. It hides the banner when
     * YkStoreUtil.isSameStore returns false, refreshes store and location, builds or requests the
     * categories, and loads the cart only for logged-in users.
     */
    @Override
    protected void lazyLoad() {
        if (!YkStoreUtil.isSameStore()) {
            binding.sdvPic.setVisibility(View.GONE);
        }
        currStore = YkStoreUtil.getCurrentStore();
        currLatitude = QhAppContext.getLatitude();
        currLongitude = QhAppContext.getLongitude();
        currUserAddress = QhAppContext.getUserAddress();
        presenter.setCurrStore(currStore);
        initData();
        if (YKUserInfoUtil.isLogin()) {
            presenter.getShopCartData(getContext());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current store and location before the base class saves its own state.
        outState.putParcelable(CURR_STORE, currStore);
        outState.putString(CURR_LATITUDE, currLatitude);
        outState.putString(CURR_LONGITUDE, currLongitude);
        outState.putString(CURR_USER_ADDRESS, currUserAddress);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_qh_category2, container, false);
        // The presenter is created before initVariables wires the views, so every later callback
        // on this view finds it set.
        presenter = new QhCategoryPresenter(this);
        initVariables(rootView);
        return rootView;
    }

    private void initData() {
        storeManagerRecommendedName = getString(R.string.qh_store_manager_recommended);
        // A cached recommended list means its first page is already held, so the page number moves
        // one ahead before any further recommended page is requested.
        if (categoryIdGoodMap.get(storeManagerRecommendedName) != null) {
            presenter.setStoreManagerRecommendedPageNo(presenter.getStoreManagerRecommendedPageNo() + 1);
        }
        initAdapter();
        // Asks the presenter for the banner resource shown above the screen bar.
        presenter.queryResourse();
    }

    private void onRetry() {
        // Re-requests the category tree only when a network is connected; otherwise the toast
        // appears and the retry layout stays as it is.
        if (QhNetUtils.isNetworkConnected(getContext())) {
            presenter.requestStoreCategory(requestStoreCategoryApiCallback);
        } else {
            showToast(getString(R.string.qh_no_network));
        }
    }

    protected void initVariables(View rootView) {
        no_network_layout = rootView.findViewById(R.id.no_network_layout);
        screen = rootView.findViewById(R.id.screen);
        // The screen view gets its sort types and reports filter actions back through queryGoods
        // and queryBrand.
        screen.setSortTypeList(QhAppContext.getSortTypeList());
        screen.setListener(this);
        binding = DataBindingUtil.bind(rootView);
        // 80 dp is the screen bar height with no banner; queryResourseAfter raises it to 180 dp
        // when a banner image is shown.
        screen.setParamsHeight(QhDisplayHelper.dpToPx(80));
        // Tab data may arrive before the view exists and fill this map already, so a new map is
        // made only when none exists.
        if (categoryIdGoodMap == null) {
            categoryIdGoodMap = new HashMap<>();
        }
        handler = new Handler();
        good_list = new ArrayList<>();
        binding.ivSearch.setOnClickListener(noDoubleClickListener);
        binding.classList.setOnGroupExpandListener(this);
        binding.classList.setOnChildClickListener(this);
        binding.classList.setOnGroupClickListener(this);
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.swipeTarget.setLayoutManager(manager);
        // On each scroll-state change, it requests the next page when the adapter has not flagged
        // the end and fewer than five items remain past the last visible one. For example, with 20
        // goods and item 16 last visible, 20 - 16 = 4 < 5, so a page is requested. The presenter's
        // in-flight flags stop a second request while one is pending.
        binding.swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (qhExpandableListViewaAdapter != null) {
                    if (!goodsAdapter.isMore()) {
                        if (good_list.size() - manager.findLastVisibleItemPosition() < 5) {
                            // The recommended group pages through its own request and counters;
                            // any other category pages through getGoods with the current keyword
                            // and stock filter.
                            if (TextUtils.equals(qhExpandableListViewaAdapter.getNowCategoryId(), storeManagerRecommendedName)) {
                                if (!presenter.isRequeststoreManagerRecommended()) {
                                    presenter.requestStoreManagerRecommendedPage(requestStoreManagerRecommendedPageApiCallback);
                                }
                            } else {
                                if (!presenter.isRequestForGoods()) {
                                    presenter.getGoods(qhExpandableListViewaAdapter.getNowCategoryId(), screen.getQ(),screen.getSaleStockStatus(), getGoodsApiCallback);
                                }
                            }
                        }
                    }
                }
            }
        });
        binding.swipeTarget.setHasFixedSize(true);
        // The adapter reads good_list, so this fragment fills and clears that list rather than
        // handing the adapter new ones.
        goodsAdapter = new YkCategoryGoodsAdapter(getActivity(), good_list);
        goodsAdapter.setOnModifyGoodsNumberListener(this);
        binding.swipeTarget.setAdapter(goodsAdapter);
        binding.ivSpell.setOnClickListener(noDoubleClickListener);
    }

    /**
     * Uses categoryList from tab data when present. Otherwise, with a known store, it either shows
     * the retry layout or requests the category tree under a loading dialog. With neither a list
     * nor a store, it only shows nothing new.
     */
    private void initAdapter() {
        if (this.categoryList != null) {
            if (currStore != null) {
                binding.storeName.setText(getString(R.string.qh_category_store_name, currStore.getStoreName()));
            }
            setExpandableListViewaAdapter(this.categoryList);
            return;
        } else if (currStore != null) {
            binding.storeName.setText(getString(R.string.qh_category_store_name, currStore.getStoreName()));
            boolean isConnected = QhNetUtils.isNetworkConnected(binding.topLayout.getContext());
            if (!isConnected) {
                no_network_layout.setVisibility(View.VISIBLE);
                no_network_layout.findViewById(R.id.retry).setOnClickListener(noDoubleClickListener);
            } else {
                presenter.requestStoreCategory(requestStoreCategoryApiCallback);
                showLoading();
            }
        }
    }

    /**
     * Creates the adapter on the first call; later calls hand the groups to addAllItem. It then
     * expands the last group whose sid equals categoryId, or group 0 when none matches. If a
     * goodsId is pending, it asks which category holds that goods item.
     */
    public void setExpandableListViewaAdapter(List<QhCategoryLev3Bean> categoryList) {
        if (qhExpandableListViewaAdapter == null) {
            qhExpandableListViewaAdapter = new QhExpandableListViewaAdapter(categoryList, getActivity());
            binding.classList.setAdapter(qhExpandableListViewaAdapter);
        } else {
            qhExpandableListViewaAdapter.addAllItem(categoryList);
        }
        int categoryPosition = 0;
        for (int i = 0; i < qhExpandableListViewaAdapter.getGroupCount(); i++) {
            QhCategoryLev3Bean item = qhExpandableListViewaAdapter.getGroup(i);
            if (TextUtils.equals(categoryId, item.getSid())) {
                categoryPosition = i;
            }
        }
        try {
            // Expanding fires onGroupExpand, which records the group and loads its goods.
            binding.classList.expandGroup(categoryPosition);
        } catch (Exception e) {
        }


        // The goods lookup runs after expansion, so its callback can clear isLoadGoods and take
        // over loading for the category that holds the goods item.
        if (!TextUtils.isEmpty(goodsId)) {
            presenter.requestGoodsOfCategoryId(goodsId, requestGoodsOfCategoryIdApiCallback);
        }
    }

    /**
     * Removes, in place, entries whose brand sid is empty or was already seen, keeping the first
     * per brand. It then hands the list to the screen view and opens the brand dialog; null or
     * empty input gives an empty list. The index steps back after each removal so the element that
     * shifts into slot i is still checked. For example, brands A, A, B leave A, B.
     */
    private void initBrandsInfo(List<QhGoodsInfoBean> list) {
        if (list != null && list.size() != 0) {
            Map<String, String> brandIds = new HashMap<>();
            for (int i = 0; i < list.size(); i++) {
                String brandSid = list.get(i).getBrandSid();
                if (TextUtils.isEmpty(brandSid) || brandIds.get(brandSid) != null) {
                    list.remove(i);
                    i--;
                } else {
                    brandIds.put(brandSid, brandSid);
                }
            }
            screen.setBrandList(list);
        } else {
            screen.setBrandList(new ArrayList<>());
        }
        screen.showBrandDialog();
    }

    /**
     * Handles one page of recommended goods. The first non-empty page inserts the synthetic group
     * at 0, and later pages append to both good_list and the cached list. A null or empty page
     * after goods are cached marks the end.
     */
    private void addtStoreManagerRecommendedPageGoods(List<QhGoodsInfoBean> list) {
        if (list != null && list.size() > 0) {
            // The end is reached when this page plus the goods already listed equals the
            // presenter's total. For example, with a total of 25, 20 listed and 5 received, 25
            // equals the total, so no more pages are requested.
            if (list.size() + good_list.size() == presenter.getStoreManagerRecommendedCount()) {
                goodsAdapter.setMore(true);
            } else {
                goodsAdapter.setMore(false);
            }
            if (categoryIdGoodMap.get(storeManagerRecommendedName) == null) {
                storeManagerRecommended = new QhCategoryLev3Bean();
                storeManagerRecommended.setName(storeManagerRecommendedName);
                // The sid equals the display name, so the scroll listener can match the group
                // through getNowCategoryId against storeManagerRecommendedName.
                storeManagerRecommended.setSid(storeManagerRecommendedName);
                storeManagerRecommended.setLevelNo("1");

                if (qhExpandableListViewaAdapter != null) {
                    qhExpandableListViewaAdapter.getmList().add(0, storeManagerRecommended);
                    // Since && binds tighter than ||, this reads: the target is the recommended
                    // group, or there is neither a goods target nor a category target.
                    if (TextUtils.equals(categoryId, storeManagerRecommendedName) || TextUtils.isEmpty(goodsId) && TextUtils.isEmpty(categoryId)) {
                        screen.setVisibility(View.GONE);
                        // Collapses every group and resets the selection to group 0, child 0, so
                        // the recommended goods replace whatever was listed.
                        for (int i = 0; i < qhExpandableListViewaAdapter.getmList().size(); i++) {
                            binding.classList.collapseGroup(i);
                        }
                        qhExpandableListViewaAdapter.setLastChildItem(0);
                        qhExpandableListViewaAdapter.setLastItem(0);
                        good_list.clear();
                        good_list.addAll(list);
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        // Another group is already open. Inserting at 0 shifted it down one slot,
                        // so the old position is collapsed and the next one expanded, with the
                        // flag set so onGroupExpand keeps the current goods.
                        screen.setVisibility(View.VISIBLE);
                        isStoreManagerRecommendedExpandCategory = true;
                        binding.classList.collapseGroup(qhExpandableListViewaAdapter.getLastItem());
                        qhExpandableListViewaAdapter.setLastItem(qhExpandableListViewaAdapter.getLastItem() + 1);
                        binding.classList.expandGroup(qhExpandableListViewaAdapter.getLastItem());
                    }
                    qhExpandableListViewaAdapter.notifyDataSetChanged();
                }
                // The page list itself is cached, so later pages added at the else branch grow the
                // same list.
                categoryIdGoodMap.put(storeManagerRecommendedName, list);
            } else {
                good_list.addAll(list);
                goodsAdapter.notifyDataSetChanged();
                categoryIdGoodMap.get(storeManagerRecommendedName).addAll(list);
            }

            if (binding != null && binding.noGoodsLayout.getVisibility() != View.GONE) {
                binding.noGoodsLayout.setVisibility(View.GONE);
            }
        } else if (categoryIdGoodMap.get(storeManagerRecommendedName) != null) {
            goodsAdapter.setMore(true);
            goodsAdapter.notifyDataSetChanged();
        }

        // Cleared on every outcome so the scroll listener can request the next recommended page.
        presenter.setRequeststoreManagerRecommended(false);
    }

    /**
     * Appends a getGoods page unless the selected group is the recommended one, and treats a page
     * of fewer than ten items as the last. Null (from an error) or empty input shows the empty
     * layout when nothing is listed, or marks the end otherwise. It dismisses the loading dialog
     * at the end.
     */
    private void addGoods(List<QhGoodsInfoBean> list) {
        // Clears the in-flight flag first, so scrolling may ask for another page once this one is
        // handled.
        presenter.setRequestForGoods(false);
        if (list != null && list.size() > 0) {
            if (qhExpandableListViewaAdapter != null) {
                if (!TextUtils.equals(qhExpandableListViewaAdapter.getNowOneCategoryId(), storeManagerRecommendedName)) {
                    good_list.addAll(list);
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            // Ten items is taken as a full page. For example, 7 items mark the end, while 10 leave
            // paging open.
            if (list.size() < 10) {
                goodsAdapter.setMore(true);
            } else {
                goodsAdapter.setMore(false);
            }
            binding.noGoodsLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.equals(qhExpandableListViewaAdapter.getNowOneCategoryId(), storeManagerRecommendedName)) {
                if (good_list.size() == 0) {
                    binding.noGoodsLayout.setVisibility(View.VISIBLE);
                } else {
                    goodsAdapter.setMore(true);
                }
                goodsAdapter.notifyDataSetChanged();
            }
        }
        dismissLoading();
    }

    private ApiCallback<YkCategoryGoodsEntity> getGoodsApiCallback = new ApiCallback<YkCategoryGoodsEntity>() {

        @Override
        public void onError(Exception e) {
            addGoods(null);
        }

        @Override
        public void onSuccess(YkCategoryGoodsEntity result) {
            // The page number advances only on success; an error reaches addGoods with null and
            // leaves the number unchanged.
            presenter.setPageNo(presenter.getPageNo() + 1);
            addGoods(result.getGoodsList());
        }
    };

    /**
     * 请求门店分类
     */
    private ApiCallback<List<QhCategoryLev1Bean>> requestStoreCategoryApiCallback = new ApiCallback<List<QhCategoryLev1Bean>>() {

        @Override
        public void onError(Exception e) {
            // Any failure, not just a missing network, shows the retry layout with its listener
            // set.
            dismissLoading();
            no_network_layout.setVisibility(View.VISIBLE);
            no_network_layout.findViewById(R.id.retry).setOnClickListener(noDoubleClickListener);
        }

        @Override
        public void onSuccess(List<QhCategoryLev1Bean> oneCategoryList) {//门店分类
            // Only the third level under the first first-level node and its first second-level
            // node is shown. isClose stays true, and the dialog is dismissed here, only when that
            // path yields no groups.
            boolean isClose = true;
            if (oneCategoryList != null && oneCategoryList.size() > 0) {
                List<QhCategoryLev2Bean> twoCategoryList = oneCategoryList.get(0).getChildNode();
                if (twoCategoryList != null && twoCategoryList.size() > 0) {
                    List<QhCategoryLev3Bean> threeCategoryList = twoCategoryList.get(0).getChildNode();
                    if (threeCategoryList != null && threeCategoryList.size() > 0) {
                        isClose = false;
                        no_network_layout.setVisibility(View.GONE);
                        // The adapter is built before the recommended page is requested, because
                        // the page callback inserts its group only when the adapter exists.
                        setExpandableListViewaAdapter(threeCategoryList);
                        presenter.requestStoreManagerRecommendedPage(requestStoreManagerRecommendedPageApiCallback);
                    }
                }
            }
            if (isClose) {
                dismissLoading();
            }
        }
    };

    /**
     * 查找商品所属分类并展开
     */
    private ApiCallback<String> requestGoodsOfCategoryIdApiCallback = new ApiCallback<String>() {

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onSuccess(String response) {
            try {
                // The response holds parentSid and categorySid. With only categorySid, the id is
                // looked up among the groups; with both, the parent group is expanded and its
                // matching child is marked. Neither id present does nothing.
                JSONObject jsonObject = new JSONObject(response);
                String parentSid = jsonObject.optString("parentSid");//父分类id
                String categorySid = jsonObject.optString("categorySid");//当前分类id
                if (TextUtils.isEmpty(parentSid) || TextUtils.isEmpty(categorySid)) {
                    if (!TextUtils.isEmpty(categorySid)) {
                        int pos = qhExpandableListViewaAdapter.getCategoryPosition(categorySid);
                        if (pos != -1) {
                            presenter.getAllGoods(categorySid, getAllGoodsApiCallback);
                            if (!binding.classList.isGroupExpanded(pos)) {
                                // Set before expanding so onGroupExpand does not start a paged
                                // load that would compete with getAllGoods.
                                isLoadGoods = false;
                                binding.classList.expandGroup(pos);
                            }
                        }
                    }
                } else {
                    // Requested before the parent's position is checked, so the goods load even
                    // when the parent group is not in the list or is already expanded.
                    presenter.getAllGoods(categorySid, getAllGoodsApiCallback);
                    int pos = qhExpandableListViewaAdapter.getCategoryPosition(parentSid);
                    if (pos != -1) {
                        if (!binding.classList.isGroupExpanded(pos)) {
                            isLoadGoods = false;
                            binding.classList.expandGroup(pos);
                            qhExpandableListViewaAdapter.setLastChildItemtoChildCategoryPosition(pos, categorySid);
                            qhExpandableListViewaAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private ApiCallback<YkCategoryGoodsEntity> getAllGoodsApiCallback = new ApiCallback<YkCategoryGoodsEntity>() {

        @Override
        public void onError(Exception e) {
            addGoods(null);
        }

        @Override
        public void onSuccess(YkCategoryGoodsEntity result) {
            // Replaces the list with the category's full goods. An empty or null result leaves the
            // list as it was but still dismisses the dialog.
            if (result != null && result.getGoodsList() != null && result.getGoodsList().size() > 0) {
                good_list.clear();
                good_list.addAll(result.getGoodsList());
                goodsAdapter.notifyDataSetChanged();
                for (int i = 0; i < good_list.size(); i++) {
                    if (TextUtils.equals(goodsId, good_list.get(i).getSid())) {
                        if (getActivity() != null) {
                            // Each row is taken as 110 dp high, so the list scrolls down by that
                            // many rows before the wanted item. For example, index 3 scrolls by
                            // dp2px(330).
                            int targetHight = QhDisplays.dp2px(getActivity(), 110 * i);
                            binding.swipeTarget.smoothScrollBy(0, targetHight);
                        }
                        break;
                    }
                }
            }
            dismissLoading();
        }
    };

    private ApiCallback<QhGoodSearchBean> getCategoryIdBrandsApiCallback = new ApiCallback<QhGoodSearchBean>() {

        @Override
        public void onError(Exception e) {
            // An error still opens the brand dialog, with an empty list.
            initBrandsInfo(new ArrayList<QhGoodsInfoBean>());
        }

        @Override
        public void onSuccess(QhGoodSearchBean result) {
            initBrandsInfo(result.getContent());
        }
    };

    private ApiCallback<QhSMRPageGoodsBean> requestStoreManagerRecommendedPageApiCallback = new ApiCallback<QhSMRPageGoodsBean>() {

        @Override
        public void onError(Exception e) {
            // A null page marks the end only if recommended goods are already cached; otherwise
            // nothing changes.
            addtStoreManagerRecommendedPageGoods(null);
            presenter.setRequeststoreManagerRecommended(false);
        }

        @Override
        public void onSuccess(QhSMRPageGoodsBean result) {
            // Count and page counter are taken only from a non-null result.
            if (result != null) {
                presenter.setStoreManagerRecommendedCount(result.getCount());//店长推荐商品总数
                presenter.setStoreManagerRecommendedPageNo(presenter.getStoreManagerRecommendedPageNo() + 1);//当前第几页
            }
            addtStoreManagerRecommendedPageGoods(result != null ? result.getList() : null);
            presenter.setRequeststoreManagerRecommended(false);
        }
    };

    @Override
    public void onGroupExpand(int groupPosition) {
        // Runs for user taps and for every programmatic expandGroup. The screen bar is hidden only
        // for the recommended group at position 0.
        screen.viewInitialization();
        if (groupPosition == 0 && TextUtils.equals(qhExpandableListViewaAdapter.getGroup(0).getName(), storeManagerRecommendedName)) {
            screen.setVisibility(View.GONE);
        } else {
            screen.setVisibility(View.VISIBLE);
        }
        // This expansion only followed the recommended group's insertion, so the listed goods and
        // the selection stay as they are.
        if (isStoreManagerRecommendedExpandCategory) {
            isStoreManagerRecommendedExpandCategory = false;
            return;
        }
        binding.noGoodsLayout.setVisibility(View.GONE);
        if (init_class) {
            int lastItem = qhExpandableListViewaAdapter.getLastItem();
            // Skipping when the positions are equal avoids collapsing the group that was just
            // expanded.
            if (lastItem != groupPosition)
                binding.classList.collapseGroup(qhExpandableListViewaAdapter.getLastItem());
        } else {
            init_class = true;
        }
        // A new group starts with its first child selected. Goods load for that child's sid, or
        // for the group's own sid when it has no children.
        qhExpandableListViewaAdapter.setLastChildItem(0);
        qhExpandableListViewaAdapter.setLastItem(groupPosition);
        if (isLoadGoods) {
            if (qhExpandableListViewaAdapter.getGroup(groupPosition).getChildNode() != null && qhExpandableListViewaAdapter.getGroup(groupPosition).getChildNode().size() > 0) {
                doToggleDirectory(qhExpandableListViewaAdapter.getChild(groupPosition, 0).getSid());
            } else {
                doToggleDirectory(qhExpandableListViewaAdapter.getGroup(groupPosition).getSid());
            }
        } else {
            // Goods for this expansion are already being fetched by getAllGoods; the flag is
            // restored for later expansions.
            isLoadGoods = true;
        }

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        screen.viewInitialization();
        binding.noGoodsLayout.setVisibility(View.GONE);
        // Marks the clicked child as selected and loads its goods; returning true consumes the
        // click.
        QhCategoryLev4Bean info = qhExpandableListViewaAdapter.getChild(groupPosition, childPosition);
        qhExpandableListViewaAdapter.setLastChildItem(childPosition);
        qhExpandableListViewaAdapter.notifyDataSetChanged();
        doToggleDirectory(info.getSid());

        return true;
    }

    /**
     * 加载某一类商品
     *
     * @param category_id 类id
     */
    private void doToggleDirectory(String category_id) {
        // A cached list is replayed without a request. Otherwise the list is emptied and page 0 of
        // the category is requested with the current filters.
        List<QhGoodsInfoBean> goodList = categoryIdGoodMap.get(category_id);
        if (goodList == null || goodList.size() == 0) {//没有对应商品
            good_list.clear();
            goodsAdapter.notifyDataSetChanged();

            // The page counter and the in-flight flag are reset before this category is requested
            // from page 0.
            presenter.setPageNo(0);
            presenter.setRequestForGoods(false);

            presenter.getGoods(category_id, screen.getQ(), screen.getSaleStockStatus(), getGoodsApiCallback);
        } else {
            // A cached size that is a multiple of ten is taken as whole pages, so paging resumes
            // after them; any other size means the last page was short. For example, 30 cached
            // sets page 3 and allows more, while 25 marks the end.
            if (goodList.size() % 10 == 0) {
                presenter.setPageNo(goodList.size() / 10);
                goodsAdapter.setMore(false);
            } else {
                goodsAdapter.setMore(true);
            }
            good_list.clear();
            good_list.addAll(goodList);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        screen.viewInitialization();
        // Returning true for an already expanded group consumes the tap, so it does not collapse;
        // a collapsed group expands through default handling and reaches onGroupExpand.
        if (binding.classList.isGroupExpanded(groupPosition)) {
            return true;
        }
        return false;
    }

    @Override
    public void onAddyGoods(final QhGoodsInfoBean goodsInfoBean, final int qty) {
        // For logged-in users, it checks whether the goods can go straight into the cart. If so,
        // the presenter adds it with the given quantity; otherwise the detail page opens and the
        // dialog closes. Logged-out users see a toast and the login screen one second later.
        if (YKUserInfoUtil.isLogin()) {
            showLoading();
            YkGoodsUtil.queryIsHaveProp(getActivity(), currStore.getComSid(), goodsInfoBean.getSid(), new IGoodsImpl() {
                @Override
                public void isAddCart(String item, boolean isAddCart) {
                    if (isAddCart) {
                        presenter.requestAddCart(goodsInfoBean.getSid(), qty);
                    } else {
                        YKJumpUtil.jump2GoodsDetail(getActivity(), goodsInfoBean.getSid(), "");
                        dismissLoading();
                    }
                }
            });
        } else {
            showToast(getString(R.string.qh_nologin_msg));
            // Posted on handler, so onDestroyView can drop the pending login launch.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    QhHandleMainCompnentHelper.login(getContext());
                }
            }, 1000);
        }
    }

    @Override
    public void onReduceyGoods(QhCartGoodsBean goodsInfoBean, int qty) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // presenter is null before onCreateView, and then there is nothing to refresh.
        if (presenter == null) {
            return;
        }
        // Logged-out users have cart quantities cleared from the adapter on each visibility
        // change.
        if (!YKUserInfoUtil.isLogin()) {
            goodsAdapter.setCartGoodsBeanList(null);
        }
        if (!hidden) {
            currLatitude = QhAppContext.getLatitude();
            currLongitude = QhAppContext.getLongitude();
            currUserAddress = QhAppContext.getUserAddress();
            YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
            if (currentStore != null) {
                // A store counts as changed when none was held or when its store code or store
                // type differs. Only then is everything reloaded.
                if (currStore == null || !TextUtils.equals(currStore.getStoreCode(), currentStore.getStoreCode()) ||
                        !TextUtils.equals(currStore.getStoreType(), currentStore.getStoreType())
                ) {
                    currStore = currentStore;
                    // goodsId and categoryId survive the switch only when the latest tab data
                    // names the same values; with no tab data, both are dropped.
                    if (tabNeedDataJson != null) {
                        if (!TextUtils.equals(goodsId, tabNeedDataJson.optString("goodsId"))) {
                            goodsId = null;
                        }
                        if (!TextUtils.equals(categoryId, tabNeedDataJson.optString("categoryId"))) {
                            categoryId = null;
                        }
                    } else {
                        goodsId = null;
                        categoryId = null;
                    }
                    loadHomeData(currStore);
                }
            }
        }
    }

    private void loadHomeData(YkStoreEntity newStore) {
        // Resets the recommended page to 1 and empties cached goods, the goods list and the
        // adapter's groups. It then requests the new store's category tree, which rebuilds the
        // groups through setExpandableListViewaAdapter.
        presenter.setStoreManagerRecommendedPageNo(1);
        presenter.setCurrStore(newStore);
        categoryIdGoodMap.clear();
        good_list.clear();
        goodsAdapter.notifyDataSetChanged();
        if (qhExpandableListViewaAdapter != null) {
            List<QhCategoryLev3Bean> list = qhExpandableListViewaAdapter.getmList();
            if (list != null && list.size() > 0) {
                // Groups are cleared in place, so the adapter object survives and the rebuild
                // takes the addAllItem path.
                list.clear();
            }
            qhExpandableListViewaAdapter.notifyDataSetChanged();
        }
        presenter.requestStoreCategory(requestStoreCategoryApiCallback);
        binding.storeName.setText(String.format(getString(R.string.qh_category_store_name), newStore.getShopName()));
    }


    @Override
    public void onResume() {
        super.onResume();
        currLatitude = QhAppContext.getLatitude();
        currLongitude = QhAppContext.getLongitude();
        currUserAddress = QhAppContext.getUserAddress();
    }

    @Override
    public void onDestroyView() {
        // Drops the delayed login launch posted from onAddyGoods, so it cannot run after the view
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onShowTabNeedData(String tabNeedData) {
        // goodsId and categoryId are copied only when present and non-null. Without an adapter, a
        // categoryList from the data is kept for initAdapter, with a recommended group and its
        // goods prepended when storeManagerGoodsList is present. With an adapter, a categoryId
        // differing from the current one expands the matching group. Empty input only clears
        // tabNeedDataJson.
        if (!TextUtils.isEmpty(tabNeedData)) {
            try {
                tabNeedDataJson = new JSONObject(tabNeedData);
                if (!tabNeedDataJson.isNull("goodsId")) {
                    goodsId = tabNeedDataJson.optString("goodsId");
                }
                if (!tabNeedDataJson.isNull("categoryId")) {
                    categoryId = tabNeedDataJson.optString("categoryId");
                }
                if (qhExpandableListViewaAdapter == null) {
                    if (!tabNeedDataJson.isNull("categoryList")) {
                        Type type = new TypeToken<List<QhCategoryLev3Bean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        categoryList = gson.fromJson(tabNeedDataJson.optString("categoryList"), type);
                        //如果有店长推荐商品
                        if (!tabNeedDataJson.isNull("storeManagerGoodsList")) {
                            storeManagerRecommended = new QhCategoryLev3Bean();
                            storeManagerRecommended.setName("店长推荐");
                            storeManagerRecommended.setSid("店长推荐");
                            storeManagerRecommended.setLevelNo("1");
                            // The literal text serves as name, sid and map key, with the group
                            // placed first as the page inserts it.
                            categoryList.add(0, storeManagerRecommended);

                            Type typeof = new TypeToken<List<QhGoodsInfoBean>>() {
                            }.getType();
                            List<QhGoodsInfoBean> goodsInfoBeanList = gson.fromJson(tabNeedDataJson.optString("storeManagerGoodsList"), typeof);

                            // Replaces any earlier map, leaving only this recommended list cached;
                            // initVariables keeps the map because it creates one only when none
                            // exists.
                            categoryIdGoodMap = new HashMap<>();
                            categoryIdGoodMap.put("店长推荐", goodsInfoBeanList);

                            //当前第几页
                            if (presenter != null) {
                                // presenter is null when tab data arrives before onCreateView; in
                                // that case no increment happens here.
                                presenter.setStoreManagerRecommendedPageNo(presenter.getStoreManagerRecommendedPageNo() + 1);
                            }
                        }
                    }
                }
                if (qhExpandableListViewaAdapter != null) {
                    if (!tabNeedDataJson.isNull("categoryId")) {
                        if (!TextUtils.equals(tabNeedDataJson.optString("categoryId"), qhExpandableListViewaAdapter.getNowOneCategoryId())) {
                            for (int i = 0; i < qhExpandableListViewaAdapter.getmList().size(); i++) {
                                QhCategoryLev3Bean lev3Bean = qhExpandableListViewaAdapter.getmList().get(i);
                                // categoryId has just been copied from this same JSON, so the
                                // group matched is the one the tab data names.
                                if (TextUtils.equals(categoryId, lev3Bean.getSid())) {
                                    binding.classList.expandGroup(i);
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            tabNeedDataJson = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Asks the presenter to cancel its calls whenever the fragment pauses.
            presenter.cancelAllApiCall();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Lets the user dismiss the loading dialog by tapping outside it or pressing back.
        getLoadingDialog().setCanceledOnTouchOutside(true);
        getLoadingDialog().setCancelable(true);
    }

    @Override
    public void queryGoods() {
        // Screen-view callback for filter changes. It clears the list and requests the current
        // category from page 0 with the new keyword and stock filter.
        if (qhExpandableListViewaAdapter != null) {
            String nowId = qhExpandableListViewaAdapter.getNowCategoryId();
            good_list.clear();
            //清空商品列表
            goodsAdapter.notifyDataSetChanged();
            presenter.setPageNo(0);
            presenter.getGoods(nowId, screen.getQ(),screen.getSaleStockStatus(), getGoodsApiCallback);
        }
    }

    @Override
    public void queryBrand() {
        if (qhExpandableListViewaAdapter != null) {
            // Brands of the current category arrive in getCategoryIdBrandsApiCallback, which opens
            // the brand dialog on success and on error.
            presenter.getCategoryIdBrands(qhExpandableListViewaAdapter.getNowCategoryId(), getCategoryIdBrandsApiCallback);
        }
    }

    public void addCartAfter(boolean isSuccess, String message) {
        // Closes the loading dialog opened by onAddyGoods, then shows the success text or the
        // given message.
        dismissLoading();
        if (isSuccess) {
            showToast(getString(R.string.qh_add_shopping_cart_success));
        } else {
            showToast(message);
        }
    }

    public void queryResourseAfter(final YkResourceEntity ykResourceEntity) {
        // mediaUrl is preferred and picUrl is the fallback; either one shows the banner and grows
        // the screen bar to 180 dp. With neither, the banner is hidden at 80 dp.
        if (!TextUtils.isEmpty(ykResourceEntity.getMediaUrl())) {
            binding.sdvPic.setImageURI(ykResourceEntity.getMediaUrl());
            binding.sdvPic.setVisibility(View.VISIBLE);
            screen.setParamsHeight(QhDisplayHelper.dpToPx(180));
        } else if (!TextUtils.isEmpty(ykResourceEntity.getPicUrl())) {
            binding.sdvPic.setImageURI(ykResourceEntity.getPicUrl());
            binding.sdvPic.setVisibility(View.VISIBLE);
            screen.setParamsHeight(QhDisplayHelper.dpToPx(180));
        } else {
            binding.sdvPic.setVisibility(View.GONE);
            screen.setParamsHeight(QhDisplayHelper.dpToPx(80));
        }
        binding.sdvPic.postInvalidate();
        // The click listener is set even when the banner is hidden, and it opens the target
        // described by the resource.
        binding.sdvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YKJumpUtil.jumpByResourse(getActivity(), ykResourceEntity);
            }
        });
    }

    public void queryResourseFailAfter() {
        // A failed resource query keeps the banner hidden and the screen bar at its base 80 dp.
        binding.sdvPic.setVisibility(View.GONE);
        screen.setParamsHeight(QhDisplayHelper.dpToPx(80));
    }

    public void setSpellListRedPoint(int number) {
        // The red dot on the spell icon shows for any positive count and hides for zero or a
        // negative count.
        if (number > 0) {
            binding.ivRedPoint.setVisibility(View.VISIBLE);
        } else {
            binding.ivRedPoint.setVisibility(View.GONE);
        }
    }

}
