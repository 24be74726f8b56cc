/*
 * Shopping cart screen: an expandable list of stores, groups and goods, a bottom bar with totals
 * and pay or delete actions, a coupon view, and recommendation footers under the list. The
 * fragment is the view for CartPresenter. User actions arrive through the adapter listener and the
 * CartAction callbacks, become presenter requests such as query, calc, modify, delete, favourite
 * and price check, and the results return through the after* callbacks or fail(). Those callbacks
 * write into CartDataUtils, whose store list the adapter renders, then refresh the adapter and the
 * bottom bar. A loading dialog is shown before most requests and dismissed in the callbacks.
 * initView must run before initShow or refresh, because both use viewManager and presenter.
 */
package com.bl.cart.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog;

import com.ixrarex.yike.widget.LazyBaseFragment;
import com.ixrarex.yike.widget.neterror.NeterrorLayout;
import com.ixrarex.yike.widget.neterror.OnNetRefresh;
import com.ixrarex.yike.widget.utils.CartUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.bl.cart.CartAction;
import com.bl.cart.ICartView;
import com.bl.cart.R;
import com.bl.cart.adapter.GuessULikeAdapter;
import com.bl.cart.adapter.ShoppingListCartAdapter;
import com.bl.cart.data.CalcInfo;
import com.bl.cart.data.goods.Commodity;
import com.bl.cart.data.group.Group;
import com.bl.cart.data.pay.QhConfirmData;
import com.bl.cart.data.pay.ReadyToPayData;
import com.bl.cart.data.store.QHStoreInfo;
import com.bl.cart.data.store.Store;
import com.bl.cart.entity.BLCheckRequest;
import com.bl.cart.entity.BLDeleteGoods;
import com.bl.cart.entity.BLModifyGoods;
import com.bl.cart.entity.BLResourceItem;
import com.bl.cart.entity.BLShoppingCartList;
import com.bl.cart.entity.CartCouponInfoList;
import com.bl.cart.entity.CouponData;
import com.bl.cart.entity.CouponResponse;
import com.bl.cart.entity.GIftExtra;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.GuessULikeResponse;
import com.bl.cart.entity.RecommendGoods;
import com.bl.cart.entity.ReqAddressInfo;
import com.bl.cart.entity.SelectRequest;
import com.bl.cart.entity.StoreInfo;
import com.bl.cart.entity.SubmitCartResponse;
import com.bl.cart.entity.SubmitCartResult;
import com.bl.cart.entity.request.ReadyToCalcData;
import com.bl.cart.entity.request.ReadyToDeleteData;
import com.bl.cart.entity.request.ReadyToModifyData;
import com.bl.cart.presenter.CartPresenter;
import com.bl.cart.utils.CartDataUtils;
import com.bl.cart.utils.CartUtils;
import com.bl.cart.utils.CartViewManager;
import com.bl.cart.utils.NetChangeReceiver;
import com.bl.cart.widget.CartCouponDialog;
import com.bl.cart.widget.ChooseGiftDialog;
import com.bl.cart.widget.CouponView;
import com.bl.cart.widget.MyViewGroup;
import com.bl.cart.widget.NoStorDialog;
import com.bl.cart.widget.QhRuleDialog;
import com.bl.cart.widget.SettleAccountsDialog;
import com.bl.cart.widget.SpreadGridView;
import com.bl.cart.widget.TipsDialog;
import com.bl.sdk.utils.UnitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives cart item counts through change(int) and coupon-view selections through
 * select(String, boolean), which both feed the same cart data.
 */
