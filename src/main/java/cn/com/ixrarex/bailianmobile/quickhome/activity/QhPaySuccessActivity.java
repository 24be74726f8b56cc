/*
 * After an order is paid or submitted, this screen reads the payment type, amount, order number
 * and an "isHTC" flag from the JSON body to fill its header, then issues three requests through
 * the presenter. The site-resource reply can fill a carousel (resource 6090) and a lucky-draw
 * image (resource 6094), whose visibility depends on a follow-up eligibility request. A non-empty
 * coupon-template reply opens a full-screen popup. The order-details reply replaces the amount
 * text and stores the details that the popup's button needs to request a coupon. Every click goes
 * through one listener that dispatches by view id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhCouponTemplateBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhShakeForCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhPaySuccessPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoLoader;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoViewBinder;
import cn.lightsky.infiniteindicator.IndicatorConfiguration;
import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.OnPageClickListener;
import cn.lightsky.infiniteindicator.Page;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.indicator.PageIndicator;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QhPaySuccessActivity extends QhBaseActivity {

    private QhPaySuccessPresenter presenter;
    private String orderNo;
    private ImageView img_pay_type_1;
    private TextView tv_pay_type;
    private TextView tv_pay_money;
    private InfiniteIndicator ii_banner;
    private PopupWindow blowPopupWindow;
    private LinearLayout base_layout;
    private SimpleDraweeView img_luck_draw;
    private QhResOrderDetails details;
    private YkResourceEntity bean6094;
    private boolean isHTC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_pay_success);
        // The views are looked up before initVariables because it writes to them straight away.
        ii_banner = (InfiniteIndicator) findViewById(R.id.ii_banner);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        img_pay_type_1 = (ImageView) findViewById(R.id.img_pay_type_1);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
        img_luck_draw = (SimpleDraweeView) findViewById(R.id.img_luck_draw);
        base_layout = (LinearLayout) findViewById(R.id.base_layout);
        initVariables();
    }

    protected void initVariables() {
        // When the body is empty, none of the header is set and orderNo stays null, so
        // getDetailsInfo below receives null.
        String payMoney = "";
        String payType = "";
        try {
            if (!TextUtils.isEmpty(getJsonBody())) {
                JSONObject jsonObject = new JSONObject(getJsonBody());
                payType = jsonObject.optString("userPayType");
                // Each known payment code picks an icon and a label. A code that matches none of
                // these leaves the pay-type row as the layout defines it.
                if (TextUtils.equals("0016_1", payType)) {
                    setPayType(R.drawable.qh_point, R.string.qh_type_0016_1);
                } else if (TextUtils.equals("0016_2", payType)) {
                    setPayType(R.drawable.qh_member, R.string.qh_type_0016_2);
                } else if (TextUtils.equals("0006", payType)) {
                    setPayType(R.drawable.qh_wechat, R.string.qh_type_0006);
                } else if (TextUtils.equals("0011", payType)) {
                    setPayType(R.drawable.qh_integration, R.string.qh_type_0011);
                } else if (TextUtils.equals("0018", payType)) {
                    setPayType(R.drawable.qh_bill, R.string.qh_type_0018);
                } else if (TextUtils.equals("0020", payType)) {
                    setPayType(R.drawable.qh_tenpay, R.string.qh_type_0020);
                } else if (TextUtils.equals("0024", payType)) {
                    setPayType(R.drawable.qh_alipay, R.string.qh_type_0024);
                } else if (TextUtils.equals("0028", payType)) {
                    setPayType(R.drawable.qh_anfubao, R.string.qh_type_0028);
                } else if (TextUtils.equals("0042", payType)) {
                    setPayType(R.drawable.yin_lian_pay_img, R.string.qh_type_0042);
                } else if (TextUtils.equals("0043", payType)) {
                    setPayType(R.drawable.qh_pay_ok_card, R.string.qh_type_0043);
                } else if (TextUtils.equals("0052", payType)) {
                    setPayType(R.drawable.qh_nonghang, R.string.qh_type_0052);
                }

                payMoney = "支付金额：¥ ";
                // A missing "isHTC" counts as false. When true, the pay-type row is hidden, the
                // title and success text are replaced, a tip line is shown, and a different amount
                // prefix is used.
                isHTC = jsonObject.optBoolean("isHTC", false);
                if (isHTC) {
                    payMoney = "订单金额：¥ ";
                    TextView title = (TextView) findViewById(R.id.center_txt);
                    TextView paySuccess = (TextView) findViewById(R.id.tv_pay_success_text);
                    findViewById(R.id.ll_pay_type).setVisibility(View.GONE);
                    TextView htcTips = (TextView) findViewById(R.id.tv_htc_pay_success_tip);
                    title.setText("提交成功");
                    paySuccess.setText("提交成功");
                    htcTips.setVisibility(View.VISIBLE);
                    htcTips.setText("请您留意短信提示，取货请出示自提码");
                }

                orderNo = jsonObject.optString("orderNo");
                // optString returns "" for a missing "allNeedMoney", and that empty string is what
                // formatPrice receives.
                payMoney += DoubleUtils.formatPrice(jsonObject.optString("allNeedMoney"));
                tv_pay_money.setText(payMoney);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // All five views share noDoubleClickListener, which tells them apart by id.
        img_luck_draw.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.iv_return).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_title_right).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_go_home).setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_go_order).setOnClickListener(noDoubleClickListener);

        // The three requests are issued back to back without waiting on each other. The fields
        // they read (isHTC, orderNo) are already set above.
        presenter = new QhPaySuccessPresenter(this);
        presenter.requestSiteResource(resourceApiCallback);
        presenter.requestCouponTemplate(couponTemplateApiCallback);
        presenter.getDetailsInfo(orderNo, orderDetailsApiCallback);
    }

    /**
     * resId1 is applied as the icon's background, and resId2 is a string resource for the label.
     */
    private void setPayType(int resId1, int resId2) {
        img_pay_type_1.setBackgroundResource(resId1);
        tv_pay_type.setText(resId2);
    }

    /**
     * The details are stored so a later img_btn click can read getParentOrderNo. Until they
     * arrive, that click does nothing. The amount text is rebuilt from getNeedMoney and overwrites
     * the body-based text. Outside the HTC path the prefix comes from qh_payment_amount instead of
     * a literal.
     */
    private void initOrderDetails(QhResOrderDetails details) {
        this.details = details;
        String payMoney = isHTC ? "订单金额：¥ " : getString(R.string.qh_payment_amount);
        payMoney += DoubleUtils.formatPrice(details.getNeedMoney());
        tv_pay_money.setText(payMoney);
    }

    /**
     * Looping is enabled only for two or more pages, so a single-page banner does not cycle.
     */
    private boolean getisLoop(ArrayList<Page> pages) {
        if (pages.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * Filters the given list in place, keeping only entries whose jump type is exactly "10001",
     * and returns that same list. The i-- after a removal re-checks the element that shifted into
     * slot i. Example: [A "0", B "10001", C "5"] removes A at i=0, keeps B at i=0, then removes C
     * at i=1, giving [B]. A null list is returned as null.
     */
    private List<YkResourceEntity> getJumpType10001Resource(List<YkResourceEntity> ykResourceEntityList) {
        if (ykResourceEntityList != null && ykResourceEntityList.size() > 0) {
            for (int i = 0; i < ykResourceEntityList.size(); i++) {
                if (!TextUtils.equals("10001", ykResourceEntityList.get(i).getJumpType())) {
                    ykResourceEntityList.remove(i);
                    i--;
                }
            }
        }
        return ykResourceEntityList;
    }

    /**
     * This needs blowPopupWindow to have been built by showGYIG. It hides the shake button,
     * message, coupon block and "use now" button, shows the go-home button, and shows tvMsg2
     * wrapped between qh_sorry and "!".
     */
    private void shakeForCouponFail(String tvMsg2) {
        View view = blowPopupWindow.getContentView();
        view.findViewById(R.id.img_btn).setVisibility(View.GONE);
        view.findViewById(R.id.tv_msg).setVisibility(View.GONE);
        view.findViewById(R.id.tv_smoke).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_immediate_use).setVisibility(View.GONE);
        view.findViewById(R.id.img_go_home).setVisibility(View.VISIBLE);
        view.findViewById(R.id.layou_coupon_info).setVisibility(View.GONE);
        TextView tvMsg2Text = (TextView) view.findViewById(R.id.tv_msg_2);
        tvMsg2Text.setVisibility(View.VISIBLE);
        tvMsg2Text.setText(getString(R.string.qh_sorry) + tvMsg2 + "!");
    }

    /**
     * This is the counterpart of shakeForCouponFail. It shows the coupon block, filled with the
     * offset amount and the description, plus the "use now" button, and hides the failure line and
     * the go-home button.
     */
    private void shakeForCouponSuccess(QhShakeForCouponBean shakeForCouponBean) {
        View view = blowPopupWindow.getContentView();
        view.findViewById(R.id.img_btn).setVisibility(View.GONE);
        view.findViewById(R.id.tv_msg).setVisibility(View.GONE);
        view.findViewById(R.id.tv_smoke).setVisibility(View.VISIBLE);
        view.findViewById(R.id.img_immediate_use).setVisibility(View.VISIBLE);
        view.findViewById(R.id.img_go_home).setVisibility(View.GONE);
        view.findViewById(R.id.tv_msg_2).setVisibility(View.GONE);
        view.findViewById(R.id.layou_coupon_info).setVisibility(View.VISIBLE);
        TextView tvDiscountProperty = (TextView) view.findViewById(R.id.tv_offset_amount);
        TextView tvBottomMsg = (TextView) view.findViewById(R.id.tv_msg_3);
        tvDiscountProperty.setText(shakeForCouponBean.getOffsetAmount());
        tvBottomMsg.setText(shakeForCouponBean.getCouponDesc());
    }

    /**
     * The layout is inflated with base_layout as parent only for layout params and is not attached
     * to it. The popup fills the screen and is focusable. Its clickable parts all route to
     * noDoubleClickListener, where a tap on frame_layout or img_close dismisses it and img_btn
     * requests a coupon.
     */
    private void showGYIG() {
        View view = LayoutInflater.from(this).inflate(R.layout.qh_blow_layout, base_layout, false);
        blowPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.MATCH_PARENT, true);
        view.findViewById(R.id.frame_layout).setOnClickListener(noDoubleClickListener);
        view.findViewById(R.id.img_btn).setOnClickListener(noDoubleClickListener);
        view.findViewById(R.id.img_close).setOnClickListener(noDoubleClickListener);
        view.findViewById(R.id.img_go_home).setOnClickListener(noDoubleClickListener);
        view.findViewById(R.id.img_immediate_use).setOnClickListener(noDoubleClickListener);
        blowPopupWindow.showAtLocation(base_layout, Gravity.CENTER, 0, 0);
    }

    /**
     * Uses the same in-place filtering as getJumpType10001Resource, but keeps jump types "0", "69"
     * and "10001". If none remain, the method returns before the banner is made visible.
     */
    private void setCarousel(final List<YkResourceEntity> ykResourceEntityList) {
        for (int j = 0; j < ykResourceEntityList.size(); j++) {
            if (!isJumpType0or69or10001(ykResourceEntityList.get(j).getJumpType())) {
                ykResourceEntityList.remove(j);
                j--;
            }
        }
        if (ykResourceEntityList.size() == 0) {
            return;
        }
        ii_banner.setVisibility(View.VISIBLE);
        ArrayList<Page> pages = new ArrayList<>();
        for (int j = 0; j < ykResourceEntityList.size(); j++) {
            // Each page id is its index as a string. The click handler uses the page position to
            // index this same filtered list, so the two must stay aligned.
            Page page = new Page("" + j, ykResourceEntityList.get(j).getMediaUrl());
            pages.add(page);
        }
        IndicatorConfiguration configuration = new IndicatorConfiguration.Builder()
                .imageLoader(new FrescoLoader())
                .position(IndicatorConfiguration.IndicatorPosition.Center_Bottom)
                .viewBinder(new FrescoViewBinder())
                .isLoop(getisLoop(pages))
                .onPageClickListener(new OnPageClickListener() {
                    @Override
                    public void onPageClick(int position, Page page) {
                        QhResourceHelper.clickResource(QhPaySuccessActivity.this, ykResourceEntityList.get(position));
                    }
                })
                .build();
        // Order used here: init with the configuration, load the pages, create the indicator,
        // style it if it is a CircleIndicator, refresh, then start cycling.
        ii_banner.init(configuration);
        ii_banner.notifyDataChange(pages);
        ii_banner.initIndicator();
        PageIndicator pageIndicator = ii_banner.getPagerIndicator();
        if (null != pageIndicator && pageIndicator instanceof CircleIndicator) {
            CircleIndicator circleIndicator = (CircleIndicator) pageIndicator;
            // Sizes are given in dp and scaled by density. For example, at density 3.0 the radius
            // is 4 × 3 = 12 px and the stroke is 3 px.
            float dm = getResources().getDisplayMetrics().density;
            circleIndicator.setRadius(4 * dm);
            // The colours are ARGB ints. A stroke colour with alpha 0x00 draws no visible stroke.
            circleIndicator.setPageColor(0xAAAAAAAA);
            circleIndicator.setFillColor(0xBBFF774F);
            circleIndicator.setStrokeColor(0x00000000);
            circleIndicator.setStrokeWidth(1 * dm);
        }
        ii_banner.notifyDataChange();
        ii_banner.start();
    }

    /**
     * Only these three exact strings return true. Null or any other value returns false.
     */
    private boolean isJumpType0or69or10001(String jumpType) {
        if (TextUtils.equals("0", jumpType)) return true;
        if (TextUtils.equals("69", jumpType)) return true;
        if (TextUtils.equals("10001", jumpType)) return true;
        return false;
    }

    /**
     *  防双击点击事件
     */
    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            // Five ids return to the home screen and close this one. tv_go_order opens the order
            // detail for orderNo. img_btn asks for a coupon. img_close and frame_layout dismiss
            // the popup. img_luck_draw opens the lucky-draw resource.
            int id = v.getId();
            if (id == R.id.iv_return ||
                    id == R.id.tv_title_right ||
                    id == R.id.tv_go_home ||
                    id == R.id.img_go_home ||
                    id == R.id.img_immediate_use) {
                QhToQuickHomeParams.Builder builder = new QhToQuickHomeParams.Builder();
                builder.specifyTab(0, null);
                String json = builder.buildJson();
                QhRouter.navigate(QhPaySuccessActivity.this, "map_qh_home", json);
                finish();
            } else if (id == R.id.tv_go_order) {
                JsonObject body = new JsonObject();
                // The order detail route receives its order number under the key "orderId", built
                // from orderNo.
                body.addProperty("orderId", orderNo);
                QhRouter.navigate(QhPaySuccessActivity.this, "map_qh_order_detail", body.toString());
                finish();
            } else if (id == R.id.img_btn) {
                // Without order details, a tap on the shake button is ignored, because the parent
                // order number is not yet known.
                if (details != null) {
                    presenter.requestShakeForCoupon(details.getParentOrderNo(), shakeForCouponApiCallback);
                }
            } else if (id == R.id.img_close || id == R.id.frame_layout) {
                // These ids exist only inside the popup view, so blowPopupWindow has been built by
                // showGYIG whenever they are clicked.
                blowPopupWindow.dismiss();
            } else if (id == R.id.img_luck_draw) {
                // bean6094 is set in the resource callback before the eligibility request whose
                // success can make this image visible.
                QhResourceHelper.clickResource(QhPaySuccessActivity.this, bean6094);
            }
        }
    };

    /**
     *  获取订单详情ApiCallback
     */
    private ApiCallback<QhResOrderDetails> orderDetailsApiCallback = new ApiCallback<QhResOrderDetails>() {
        @Override
        public void onSuccess(QhResOrderDetails resOrderDetails) {
            initOrderDetails(resOrderDetails);
        }

        @Override
        public void onError(Exception e) {

        }
    };

    /**
     *  获取站点资源Request图片ControllerListener
     */
    private ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(
                String id,
                @Nullable ImageInfo imageInfo,
                @Nullable Animatable anim) {
            // The image is resized to the full screen width while keeping its aspect ratio. For
            // example, a 750×300 image on a 1080 px screen gives scale 1.44 and a height of 432
            // px. Images with no size or a zero dimension leave the view unchanged.
            if (imageInfo == null) {
                return;
            }
            if (imageInfo != null && imageInfo.getHeight() > 0 && imageInfo.getWidth() > 0) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screeWidth = dm.widthPixels;
                ViewGroup.LayoutParams lp = img_luck_draw.getLayoutParams();
                float scale = screeWidth / (float) imageInfo.getWidth();
                lp.height = (int) (scale * imageInfo.getHeight());
                lp.width = screeWidth;
                img_luck_draw.setLayoutParams(lp);
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {

        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

        }
    };

    /**
     *  获取站点资源ApiCallback
     */
    private ApiCallback<List<QhResourceListBean>> resourceApiCallback = new ApiCallback<List<QhResourceListBean>>() {
        @Override
        public void onSuccess(List<QhResourceListBean> resourceListBeans) {
            // Resource ids are compared as strings. A list that comes back null or empty from
            // filterResourcesList does nothing.
            List<QhResourceListBean> multiSourceBeanList = QhResourceHelper.filterResourcesList(resourceListBeans);
            if (multiSourceBeanList != null && multiSourceBeanList.size() > 0) {
                for (int j = 0; j < multiSourceBeanList.size(); j++) {
                    QhResourceListBean bean = multiSourceBeanList.get(j);
                    if (TextUtils.equals("6090", String.valueOf(bean.getResourceId()))) {
                        setCarousel(bean.getOnlineDeployList());
                    } else if (TextUtils.equals("6094", String.valueOf(bean.getResourceId()))) {
                        // 抽奖资源位：取跳转类型为10001的第一个资源
                        List<YkResourceEntity> ykResourceEntityList = getJumpType10001Resource(bean.getOnlineDeployList());
                        if (ykResourceEntityList != null && ykResourceEntityList.size() > 0) {
                            bean6094 = ykResourceEntityList.get(0);
                            // controllerListener resizes img_luck_draw once the final image is
                            // set. The eligibility request below decides whether the image is
                            // shown at all.
                            img_luck_draw.setController(Fresco.newDraweeControllerBuilder()
                                    .setControllerListener(controllerListener)
                                    .setUri(bean6094.getMediaUrl())
                                    .build());
                            presenter.requestSettigCampDrawCoupons(bean6094.getJumpUrl(), isConditionsSatisfactionApiCallback);
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Exception e) {

        }
    };

    /**
     *  获取优惠券模板ApiCallback
     */
    private ApiCallback<String> couponTemplateApiCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String jsonObj) {
            try {
                // A reply without a "list" key throws JSONException, which is only logged, so no
                // popup appears.
                JSONObject json = new JSONObject(jsonObj.toString());
                Type listType = new TypeToken<List<QhCouponTemplateBean>>() {
                }.getType();
                List<QhCouponTemplateBean> list = new Gson().fromJson(json.getString("list"), listType);
                // Only whether the parsed list is non-empty decides whether the popup is shown.
                if (list != null && list.size() > 0) {
                    showGYIG();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {

        }
    };

    /**
     *  摇摇乐领红包ApiCallback
     */
    private ApiCallback<QhShakeForCouponBean> shakeForCouponApiCallback = new ApiCallback<QhShakeForCouponBean>() {
        @Override
        public void onSuccess(QhShakeForCouponBean shakeForCouponBean) {
            shakeForCouponSuccess(shakeForCouponBean);
        }

        @Override
        public void onError(Exception e) {
            // The exception message becomes the failure text shown in the popup.
            String tvMsg2 = e.getMessage();
            shakeForCouponFail(tvMsg2);
        }
    };

    /**
     *  判断是否是有抽奖资格API的ApiCallback
     */
    private ApiCallback<String> isConditionsSatisfactionApiCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String s) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // optDouble returns NaN when the key is missing or not numeric. NaN > 0 is false,
                // so the image visibility is left untouched. The same happens for 0.
                double remainMaxNumUserDay = jsonObject.optDouble("remainMaxNumUserDay");
                if (remainMaxNumUserDay > 0) {
                    img_luck_draw.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {

        }
    };

    @Override
    protected void onDestroy() {
        // The popup is dismissed so it is not left showing over a destroyed screen.
        if (blowPopupWindow != null)
            blowPopupWindow.dismiss();
        // stop is called even when setCarousel never started the banner, for example when no
        // resource matched.
        ii_banner.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Requests still pending when the screen pauses are cancelled through the presenter. They
        // are not reissued on resume, because initVariables runs only from onCreate.
        if (presenter != null) {
            presenter.cancelAllApiCall();
        }
    }
}
