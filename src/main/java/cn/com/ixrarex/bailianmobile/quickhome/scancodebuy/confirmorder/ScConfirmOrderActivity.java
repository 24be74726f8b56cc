/*
 * Drives the scan-and-buy order confirmation screen, from a cart and store passed in as JSON
 * intent extras to a submitted order handed to a cashier component. A flat list of ItemViewData
 * rows (store, goods, delivery, coupon, points, ECP, card balance, money summary) is rebuilt by
 * initOrRefreshData and shown by ScConfirmOrderAdapter, whose clicks come back through the
 * listener methods here. Amounts are kept in one BeforePayHelper that every row shares, so each
 * user action updates the helper, recomputes, then refreshes a range of rows and the payable text.
 * Network work goes through ScConfirmOrderPresenter, which answers through the IScConfirmOrderView
 * callbacks.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.confirmorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhValidPayPwdResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.DeliveryTime;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhDayBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhPeriodBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhTimelyDeliveryBean;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhOutOfStockDialogFragment;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhTimelyDeliveryDialogFragment;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCalculationCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScQueryWeight;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScsubmitCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.ScConfirmOrderCouponsDialog;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhConfirmOrderInputPwdDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码购-确认订单页面
 */
public class ScConfirmOrderActivity extends QhBaseActivity implements IScConfirmOrderView, ScConfirmOrderAdapter.ScConfirmOrderViewListener {

    /**
     * Issues every network request; its results return through the IScConfirmOrderView methods
     * below. It is set to null in onDestroy, so nothing may call it after that.
     */
    private ScConfirmOrderPresenter mPresenter;

    /**
     * One message dialog shared by the freight-rules and resource-tip popups; any open one is
     * dismissed before a new one is built, so at most one shows at a time.
     */
    private QhMessageDialog qhMessageDialog;

    // 页面Adapter数据源
    private List<ItemViewData> mDatas;

    // 主界面布局
    private RecyclerView recyclerView;

    // 订单金额
    private TextView tvDealWith;

    // 适配器
    private ScConfirmOrderAdapter adapter;

    // 门店信息（Adapter数据源引用）
    private ItemViewData storeItem;

    // 是否选择配送（Adapter数据源引用）
    private ItemViewData deliveryItem;

    // Adapter数据源引用
    private ItemViewData beforePayIntegralItem, beforePayEcpItem, beforePayBlcardItem;

    // Adapter数据源引用
    private ItemViewData moneyListItem;

    // 优惠券
    private ItemViewData couponItem;

    /**
     * Coupons as last loaded or confirmed; their selected flags are what submitOrder sends, and a
     * delivery change clears every flag in this list.
     */
    private List<QhCouponContentData> mCouponList;

    // 即时配送时间
    private int[] timelyDeliveryPos = new int[]{0, 0};

    /**
     * Kept so a second tap on the delivery time dismisses the old picker before opening a new one.
     */
    private QhTimelyDeliveryDialogFragment timelyDeliveryDialog;

    /**
     * Delivery slots from showDeliveryTime; when null or when isDsd() is false the time picker
     * does not open.
     */
    private QhTimelyDeliveryBean timelyDeliveryBean;

    /**
     * Shared by the unsupported-delivery list and the no-ECP list, so opening one dismisses the
     * other.
     */
    private QhOutOfStockDialogFragment goodsListDialog;

    /**
     * Parsed from the "sc_store_info" extra; its store code and type feed most presenter requests.
     */
    private ScStoreInfoBean storeInfoBean;

    /**
     * Parsed from the "sc_cart_goods_list" extra and replaced by each reSubmitCart result; its
     * token id goes with every order-level request.
     */
    private ScsubmitCartBean orderInfoBean;

    /**
     * Always the cart items of the current orderInfoBean; both are replaced together in
     * refreshPageDataAfterReSubmitCart.
     */
    private List<ScsubmitCartBean.CartItemsBean> goodsList;

    // 包裹商品列表
    private List<ScsubmitCartBean.CartItemsBean> pkgList;

    // ECP不满足商品列表
    private List<ScsubmitCartBean.CartItemsBean> noECPGoodsList;

    // 券、积分、ecp、蓝卡
    private BeforePayHelper mBeforPayHelper = new BeforePayHelper();

    /**
     * Filled asynchronously by the channel component; submitOrder passes whatever it holds at that
     * moment, which is null if the call has not returned or failed.
     */
    private JSONObject channel;

    // 配送时间
    private String sendDate;

    /**
     * Start of the chosen delivery slot, set together with sendDate and endTime and cleared when a
     * new address is picked.
     */
    private String startTime;

    /**
     * End of the chosen delivery slot; see startTime.
     */
    private String endTime;

    // 优惠券选择弹窗
    private ScConfirmOrderCouponsDialog couponsDialog;

    /**
     * Kept so a repeated password prompt dismisses the visible one first.
     */
    private QhConfirmOrderInputPwdDialog inputPwdDialog;

    /**
     * Order number taken from the first orderNoList entry in goCashier and read by goSuccess.
     */
    private String orderNo;

    /**
     * Total still to pay as returned by the order submission; read again by goSuccess for the
     * success page.
     */
    private String allNeedMoney;

    // 是否跳转了蓝卡H5页； 从H5蓝卡页返回需要重新获取余额；
    private boolean gotoBlcardPage = false;