public class ShoppingCartFragment extends LazyBaseFragment implements ICartView, CartAction, CartDataUtils.CartNumChange,
        CouponView.CouponSelectChange {
    /**
     * Read from the "showback" argument in onCreate; when true, initView asks viewManager to show
     * a back button.
     */
    private boolean showBack;
    /**
     * Read from the "from" argument. The value "quickhome" turns on the info flag in dataUtils and
     * lets change(int) forward the goods count.
     */
    private String from;
    private ExpandableListView list;
    private MyViewGroup mvg;
    /**
     * Created in initView. Most methods here dereference it without a check, so they must not run
     * before onCreateView.
     */
    public CartViewManager viewManager;

    private ShoppingListCartAdapter mAdapter;
    /**
     * Key that updateCoupon passes to getCouponDataByGroupID to pick the coupon data shown in
     * couponView.
     */
    private String currentGroupId;
    private CouponView couponView;
    public CartPresenter presenter;
    /**
     * Gift dialog that is currently open. Both afterModifyGift callbacks act on it, and
     * onDestroyView drops it.
     */
    private ChooseGiftDialog dia;

    /**
     * True when a favourite request came from one item. Bulk addToCollection sets it false, so
     * afterAddFavourite deletes every selected item; it is set back to true after success or a
     * "favourite" failure.
     */
    private boolean isSingleLike = true;
    /**
     * Goods from a single-item favourite, deleted once the favourite succeeds. It is cleared when
     * the favourite dialog is cancelled, after a delete succeeds, and on a "delete" failure.
     */
    private ReadyToDeleteData tempToDelete = null;
    /**
     * Pay parameter string of the chosen pay category. It is set before the price check, rebuilt
     * by showNoStorItem when some goods are out of stock, and sent as "param" with the
     * "/confirmOrder" path.
     */
    private String readyToPay;
    /**
     * Kept so that a dialog still visible can be dismissed before a new one is shown.
     */
    private CartCouponDialog couponDialog;

    private BroadcastReceiver receiver;
    /**
     * processSelectAll clears every pending callback and message on this handler before it starts
     * a new calculation.
     */
    private Handler handler = new Handler();
    /**
     * The same dialog instance is given to couponView in initView, so either side can show or
     * cancel it.
     */
    private LoadingProgressDialog loading;
    /**
     * Checked-goods count from the last updateDisplay. calcInfo.calcNum uses it as the base when
     * prices are updated locally before the server replies.
     */
    private int currentCheckNum = 0;

    private static ShoppingCartFragment sInstance;
    /**
     * Creates one shared instance on the first call and returns that same object on later calls.
     */
    public static ShoppingCartFragment getInstance(){
        if(sInstance == null) {
            sInstance = new ShoppingCartFragment();
        }
        return sInstance;
    }

    /**
     * Holds the cart model. initView hands its store list to the adapter, so changes made here
     * show after notifyDataSetChanged.
     */
    private CartDataUtils dataUtils = new CartDataUtils();
    /**
     * Cleared on "modifyQuery" and "modify" failures.
     */
    private List<BLModifyGoods> modifyList = new ArrayList<>();

    /**
     * Called by ChooseGiftDialog with the chosen gift and its selection time. The result comes
     * back through one of the afterModifyGift overloads, or through fail().
     */
    private ChooseGiftDialog.OnGiftSelected giftSelected = new ChooseGiftDialog.OnGiftSelected() {
        @Override
        public void onSelected(SelectRequest request, long lastSelectTime) {
            if (presenter != null) {
                showDialog();
                presenter.modifyGift(request, lastSelectTime);
            }
        }
    };

    /**
     * Callbacks from ShoppingListCartAdapter for actions on single rows and stores.
     */
    private ShoppingListCartAdapter.OnListItemClick listClickLister = new ShoppingListCartAdapter.OnListItemClick() {
        @Override
        public void backUp() {

        }

        @Override
        public void calcStore(CalcInfo calcInfo) {
            // Redraws first so the changed check state shows at once. It then moves the bar price
            // and count by the calcInfo delta, starting from the current price and
            // currentCheckNum, and finally asks the server to recalculate if there is anything to
            // calculate.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (viewManager != null && calcInfo != null) {
                viewManager.updatePrice(getContext(), calcInfo.calcPrice(viewManager.getCurrentPrice()),
                        calcInfo.calcNum(currentCheckNum));
            }
            ReadyToCalcData data = dataUtils.getBlCalcData();
            if (data != null) {
                showDialog();
                presenter.calcBlItems(data);
            }
        }

        @Override
        public void deleteGoods(ReadyToDeleteData data) {
            showDeleteDialog(data);
        }

        @Override
        public void changeNum(ReadyToModifyData data, CalcInfo calcInfo) {
            // The price moves on screen before the server call. The modify result arrives in
            // afterBlModify, which starts a full recalculation.
            if (viewManager != null && calcInfo != null) {
                viewManager.updatePrice(getContext(), calcInfo.calcPrice(viewManager.getCurrentPrice()),
                        calcInfo.calcNum(currentCheckNum));
            }
            presenter.modifyBlNum(data);
        }

        @Override
        public void doAddCartAnalytics(String itemId, Goods item) {

        }

        @Override
        public void addToCollection(BLDeleteGoods goods) {
            // The goods are stored first, so that afterAddFavourite can delete them from the cart.
            // Compose goods need the confirm dialog; others are favourited at once.
            tempToDelete = new ReadyToDeleteData();
            tempToDelete.addGoods(goods);
            if (goods.isCompose()) {
                showFavouriteDialog(goods.getGoodsId());
            } else {
                showDialog();
                if (presenter != null) {
                    presenter.addFavourite(ShoppingCartFragment.this, goods.getGoodsId());
                }
            }
        }

        @Override
        public void modifySelect() {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // In edit mode, the select-all box and the delete-all button follow the modify marks
            // rather than the checkout selection.
            viewManager.setSelectAll(dataUtils.isAllSelectWhenModify());
            viewManager.enableDelAll(dataUtils.hasModifyItem());
        }

        @Override
        public void getGiftGoods(Goods item, int resID, String giftType) {
            // Kept in dia so that afterModifyGift can update or close this dialog later.
            dia = new ChooseGiftDialog(getActivity(), item, resID, giftType);
            dia.setOnGiftSelected(giftSelected);
            dia.show();
        }

        @Override
        public void toPostFree(JsonObject param) {
            // Adds the presenter's address as an "address" member, then converts the Gson tree to
            // an org.json object for the call. A JSONException leaves json null.
            if(param == null){
                return;
            }
            if(presenter != null) {
                JsonElement element = new Gson().toJsonTree(presenter.getAddressInfo());
                param.add("address" , element);
            }
            JSONObject json = null;
            try {
                json = new JSONObject(param.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            CC.obtainBuilder("FreeShippingComponent")
                    .setActionName("startFreeShippingAct")
                    .setParams(json)
                    .setContext(getActivity())
                    .build()
                    .callAsync();
        }

        @Override
        public void backToBasket() {
            getActivity().finish();
        }

        @Override
        public void showQhPostRule(String rule) {
            QhRuleDialog dialog = new QhRuleDialog();
            Bundle bundle = new Bundle();
            bundle.putString("rule", rule);
            dialog.setArguments(bundle);
            dialog.show(getFragmentManager(), "qhRule");
        }

        @Override
        public void showCoupon(List<CartCouponInfoList> data) {
            // Dismissing the earlier dialog first keeps only one coupon dialog on screen. Using
            // the child fragment manager ties the dialog to this fragment.
            if (couponDialog != null && couponDialog.isVisible()) {
                couponDialog.dismiss();
            }
            couponDialog = CartCouponDialog.newInstance(data);
            couponDialog.show(getChildFragmentManager(), CartCouponDialog.class.getSimpleName());
        }
    };

    @Override
    public void showCouponTag(List<CartCouponInfoList> cartCoupon) {
        // Skipped when the list is null or the view has been torn down, since onDestroyView nulls
        // mAdapter.
        if (cartCoupon != null && mAdapter != null) {
            mAdapter.showCouponTag(cartCoupon);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional. Without them, showBack stays false, from stays null, and the
        // info flag in dataUtils is left unchanged.
        if(getArguments() != null) {
            showBack = getArguments().getBoolean("showback");
            from = getArguments().getString("from");
            dataUtils.setHasInfo(TextUtils.equals("quickhome", from));
        }
        // Registers this fragment so change(int) receives the cart count that dataUtils works out.
        dataUtils.setNumChange(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bc_fragment_shoppingcart, container, false);

        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the fragment is resumed, not hidden and has the user-visible hint, so a
        // tab that is resumed but hidden does not query the cart.
        if(isVisibleToUser()){
            initShow();
        }
    }

    public boolean isVisibleToUser(){
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after hide() reloads here, because onResume is not called for
        // show/hide switches.
        if(!hidden){
            initShow();
        }
    }

    private void initShow() {
        // The store is restored before the login check, so the cart query that follows runs with
        // the current store set. Logged-out users get cleared data plus the empty and login
        // layouts.
        initQhStoreInfo();
        if(!YKUserInfoUtil.isLogin()) {
            restView();
            viewManager.showEmptyLayout(true);
            viewManager.showLoginLayout(true);
        }else {
            viewManager.showLoginLayout(false);
            refresh();
        }
        dataUtils.setChangeSort(true);
    }

    private void initQhStoreInfo() {
        String storeJson = YkStoreUtil.getCurrentStoreJson();
        // An empty stored JSON string leaves QHStoreInfo unchanged.
        if(!TextUtils.isEmpty(storeJson)) {
            Gson gson = new Gson();
            StoreInfo info = gson.fromJson(storeJson, StoreInfo.class);

            if(info != null) {
                QHStoreInfo.getInstance().addInfo(info);
                QHStoreInfo.getInstance().setCurrentStore(info);
            }
        }
    }

    public void refreshOnMian() {
        // Runs initShow on the UI thread, so it can be called from background threads. It needs
        // the fragment to be attached, since it uses getActivity().
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                initShow();
            }
        });
    }

    public void refresh() {
        // Leaves edit mode and syncs the select-all box before any request is sent.
        viewManager.stateToNormal();
        viewManager.setSelectAll(isALlCheck());
        if (mAdapter != null) {
            mAdapter.setModifyState(false);
        }
        if(YKUserInfoUtil.isLogin()) {
            // With no stores held yet, the empty layout is hidden while the query runs;
            // notifyAdapter decides it again once data arrives.
            if(CartUtils.isEmptyList(dataUtils.getStores())) {
                viewManager.showEmptyLayout(false);
            }
            viewManager.showLoginLayout(false);
            if(presenter != null) {
                showDialog();
                // With no address in the arguments, the default address is fetched first;
                // otherwise the cart is queried at once. Resources are requested in both cases.
                if(notDefaultAddress()) {
                    presenter.getDefaultAddress();
                }else {
                    presenter.queryYkCart();
                }
                presenter.getResource();
            }
        }else {
            restView();
            viewManager.showLoginLayout(true);
        }
    }

    /**
     * Parses the "params" argument as an address and stores the result in the presenter as a side
     * effect. A missing key, null JSON or any parse error ends with an empty ReqAddressInfo and a
     * return value of true.
     */
    private boolean notDefaultAddress() {
        ReqAddressInfo info = null;
        try {
            Bundle bundle = getArguments();

            if (bundle != null) {
                String params = bundle.getString("params");
                info = new Gson().fromJson(params, ReqAddressInfo.class);
            }
        }catch (Exception ignore){
            ignore.printStackTrace();
        }

        if(info == null) {
            presenter.setAddressInfo(new ReqAddressInfo());
            return true;
        } else {
            presenter.setAddressInfo(info);
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches receivers, listeners and footers. After this mAdapter is null, which is why
        // later callbacks check it before use.
        unregistBroadCast();
        dia = null;
        mvg.setLister(null);
        if(mAdapter != null){
            mAdapter.setListItemClicker(null);
            mAdapter = null;
        }
        if(guessYouLike != null && list != null){
            list.removeFooterView(guessYouLike);
        }
        if(guessGrid != null && list != null) {
            list.removeFooterView(guessGrid);
        }
        super.onDestroyView();
    }

    private LayoutInflater layoutInflater;

    private void initView(View view) {
        // Order matters here: viewManager and presenter must exist before the views below call
        // back into them.
        viewManager = new CartViewManager(getActivity(), view);
        viewManager.setAction(this);
        presenter = new CartPresenter();
        presenter.setView(this);
        layoutInflater = LayoutInflater.from(getActivity());
        // 拦截头部点击，不做处理
        view.findViewById(R.id.header_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mvg = (MyViewGroup) view.findViewById(R.id.root_view_in_shopping_cart);
        list = (ExpandableListView) view.findViewById(R.id.listview);

        couponView = (CouponView) view.findViewById(R.id.coupon_view);
        couponView.setSelectChange(this);
        // The same dialog instance goes into both fields; couponView also gets a weak activity
        // reference.
        loading = couponView.loading = LoadingProgressDialog.createDialog(getContext());
        couponView.mCtx = new WeakReference<>(getActivity());

        // The adapter wraps the live store list held by dataUtils, so later updates only need
        // notifyDataSetChanged.
        mAdapter = new ShoppingListCartAdapter(getActivity(), dataUtils.getStores(), mvg);
        mAdapter.setListItemClicker(listClickLister);
        list.setAdapter(mAdapter);
        addRecommendFooterView();
        NeterrorLayout neterrorLayout = (NeterrorLayout) view.findViewById(R.id.neterror);
        // The retry button on the network error layout queries the cart again, showing the loading
        // dialog.
        neterrorLayout.setOnNetRefresh(new OnNetRefresh() {
            @Override
            public void onNetRefresh() {
                showDialog();
                if (presenter != null) {
                    presenter.queryYkCart();
                }
            }
        });

        if(showBack) {
            viewManager.showBack(view);
        }

        // Starts on the empty layout until the first data arrives. The receiver registered next is
        // unregistered in onDestroyView.
        viewManager.showEmptyLayout(true);
        registNetChangeBroadcast();
    }

    /**
     * 每次刷新界面
     */
    private void handleCartData(BLShoppingCartList response) {
        // A null response clears the BL data, which turns on the empty layout in notifyAdapter.
        if(response != null) {
            dataUtils.updateBLStore(response);
        }else {
            dataUtils.clearBl();
        }

        notifyAdapter();
        updateDisplay();
    }

    private void notifyAdapter() {
        // Every group is expanded after each refresh. In edit mode select-all stays enabled;
        // otherwise it depends on dataUtils.canSelect().
        mAdapter.notifyDataSetChanged();
        int count = dataUtils.getStores().size();
        for (int i = 0; i < count; i++) {
            list.expandGroup(i);
        }
        boolean isEmpty = dataUtils.getStores() == null || dataUtils.getStores().size() == 0;
        viewManager.showEmptyLayout(isEmpty);
        if(!isEmpty) {
            viewManager.setSelectAll(isALlCheck());

            if(viewManager.getState().isModifyState()) {
                viewManager.enableSelectAll(true);
            }else {
                viewManager.enableSelectAll(dataUtils.canSelect());
            }
        }
    }

    private void updateDisplay() {
        // Stores the checked count so that later local price updates start from this value.
        currentCheckNum = dataUtils.getTotalChecked();
        viewManager.updateActionInfo(getContext(),
                dataUtils.getTotalCategory(),
                currentCheckNum,
                dataUtils.getOrderAmount(), dataUtils.getDiscountAmount());
        viewManager.enableDelAll(dataUtils.hasModifyItem());
        viewManager.enablePayBtn(getActivity(), dataUtils.canPay());
    }

    @Override
    public boolean isALlCheck() {
        boolean result;
        // In edit mode "all checked" means all items are marked for deletion; otherwise it means
        // all are selected for checkout.
        if(viewManager.getState().isModifyState()) {
            result = dataUtils.isAllSelectWhenModify();
        }else {
            result =  dataUtils.isAllSelect();
        }

        return result;
    }

    @Override
    public void notifyView() {
        if (mAdapter != null) {
            // Keeps the adapter's row mode in line with the edit state held by viewManager.
            mAdapter.setModifyState(viewManager.getState().isModifyState());
        }
    }

    @Override
    public void resJump(BLResourceItem item) {
        String jumpType = item.getJumpType();
        // An empty jump type or "0" means no navigation. Otherwise the item is serialized by Gson
        // and converted to a JSONObject for the call.
        if(!TextUtils.isEmpty(jumpType) && !TextUtils.equals("0", jumpType) ) {
            Gson gson = new Gson();
            String json = gson.toJson(item);
            JSONObject json1 = null;
            try {
                json1 = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CC.obtainBuilder("ResourceJumpComponent")
                    .setContext(getContext())
                    .setActionName("resourceJump")
                    .setParams(json1).build().callAsync();
        }
    }

    private void doCheck(ReadyToPayData data) {
        // Builds the price check from the category's amount and pay values plus the store id and
        // industry id held by dataUtils.
        BLCheckRequest request = new BLCheckRequest();
        request.setOrderAmount(data.getAmount());
        request.setOrderPay(data.getPay());
        request.setKdjShopId(dataUtils.getStoreId());
        request.setStoreIndustrySid(dataUtils.getStoreIndustrySid());

        List<BLModifyGoods> lists = data.getCheckData();
        // Nothing is sent when the chosen category has no goods, and any loading dialog is
        // dismissed in that case.
        if (lists == null || lists.size() == 0) {
            dismissDialog();
            return;
        }
        request.setGoodsList(lists);
        // readyToPay is saved before the request, because afterCheckPrice navigates with it.
        readyToPay = data.getPayParam();
        if (presenter != null) {
            showDialog();
            presenter.checkPrice(request);
        }
    }

    private void processSelectAll(boolean isSelect) {
        // The selection and the view change locally first. Then the calculation request goes out
        // without a loading dialog.
        dataUtils.changeSelect(isSelect);
        viewManager.setSelectAll(isSelect);
        if(mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        handler.removeCallbacksAndMessages(null);
        presenter.calcBlItems(dataUtils.getBlCalcData());
    }

    @Override
    public void getCartData() {

    }

    @Override
    public void deleteGoods() {
        // single=false makes deleteSelected ask for confirmation, or show a "nothing selected"
        // tip.
        deleteSelected(false, true);
    }

    @Override
    public void settleAccounts() {
        // An empty list does nothing. One category goes straight to the price check; two or more
        // open SettleAccountsDialog so the user can pick one.
        List<ReadyToPayData> payData = dataUtils.getPayCate();
        if(payData == null || payData.size() == 0) {
            return;
        }
        if (payData.size() == 1) {
            ReadyToPayData byData = payData.get(0);
            this.readyToPay = byData.getPayParam();
            showDialog();
            doCheck(byData);
            return;
        }
        showChooseDialog(payData);
    }

    private void showChooseDialog(List<ReadyToPayData> payData) {
        // The chosen category goes to doCheck. The dialog's setShowBottom(true) return value is
        // the object that is shown.
        SettleAccountsDialog fragment = SettleAccountsDialog.newInstance(payData);
        fragment.setCallBack(new SettleAccountsDialog.SettleCallBack() {
            @Override
            public void onSelect(ReadyToPayData data) {
                doCheck(data);
            }
        });
        fragment.setShowBottom(true).show(getFragmentManager());
    }

    @Override
    public void addToCollection() {
        // The "data" string is the joined ids; its final character is dropped before the request.
        // When "data" is empty, the toast depends on "selectQh": collection_tips if true,
        // select_none otherwise.
        JSONObject json = dataUtils.getCollectionJson();
        boolean selectQh = json.optBoolean("selectQh");
        String item = json.optString("data");

        if (item.length() > 0) {
            String result = item.substring(0, item.length() - 1);
            showDialog();
            isSingleLike = false;
            if (presenter != null) {
                presenter.addFavourite(ShoppingCartFragment.this, result);
            }
        } else {
            if (selectQh) {
                showMyToast(R.string.collection_tips);
            } else {
                showMyToast(R.string.select_none);
            }
        }
    }

    @Override
    public void toLogin() {
        CC.obtainBuilder("YKLoginComponent")
                .setContext(getContext())
                .setActionName("loginMain")
                .build()
                .callAsync();
    }

    @Override
    public void toMain() {
        CC.obtainBuilder("quickhome")
                .setActionName("visit")
                .setContext(getActivity())
                .build()
                .callAsync();
    }

    @Override
    public void selectAll(boolean isAllCheck) {
        // The argument is the current state of the box, so it is inverted: true clears every mark
        // or selection. In edit mode only the local marks change and no request is sent.
        if(viewManager.getState().isModifyState()) {
            dataUtils.changeStoreModify(!isAllCheck);
            if(mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            viewManager.enableDelAll(dataUtils.hasModifyItem());
            viewManager.setSelectAll(dataUtils.isAllSelectWhenModify());
        }else {
            processSelectAll(!isAllCheck);
        }
    }

    @Override
    public void back() {
        getActivity().finish();
    }

    @Override
    public void changeModify(boolean isToModify) {
        // Marks all stores for deletion or clears the marks when edit mode is switched.
        dataUtils.changeStoreModify(isToModify);
    }

    @Override
    public boolean canSelectAll() {
        return dataUtils.canSelect();
    }

    private void restView() {
        // Clears the cart model, leaves edit mode, resets the bar and unblocks touches on the root
        // view group.
        dataUtils.clear();
        if(mAdapter != null) {
            mAdapter.setModifyState(false);
            mAdapter.notifyDataSetChanged();
        }
        viewManager.restView(getContext());
        if(mvg != null){
            mvg.setBlockTouch(false);
            mvg.setLister(null);
        }
    }

    public void showDialog() {
        // Creates the dialog lazily, because loading can be null when this runs before initView.
        if(loading == null) {
            loading = LoadingProgressDialog.createDialog(getActivity());
        }
        loading.show();
    }

    private void dismissDialog() {
        if (loading != null) {
            loading.cancel();
        }
    }

    /**
     * Shows a fixed layout with no text; afterAddFavourite uses it.
     */
    private void showMyToast() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bc_toast_view, null);
        Toast toast = new Toast(getActivity());
        toast.setDuration(1000);
        toast.setView(view);
        toast.show();
    }

    /**
     * Null or empty text shows nothing.
     */
    private void showMyToast(String text) {
        if(TextUtils.isEmpty(text)) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bc_toast_view2, null);
        TextView toastTv = (TextView) view.findViewById(R.id.toast_tv);
        toastTv.setText(text);
        Toast toast = new Toast(getActivity());
        toast.setDuration(1000);
        toast.setView(view);
        toast.show();
    }

    private void showMyToast(int text) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bc_toast_view2, null);
        TextView toastTv = (TextView) view.findViewById(R.id.toast_tv);
        toastTv.setText(text);
        Toast toast = new Toast(getActivity());
        toast.setDuration(1000);
        toast.setView(view);
        toast.show();
    }

    /**
     * The number of goods is formatted into the message. Confirming sends the delete;
     * afterDeleteBl then reloads the cart.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void showDeleteDialog(final ReadyToDeleteData delData) {
        String tips = String.format(getActivity().getString(R.string.delete_goods_tips), (delData.getGoods().size() + ""));
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mes", tips);
        bundle.putString("mode", "delete");
        dialog.setArguments(bundle);
        dialog.setListener(new TipsDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                showDialog();
                if (presenter != null) {
                    presenter.deleteBlItems(delData);
                }
            }
        });
        dialog.show(getActivity().getFragmentManager(), "delete");
    }

    /**
     * Cancel clears tempToDelete, so nothing is removed. Confirm sends the favourite, and
     * afterAddFavourite then deletes tempToDelete.
     */
    private void showFavouriteDialog(final String id) {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mode", "favourite");
        bundle.putString("id", id);
        dialog.setArguments(bundle);

        dialog.setFavouriteListener(new TipsDialog.OnFavouriteListener() {
            @Override
            public void onCancel() {
                tempToDelete = null;
            }

            @Override
            public void onFavourite() {
                showDialog();
                if (presenter != null) {
                    presenter.addFavourite(ShoppingCartFragment.this, id);
                }
            }
        });
        dialog.show(getActivity().getFragmentManager(), "favourite");
    }

    /**
     * Rewrites readyToPay from its earlier value so it holds only the goods still in stock and the
     * new amount and pay. A later "remove" then confirms just those goods.
     */
    private void showNoStorItem(List<Goods> noStor ,List<Goods> haveStor, String amount, String pay, boolean refresh) {
        Gson gson = new Gson();
        QhConfirmData data = gson.fromJson(readyToPay, QhConfirmData.class);
        data.setQhCartGoodsBeanList(haveStor);
        data.setOrderPay(pay);
        data.setOrderAmount(amount);
        this.readyToPay = data.getPayParam();

        NoStorDialog dialog = new NoStorDialog();
        Bundle bundle = new Bundle();
        bundle.putString("data", gson.toJson(noStor));
        // "single" is true when no goods are in stock, or when noStor contains a type "6" item.
        // Any other case gives false.
        bundle.putBoolean("single", CartUtils.isEmptyList(haveStor) ? true : !haveNoBasketGoods(noStor));
        dialog.setArguments(bundle);
        dialog.setListener(new NoStorDialog.OnNoStorListener() {
            @Override
            public void onCancel() {
                // Cancelling drops the checkout and reloads the cart to show current stock.
                showDialog();
                if (presenter != null) {
                    presenter.queryYkCart();
                }
            }

            @Override
            public void onRemove() {
                // Continues to order confirmation with the trimmed readyToPay built above.
                JSONObject json = new JSONObject();
                try {
                    json.put("path", "/confirmOrder");
                    json.put("param", readyToPay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CC.obtainBuilder("quickhome")
                        .setContext(getActivity())
                        .setActionName("navigate")
                        .setParams(json)
                        .build()
                        .callAsync();
            }
        });
        dialog.show(getActivity().getFragmentManager(), "noStor");
    }

    /**
     * 列表中存在类型为"6"的商品时返回false
     */
    private boolean haveNoBasketGoods(List<Goods> noStor) {
        // An empty list returns true.
        for (int i = 0; i < noStor.size(); i++) {
            Goods temp = noStor.get(i);
            if(temp.getType().equals("6")) {
                return false;
            }
        }
        return true;
    }

    /**
     * qhData adds to the count only when shouldShowDialog is true, yet only blData is ever
     * deleted. single=true deletes with no dialog and shows no tip when nothing is selected;
     * afterAddFavourite uses that form.
     */
    private void deleteSelected(boolean single, boolean shouldShowDialog) {
        ReadyToDeleteData blData = dataUtils.getBlDeleteData();
        ReadyToDeleteData qhData = dataUtils.getQhDeleteData();
        int count = blData == null ? 0 : blData.size();
        if (qhData != null && shouldShowDialog) {
            count += qhData.size();
        }
        if (count > 0 && blData != null) {
            if (!single) {
                showDeleteDialog(blData);
            }else {
                if (presenter != null) {
                    presenter.deleteBlItems(blData);
                }
            }
        } else {
            if (!single) {
                Tips.show(getActivity(), getActivity().getResources().getString(R.string.select_none));
            }
        }
    }

    private void hideNetError() {
        // The error layout is hidden only when some stores are held; with an empty list it stays
        // as it was.
        List<Store> storeList = dataUtils.getStores();
        if(!CartUtils.isEmptyList(storeList)) {
            viewManager.showNetError(false);
        }
    }

    public void registNetChangeBroadcast() {
        // Listens for the platform connectivity-change broadcast. NetChangeReceiver is given this
        // fragment to report back to.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new NetChangeReceiver(this);
        getActivity().registerReceiver(receiver, intentFilter);
    }

    public void unregistBroadCast() {
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void change(int count) {
        if (!TextUtils.equals(from,"quickhome")) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("totalGoodsNumber", count);
            json.put("startAnim", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.obtainBuilder("quickhome")
                .setActionName("cartGoodsNum")
                .setParams(json)
                .setContext(getActivity())
                .build()
                .callAsync();
    }

    @Override
    public void select(@NotNull String id, boolean select) {
        // The id is goodsId followed by goodsLineNbr, e.g. goods "100" on line "2" gives "1002".
        // The labeled break stops after the first match. The recalculation below runs even when
        // the id is empty or not found.
        if (!TextUtils.isEmpty(id)) {
            List<Store> stores = dataUtils.getStores();
            storeLoop:
            for (Store store: stores) {
                List<Group> groupList = store.getGroup();
                if (groupList == null) {
                    continue;
                }
                for (Group group : groupList) {
                    List<Commodity> commodityList = group.getCommodityList();
                    if (commodityList == null) {
                        continue;
                    }
                    for (Commodity commodity : commodityList) {
                        Goods item = commodity.getItem();
                        if (item == null) {
                            continue;
                        }
                        String uniqueId = item.getGoodsId() + item.getGoodsLineNbr();
                        if (TextUtils.equals(uniqueId, id)) {
                            commodity.setSelect(select);
                            break storeLoop;
                        }
                    }
                }
            }
        }
        presenter.calcBlItems(dataUtils.getBlCalcData());
    }

    private SpreadGridView guessGrid;
    private View guessYouLike;
    private GuessULikeAdapter guessULikeAdapter;
    List<RecommendGoods> recommendGoodses;
    /**
     * Subclassing TypeToken keeps the List<RecommendGoods> generic type so Gson can build the
     * list.
     */
    class MyRecommendClass extends TypeToken<List<RecommendGoods>>{};
    private void addRecommendFooterView() {
        // The lists are cleared first so that index i in both lists refers to the i-th pair of
        // footers.
        spreadGridViews.clear();
        titleList.clear();
        mainTitleView = LayoutInflater.from(getActivity()).inflate(R.layout.bc_recommend_title, null, false);
        list.addFooterView(mainTitleView);
        // Adds one main title and then six title and grid pairs as list footers. Each grid sits in
        // a FrameLayout and stays hidden until initRecommendView fills it.
        for(int i = 0; i < 6; i++) {
            View titleView = layoutInflater.inflate(R.layout.bc_recommend_item_title, null, false);
            list.addFooterView(titleView);
            SpreadGridView gridView = new SpreadGridView(getActivity());
            gridView.setNumColumns(2);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setVerticalSpacing(UnitUtils.dip2px(6));
            gridView.setHorizontalSpacing(UnitUtils.dip2px(5));
            gridView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT,
                    GridView.LayoutParams.WRAP_CONTENT));
            frameLayout.addView(gridView);
            list.addFooterView(frameLayout);
            gridView.setVisibility(View.GONE);
            spreadGridViews.add(gridView);
            titleList.add(titleView);
        }
    }
    /**
     * Hold the six grids and six titles created by addRecommendFooterView, matched by index.
     */
    List<SpreadGridView> spreadGridViews = new ArrayList<>();
    List<View> titleList = new ArrayList<>();
    View mainTitleView;
    @Override
    public void getRecommendJsonRead(String url) {
        try {
            // The argument holds JSON text whose "itemsList" member is parsed into the
            // recommendation groups. On any error recommendGoodses keeps its earlier value.
            JSONObject jsonObject = new JSONObject(url);
            String items = jsonObject.getString("itemsList");
            Gson gson = new Gson();
            recommendGoodses = gson.fromJson(items, new MyRecommendClass().getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getGuessReq() {
        // Goods list formatted with both formatGoods flags false.
        String result = dataUtils.formatGoods(false, false);
        return result;
    }

    @Override
    public String getRecommendReq() {
        // An empty goods string returns "". Otherwise the goods are wrapped as the "items" value
        // followed by "chan" set to "1".
        String result = dataUtils.formatGoods(false, true);
        if(TextUtils.isEmpty(result)) {
            return "";
        }
        return "\"items\":\"" + result + "\",\"chan\":\"1\"}";
    }

    @Override
    protected void lazyLoad() {
        initShow();

        viewManager.showTips(false);
    }

    @Override
    public void afterGetStore(StoreInfo info) {
        // A null store is ignored. Otherwise the store data updates the list, then becomes the
        // current store in QHStoreInfo.
        if (info != null) {
            dataUtils.updateQhStoreInfo(info);
            notifyAdapter();
            QHStoreInfo.getInstance().addInfo(info);
            QHStoreInfo.getInstance().setCurrentStore(info);
        }
    }

    @Override
    public void removeCommend() {
        if (list.getFooterViewsCount() > 0 && guessYouLike != null) {
            list.removeFooterView(guessYouLike);
        }
        if(list.getFooterViewsCount() > 0 && guessGrid != null) {
            list.removeFooterView(guessGrid);
        }
        ViewHodlerUtils.findLinearLayout(mainTitleView, R.id.title).setVisibility(View.GONE);

        for(int i = 0; i < 6; i++) {
            spreadGridViews.get(i).setVisibility(View.GONE);
            ViewHodlerUtils.findRelativeLayout(titleList.get(i), R.id.showlayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void afterQueryBlCoupon(CouponResponse coupon) {
        // A null response leaves the coupon state as it is.
        if(coupon == null) {
            return;
        }

        if(dataUtils != null){
            dataUtils.updateBlCoupon(coupon);
            // mAdapter is null after onDestroyView, so a coupon response that arrives late skips
            // the adapter refresh.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            updateCoupon();
        }
    }

    private void updateCoupon() {
        // Only a visible coupon view is refreshed, and only when coupon data exists for
        // currentGroupId.
        if(couponView != null && couponView.getVisibility() == View.VISIBLE) {
            CouponData couponData = dataUtils.getCouponDataByGroupID(currentGroupId);
            if(couponData != null) {
                couponView.updateData(couponData);
            }
        }
    }

    @Override
    public void afterQueryQhCoupon(CouponResponse coupon) {
        if(coupon == null) {
            return;
        }
        if(dataUtils != null){
            dataUtils.updateQhCoupon(coupon);
            mAdapter.notifyDataSetChanged();
            updateCoupon();
        }
    }

    @Override
    public void hideDialog() {
        dismissDialog();
    }

    protected void initRecommendView() {
        // Fills slots from 0 up to the smaller of the group count and titleList size. An exception
        // hides only that slot. The title text depends on whether the group's from is "cart".
        if(recommendGoodses == null || recommendGoodses.size() == 0) {
            return;
        }
        ViewHodlerUtils.findLinearLayout(mainTitleView, R.id.title).setVisibility(View.VISIBLE);
        for(int i = 0; i < recommendGoodses.size() && i < titleList.size(); i++) {
            try {
                RecommendGoods recommendGoods = recommendGoodses.get(i);
                GuessULikeAdapter guessViewAdapter = new GuessULikeAdapter(recommendGoods.goodsList, getActivity(), new GuessULikeAdapter.AddCart() {
                    @Override
                    public void add(final String goodsId, String goodsLineNbr, String storeId) {
                        showDialog();
                        if (presenter != null) {
                            presenter.addToCart(goodsId);
                        }
                    }
                });
                ViewHodlerUtils.findRelativeLayout(titleList.get(i), R.id.showlayout).setVisibility(View.VISIBLE);
                ((SimpleDraweeView) titleList.get(i).findViewById(R.id.icon_img)).setImageURI(recommendGoods.url);
                String showTitle = "根据最近浏览的商品的推荐商品";
                if(TextUtils.equals(recommendGoodses.get(i).from, "cart")){
                    showTitle = "根据最近购物车加入的商品的商品推荐";
                }
                ViewHodlerUtils.findTextView(titleList.get(i), R.id.title_font).setText(showTitle);
                spreadGridViews.get(i).setVisibility(View.VISIBLE);
                spreadGridViews.get(i).setAdapter(guessViewAdapter);
            }catch (Exception ignore) {
                ViewHodlerUtils.findRelativeLayout(titleList.get(i), R.id.showlayout).setVisibility(View.GONE);
                spreadGridViews.get(i).setVisibility(View.GONE);
            }
        }
        // Hides the slots left unused. With 4 groups, i runs 5 and 4; with 6 it returns early;
        // with 7, 5 > 6 fails at once and nothing is hidden.
        int spcace = 6 - recommendGoodses.size();
        if(spcace == 0) {
            return;
        }
        try {
            for(int i = 5; i > recommendGoodses.size() - 1; i--) {
                spreadGridViews.get(i).setVisibility(View.GONE);
                ViewHodlerUtils.findRelativeLayout(titleList.get(i), R.id.showlayout).setVisibility(View.GONE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterGetCartData(BLShoppingCartList response) {
        dismissDialog();
        hideNetError();
        handleCartData(response);
        CartUtil.updateMiniCart();
        if (presenter != null) {
            presenter.getRecommend();
        }
    }

    @Override
    public void afterCalcCart(BLShoppingCartList response) {
        // A parsed checked amount above zero, e.g. "3", triggers a full cart query instead of
        // using this response. "0", an empty value or no result info goes to handleCartData.
        dismissDialog();
        if (response != null && response.getResultInfo() != null
                && !TextUtils.isEmpty(response.getResultInfo().getTotalcheckedGoodsAmount())
                && Integer.parseInt(response.getResultInfo().getTotalcheckedGoodsAmount()) > 0) {
            if (presenter != null) {
                presenter.queryYkCart();
            }
            return;
        }
        handleCartData(response);
    }

    @Override
    public void afterDeleteBl() {
        if (presenter != null) {
            showDialog();
            presenter.queryYkCart();
        }

        if (tempToDelete != null) {
            tempToDelete = null;
        }
    }

    @Override
    public void afterBlModify() {
        ReadyToCalcData data = dataUtils.getBlCalcData();
        if (presenter != null && data != null) {
            presenter.calcBlItems(data);
        }
    }

    @Override
    public void afterAddFavourite() {
        showMyToast();
        if (!isSingleLike) {
            deleteSelected(true, false);
        } else {
            if (tempToDelete != null && presenter != null) {
                presenter.deleteBlItems(tempToDelete);
            }
        }
        isSingleLike = true;
    }

    @Override
    public void afterCheckPrice(String result) {
        dismissDialog();
        SubmitCartResponse response = new Gson().fromJson(result, SubmitCartResponse.class);
        SubmitCartResult submitCartResult = response.getResult();
        if (submitCartResult != null && submitCartResult.getErrorList().size() > 0) {
            showNoStorItem(submitCartResult.getErrorList(), submitCartResult.getEffectiveGoodsList(), submitCartResult.getOrderAmount(), submitCartResult.getOrderPay(), true);
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("path", "/confirmOrder");
                json.put("param", readyToPay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CC.obtainBuilder("quickhome")
                    .setContext(getActivity())
                    .setActionName("navigate")
                    .setParams(json)
                    .build()
                    .callAsync();
        }
    }

    @Override
    public void afterGetResource(BLResourceItem data) {
        if(data == null && viewManager != null) {
            viewManager.showTips(false);
            return;
        }
        if(viewManager != null) {
            viewManager.handleTips(getContext(), data);
        }
    }

    @Override
    public void afterGuessGood(GuessULikeResponse response) {
        if (list.getFooterViewsCount() > 0 && guessYouLike != null) {
            list.removeFooterView(guessYouLike);
        }
        if(list.getFooterViewsCount() > 0 && guessGrid != null) {
            list.removeFooterView(guessGrid);
        }
        if(!CartUtils.isEmptyList(response.getGoodsList())) {
            if(guessYouLike == null) {
                guessYouLike = getActivity().getLayoutInflater().inflate(R.layout.bc_guess_you_like_title, null);
            }
            if(guessULikeAdapter == null) {
                guessULikeAdapter = new GuessULikeAdapter(response.getGoodsList(), getActivity(), new GuessULikeAdapter.AddCart() {
                    @Override
                    public void add(final String goodsId, String goodsLineNbr, String storeId) {
                        showDialog();
                        if (presenter != null) {
                            presenter.addToCart(goodsId);
                        }
                    }
                });
            }else {
                guessULikeAdapter.setDatas(response.getGoodsList());
            }
            if(guessGrid == null) {
                guessGrid = new SpreadGridView(getActivity());
                guessGrid.setBackgroundColor(Color.WHITE);
                guessGrid.setNumColumns(2);

                guessGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                guessGrid.setVerticalSpacing(UnitUtils.dip2px(6));
                guessGrid.setHorizontalSpacing(UnitUtils.dip2px(5));
                guessGrid.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT));
                guessGrid.setAdapter(guessULikeAdapter);
            }
            list.addFooterView(guessYouLike);
            list.addFooterView(guessGrid);

            // Setting the adapter again resets which groups are expanded, so every store group is
            // expanded once more.
            list.setAdapter(mAdapter);
            for (int i = 0; i < dataUtils.getStores().size(); i++) {
                list.expandGroup(i);
            }
        }
        // Recommendation slots are refreshed whether or not guess goods arrived.
        initRecommendView();
    }

    @Override
    public void afterAddCart(String cartInfo) {
        if(!TextUtils.isEmpty(cartInfo)) {
            showMyToast(cartInfo);
        }
    }

    @Override
    public void afterModifyGift(GIftExtra response) {
        if (dia != null) {
            dia.notifyData(response);
        }
        showMyToast("部分赠品库存可能无货");
    }

    @Override
    public void afterModifyGift(String msg) {
        dismissDialog();
        showMyToast(msg);
        if (dia != null) {
            dia.dismiss();
        }
    }

    @Override
    public void fail(String key, String msg) {
        dismissDialog();
        if (TextUtils.equals("modifyQuery", key)) {
            modifyList.clear();
        }else if (TextUtils.equals("CartData", key)) {
            dataUtils.setBlCount(0);
            showMyToast(msg);
        }else if (TextUtils.equals("calc", key)) {
            showMyToast(R.string.cart_selected_error_words);
        }else if (TextUtils.equals("resource", key)) {
            if(viewManager != null) {
                viewManager.showTips(false);
            }
        }else if (TextUtils.equals("addCart", key) || TextUtils.equals("clear", key)) {
            showMyToast(msg);
        }else if (TextUtils.equals("checkPrice", key)) {
            showMyToast(msg);
        }else if (TextUtils.equals("delete", key)) {
            showMyToast(msg);
            if (tempToDelete != null) {
                tempToDelete = null;
            }
        }else if (TextUtils.equals("modify", key)) {
            modifyList.clear();
            showMyToast(msg);
        }else if (TextUtils.equals("favourite", key)) {
            isSingleLike = true;
            showMyToast(msg);
        }else if (TextUtils.equals("getQhData", key)) {
            dataUtils.setQhCount(0);
        }
    }
}
