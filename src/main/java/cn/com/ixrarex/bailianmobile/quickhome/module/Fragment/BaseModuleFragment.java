/*
 * Hosts a list page built from modules. onCreate reads the module list, config and coupon-dialog
 * flag from the arguments and hands them to a ModulePresenter, which loads data and calls back
 * into the show* methods. Each show* method walks the sub-adapters of the RecyclerView's
 * DelegateAdapter and pushes data into those that implement a matching UpdateAdapter interface, so
 * setRecyclerView must be called before results arrive. Click handlers route through QhRouter
 * paths or CC components. Actions that need a login go through navigateLoginForResult, which may
 * park a Runnable in mRunnable until attemptRunTask sees the fragment resumed and visible to the
 * user.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopoInfosBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhMultiSMRGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhRrhShare;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabPageItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;
import cn.com.ixrarex.bailianmobile.quickhome.bean.map.QhNavigateToStoresMapParams;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.module.BaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.module.LoadPageLog;
import cn.com.ixrarex.bailianmobile.quickhome.module.QuickHomeContract;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.HomeCouponDialogAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ModuleManager;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ShopNearAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ShopNearGoodsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ShopNearTitleAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.UpdateAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhNetUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//列表Fragment基类
public class BaseModuleFragment extends Fragment implements IModuleDelegate, IModuleView {

    //module list param name
    public static final String PARCELABLE_KEY_MODULE_LIST_DATA = "module_list_data";
    //module config object param name
    public static final String PARCELABLE_KEY_MODULE_CONFIG_DATA = "module_config_data";
    //show coupon dialog param name
    public static final String PARCELABLE_KEY_SHOW_COUPON_DIALOG = "show_coupon_dialog";
    public static final String PARCELABLE_KEY_REFRESH_ENABLE = "refresh_enable";
    /**
     * Computed per instance from the runtime class, so each subclass logs under its own simple
     * name.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Cached in onAttach so both context getters still have something to return when getContext()
     * is already null.
     */
    private Context context;
    /**
     * Holds whichever "more" popup is open; both popup builders store here, and
     * hideShoppingPageMore dismisses and clears it, so at most one is tracked at a time.
     */
    private PopupWindow moreWindow;
    /**
     * Supplied through setRecyclerView; while it or its adapter is null, the update methods return
     * early, and its adapter is always cast to DelegateAdapter.
     */
    private RecyclerView mRecyclerView;
    /**
     * Tracks the coupon dialog so a second one is not stacked; cleared when the dialog is closed
     * from its own buttons.
     */
    private AlertDialog mCouponDialog;
    /**
     * Created in onCreate, so any method that touches it must not run before onCreate.
     */
    ModulePresenter mPresenter;
    /**
     * One pending post-login action; a newer deferred action replaces an older one that has not
     * run, and it is cleared after it runs.
     */
    private Runnable mRunnable;
    /**
     * Set by showPageList; while true, initOrRefreshPage reloads only when asked to refresh.
     */
    private boolean initedPage = false;
    /**
     * Set to true after the coupon dialog is actually shown and never reset in this class, so the
     * automatic dialog appears at most once per fragment instance.
     */
    private boolean isShownCouponDialog = false;

    /**
     * Read from the arguments with a default of true; one of three conditions that showStoreCoupon
     * checks before opening the dialog automatically.
     */
    public boolean showCouponDialog = true;

    /**
     * True after clickTab starts loading a tab's modules; initOrRefreshPage sets it back to false
     * for a full load.
     */
    public boolean loadingTab = false;
    /**
     * Index of the last tab clicked, or -1 until clickTab runs.
     */
    public int tabPosition = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as a fallback for later calls made after the fragment loses its host context.
        this.context = context;
    }

    @Override
    public Context getContextInFragment() {
        // Tries the live context first, then the cached one, then the application context, so
        // toast calls still get a context after detach.
        if (getContext() != null) {
            return getContext();
        }
        if (context != null) {
            return context;
        }
        return CC.getApplication().getApplicationContext();
    }

    public Context getAttachedContext() {
        // Same lookup as getContextInFragment but ends in null instead of the application context;
        // callers that inflate views or start screens check for null and skip.
        if (getContext() != null) {
            return getContext();
        }
        if (context != null) {
            return context;
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments; getArguments() returning null would fail on
        // the next line.
        Bundle dataBundle = getArguments();
        ArrayList<ModuleItemBean> moduleList = dataBundle.getParcelableArrayList(PARCELABLE_KEY_MODULE_LIST_DATA);
        ConfigBean configBean = dataBundle.getParcelable(PARCELABLE_KEY_MODULE_CONFIG_DATA);
        // A missing key counts as true, so the dialog is allowed unless the creator turns it off.
        showCouponDialog = dataBundle.getBoolean(PARCELABLE_KEY_SHOW_COUPON_DIALOG, true);
        mPresenter = new ModulePresenter(this, moduleList, configBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A deferred post-login action may become runnable once the fragment is resumed.
        attemptRunTask();
        LoadPageLog.i("fragment onResume");
    }

    @Override
    public void onDestroy() {
        // Pending presenter requests are cancelled; the presenter exists here because onCreate
        // always creates it.
        mPresenter.cancelAllApiCall();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding the fragment can make a deferred action eligible to run.
        attemptRunTask();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible to the user in a pager can likewise release a deferred action.
        attemptRunTask();
    }

    private void attemptRunTask() {
        // Runs the parked action only when all four conditions hold at once; for example, after a
        // login that finished while the fragment was hidden, the action waits until the next
        // onResume, onHiddenChanged or setUserVisibleHint finds it resumed and visible.
        if (mRunnable != null && isResumed() && isVisible() && getUserVisibleHint()) {
            mRunnable.run();
            mRunnable = null;
        }
    }

    public void initOrRefreshPage(boolean refresh) {
        // First call loads regardless of refresh; after showPageList sets initedPage, a call with
        // refresh false does nothing and one with refresh true reloads everything.
        if (refresh || !initedPage) {
            // A full load is not a tab load, so the tab flag is reset before asking the presenter.
            loadingTab = false;
            mPresenter.loadResources();
        }
    }

    //返回前一页，购物中心列表
    public void backShoppingPageList() {
        // Without a host activity there is nothing to go back from, so the call is dropped.
        if (getActivity() == null) {
            return;
        }
        QhHandleMainCompnentHelper.backShoppingPageList(getActivity());
    }

    public void backPage() {
        final FragmentActivity activity = getActivity();
        if (null != activity) {
            // Finishes the whole host activity, not just this fragment.
            activity.finish();
        }
    }

    public void navigateTalnoNorHome() {
        // Does nothing when the fragment has no activity.
        if (getActivity() != null) {
            QhHandleMainCompnentHelper.goTalnoNorHome(getActivity());
        }
    }

    //更多按钮弹窗
    public void showShoppingPageMore(View rightBtn) {
        // Acts as a toggle: a tap while the popup is open closes it and stops here instead of
        // opening a new one.
        if (hideShoppingPageMore()) {
            return;
        }
        Context context = getAttachedContext();
        // Inflating needs a context; with none the popup is not shown.
        if (null == context) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_qh_home_more_popup_window_for_head_2, null, false);
        TextView tvHome = (TextView) view.findViewById(R.id.tv_home);
        TextView tvStoreMap = (TextView) view.findViewById(R.id.tv_store_map);
        tvHome.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mPresenter != null && mPresenter.mModuleList != null) {
                    for (ModuleItemBean itemBean : mPresenter.mModuleList) {
                        if ("Head".equals(itemBean.getModuleType())) {
                        }
                    }
                }
                // Navigates first, then closes the popup, whichever branch the loop above took.
                navigateTalnoNorHome();
                hideShoppingPageMore();
            }
        });
        tvStoreMap.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the map for the current store only and closes the popup.
                clickCurrStoreMap();
                hideShoppingPageMore();
            }
        });
        // A 135 by 95 dp focusable window, so it takes touch input and key events while shown.
        moreWindow = new PopupWindow(view, QhDisplayHelper.dp2px(context, 135), QhDisplayHelper.dp2px(context, 95), true);
        moreWindow.setOutsideTouchable(true);
        // A background drawable is set so outside touches dismiss the popup on older Android
        // versions.
        moreWindow.setBackgroundDrawable(new BitmapDrawable());
        // The x offset moves the popup left of the anchor: with a 135 dp width and a -105 dp
        // shift, it spans from 105 dp left of the button's left edge to 30 dp right of it.
        moreWindow.showAsDropDown(rightBtn, -(QhDisplayHelper.dp2px(context, 105)), 0);
    }

    public boolean hideShoppingPageMore() {
        // Returns true only when it actually closed a showing popup, which the show methods use to
        // implement the toggle.
        if (null != moreWindow && moreWindow.isShowing()) {
            moreWindow.dismiss();
            moreWindow = null;
            return true;
        }
        return false;
    }

    @Override
    public void showPageList() {
        // Marks the page as loaded so later non-refresh calls to initOrRefreshPage skip the load.
        initedPage = true;
        LoadPageLog.i("fragment showPageList");
    }

    public void navigateLoginForResult(final Runnable runnable) {
        // With no context the login is not started and the runnable is dropped.
        if (getAttachedContext() != null) {
            QhHandleMainCompnentHelper.login(getAttachedContext(), new IComponentCallback() {
                @Override
                public void onResult(CC cc, CCResult result) {
                    QhHandleMainCompnentHelper.handleLoginResult(cc, result);
                    // A failed or cancelled login drops the runnable; a null runnable just
                    // performs the login with no follow-up.
                    if (runnable != null && result.isSuccess()) {
                        // Runs immediately only if the fragment is on screen; otherwise it is
                        // parked in mRunnable for attemptRunTask, replacing any earlier parked
                        // action.
                        if (isResumed() && getUserVisibleHint() && isVisible()) {
                            runnable.run();
                        } else {
                            mRunnable = runnable;
                        }
                    }
                }
            });
        }
    }

    //点击会员码图标
    @Override
    public void clickMembershipCode() {
        // Logged-in users go straight to the pay code; others log in first and are sent there
        // afterwards.
        if (YKUserInfoUtil.isLogin()) {
            QhHandleMainCompnentHelper.gotoPayCoder(getContext());
            return;
        }
        navigateLoginForResult(new Runnable() {
            @Override
            public void run() {
                QhHandleMainCompnentHelper.gotoPayCoder(getContext());
            }
        });
    }

    //点击扫码购商品
    @Override
    public void clickScanCodeBuy() {
        // A network check comes before the login check, so offline users get a toast and no login
        // prompt.
        if (QhNetUtils.isNetworkConnected(getContext())) {
            attemptShowSC();
        } else {
            showToast(R.string.qh_no_internet_connection);
        }
    }

    public void attemptShowSC() {
        // Starts the scan-code component asynchronously through CC when the user is logged in.
        if (YKUserInfoUtil.isLogin()) {
            CC.obtainBuilder("QuickHomeScanCodeBuyComponent")
                    .setActionName("navigateScanCode")
                    .setContext(getContext())
                    .build()
                    .callAsync();
        } else {
            navigateLoginForResult(new Runnable() {
                @Override
                public void run() {
                    // Login state is checked again before recursing, so the recursive call cannot
                    // trigger another login prompt.
                    if (YKUserInfoUtil.isLogin()) {
                        attemptShowSC();
                    }
                }
            });
        }
    }

    //点击 选择地址
    @Override
    public void clickDeliveryAddress() {
        // Opens address selection with no parameters.
        QhRouter.navigate(this, "/selectAddr", null);
    }

    //点击某 子类目
    @Override
    public void clickCategory(QhCategoryLev3Bean categoryLev3Bean) {
        // A null category is ignored.
        if (categoryLev3Bean != null) {
            checkCategoryTab(categoryLev3Bean.getSid());
        }
    }

    public void checkCategoryTab(String categorySid) {
        QhToQuickHomeParams.Builder paramsBuilder = new QhToQuickHomeParams.Builder();
        JsonObject extraObj = new JsonObject();
        // Empty sids and the literal "all" leave categoryId out, so the target tab shows its
        // default selection.
        if (!TextUtils.isEmpty(categorySid) && !TextUtils.equals("all", categorySid)) {
            extraObj.addProperty("categoryId", categorySid);
        }
        Gson gson = new Gson();

        // The presenter's category list is passed along as a JSON string nested inside the extra
        // object, only when it has entries; for example, sid "12" with two categories gives an
        // extra holding categoryId "12" and categoryList as a serialized array of two items.
        if (mPresenter != null && mPresenter.categoryList != null && mPresenter.categoryList.size() > 0) {
            // The TypeToken keeps the generic element type so Gson serializes the list as
            // QhCategoryLev3Bean items.
            Type listType = new TypeToken<List<QhCategoryLev3Bean>>() {
            }.getType();
            extraObj.addProperty("categoryList", gson.toJson(mPresenter.categoryList, listType));
        }
        QhRouter.navigate(this, "/home",
                paramsBuilder
                        .specifyTab(1, extraObj.toString())
                        .buildJson());
    }

    //点击 门店地图图标
    @Override
    public void clickCurrStoreMap() {
        // Opens the stores map focused on the saved current store, with the delivery latitude and
        // longitude from QhAppContext.
        QhRouter.navigate(this, "/storesMap",
                new QhNavigateToStoresMapParams.Builder()
                        .singleStore(QhNavigateToStoresMapParams.converTo(YkStoreUtil.getCurrentStore()))
                        .deliveryAddress(QhAppContext.getLatitude(), QhAppContext.getLongitude())
                        .buildJson());
    }

    //点击 切换门店
    @Override
    public void clickSwitchStore() {
        JSONObject paramsObj = new JSONObject();
        try {
            // Without nearby stores the params stay an empty object and the screen opens without a
            // store list.
            if (mPresenter.currNearbyStores != null) {
                paramsObj.put("storeList", new Gson().toJson(mPresenter.currNearbyStores.getList()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QhRouter.navigate(this, "/nearbyStore3", paramsObj.toString());
    }

    //点击 自有资源
    @Override
    public void clickResource(YkResourceEntity resourceEntity) {
        // Resource handling is delegated to QhResourceHelper with the current activity.
        QhResourceHelper.clickResource(getActivity(), resourceEntity);
    }

    //点击 商品
    @Override
    public void clickGoodsPic(QhGoodsInfoBean goodsInfoBean) {
        // Analytics fields are set only when both api and method are present; otherwise the
        // tracker keeps whatever values it held before.
        if (!TextUtils.isEmpty(goodsInfoBean.getApi()) && !TextUtils.isEmpty(goodsInfoBean.getMethod())) {
            SensorsAnalysisUtil.getInstance().setResourceType("2");
            SensorsAnalysisUtil.getInstance().setResourceId(goodsInfoBean.getApi());
            SensorsAnalysisUtil.getInstance().setDeployId(goodsInfoBean.getMethod());
        }
        // Goods flagged by isLH open through the main component helper; the rest go to the CC
        // goods-detail action with just the goods id.
        if (goodsInfoBean.isLH()) {
            QhHandleMainCompnentHelper.gotoGoodsDetail(getActivity(), goodsInfoBean);
        } else {
            JSONObject params = new JSONObject();
            try {
                params.put("goodsId", goodsInfoBean.getSid());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This CC call is synchronous, unlike the callAsync calls elsewhere in the class.
            CC.obtainBuilder("quickhome")
                    .setActionName("navigateGoodsDetail")
                    .setContext(getContext())
                    .setParams(params)
                    .build()
                    .call();
        }
    }

    //点击 添加商品
    @Override
    public void clickGoodsAdd(final QhGoodsInfoBean qhGoodsInfoBean) {
        // Not logged in: the add is retried after login, and only if the login really took effect.
        if (YKUserInfoUtil.isLogin()) {
            mPresenter.addCart(qhGoodsInfoBean);
        } else {
            navigateLoginForResult(new Runnable() {
                @Override
                public void run() {
                    if (YKUserInfoUtil.isLogin()) {
                        clickGoodsAdd(qhGoodsInfoBean);
                    }
                }
            });
        }
    }

    //点击 切换门店 item
    @Override
    public void clickNearbyStore(YkStoreEntity storeEntity) {
        // The chosen store is saved before navigating so the home screen opens on it; tab 0 is
        // requested with an empty extra object.
        YkStoreUtil.saveStore(storeEntity);
        QhRouter.navigate(this, "/home", new QhToQuickHomeParams.Builder()
                .specifyTab(0, new JsonObject().toString())
                .buildJson());
    }

    //点击 切换门店 item 商品
    @Override
    public void clickNearbyStoreGoods(YkStoreEntity storeEntity, QhGoodsInfoBean goodsInfoBean) {
        // Same store switch as clickNearbyStore, but lands on tab 1 instead of tab 0.
        YkStoreUtil.saveStore(storeEntity);
        QhRouter.navigate(this, "/home", new QhToQuickHomeParams.Builder()
                .specifyTab(1, new JsonObject().toString())
                .buildJson());
    }

    //点击 零辉家 一级分类
    @Override
    public void clickLHJCategory(OneLeveCategory oneLeveCategory) {
        // A null category does nothing; otherwise tab 1 is opened with a "lhj" tab marker and the
        // category sid in the extra.
        if (oneLeveCategory != null) {
            QhToQuickHomeParams.Builder paramsBuilder = new QhToQuickHomeParams.Builder();
            JsonObject extra = new JsonObject();
            extra.addProperty("tab", "lhj");
            extra.addProperty("categoryId", oneLeveCategory.getCategorySid());

            QhRouter.navigate(this, "/home", paramsBuilder
                    .specifyTab(1, extra.toString())
                    .buildJson());
        }
    }

    //点击 搜索框
    @Override
    public void clickGotoSearch(YkResourceEntity searchResourceBean, String searchType) {
        JSONObject params = new JSONObject();
        try {
            // goIBL is true only when searchType is exactly "2".
            params.put("goIBL", "2".equals(searchType));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        QhRouter.navigate(this, "/search", params.toString());
    }

    //点击 领券中心
    @Override
    public void clickCouponCenter() {
        // targetFragment "0" opens the coupon center without a login check.
        JsonObject params = new JsonObject();
        params.addProperty("targetFragment", "0");
        QhRouter.navigate(this, "/coupon", params.toString());
    }

    //点击 我的优惠券
    @Override
    public void clickMyCoupon() {
        // targetFragment "1" selects the user's own coupons, which require a login.
        if (YKUserInfoUtil.isLogin()) {
            JsonObject params = new JsonObject();
            params.addProperty("targetFragment", "1");
            QhRouter.navigate(this, "/coupon", params.toString());
            return;
        }
        // Only prompts for login; no navigation follows a successful login here.
        navigateLoginForResult(null);
    }

    //点击 领取优惠券
    @Override
    public void acquireCoupon(final QhCouponBean qhCouponBean, final int position) {
        if (YKUserInfoUtil.isLogin()) {
            // The request uses only the template id; the returned bean is merged into the caller's
            // object so the list item reflects its new state.
            String couponTemplateId = qhCouponBean.getCouponTemplateId();
            mPresenter.receiveOneCoupon(couponTemplateId, new ApiCallback<QhCouponBean>() {
                @Override
                public void onSuccess(QhCouponBean responseBean) {
                    if (responseBean != null) {
                        qhCouponBean.update(responseBean);
                    }
                    onAcquiredCoupon(true, "领取成功", position);
                }

                @Override
                public void onError(Exception ex) {
                    String tip = ex.getMessage();
                    // The exception message becomes the toast text.
                    onAcquiredCoupon(false, tip, 0);
                }
            });
            return;
        }
        navigateLoginForResult(new Runnable() {
            @Override
            public void run() {
                if (YKUserInfoUtil.isLogin()) {
                    // The retry happens only if the login really took effect, so a failed login
                    // does not loop.
                    acquireCoupon(qhCouponBean, position);
                }
            }
        });
    }

    //已领取 优惠券
    public void onAcquiredCoupon(boolean success, String tip, final int position) {
        // On success two things happen: the acquired item is marked right away, and the my-coupon
        // count is refreshed when its separate request returns.
        if (success) {
            mPresenter.loadMyCouponList(new ApiCallback<QhMyCouponListResponse>() {
                @Override
                public void onSuccess(QhMyCouponListResponse response) {
                    // Visibility is checked again inside the callback because the fragment may
                    // have been hidden or lost its list by the time the response arrives.
                    if (response != null && isVisible() && getUserVisibleHint() && mRecyclerView != null) {
                        int myCouponCount = response.getCount();
                        DelegateAdapter adapter = (DelegateAdapter) mRecyclerView.getAdapter();
                        int index;
                        // Every sub-adapter that implements UpdateCoupon gets the new count, not
                        // just the first one found.
                        for (index = 0; index < adapter.getAdaptersCount(); index++) {
                            DelegateAdapter.Adapter<?> adapterAtIndex = adapter.findAdapterByIndex(index);
                            if (adapterAtIndex instanceof UpdateAdapter.UpdateCoupon) {
                                ((UpdateAdapter.UpdateCoupon) adapterAtIndex).updateMyAcquiredCoupon(myCouponCount);
                            }
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
            // The item update runs synchronously, so it lands before the count request above
            // completes.
            if (isVisible() && getUserVisibleHint() && mRecyclerView != null) {
                DelegateAdapter adapter = (DelegateAdapter) mRecyclerView.getAdapter();
                int index;
                for (index = 0; index < adapter.getAdaptersCount(); index++) {
                    DelegateAdapter.Adapter<?> adapterAtIndex = adapter.findAdapterByIndex(index);
                    if (adapterAtIndex instanceof UpdateAdapter.UpdateCoupon) {
                        ((UpdateAdapter.UpdateCoupon) adapterAtIndex).updateAcquiredCouponItem(position);
                    }
                }
            }
        }

        // The toast is shown for both outcomes, with the success text or the error message.
        showToast(tip);
    }

    //点击 切换页签
    @Override
    public void clickTab(ModuleItemBean fullResourceBean, int position) {
        // Stops when the module, its tab list or the index is missing; with three tabs, position 3
        // returns here.
        if (fullResourceBean == null || fullResourceBean.getTabItemList() == null || fullResourceBean.getTabItemList().size() <= position) {
            return;
        }
        TabPageItemBean tabPageItemBean = fullResourceBean.getTabItemList().get(position);
        List<ModuleItemBean> tabModuleList = tabPageItemBean.getModuleList();
        // The tab flag and position are set before the load starts so presenter callbacks can tell
        // a tab load from a full page load.
        loadingTab = true;
        this.tabPosition = position;
        mPresenter.loadResources(tabModuleList);
    }

    @Override
    public void showToast(String tip) {
        // Uses the lookup that falls back to the application context, so this toast is shown even
        // after detach.
        QhToastUtil.showShort(getContextInFragment(), tip);
    }

    @Override
    public void updateGoodsNumber(int number, boolean add) {
        FragmentActivity activity = getActivity();
        // The basket count is forwarded only when the host activity implements
        // QuickHomeContract.IView; otherwise it is dropped.
        if (activity instanceof QuickHomeContract.IView) {
            ((QuickHomeContract.IView) activity).updateBasketTotalGoodsNumber(number, add);
        }
    }

    public void showToast(int stringId) {
        Context context = getAttachedContext();
        // Unlike the String overload, this one skips the toast when no context is attached.
        if (context != null) {
            String tip = context.getString(stringId);
            QhToastUtil.showShort(context, tip);
        }
    }

    public void showHead1(ViewStub viewStub, final ModuleItemBean moduleBean) {
        // A missing header module hides the stub and leaves every header view alone.
        if (moduleBean == null) {
            viewStub.setVisibility(View.GONE);
            return;
        }
        // Making a ViewStub visible inflates it, which is what lets the header views be looked up
        // through getView() below.
        viewStub.setVisibility(View.VISIBLE);
        final View parentView = getView();
        // Without the fragment's root view there is nothing to bind, so the visible stub is left
        // unbound.
        if (parentView == null) {
            return;
        }
        ImageView backBtn = (ImageView) parentView.findViewById(R.id.iv_return_head_1);
        backBtn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                backPage();
            }
        });

        final TextView tvAddress = (TextView) parentView.findViewById(R.id.tv_address_head_1);
        // An empty address shows the location-permission hint instead of a delivery address.
        if (TextUtils.isEmpty(mPresenter.currAddress)) {
            tvAddress.setText(R.string.qh_no_location_perssion_tip);
        } else {
            tvAddress.setText("送至：" + QhUtil.simpleAddress(mPresenter.currAddress));
        }
        tvAddress.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickDeliveryAddress();
            }
        });
        final SimpleDraweeView sdvLeft = (SimpleDraweeView) parentView.findViewById(R.id.sdv_head_1_left);
        final SimpleDraweeView sdvRight = (SimpleDraweeView) parentView.findViewById(R.id.sdv_head_1_right);

        final String pic1 = moduleBean.getPic1();
        final String pic1JumpType = moduleBean.getPic1JumpType();
        // An icon is shown only when it has both an image and a jump type; otherwise it is hidden
        // and gets no click handler.
        if (TextUtils.isEmpty(pic1) || TextUtils.isEmpty(pic1JumpType)) {
            sdvLeft.setVisibility(View.GONE);
        } else {
            sdvLeft.setVisibility(View.VISIBLE);
            sdvLeft.setImageURI(pic1);
            sdvLeft.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Jump type "2" resolves a resource from the presenter's two resource maps and
                    // opens the first match, "3" opens the member code, "4" starts scan-code
                    // buying, and any other value does nothing.
                    switch (pic1JumpType) {
                        case "2":
                            String pic1ResourceId = moduleBean.getPic1ResourceId();
                            String pic1ModelType = moduleBean.getPic1ModeType();
                            List<YkResourceEntity> pic1ResourceList = ModuleManager.getResourceBean(pic1ResourceId, pic1ModelType, mPresenter.o2oResourceMap, mPresenter.b2cResourceMap);
                            // An empty or null lookup result makes the tap a no-op.
                            if (pic1ResourceList != null && pic1ResourceList.size() > 0) {
                                clickResource(pic1ResourceList.get(0));
                            }
                            break;
                        case "3":
                            clickMembershipCode();
                            break;
                        case "4":
                            clickScanCodeBuy();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        final String pic2 = moduleBean.getPic2();
        final String pic2JumpType = moduleBean.getPic2JumpType();

        if (TextUtils.isEmpty(pic2) || TextUtils.isEmpty(pic2JumpType)) {
            sdvRight.setVisibility(View.GONE);
        } else {
            sdvRight.setVisibility(View.VISIBLE);
            sdvRight.setImageURI(pic2);
            sdvRight.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Same jump-type mapping as the left icon, using the pic2 fields.
                    switch (pic2JumpType) {
                        case "2":
                            String resourceId = moduleBean.getPic2ResourceId();
                            String modelType = moduleBean.getPic2ModeType();
                            List<YkResourceEntity> list = ModuleManager.getResourceBean(resourceId, modelType, mPresenter.o2oResourceMap, mPresenter.b2cResourceMap);
                            if (list != null && list.size() > 0) {
                                clickResource(list.get(0));
                            }
                            break;
                        case "3":
                            clickMembershipCode();
                            break;
                        case "4":
                            clickScanCodeBuy();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        final View moreImage = parentView.findViewById(R.id.iv_more_head_1);
        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMorePW(v);
            }
        });
        // The more icon is hidden until the presenter holds current store info, since its popup
        // offers store map and sharing.
        moreImage.setVisibility(mPresenter.currStoreInfoBean == null ? View.GONE : View.VISIBLE);
    }

    private void showMorePW(View rightBtn) {
        // Same toggle as showShoppingPageMore; both popups share moreWindow, so either one closes
        // the other's open window.
        if (hideShoppingPageMore()) {
            return;
        }
        Context context = getAttachedContext();
        if (null == context) {
            return;
        }
        // This variant uses a different layout with store-map and share entries instead of home
        // and store-map.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_qh_home_more_popup_window, null, false);
        TextView tvStoreMap = (TextView) view.findViewById(R.id.tv_store_map);
        TextView tvShare = (TextView) view.findViewById(R.id.tv_share);
        tvStoreMap.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gotoAllStoresMap();
                hideShoppingPageMore();
            }
        });

        tvShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gotoShare();
                hideShoppingPageMore();
            }
        });
        moreWindow = new PopupWindow(view, QhDisplayHelper.dp2px(context, 110), QhDisplayHelper.dp2px(context, 87), true);
        moreWindow.setOutsideTouchable(true);
        moreWindow.setBackgroundDrawable(new BitmapDrawable());
        // A 110 dp wide window shifted 75 dp left spans from 75 dp left of the button's left edge
        // to 35 dp right of it, and is raised 10 dp.
        moreWindow.showAsDropDown(rightBtn, -(QhDisplayHelper.dp2px(context, 75)), -(QhDisplayHelper.dp2px(context, 10)));
    }

    //点击所有门店
    protected void gotoAllStoresMap() {
        // Without a network connection the map is not opened and a toast is shown instead.
        if (QhNetUtils.isNetworkConnected(getContext())) {
            QhRouter.navigate(this, "/storesMap",
                    new QhNavigateToStoresMapParams.Builder()
                            .allStores()
                            .deliveryAddress(QhAppContext.getLatitude(), QhAppContext.getLongitude())
                            .buildJson());
        } else {
            showToast(R.string.qh_no_internet_connection);
        }
    }

    protected void gotoShare() {
        // Logged-in users share with cached share info when it exists; otherwise the presenter is
        // asked to query it, and no dialog opens from here. Logged-out users share without those
        // parameters.
        if (YKUserInfoUtil.isLogin()) {
            QhRrhShare rrhShareInfo = QhAppContext.getRRH();
            if (rrhShareInfo != null) {
                showRRHShareDialog(rrhShareInfo);
            } else {
                mPresenter.queryShopRRH();
            }
        } else {
            showRRHShareDialog(null);
        }
    }

    @Override
    public void showRRHShareDialog(QhRrhShare rrhShareInfo) {
        StringBuilder linkUrl = new StringBuilder();
        // The base link is picked from ApiManager.mNetworkType: "sit" and "pre" each get their own
        // base, and any other value gets the default one.
        if (TextUtils.equals("sit", ApiManager.mNetworkType)) {
            linkUrl.append("https://sit.store.example/h5-web/kdj/shop/index.html?");
        } else if (TextUtils.equals("pre", ApiManager.mNetworkType)) {
            linkUrl.append("https://pre.store.example/h5-web/kdj/shop/index.html?");
        } else {
            linkUrl.append("https://www.store.example/h5-web/kdj/shop/index.html?");
        }
        // Store code and type are appended only when the presenter has current store info.
        if (mPresenter.currStoreInfoBean != null) {
            linkUrl.append("&shopId=").append(mPresenter.currStoreInfoBean.getStoreCode());
            linkUrl.append("&bizId=").append(mPresenter.currStoreInfoBean.getStoreType());
        }
        if (rrhShareInfo != null) {
            // Saving the info means the next gotoShare finds it cached and skips the presenter
            // query.
            QhAppContext.saveRRH(rrhShareInfo);
            linkUrl.append("&adverChannel=").append(rrhShareInfo.getChannelId());
            linkUrl.append("&ads_uid=").append(rrhShareInfo.getAd_uid());
            linkUrl.append("&taskCode=").append(rrhShareInfo.getTaskCode());
            // The token is appended as given, with no key or encoding added here.
            linkUrl.append("&").append(rrhShareInfo.getToken());
        }
        JSONObject params = new JSONObject();
        try {
            // The title string is used for both title and content.
            params.put("title", getString(R.string.qh_share_title));
            params.put("content", getString(R.string.qh_share_title));
            params.put("linkUrl", linkUrl.toString());
            params.put("shareDetails", getString(R.string.qh_share_details));
            params.put("shareDetails", getString(R.string.qh_share_details));
            params.put("shareDetails", getString(R.string.qh_share_details));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens the share component asynchronously with the attached context, which may be null
        // after detach.
        CC.obtainBuilder("ShareComponent")
                .setActionName("quickhomeGoods")
                .setContext(getAttachedContext())
                .setParams(params)
                .build()
                .callAsync();
    }

    @Override
    public void showCategory(List<QhCategoryLev3Bean> categorySecondList, List<OneLeveCategory> oneLeveCategoryList) {
        // With no list or adapter yet, the category data is dropped.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        DelegateAdapter adapter = (DelegateAdapter) mRecyclerView.getAdapter();
        int index;
        // Every sub-adapter implementing UpdateCategory receives both lists.
        for (index = 0; index < adapter.getAdaptersCount(); index++) {
            DelegateAdapter.Adapter<?> adapterAtIndex = adapter.findAdapterByIndex(index);
            if (adapterAtIndex instanceof UpdateAdapter.UpdateCategory) {
                ((UpdateAdapter.UpdateCategory) adapterAtIndex).update(categorySecondList, oneLeveCategoryList);
            }
        }
    }

    @Override
    public void showShopNear(List<ModuleItemBean> moduleList, List<YkStoreEntity> resultEntityList, List<QhMultiSMRGoodsBean.QhStoreSMRGoodsBean> storeModelGoodsList) {
        // Does nothing unless the list exists and at least one nearby store was returned.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null || resultEntityList == null || resultEntityList.isEmpty()) {
            return;
        }
        DelegateAdapter adapter = (DelegateAdapter) mRecyclerView.getAdapter();
        int index;
        int total;
        DelegateAdapter.Adapter<?> delegateAdapter;
        // Finds the first ShopNearTitleAdapter, tells it stores exist and stops, leaving index at
        // its position.
        for (total = adapter.getAdaptersCount(), index = 0; index < total; index++) {
            delegateAdapter = adapter.findAdapterByIndex(index);
            if (delegateAdapter instanceof ShopNearTitleAdapter) {
                ((ShopNearTitleAdapter) delegateAdapter).setHasNearbyStores(true);
                delegateAdapter.notifyDataSetChanged();
                break;
            }
        }
        //no title adapter found
        if (index == total) {
            return;
        }
        List<DelegateAdapter.Adapter> subAdapterList = new ArrayList<>();
        // The new run of adapters opens with a fresh ShopNearTitleAdapter of its own.
        subAdapterList.add(new ShopNearTitleAdapter(getContext()));
        for (Iterator<YkStoreEntity> iterator = resultEntityList.iterator(); iterator.hasNext(); ) {
            YkStoreEntity storeEntity = iterator.next();
            ShopNearGoodsAdapter shopNearGoodsAdapter = null;
            if (storeModelGoodsList != null && !storeModelGoodsList.isEmpty()) {
                for (QhMultiSMRGoodsBean.QhStoreSMRGoodsBean shopNearGoods : storeModelGoodsList) {
                    if (shopNearGoods != null && shopNearGoods.getGoods() != null && !shopNearGoods.getGoods().isEmpty()) {
                        // A goods entry matches a store only if all three pairs agree: bizid with
                        // store type, shop code with store code and merchant code with the store's
                        // shop code. If several entries match, the last one wins.
                        if (TextUtils.equals(shopNearGoods.getBizid(), storeEntity.getStoreType()) && TextUtils.equals(shopNearGoods.getShopCode(), storeEntity.getStoreCode()) && TextUtils.equals(shopNearGoods.getShopMerchantCode(), storeEntity.getShopCode())) {
                            List<QhGoodsInfoBean> storeGoods = shopNearGoods.getGoods();
                            shopNearGoodsAdapter = new ShopNearGoodsAdapter(getContext(), this, storeEntity, storeGoods);
                        }
                    }
                }
            }
            // iterator.hasNext() is false only for the last store, telling its adapter that it
            // ends the group; the last flag tells it whether a goods row follows.
            ShopNearAdapter shopNearAdapter = new ShopNearAdapter(getContext(), this, storeEntity, iterator.hasNext(), shopNearGoodsAdapter != null);
            subAdapterList.add(shopNearAdapter);
            if (shopNearGoodsAdapter != null) {
                subAdapterList.add(shopNearGoodsAdapter);
            }
        }
        DelegateAdapter delegateAdapter1 = (DelegateAdapter) mRecyclerView.getAdapter();
        // Inserted right after the existing title adapter; for example, with the title at index 4
        // and two stores where only the first has goods, adapters title, store1, goods1 and store2
        // go in starting at index 5.
        delegateAdapter1.addAdapters(index + 1, subAdapterList);
        delegateAdapter1.notifyDataSetChanged();
        changedRecyclerViewHight();
    }

    @Override
    public void showNearbyStoreSMRGoodsPopInfos(final QhGoodsPopoInfosBean popoInfosBean, final YkStoreEntity storeEntity) {
        // Without a list or adapter the pop info is dropped.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        DelegateAdapter adapter = (DelegateAdapter) mRecyclerView.getAdapter();
        int index;
        for (index = 0; index < adapter.getAdaptersCount(); index++) {
            DelegateAdapter.Adapter<?> adapterAtIndex = adapter.findAdapterByIndex(index);
            // Each UpdateShopNearGoods adapter receives the store and its pop info.
            if (adapterAtIndex instanceof UpdateAdapter.UpdateShopNearGoods) {
                ((UpdateAdapter.UpdateShopNearGoods) adapterAtIndex).update(storeEntity, popoInfosBean);
            }
        }
    }

    @Override
    public void showProductHotGoodsList(ModuleItemBean moduleBean, List<QhGoodsInfoBean> productHotGoodsList) {
        // With no list or adapter, the hot goods are dropped and the height hook is not called.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        DelegateAdapter adapter = (DelegateAdapter) mRecyclerView.getAdapter();
        int index;
        for (index = 0; index < adapter.getAdaptersCount(); index++) {
            DelegateAdapter.Adapter<?> adapterAtIndex = adapter.findAdapterByIndex(index);
            // Every UpdateProductHot adapter gets the module and its goods, then the height hook
            // runs once.
            if (adapterAtIndex instanceof UpdateAdapter.UpdateProductHot) {
                ((UpdateAdapter.UpdateProductHot) adapterAtIndex).update(moduleBean, productHotGoodsList);
            }
        }
        changedRecyclerViewHight();
    }

    @Override
    public void showProductLikeGoodsList(ModuleItemBean moduleBean, List<QhGoodsInfoBean> productLikeGoodsList) {
        // Same early return as the hot-goods method.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        DelegateAdapter adapter = (DelegateAdapter) mRecyclerView.getAdapter();
        int index;
        for (index = 0; index < adapter.getAdaptersCount(); index++) {
            DelegateAdapter.Adapter<?> adapterAtIndex = adapter.findAdapterByIndex(index);
            // Every UpdateProductLike adapter gets the module and its goods before the height hook
            // runs.
            if (adapterAtIndex instanceof UpdateAdapter.UpdateProductLike) {
                ((UpdateAdapter.UpdateProductLike) adapterAtIndex).update(moduleBean, productLikeGoodsList);
            }
        }
        changedRecyclerViewHight();
    }

    @Override
    public void showResourceGoodsList(ModuleItemBean moduleBean, YkResourceEntity resourceEntity, List<QhGoodsInfoBean> resourceGoodsList) {
        // Same early return when the list is not ready.
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return;
        }
        DelegateAdapter adapter = (DelegateAdapter) mRecyclerView.getAdapter();
        int index;
        for (index = 0; index < adapter.getAdaptersCount(); index++) {
            DelegateAdapter.Adapter<?> adapterAtIndex = adapter.findAdapterByIndex(index);
            // Each UpdateResourceGoodsList adapter receives the module, resource and goods
            // together.
            if (adapterAtIndex instanceof UpdateAdapter.UpdateResourceGoodsList) {
                ((UpdateAdapter.UpdateResourceGoodsList) adapterAtIndex).update(moduleBean, resourceEntity, resourceGoodsList);
            }
        }
        changedRecyclerViewHight();
    }

    @Override
    public void showStoreCoupon(QhQueryCouponTemplateByScheduleResponse responseBean, int myCouponCount) {
        // The right-hand tag and the automatic dialog are both suppressed only when the config's
        // showCpPop value is "2"; a missing config leaves them enabled.
        boolean showRightTag = !(mPresenter.mConfigBean != null && TextUtils.equals("2", mPresenter.mConfigBean.getShowCpPop()));
        final List<QhCouponBean> canAcquiredCouponList = new ArrayList<>();
        if (responseBean != null && responseBean.getList() != null && !responseBean.getList().isEmpty()) {
            for (QhCouponBean couponItemBean : responseBean.getList()) {
                String receiveFlag = couponItemBean.getReceiveFlag();
                // Only coupons whose receiveFlag is "1" or "2" count as acquirable.
                if (TextUtils.equals("1", receiveFlag) || TextUtils.equals("2", receiveFlag)) {
                    canAcquiredCouponList.add(couponItemBean);
                }
            }
        }
        // For example, a response with three coupons flagged "1", "3" and "2" gives two acquirable
        // coupons, so the adapters update, the tag reads "领券", and the dialog opens if it has not
        // been shown yet and showCouponDialog is true.
        if (canAcquiredCouponList.size() > 0) {
            if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                DelegateAdapter adapter = (DelegateAdapter) mRecyclerView.getAdapter();
                int index;
                for (index = 0; index < adapter.getAdaptersCount(); index++) {
                    DelegateAdapter.Adapter<?> adapterAtIndex = adapter.findAdapterByIndex(index);
                    // Adapters receive the whole response and count, not the filtered list.
                    if (adapterAtIndex instanceof UpdateAdapter.UpdateCoupon) {
                        ((UpdateAdapter.UpdateCoupon) adapterAtIndex).update(responseBean, myCouponCount);
                    }
                }
                changedRecyclerViewHight();
            }
            if (showRightTag) {
                ModuleShared.getInstance().setRightCouponTag("领券", mPresenter.mConfigBean);
            }
            if (!isShownCouponDialog && showRightTag && showCouponDialog) {
                showAcquireCouponDialog(canAcquiredCouponList);
            }
        } else {
            // Nothing acquirable: the tag switches to "我的券" so a tap leads to the user's own
            // coupons.
            if (showRightTag) {
                ModuleShared.getInstance().setRightCouponTag("我的券", mPresenter.mConfigBean);
            }
        }
    }

    //点击显示优惠券图标
    public void clickRightCoupon(Object tag) {
        // A "领券" tag opens the coupon center without a login; any other tag, including null, leads
        // to the user's own coupons.
        if (tag != null && tag instanceof String && TextUtils.equals("领券", (String) tag)) {
            JsonObject params = new JsonObject();
            params.addProperty("targetFragment", "0");
            QhRouter.navigate(this, "/coupon", params.toString());
            return;
        }
        if (YKUserInfoUtil.isLogin()) {
            JsonObject params = new JsonObject();
            params.addProperty("targetFragment", "1");
            QhRouter.navigate(this, "/coupon", params.toString());
            return;
        }
        // Logged-out users are sent to their coupons after a successful login.
        navigateLoginForResult(new Runnable() {
            @Override
            public void run() {
                JsonObject params = new JsonObject();
                params.addProperty("targetFragment", "1");
                QhRouter.navigate(BaseModuleFragment.this, "/coupon", params.toString());
            }
        });
    }

    //优惠券弹窗
    public void showAcquireCouponDialog(List<QhCouponBean> canAcquiredCouponList) {
        // An open dialog blocks a second one.
        if (mCouponDialog != null && mCouponDialog.isShowing()) {
            return;
        }
        ConfigBean configBean = mPresenter.mConfigBean;
        String bgPic = null;
        // A custom background image is used only when the config's cpPicType is "2".
        if (configBean != null && TextUtils.equals("2", configBean.getCpPicType())) {
            bgPic = configBean.getCpPic();
        }
        FragmentActivity activity = getActivity();
        // The dialog is built only when the host is a BaseActivity that reports itself visible;
        // otherwise nothing happens and isShownCouponDialog stays false, so a later
        // showStoreCoupon can try again.
        if (activity instanceof BaseActivity && ((BaseActivity) activity).isVisibleToUser()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.QhCouponDialog);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_qh_home_module_coupon, null);
            if (!TextUtils.isEmpty(bgPic)) {
                SimpleDraweeView backgroundSdv = (SimpleDraweeView) view.findViewById(R.id.sdv_background);
                backgroundSdv.setImageURI(bgPic);
            }

            RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_coupon);
            View couponCenterBtn = view.findViewById(R.id.v_coupon_center);
            ImageView closeBtn = (ImageView) view.findViewById(R.id.iv_close_coupon);
            // The coupon-center button closes the dialog before navigating to the center.
            couponCenterBtn.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mCouponDialog != null && mCouponDialog.isShowing()) {
                        mCouponDialog.dismiss();
                        mCouponDialog = null;
                    }
                    JsonObject params = new JsonObject();
                    params.addProperty("targetFragment", "0");
                    QhRouter.navigate(BaseModuleFragment.this, "/coupon", params.toString());
                }
            });

            closeBtn.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mCouponDialog != null && mCouponDialog.isShowing()) {
                        mCouponDialog.dismiss();
                        mCouponDialog = null;
                    }
                }
            });

            HomeCouponDialogAdapter adapter = new HomeCouponDialogAdapter(canAcquiredCouponList, activity);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);

            builder.setView(view);
            mCouponDialog = builder.create();
            // Back closes the dialog but touches outside it do not.
            mCouponDialog.setCancelable(true);
            mCouponDialog.setCanceledOnTouchOutside(false);
            mCouponDialog.show();
            // Set only after show(), so the automatic dialog is not offered again for this
            // fragment.
            isShownCouponDialog = true;
        }
    }

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        // Must be set before presenter results arrive, or the update methods return early.
        mRecyclerView = recyclerView;
    }

    /**
     * Called after sub-adapter content changes; it does nothing in this class, and being public
     * and non-final, a subclass can override it.
     */
    public void changedRecyclerViewHight() {

    }
}