    /**
     * initViewData must run before initView because the adapter is built around mDatas; the
     * presenter exists first so later calls can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_sc_confirm_order);
        mPresenter = new ScConfirmOrderPresenter(this);

        initViewData();

        initView();

        // finish() inside initViewData does not stop this method, so the same null check is
        // repeated here to keep loadPageData from dereferencing missing beans.
        if (storeInfoBean == null || orderInfoBean == null || goodsList == null) {
            return;
        }
        loadPageData();
    }

    /**
     * Starts the channel lookup, parses the intent extras, and builds the first row list; on any
     * missing bean it finishes the screen without building rows.
     */
    private void initViewData() {
        mDatas = new ArrayList<>();
        // Asynchronous: the result may arrive after the page is shown, and a failed result leaves
        // channel null.
        CC.obtainBuilder("BLChannelComponent")
                .setActionName("channel")
                .build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        if (result != null && result.isSuccess()) {
                            channel = result.getData();
                        }
                    }
                });
        // Any parse exception, including a null extra leading to a null orderInfoBean, is
        // swallowed here and caught by the null check just below.
        try {
            Gson gson = new Gson();
            Intent intent = getIntent();
            storeInfoBean = gson.fromJson(intent.getStringExtra("sc_store_info"), ScStoreInfoBean.class);
            String goodsListStr = intent.getStringExtra("sc_cart_goods_list");
            orderInfoBean = gson.fromJson(goodsListStr, ScsubmitCartBean.class);
            goodsList = orderInfoBean.getCartItems();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closes the screen when the store, order or goods are missing, since every later step
        // reads them.
        if (storeInfoBean == null || orderInfoBean == null || goodsList == null) {
            finish();
            return;
        }

        initOrRefreshData();
    }

    /**
     * Clears mDatas and refills it in display order, reusing the same ItemViewData instances so
     * per-row state such as showAllGoods, the delivery switch and the chosen address survives a
     * rebuild. The range refreshes elsewhere rely on this order. Totals are pushed into
     * mBeforPayHelper first so the rows read fresh amounts.
     */
    private void initOrRefreshData() {
        mDatas.clear();

        // Base amounts from the current order; refreshMoney recomputes the deductions from them.
        mBeforPayHelper.setNeedPayAmount(orderInfoBean.getNeedPayAmount());
        mBeforPayHelper.setGoodsTotalMoney(orderInfoBean.getGoodsTotalMoney());
        mBeforPayHelper.setTotalDiscount(orderInfoBean.getActivityTotal());
        mBeforPayHelper.refreshMoney();

        // Both lists are created lazily and cleared here so a rebuild does not keep items from the
        // previous cart.
        if (pkgList != null) {
            pkgList.clear();
        }

        if (noECPGoodsList != null) {
            noECPGoodsList.clear();
        }

        boolean ecpEnable = false;
        int goodsNum = 0;

        // Items flagged "PKG" go only to pkgList; any other item without ECP support goes to
        // noECPGoodsList, so PKG items never block ECP.
        for (ScsubmitCartBean.CartItemsBean bean : goodsList) {
            if ("PKG".equals(bean.getFlagWeight())) {
                if (pkgList == null) {
                    pkgList = new ArrayList<>();
                }
                pkgList.add(bean);
            } else {
                if (!bean.isSupportEcp()) {
                    if (noECPGoodsList == null) {
                        noECPGoodsList = new ArrayList<>();
                    }
                    noECPGoodsList.add(bean);
                }
            }

            // Quantities are summed as integers; a value that does not parse, such as "1.5",
            // throws and is left out, so quantities "2", "3" and "1.5" give 5.
            try {
                String qty = bean.getQuantity();
                int tempNum = Integer.parseInt(qty);
                goodsNum += tempNum;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // ECP is allowed only when no non-PKG item lacks support; with one such item the ECP row
        // is disabled and attemptSubmitOrder ignores its checked state.
        ecpEnable = (noECPGoodsList == null || noECPGoodsList.isEmpty());
        mBeforPayHelper.setEcpEnable(ecpEnable);

        // The store row carries both the summed quantity (goodsNum) and the number of distinct
        // lines (goodsSize).
        if (storeItem == null) {
            storeItem = new ItemViewData();
            storeItem.setType(ItemViewData.TYPE_STORE);
        }
        storeItem.setStoreInfoBean(storeInfoBean);
        storeItem.setGoodsNum(goodsNum);
        storeItem.setGoodsSize(goodsList.size());
        mDatas.add(storeItem);

        // 添加商品
        List<ItemViewData> list = getGoodsItems(storeItem.isShowAllGoods());
        // Goods rows follow the store row directly, in cart order.
        mDatas.addAll(list);

        // Created even when delivery is unsupported, so code reading isOpenDelivery or the address
        // never sees null.
        if (deliveryItem == null) {
            deliveryItem = new ItemViewData();
            deliveryItem.setType(ItemViewData.TYPE_DELIVERY);
        }

        // The delivery row is listed only when the order reports "1" for distribution support;
        // without it the range refresh in updatePageWhenDeliveryChanged finds no start row.
        if ("1".equals(orderInfoBean.getIsDistributeSupport())) {
            mDatas.add(deliveryItem);
        }

        // The coupon row is always present, even with no coupons.
        if (couponItem == null) {
            couponItem = new ItemViewData();
            couponItem.setType(ItemViewData.TYPE_COUPON);
            couponItem.setBeforePayHelper(mBeforPayHelper);
        }
        mDatas.add(couponItem);

        if (beforePayIntegralItem == null) {
            beforePayIntegralItem = new ItemViewData();
            beforePayIntegralItem.setType(ItemViewData.TYPE_BEFOR_PAY_INTEGRAL);
            beforePayIntegralItem.setBeforePayHelper(mBeforPayHelper);
        }
        // Each deduction row is listed only once the helper holds a non-empty total for it, which
        // showBeforePay or showBlcard supplies.
        if (!TextUtils.isEmpty(mBeforPayHelper.getTotalIntegral())) {
            mDatas.add(beforePayIntegralItem);
        }

        if (beforePayEcpItem == null) {
            beforePayEcpItem = new ItemViewData();
            beforePayEcpItem.setType(ItemViewData.TYPE_BEFOR_PAY_ECP);
            beforePayEcpItem.setBeforePayHelper(mBeforPayHelper);
        }
        if (!TextUtils.isEmpty(mBeforPayHelper.getTotalEcp())) {
            mDatas.add(beforePayEcpItem);
        }

        if (beforePayBlcardItem == null) {
            beforePayBlcardItem = new ItemViewData();
            beforePayBlcardItem.setType(ItemViewData.TYPE_BEFOR_PAY_BLCARD);
            beforePayBlcardItem.setBeforePayHelper(mBeforPayHelper);
        }
        if (!TextUtils.isEmpty(mBeforPayHelper.getTotalBLCard())) {
            mDatas.add(beforePayBlcardItem);
        }

        // The money summary is always appended last, which showBeforePay relies on for its
        // fallback insert position.
        if (moneyListItem == null) {
            moneyListItem = new ItemViewData();
            moneyListItem.setType(ItemViewData.TYPE_MONEY_LIST);
            moneyListItem.setBeforePayHelper(mBeforPayHelper);
        }

        mDatas.add(moneyListItem);
    }

    /**
     * Builds one row per goods item; when collapsed and there are more than three items, only the
     * first three are shown, for example five items give three rows. The last row produced is
     * flagged so the adapter can style the end of the list.
     */
    private List<ItemViewData> getGoodsItems(boolean allgoods) {
        List<ItemViewData> list = new ArrayList<>();
        List<ScsubmitCartBean.CartItemsBean> goosList2 = goodsList;
        // subList is a view of goodsList, not a copy, so it reflects the list as it is at this
        // moment.
        if (!allgoods && goodsList.size() > 3) {
            goosList2 = goodsList.subList(0, 3);
        }
        for (int i = 0; i < goosList2.size(); i++) {
            ItemViewData data = new ItemViewData();
            data.setType(ItemViewData.TYPE_GOODS);
            data.setCartItemsBean(goosList2.get(i));
            if (i == goosList2.size() - 1) {
                data.setLastGoods(true);
            }
            list.add(data);
        }

        return list;
    }

    /**
     * Wires the back and submit buttons and attaches the adapter; mDatas must already exist.
     */
    private void initView() {
        findViewById(R.id.iv_return).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        // OnSingleClickListener is used for submit so repeated taps are filtered before
        // attemptSubmitOrder starts a password check or order.
        findViewById(R.id.tv_confirm_order).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 提交订单
                attemptSubmitOrder();
            }
        });

        recyclerView = findViewById(R.id.list);
        tvDealWith = findViewById(R.id.tv_deal_with);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the same mDatas list, so every in-place change to it must be followed
        // by a notify call.
        adapter = new ScConfirmOrderAdapter(this, mDatas);
        adapter.setScConfirmOrderViewListener(this);
        recyclerView.setAdapter(adapter);

        // Shows the payable amount computed from the intent's totals before any network result
        // arrives.
        showOrderPay();
    }

    /**
     * Two independent requests: coupons come back in showCanUseCoupons and the pay type settings
     * in showBeforePay.
     */
    private void loadPageData() {

        // 获取优惠券列表
        mPresenter.getCoupon(storeInfoBean.getStoreCode(), null);

        // 查询支付类型配置；
        mPresenter.queryPayTypeConfig(storeInfoBean);
    }

    /**
     * Expands or collapses the goods list by rebuilding every row; with three or fewer items there
     * is nothing to collapse, so it returns without change.
     */
    @Override
    public void onShowAllGoodsChanged(boolean showAll) {
        if (goodsList == null || goodsList.size() <= 3) {
            return;
        }
        storeItem.setShowAllGoods(showAll);
        // 重新加载商品列表
        initOrRefreshData();
        adapter.notifyDataSetChanged();
    }

    /**
     * The tip text arrives later in showResourceTip.
     */
    @Override
    public void onClickDeliveryTip() {
        mPresenter.requestDeliveryTipResourceInfo();
    }

    /**
     * Turning the switch off resets amounts locally. Turning it on counts non-PKG items marked "1"
     * for no delivery: if that count equals all non-PKG items (e.g. 4 items, 1 PKG, 3 marked) a
     * toast refuses; if some are marked a list dialog asks; otherwise the cart is resubmitted with
     * delivery. A cart made only of PKG items gives 0 == 0 and is refused as well.
     */
    @Override
    public void onClickOpenDeliverySwitch() {
        if (deliveryItem.isOpenDelivery()) {
            // 点击的配送开关已经打开的情况；
            deliveryItem.setOpenDelivery(false);
            updatePageWhenDeliveryChanged(null);
        } else {
            // 判断是否要弹窗提示商品不支持配送
            List<ScsubmitCartBean.CartItemsBean> notSupportDeliveryList = new ArrayList<>();
            int pkgCount = 0;
            for (ScsubmitCartBean.CartItemsBean bean : goodsList) {
                if ("PKG".equals(bean.getFlagWeight())) {
                    pkgCount++;
                    continue;
                }

                if ("1".equals(bean.getDeliverDel())) {
                    notSupportDeliveryList.add(bean);
                }
            }
            int size = notSupportDeliveryList.size();
            if (size == goodsList.size() - pkgCount) {
                showToast("很抱歉，您选择的商品均不支持配送。");
                deliveryItem.setOpenDelivery(false);
            } else if (size > 0) {
                // 弹窗，下列商品不支持配送！
                showUnsupportedDeliveryGooodsListDialog(notSupportDeliveryList);
            } else {
                deliveryItem.setOpenDelivery(true);
                showLoading();
                // The switch is set on before the request, and refreshPageDataAfterReSubmitCart
                // continues the flow when the new cart returns.
                mPresenter.reSubmitCart(pkgList, storeInfoBean, orderInfoBean.getTokenId(), true);
            }
        }

    }

    /**
     * Lists items that cannot be delivered; confirming turns delivery on and resubmits the cart,
     * cancelling leaves the switch off.
     */
    private void showUnsupportedDeliveryGooodsListDialog(List<ScsubmitCartBean.CartItemsBean> notSupportDeliveryList) {
        if (goodsListDialog != null) {
            goodsListDialog.dismiss();
        }

        List<QhOutOfStockDialogFragment.Item> list = new ArrayList<>();
        for (ScsubmitCartBean.CartItemsBean bean : notSupportDeliveryList) {
            QhOutOfStockDialogFragment.Item item = new QhOutOfStockDialogFragment.Item(bean.getSid(), "", bean.getGoodsName(), DoubleUtils.formatPrice(bean.getPrice()), bean.getQuantity(), "");
            list.add(item);
        }

        // The confirm button removes unsupported goods and the cancel button keeps self pickup;
        // newInstance3's final true flag is passed as given.
        goodsListDialog = QhOutOfStockDialogFragment.newInstance3(list, "下列商品不支持配送！", "不配送", "移除不支\n持的商品", "#81838E", "#F23030", true);
        goodsListDialog.setOnClickListener(new QhOutOfStockDialogFragment.OnClickListener() {
            @Override
            public void onClickOk(DialogInterface dialog) {
                dialog.dismiss();
                deliveryItem.setOpenDelivery(true);
                showLoading();
                mPresenter.reSubmitCart(pkgList, storeInfoBean, orderInfoBean.getTokenId(), true);
                // 查询不支持配送的提示资源
                mPresenter.requestUnsupportedDeliveryTipResourceInfo();
            }

            @Override
            public void onClickCancel(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDialogCancel(DialogInterface dialog) {

            }
        });
        goodsListDialog.show(getSupportFragmentManager(), QhOutOfStockDialogFragment.class.getSimpleName());
    }

    @Override
    public void onClickAddDeliveryAddress() {
        // 跳转到收货地址页面
        gotoUserAddress();
    }

    /**
     * Shows the freight rules text in a message dialog, skipped when the page is not visible so no
     * dialog is shown over another screen.
     */
    @Override
    public void onClickDeliveryRules(String msg) {
        if (!isVisibleToUser()) {
            return;
        }

        if (qhMessageDialog != null) {
            qhMessageDialog.dismiss();
        }

        qhMessageDialog = new QhMessageDialog.Builder()
                .setCanceledOnTouchOutside(true)
                .setDialogType(2)
                .setOk("好的")
                .setOkColor("#D9001B")
                .setLineSpacingAdd(19)
                .setLineSpacingMult(1)
                .setTitle("运费说明")
                .setMsg(msg)
                .setCenter(true)
                .setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                    @Override
                    public void onClickCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickOk(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }).show(getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    /**
     * Opens the time picker only for stores whose delivery bean reports isDsd(). It converts each
     * day and period into DeliveryTime objects and pre-selects the last confirmed indexes.
     */
    @Override
    public void onClickDeliveryTime() {
        if (timelyDeliveryBean == null || !timelyDeliveryBean.isDsd()) {
            return;
        }

        if (timelyDeliveryDialog != null) {
            timelyDeliveryDialog.dismiss();
            timelyDeliveryDialog = null;
        }
        // 定时达选择弹框按天、时段列出门店的配送时间
        List<DeliveryTime.Day> dayList = new ArrayList<>();
        for (QhDayBean dayBean : timelyDeliveryBean.getPeiSongList()) {
            DeliveryTime.Day day = new DeliveryTime.Day();
            day.setDay(dayBean.getDesc());
            day.setSendDay(dayBean.getDate());
            day.setHours(new ArrayList<DeliveryTime.Hour>());
            for (QhPeriodBean periodBean : dayBean.getTimeList()) {
                DeliveryTime.Hour hour = new DeliveryTime.Hour();
                hour.setStartTime(periodBean.getStartTime());
                hour.setEndTime(periodBean.getEndTime());
                day.getHours().add(hour);
            }
            dayList.add(day);
        }
        // timelyDeliveryPos carries the day and slot indexes last confirmed, so reopening shows
        // the earlier choice.
        timelyDeliveryDialog = QhTimelyDeliveryDialogFragment.newInstance(dayList, timelyDeliveryPos);
        timelyDeliveryDialog.setOnTimelyDeliveryListener(new QhTimelyDeliveryDialogFragment.OnTimelyDeliveryListener() {
            @Override
            public void onConfirm(int selectedOut, int selectedInner, String desc, DialogInterface dialog) {
                // The indexes are stored first, then used to read the same day and period back
                // from timelyDeliveryBean, so the bean must be unchanged since the picker was
                // built.
                timelyDeliveryPos[0] = selectedOut;
                timelyDeliveryPos[1] = selectedInner;

                deliveryItem.setDeliveryTime(desc);
                notifyItemChanged(deliveryItem);

                List<QhDayBean> daylist = timelyDeliveryBean.getPeiSongList();
                QhDayBean dayBean = daylist.get(selectedOut);
                QhPeriodBean periodBean = dayBean.getTimeList().get(selectedInner);
                sendDate = dayBean.getDate();
                startTime = periodBean.getStartTime();
                endTime = periodBean.getEndTime();
                dialog.dismiss();
            }
        });
        timelyDeliveryDialog.show(getSupportFragmentManager(), QhTimelyDeliveryDialogFragment.class.getSimpleName());
    }

    /**
     * Opens the coupon picker on the items returned by clone() rather than on mCouponList's own
     * entries, skipping null items; a null or empty list passes null. On confirm, the dialog's
     * list replaces mCouponList; with any coupon selected the discount is recalculated on the
     * server, otherwise the coupon amounts are cleared locally.
     */
    @Override
    public void showCouponDialog() {
        if (couponsDialog != null) {
            couponsDialog.dismiss();
        }

        List<QhCouponContentData> list = null;
        if (mCouponList != null && !mCouponList.isEmpty()) {
            list = new ArrayList<>();
            for (int i = 0; i < mCouponList.size(); i++) {
                QhCouponContentData item = mCouponList.get(i);
                if (item != null) {
                    QhCouponContentData cloneItem = (QhCouponContentData) item.clone();
                    list.add(cloneItem);
                }
            }
        }

        // The cast relies on list being either null or the ArrayList built just above.
        couponsDialog = ScConfirmOrderCouponsDialog.newInstance((ArrayList<QhCouponContentData>) list);
        couponsDialog.setCancelable(true);

        couponsDialog.setListener(new ScConfirmOrderCouponsDialog.ScConfirmOrderCouponsDialogListener() {
            @Override
            public void couponConfirm() {
                couponsDialog.dismiss();

                // The dialog's list replaces mCouponList, so its selected flags are what
                // submitOrder later sends.
                ArrayList<QhCouponContentData> list = couponsDialog.getCouponList();
                mCouponList = list;
                couponItem.setCouponList(list);

                boolean hasChecked = false;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        QhCouponContentData item = list.get(i);
                        if (item.isSelected()) {
                            hasChecked = true;
                            break;
                        }
                    }
                }

                // Any selected coupon triggers a server recalculation that ends in
                // showCouponDiscount; clearing all selections skips the request and resets the
                // coupon figures locally.
                if (hasChecked) {
                    // 优惠券计算
                    mPresenter.calculationCoupon(storeInfoBean.getStoreCode(), orderInfoBean.getTokenId(), storeInfoBean.getStoreType(), list, orderInfoBean.getCartItems());
                } else {
                    // 没有选择券，恢复界面
                    mBeforPayHelper.setNeedPayAmountAfterCalCoupon(null);
                    mBeforPayHelper.setCouponDiscount(null);
                    mBeforPayHelper.setActivityTotalAfterCalCoupon(null);
                    updatePageWhenSelectedCouponsChanged();
                }
            }

            @Override
            public void selectedCoupon(ArrayList<QhCouponContentData> list) {
                // 刷新优惠券列表
                mPresenter.getCoupon(storeInfoBean.getStoreCode(), list);
            }
        });
        couponsDialog.show(getSupportFragmentManager(), ScConfirmOrderCouponsDialog.class.getSimpleName());
    }

    /**
     * Toggles points deduction and recomputes; the other deductions keep their state.
     */
    @Override
    public void onClickIntegral() {
        mBeforPayHelper.setCheckedIntegral(!mBeforPayHelper.isCheckedIntegral());
        updatePageWhenBeforePayChanged();
    }

    /**
     * Caps the typed points at the maximum deductible and drops any fraction: input "800" with max
     * "500" gives 500, "12.7" gives 12, and empty input counts as 0. Returns early when the text
     * matches the stored value, so an unchanged value causes no recompute.
     */
    @Override
    public void onEditIntegral(String inputPoints) {
        if (TextUtils.equals(inputPoints, mBeforPayHelper.getInputIntegral())) {
            return;
        }
        String inputStr = TextUtils.isEmpty(inputPoints) ? "0" : inputPoints;
        String totalIntegral = mBeforPayHelper.getMaxDeductibleIntegral();
        BigDecimal b1 = new BigDecimal(inputStr);
        BigDecimal b2 = new BigDecimal(totalIntegral);
        int compare = b1.compareTo(b2);
        BigDecimal miniItem = b1;
        if (compare > 0) {
            miniItem = b2;
        }
        long realIntegral = miniItem.longValue();
        mBeforPayHelper.updateInputIntegral(realIntegral + "");
        updatePageWhenBeforePayChanged();
    }

    /**
     * Toggles ECP; attemptSubmitOrder and submitOrder still ignore it while ecpEnable is false.
     */
    @Override
    public void onClickECP() {
        mBeforPayHelper.setCheckedEcp(!mBeforPayHelper.isCheckedEcp());
        updatePageWhenBeforePayChanged();
    }

    /**
     * Lists the goods that block ECP. Quantities here are parsed as decimals and cut to whole
     * numbers, so "2.5" shows as 2. Of the two buttons, only cancel (labelled back to cart) closes
     * this page.
     */
    @Override
    public void onClickNoECPTip() {
        if (goodsListDialog != null) {
            goodsListDialog.dismiss();
        }

        List<QhOutOfStockDialogFragment.Item> list = new ArrayList<>();
        for (ScsubmitCartBean.CartItemsBean bean : noECPGoodsList) {
            Double d = new Double(bean.getQuantity());
            int qtyInt = (int) d.doubleValue();
            QhOutOfStockDialogFragment.Item item = new QhOutOfStockDialogFragment.Item(bean.getSid(), "", bean.getGoodsName(), DoubleUtils.formatPrice(bean.getPrice()), qtyInt + "", "");
            list.add(item);
        }

        goodsListDialog = QhOutOfStockDialogFragment.newInstance2(list, "下列商品不支持ECP支付", "返回购物车", "关闭", "", "");
        goodsListDialog.setOnClickListener(new QhOutOfStockDialogFragment.OnClickListener() {
            @Override
            public void onClickOk(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickCancel(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onDialogCancel(DialogInterface dialog) {

            }
        });
        goodsListDialog.show(getSupportFragmentManager(), QhOutOfStockDialogFragment.class.getSimpleName());
    }

    /**
     * Toggles the card balance deduction and recomputes amounts.
     */
    @Override
    public void onClickBlCard() {
        mBeforPayHelper.setCheckedBLCard(!mBeforPayHelper.isCheckedBLCard());
        updatePageWhenBeforePayChanged();
    }

    /**
     * Sets the flag before leaving so onResume knows to reload the card balance when the user
     * comes back.
     */
    @Override
    public void onClickGoBlCard() {
        gotoBlcardPage = true;
        QhHandleMainCompnentHelper.gotoiIxrarexH5(NetworkConfig.getH5Url() + "#/ecards", this);
    }

    /**
     * Shows a title and message from a resource entry; it does nothing when the entry is null,
     * when either text is empty, or when the page is not visible.
     */
    @Override
    public void showResourceTip(YkResourceEntity resource) {
        if (resource == null) {
            return;
        }

        if (!isVisibleToUser()) {
            return;
        }

        String title = resource.getPicDesc1();
        String msg = resource.getPicDesc2();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(msg)) {
            return;
        }

        if (qhMessageDialog != null) {
            qhMessageDialog.dismiss();
        }

        qhMessageDialog = new QhMessageDialog.Builder()
                .setCanceledOnTouchOutside(true)
                .setDialogType(2)
                .setOk("好的")
                .setOkColor("#D9001B")
                .setLineSpacingAdd(19)
                .setLineSpacingMult(1)
                .setTitle(title)
                .setMsg(msg)
                .setCenter(true)
                .setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                    @Override
                    public void onClickCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickOk(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }).show(getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    /**
     * Adopts the cart returned after a delivery resubmit, rebuilds the rows, clears coupons and
     * deductions, then fetches the current address. Loading stays on until showDeliveryAddress
     * dismisses it.
     */
    @Override
    public void refreshPageDataAfterReSubmitCart(ScsubmitCartBean orderInfoBean) {
        this.orderInfoBean = orderInfoBean;
        goodsList = orderInfoBean.getCartItems();
        initOrRefreshData();
        // Passing null clears the freight data in the helper; showOrderWeight sets it again once
        // the weight arrives.
        updateDataWhenDeliveryChanged(null);
        adapter.notifyDataSetChanged();
        showOrderPay();

        // 获取最新收货地址
        mPresenter.getDeliveryAddress(YKUserInfoUtil.getMemberToken(), storeInfoBean.getStoreCode(), storeInfoBean.getStoreType());
    }

    /**
     * Stores the address and coordinates on the delivery row; with an address it queries freight
     * and delivery slots, without one the row just shows no address.
     */
    @Override
    public void showDeliveryAddress(QhPreAddrInfoBean address, String longitude, String laittude) {
        dismissLoading();

        deliveryItem.setQhPreAddrInfoBean(address);
        deliveryItem.setLongitude(longitude);
        deliveryItem.setLantitude(laittude);
        notifyItemChanged(deliveryItem);

        if (address != null) {
            // 查询运费
            mPresenter.queryFreight(address, longitude, laittude, orderInfoBean.getTokenId());
            mPresenter.queryTimelyDelivery(storeInfoBean.getStoreType(), storeInfoBean.getStoreCode());
        }
    }

    /**
     * A null weight means the order cannot be weighed, so delivery is switched off before the page
     * refresh; in both cases the weight goes to the row and to the helper.
     */
    @Override
    public void showOrderWeight(ScQueryWeight scQueryWeight) {
        if (scQueryWeight == null) {
            // 没有订单重量，需要关闭配送开关
            deliveryItem.setOpenDelivery(false);
        }
        deliveryItem.setScQueryWeight(scQueryWeight);
        updatePageWhenDeliveryChanged(scQueryWeight);
    }

    /**
     * Resets the picker to the first day and slot and shows its label, preferring the slot's own
     * server text and otherwise building "day start-end", for example "desc 10:00-11:00".
     * sendDate, startTime and endTime take that first slot. With no bean the label falls back to
     * immediate delivery, and with no days the bean's server text is used.
     */
    @Override
    public void showDeliveryTime(QhTimelyDeliveryBean timelyDeliveryBean) {
        this.timelyDeliveryBean = timelyDeliveryBean;
        timelyDeliveryPos[0] = 0;
        timelyDeliveryPos[1] = 0;

        String desc0 = "立即配送";
        if (this.timelyDeliveryBean != null) {
            desc0 = this.timelyDeliveryBean.getServer();
            List<QhDayBean> daylist = this.timelyDeliveryBean.getPeiSongList();

            if (daylist != null && !daylist.isEmpty()) {
                QhDayBean dayBean = daylist.get(timelyDeliveryPos[0]);
                if (dayBean != null && dayBean.getTimeList() != null && !dayBean.getTimeList().isEmpty()) {
                    QhPeriodBean periodBean = dayBean.getTimeList().get(timelyDeliveryPos[1]);
                    if (!TextUtils.isEmpty(periodBean.getServer())) {
                        desc0 = periodBean.getServer();
                    } else {
                        desc0 = dayBean.getDesc() + " " + periodBean.getStartTime() + "-" + periodBean.getEndTime();
                    }
                    sendDate = dayBean.getDate();
                    startTime = periodBean.getStartTime();
                    endTime = periodBean.getEndTime();
                }
            }
        }
        deliveryItem.setDeliveryTime(desc0);
        notifyItemChanged(deliveryItem);
    }

    /**
     * While the coupon dialog is closed the new list simply replaces mCouponList. While it is open
     * the list goes to the dialog instead, after marking as selected each new coupon whose first
     * code equals that of a coupon selected in the old list.
     */
    @Override
    public void showCanUseCoupons(List<QhCouponContentData> resultList) {
        if (couponsDialog == null || !couponsDialog.isVisible()) {
            mCouponList = resultList;
            couponItem.setCouponList(resultList);
            notifyItemChanged(couponItem);
            return;
        }

        // 恢复已经选中的券；
        ArrayList<QhCouponContentData> oldList = couponsDialog.getCouponList();
        if (resultList != null && !resultList.isEmpty() && oldList != null && !oldList.isEmpty()) {
            for (QhCouponContentData oldItem : oldList) {
                if (oldItem != null && oldItem.isSelected()) {
                    // 说明选中了此券
                    String oldCode = oldItem.getCouponCodes().get(0);
                    for (QhCouponContentData newItem : resultList) {
                        // 恢复选中状态
                        if (!TextUtils.isEmpty(oldCode) && TextUtils.equals(oldCode, newItem.getCouponCodes().get(0))) {
                            newItem.setSelected(true);
                        }
                    }
                }
            }
        }

        couponsDialog.updateCouponsData((ArrayList) resultList);
    }

    /**
     * Reloaded balance after returning from the card page; the row is updated in place or inserted
     * at its sorted position if it was not yet shown.
     */
    @Override
    public void showBlcard(String blcard) {
        mBeforPayHelper.setTotalBLCard(blcard);
        mBeforPayHelper.refreshMoney();
        notifyItemChangedOrInsert(beforePayBlcardItem);
    }

    /**
     * Runs only once per page: the first call stores the three totals and inserts the rows that
     * now have values, later calls return at once. Rows are inserted before the first row with
     * type above 5, or before the last row if none exists.
     */
    @Override
    public void showBeforePay(String totalIntegral, String totalEcp, String totalBlcard) {
        if (mBeforPayHelper.isInitedBeforePay()) {
            return;
        }

        // 如果相关字段返回，表示展示，则只能执行一次；
        mBeforPayHelper.setInitedBeforePay(true);

        mBeforPayHelper.setTotalIntegral(totalIntegral);
        mBeforPayHelper.setTotalEcp(totalEcp);
        mBeforPayHelper.setTotalBLCard(totalBlcard);
        mBeforPayHelper.refreshMoney();

        List<ItemViewData> beforePayLit = new ArrayList<>();
        if (!TextUtils.isEmpty(mBeforPayHelper.getTotalIntegral())) {
            beforePayLit.add(beforePayIntegralItem);
        }
        if (!TextUtils.isEmpty(mBeforPayHelper.getTotalEcp())) {
            beforePayLit.add(beforePayEcpItem);
        }
        if (!TextUtils.isEmpty(mBeforPayHelper.getTotalBLCard())) {
            beforePayLit.add(beforePayBlcardItem);
        }

        if (beforePayLit.isEmpty()) {
            return;
        }

        // Defaults to just before the money summary, which initOrRefreshData always appends last.
        int insertPos = mDatas.size() - 1;
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getType() > 5) {
                insertPos = i;
                break;
            }
        }

        for (int i = 0; i < beforePayLit.size(); i++) {
            ItemViewData data = beforePayLit.get(i);
            mDatas.add(insertPos + i , data);
        }
        adapter.notifyItemRangeInserted(insertPos, beforePayLit.size());
    }

    /**
     * A null result clears the coupon discount, the recalculated payable and the recalculated
     * activity total, so the page falls back to the order's own amounts.
     */
    @Override
    public void showCouponDiscount(ScCalculationCouponBean scCalculationCouponBean) {
        String couponDis = null;
        String needPayAmount = null;
        String activityTotal = null;
        if (scCalculationCouponBean != null) {
            couponDis = scCalculationCouponBean.getTotalCouponAmount();
            needPayAmount = scCalculationCouponBean.getNeedPayAmount();
            activityTotal = scCalculationCouponBean.getActivityTotal();
        }

        mBeforPayHelper.setCouponDiscount(couponDis);
        mBeforPayHelper.setNeedPayAmountAfterCalCoupon(needPayAmount);
        mBeforPayHelper.setActivityTotalAfterCalCoupon(activityTotal);

        updatePageWhenSelectedCouponsChanged();
    }

    /**
     * Finds the row by identity and refreshes only it; a row not currently listed, such as a
     * hidden delivery row, gets no refresh.
     */
    public void notifyItemChanged(ItemViewData data) {
        for (int i = 0; i < mDatas.size(); i++) {
            ItemViewData item = mDatas.get(i);
            if (item == data) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Refreshes the row if listed; otherwise inserts it before the first row with a larger type,
     * or appends it. This keeps rows sorted by type, for example a type-7 row goes in front of the
     * first type-8 row.
     */
    public void notifyItemChangedOrInsert(ItemViewData data) {
        boolean inDatas = false;
        for (int i = 0; i < mDatas.size(); i++) {
            ItemViewData item = mDatas.get(i);
            if (item == data) {
                adapter.notifyItemChanged(i);
                inDatas = true;
                break;
            } else if(item.getType() > data.getType()){
                mDatas.add(i, data);
                adapter.notifyItemInserted(i);
                inDatas = true;
                break;
            }
        }

        if (!inDatas) {
            mDatas.add(data);
            adapter.notifyItemInserted(mDatas.size() - 1);
        }
    }

    /**
     * Reads the final payable from the helper, so refreshMoney must have run since the last
     * change.
     */
    private void showOrderPay() {
        String showPay = "应付： ¥ " + mBeforPayHelper.getOrderPay();
        tvDealWith.setText(showPay);
    }

    /**
     * Recomputes after a delivery change, then refreshes every row from the delivery row to the
     * end, since freight changes all amounts below it.
     */
    private void updatePageWhenDeliveryChanged(ScQueryWeight weightInfo) {
        // 1、更新相关数据
        updateDataWhenDeliveryChanged(weightInfo);

        // 2、更新订单金额
        showOrderPay();

        // 局部刷新，运费以下均刷新
        for (int i = 0; i < mDatas.size(); i++) {
            ItemViewData item = mDatas.get(i);
            if (item.getType() == ItemViewData.TYPE_DELIVERY) {
                adapter.notifyItemRangeChanged(i, mDatas.size() - i);
                break;
            }
        }
    }

    /**
     * Any delivery change invalidates coupon results and deductions, so the coupon figures, every
     * coupon selection and all three deduction switches are cleared before the new weight is
     * stored and amounts recomputed.
     */
    private void updateDataWhenDeliveryChanged(ScQueryWeight weightInfo) {
        mBeforPayHelper.setCouponDiscount(null);
        mBeforPayHelper.setNeedPayAmountAfterCalCoupon(null);
        mBeforPayHelper.setActivityTotalAfterCalCoupon(null);
        if (mCouponList != null) {
            for (QhCouponContentData itemData : mCouponList) {
                if (itemData != null) {
                    itemData.setSelected(false);
                }
            }
        }
        mBeforPayHelper.setCheckedEcp(false);
        mBeforPayHelper.setCheckedIntegral(false);
        mBeforPayHelper.setCheckedBLCard(false);

        mBeforPayHelper.setScQueryWeight(weightInfo);

        mBeforPayHelper.refreshMoney();
    }

    /**
     * Refreshes rows from the first one with type 5 or more, which relies on the type ordering
     * kept in mDatas.
     */
    private void updatePageWhenBeforePayChanged() {
        // 计算各抵扣金额；
        mBeforPayHelper.refreshMoney();

        // 更新应付；
        showOrderPay();

        for (int i = 0; i < mDatas.size(); i++) {
            ItemViewData item = mDatas.get(i);
            if (item.getType() >= 5) {
                adapter.notifyItemRangeChanged(i, mDatas.size() - i);
                break;
            }
        }
    }

    /**
     * A coupon change resets all three deductions, since their usable amounts depend on the new
     * payable, then refreshes from the first row with type 4 or more.
     */
    private void updatePageWhenSelectedCouponsChanged() {
        mBeforPayHelper.setCheckedEcp(false);
        mBeforPayHelper.setCheckedIntegral(false);
        mBeforPayHelper.setCheckedBLCard(false);
        mBeforPayHelper.refreshMoney();

        showOrderPay();

        for (int i = 0; i < mDatas.size(); i++) {
            ItemViewData item = mDatas.get(i);
            if (item.getType() >= 4) {
                adapter.notifyItemRangeChanged(i, mDatas.size() - i);
                break;
            }
        }
    }

    /**
     * Collects the chosen deduction amounts; any chosen deduction sends them to the password
     * check, otherwise the order is submitted at once with an empty password.
     */
    private void attemptSubmitOrder() {
        // 选中了任何一个支付方式，都需要执行支付密码校验功能；
        boolean needCheckPwd = false;

        String jf = null;
        String ecp = null;
        String blCard = null;

        if (mBeforPayHelper.isCheckedIntegral()) {
            jf = mBeforPayHelper.getIntegralMoney();
            needCheckPwd = true;
        }
        // ECP counts only when the cart allows it, matching the same test in submitOrder.
        if (mBeforPayHelper.isEcpEnable() && mBeforPayHelper.isCheckedEcp()) {
            ecp = mBeforPayHelper.getEcpMoney();
            needCheckPwd = true;
        }
        if (mBeforPayHelper.isCheckedBLCard()) {
            blCard = mBeforPayHelper.getBlCardMoney();
            needCheckPwd = true;
        }

        if (needCheckPwd) {
            mPresenter.isPayPwdValidate(jf, ecp, blCard);
        } else {
            submitOrder("");
        }
    }

    /**
     * Builds a fresh password dialog each time; confirming validates the password, and the forgot
     * link opens the H5 page for setting it again.
     */
    @Override
    public void showInputPwdDialog() {
        if (inputPwdDialog != null && inputPwdDialog.isVisible()) {
            inputPwdDialog.dismiss();
        }

        inputPwdDialog = new QhConfirmOrderInputPwdDialog();
        inputPwdDialog.setCancelable(true);
        inputPwdDialog.setOnInputPwdDialogListener(new QhConfirmOrderInputPwdDialog.OnInputPwdDialogListener() {
            @Override
            public void onClickCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickOk(Dialog dialog, String pwd) {
                dialog.dismiss();
                validPayPwd(pwd);
            }

            @Override
            public void onClickForgetPwd(Dialog dialog) {
                // 跳转H5页面， 再次设置支付密码；
                QhHandleMainCompnentHelper.gotoiIxrarexH5(NetworkConfig.getH5Url() + "#/userCenter/checkPhone", ScConfirmOrderActivity.this);
                dialog.dismiss();
            }
        });
        inputPwdDialog.show(getSupportFragmentManager(), QhConfirmOrderInputPwdDialog.class.getSimpleName());
    }

    /**
     * A status of "0" or the given result code submits the order with this password, status "1"
     * opens the H5 page to set one, and any other result shows the server message if it has one.
     * Network errors show the exception message.
     */
    private void validPayPwd(String pwd) {
        mPresenter.validPayPwd(pwd, new ApiCallback<QhValidPayPwdResponse>() {
            @Override
            public void onSuccess(QhValidPayPwdResponse response) {
                if (TextUtils.equals("0", response.getStatus()) || TextUtils.equals("00100000", response.getResCode())) {
                    // 校验通过
                    submitOrder(pwd);
                } else if (TextUtils.equals("1", response.getStatus())) {
                    // 表示未设置密码
                    QhHandleMainCompnentHelper.gotoiIxrarexH5(NetworkConfig.getH5Url() + "#/userCenter/payPw", ScConfirmOrderActivity.this);
                } else {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                if (!TextUtils.isEmpty(e.getMessage())) {
                    showToast(e.getMessage());
                }
            }
        });
    }

    /**
     * Sends type "1" with address, coordinates and freight when delivery is on, otherwise type "2"
     * with no location. Each deduction is sent only when chosen, and the goods amount prefers the
     * coupon-recalculated activity total over the order's own.
     */
    @Override
    public void submitOrder(String pwd) {
        showLoading();
        String longi = null;
        String latti = null;
        String dlvType = null;
        QhPreAddrInfoBean address = null;
        String delivryMoney = null;
        if (deliveryItem != null && deliveryItem.isOpenDelivery()) {
            // 配送
            dlvType = "1";
            address = deliveryItem.getQhPreAddrInfoBean();

            latti = deliveryItem.getLantitude();
            longi = deliveryItem.getLongitude();
            delivryMoney = mBeforPayHelper.getDeliveryMoney();
        } else {
            // 自提，不需要经纬度
            dlvType = "2";
        }

        // 各抵扣方式的抵扣金额
        String jf = null;
        String ecp = null;
        String blCard = null;

        if (mBeforPayHelper.isCheckedIntegral()) {
            jf = mBeforPayHelper.getIntegralMoney();
        }
        if (mBeforPayHelper.isEcpEnable() && mBeforPayHelper.isCheckedEcp()) {
            ecp = mBeforPayHelper.getEcpMoney();
        }
        if (mBeforPayHelper.isCheckedBLCard()) {
            blCard = mBeforPayHelper.getBlCardMoney();
        }

        String goodsMoney = mBeforPayHelper.getActivityTotalAfterCalCoupon();

        // Empty when no coupon recalculation has happened or after it was cleared.
        if (TextUtils.isEmpty(goodsMoney)) {
            goodsMoney = mBeforPayHelper.getTotalDiscount();
        }

        mPresenter.requestsubmitOrder(goodsMoney, orderInfoBean.getTokenId(), channel, pkgList,
                mCouponList, address, sendDate, endTime, startTime,
                dlvType, latti, longi, delivryMoney, jf, ecp, blCard, pwd);
    }

    /**
     * Marks the result as OK for the caller before anything else. A total of zero or below goes
     * straight to the success page with pay way "-1"; otherwise it builds the cashier parameters
     * from the response and calls the cashier component.
     */
    @Override
    public void goCashier(JSONObject o) {
        setResult(Activity.RESULT_OK);

        if (o == null) {
            return;
        }

        try {
            allNeedMoney = o.optString("allNeedMoney");
            BigDecimal btotal = new BigDecimal(allNeedMoney);
            BigDecimal b0 = new BigDecimal("0");
            int compare = btotal.compareTo(b0);
            if (compare <= 0) {
                // 支付成功，全部优惠
                JSONArray orderNoList = o.getJSONArray("orderNoList");
                JSONObject jsonObject = orderNoList.optJSONObject(0);
                orderNo = jsonObject.optString("orderNo");
                goSuccess("-1");
                finish();
                return;
            }

            JSONObject orderNoFirst = o.getJSONArray("orderNoList").optJSONObject(0);
            JSONObject channelJSONObject = new JSONObject();
            // The same request code is checked in onActivityResult to recognise the cashier's
            // reply.
            channelJSONObject.put("requestCode", 0x1701);

            JSONObject openThirdParty = new JSONObject();
            openThirdParty.put("merId", "YOUR_MERCHANT_ID");

            String memberId = "";
            if (YKUserInfoUtil.isLogin()) {
                memberId = YKUserInfoUtil.getMemberId();
            }

            openThirdParty.put("memberId", memberId);
            openThirdParty.put("merOrderNo", o.optString("payNo"));

            // saleTime is parsed with the full pattern and then split into a date part and a time
            // part for the cashier.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            SimpleDateFormat sdf2 = new SimpleDateFormat("HHmmss", Locale.CHINA);
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = null;
            try {
                date = sdf3.parse(o.optString("saleTime"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Without a parseable sale time the cashier is not opened and the page stays open.
            if (date == null) {
                showToast("订单时间有误");
                return;
            }
            openThirdParty.put("tranDate", sdf.format(date));
            openThirdParty.put("tranTime", sdf2.format(date));
            openThirdParty.put("orderExpiryEndTime", o.optString("activeTime"));
            // Rounded half up to two places, so "12.345" becomes "12.35"; the same string is used
            // for both orderAmt and discountAmt.
            String alNeedMoneyStr = btotal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            openThirdParty.put("orderAmt", alNeedMoneyStr);//订单金额
            openThirdParty.put("discountAmt", alNeedMoneyStr);//减免金额
            openThirdParty.put("marAfterUrl", o.optString("omsNotifyUrlByOrder"));// 商家通知URL
            // SubId repeats the first order's packageId twice inside brackets.
            openThirdParty.put("SubId", "[" + orderNoFirst.optString("packageId") + "," + orderNoFirst.optString("packageId") + "]");
            channelJSONObject.put("params", openThirdParty);

            orderNo = orderNoFirst.optString("orderNo");

            CC.obtainBuilder("BLCashierComponent")
                    .setContext(getContext())
                    .setParams(channelJSONObject)
                    .setActionName("actionCashier")
                    .build()
                    .call();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到购买成功
     */
    private void goSuccess(String payway) {
        // Sends the order number, total, pay way and whether delivery was chosen to the success
        // page; a JSON error only skips the remaining fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("allNeedMoney", allNeedMoney);
            jsonObject.put("userPayType", payway);
            jsonObject.put("deliveryOrder", deliveryItem.isOpenDelivery());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QhRouter.navigate(this, "map_sc_success", jsonObject.toString());
    }

    /**
     * Handles the cashier reply and the address picker reply; any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page closes after any cashier reply; only status "1" opens the success page, other
        // statuses show the message if present.
        if (resultCode == 0x14 && requestCode == 0x1701) {// 商城支付回调
            String status = data.getStringExtra("PayStatue");
            if (TextUtils.equals(status, "1")) {
                String payway = data.getStringExtra("userPayType");
                goSuccess(payway);
            } else {
                if (!TextUtils.isEmpty(data.getStringExtra("Message"))) {
                    showToast(data.getStringExtra("Message"));
                }
            }
            finish();
        } else if (requestCode == 5890 && resultCode == Activity.RESULT_OK) {// 选择收货地址后
            // A new address resets the delivery slot, coupons and deductions; with a parsed
            // address it then requests freight, delivery times and coupons again. Any parse
            // failure is caught, leaving later steps unrun.
            try {
                JSONObject obj = new JSONObject(data.getStringExtra("jsonBody"));
                Gson gson = new Gson();
                QhPreAddrInfoBean addressInfo = gson.fromJson(obj.optString("selected_address", ""), QhPreAddrInfoBean.class);

                String longitude = obj.optString("longitude");
                String lantitude = obj.optString("lantitude");

                deliveryItem.setQhPreAddrInfoBean(addressInfo);
                deliveryItem.setLongitude(longitude);
                deliveryItem.setLantitude(lantitude);

                // 配送时间信息重置
                sendDate = null;
                startTime = null;
                endTime = null;

                updateDataWhenDeliveryChanged(null);

                adapter.notifyDataSetChanged();
                showOrderPay();

                if (addressInfo != null) {
                    mPresenter.queryFreight(addressInfo, longitude, lantitude, orderInfoBean.getTokenId());
                    mPresenter.queryTimelyDelivery(storeInfoBean.getStoreType(), storeInfoBean.getStoreCode());
                    mPresenter.getCoupon(storeInfoBean.getStoreCode(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the address list, passing the current address id when one is set and the store as
     * JSON; the choice returns through onActivityResult with code 5890.
     */
    private void gotoUserAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("flag", "from_sc_confirm");
        QhPreAddrInfoBean selectedAddress = deliveryItem.getQhPreAddrInfoBean();
        if (selectedAddress != null) {
            map.put("addressId", selectedAddress.getAddressId());
        }
        Gson gson = new Gson();
        map.put("currStore", gson.toJson(storeInfoBean));
        String jsonBody = gson.toJson(map);

        QhNavigationData navigationData = new QhNavigationData();
        navigationData.setActivity(this);
        navigationData.setDestPage("map_qh_address_list");
        Bundle bundle = new Bundle();
        bundle.putString("jsonBody", jsonBody);
        navigationData.setExtras(bundle);
        navigationData.setRequestCode(5890);//选择收货地址的请求码
        QhRouter.navigate(navigationData);
    }

    /**
     * Cancels all pending requests, so their results are dropped; responses expected while the
     * page is paused do not arrive.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPresenter.cancelAllApiCall();
    }

    /**
     * Only after the card page was opened does it reload the balance, and it clears the flag so
     * the next resume does not reload again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (gotoBlcardPage) {
            // 重新刷新蓝卡余额；
            mPresenter.getWalletQueryBalance();
            gotoBlcardPage = false;
        }
    }

    /**
     * The presenter is destroyed and cleared before the base class teardown, so later callbacks
     * must not touch it.
     */
    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        mPresenter = null;
        super.onDestroy();
    }
}
