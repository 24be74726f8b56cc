/*
 * Shows the result screen after a scan-and-buy payment: it reads the order's JSON body to draw an
 * order-number QR code, the amount, the payment-type icon and label, and an optional home-delivery
 * note. It then asks the presenter for site resources, whose callback fills a banner from resource
 * 6091 and a lucky-draw image from resource 6095. The draw image becomes visible only once a
 * second request reports a positive remaining count. The buttons route back to the home screen and
 * close this one, and pausing cancels every pending presenter call.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.presenter.ScSuccessPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhQRImageUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码购-二维码支付成功
 */
public class ScSuccessActivity extends QhBaseActivity implements OnPageClickListener{
    private ImageView ivPayType1;
    private ImageView ivPayType2;
    private TextView tvPayType;
    private TextView tvMoney;
    private TextView tvDeliveryTip;
    private ImageView ivQrCode;
    private TextView tvViewOrder;
    private TextView tvGoHome;
    private SimpleDraweeView sdvLuckDraw;
    private InfiniteIndicator iiBanner;

    private ScSuccessPresenter presenter;
    /**
     * First 6095 resource entry with jump type "10001"; it feeds the draw image and its click
     * target, and stays null until that resource arrives.
     */
    private YkResourceEntity bean6095;
    /**
     * Filtered banner entries; onPageClick indexes into it by page position, so its order must
     * match the pages built from it.
     */
    private List<YkResourceEntity> onlineDeployList;

    /**
     * Fresco listener that resizes the draw image to full screen width while keeping the loaded
     * image's aspect ratio.
     */
    private ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            if (imageInfo == null) {
                return;
            }

            // Zero sizes are skipped so the ratio below never divides by zero.
            if (imageInfo != null && imageInfo.getHeight() > 0 && imageInfo.getWidth() > 0) {
                int windowWidth = getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = sdvLuckDraw.getLayoutParams();
                // Width is divided before height is multiplied, in float; for example, a 1080 px
                // screen and a 750×300 image give 1080 / 750 × 300 = 432 px.
                layoutParams.height = (int) ((float) windowWidth / imageInfo.getWidth() * imageInfo.getHeight());
                layoutParams.width = windowWidth;
                sdvLuckDraw.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

        }

        @Override
        public void onFailure(String id, Throwable throwable) {
        }
    };

    /**
     * Handles the draw-eligibility reply; the image is only ever shown from here, and errors or
     * bad JSON leave it as the layout set it.
     */
    private ApiCallback<String> isConditionsSatisfactionApiCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String resp) {
            try {
                JSONObject o = new JSONObject(resp);
                // optDouble yields NaN for a missing key, and NaN > 0 is false, so a reply without
                // this field keeps the image hidden.
                double remainMaxNumUserDay = o.optDouble("remainMaxNumUserDay");
                if (remainMaxNumUserDay > 0) {
                    sdvLuckDraw.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
        }
    };

    /**
     * Receives the resource list from requestSiteResourceList; each bean is dispatched by its
     * resource id, and any other id is ignored.
     */
    private ApiCallback<List<QhResourceListBean>> apiCallback = new ApiCallback<List<QhResourceListBean>>() {
        @Override
        public void onSuccess(List<QhResourceListBean> beans) {
            if (beans == null || beans.size() <= 0) {
                return;
            }
            for (int i = 0; i < beans.size(); i++) {
                QhResourceListBean bean = beans.get(i);
                if (bean.getResourceId() == 6091) {
                    setBanner(bean);
                } else if (bean.getResourceId() == 6095) {
                    // The helper removes entries from the bean's own list, so only jump type
                    // "10001" entries remain in it afterwards.
                    List<YkResourceEntity> jumpType10001Resource = getJumpType10001Resource(bean.getOnlineDeployList());
                    if (jumpType10001Resource != null && jumpType10001Resource.size() > 0) {
                        bean6095 = jumpType10001Resource.get(0);
                        // The controller listener resizes the view when the image finishes
                        // loading, and the eligibility request goes out with the entry's jump URL.
                        sdvLuckDraw.setController(Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(bean6095.getMediaUrl()).build());
                        presenter.requestSettigCampDrawCoupons(bean6095.getJumpUrl(),isConditionsSatisfactionApiCallback);
                    }
                }
            }
        }

        /**
         * 过滤跳转类型后，将资源展示到轮播图
         */
        private void setBanner(QhResourceListBean bean) {
            // An empty or null list returns early and leaves the banner without pages or
            // configuration.
            if (bean.getOnlineDeployList() == null || bean.getOnlineDeployList().size() <= 0) {
                return;
            }
            onlineDeployList = bean.getOnlineDeployList();
            if (onlineDeployList == null || onlineDeployList.size() <= 0) {
                return;
            }
            for (int i = 0; i < onlineDeployList.size(); i++) {
                YkResourceEntity resourceEntity=onlineDeployList.get(i);
                String jumpType = resourceEntity.getJumpType();
                // Entries are removed in place and the index is stepped back, so the element
                // shifted into slot i is still checked; for example, removing index 1 from [a, b,
                // c] moves c to index 1, which the next pass visits.
                if (!isJumpType0or66or10001(jumpType)) {
                    onlineDeployList.remove(i);
                    i--;
                }
            }
            // Indicator styling applies only when the banner's indicator is a CircleIndicator;
            // radius and stroke width scale with screen density, so 3 dp radius is 9 px at density
            // 3.
            PageIndicator indicator = iiBanner.getPagerIndicator();
            if (indicator != null && indicator instanceof CircleIndicator) {
                CircleIndicator controlledIndicator = (CircleIndicator) indicator;
                float density = getResources().getDisplayMetrics().density;
                controlledIndicator.setRadius(density * 3);
                controlledIndicator.setPageColor(0xAAAAAAAA);
                controlledIndicator.setFillColor(0xBBFF774F);
                controlledIndicator.setStrokeColor(0x00000000);
                controlledIndicator.setStrokeWidth(density * 1);
            }
            boolean isLoop = false;
            List<Page> pages = new ArrayList<>();
            for (int i = 0; i < onlineDeployList.size(); i++) {
                YkResourceEntity onlineDeployBean = onlineDeployList.get(i);
                // Page ids are the list positions as strings, and each page shows the entry's
                // media URL.
                Page indicatorPage = new Page("" + i, onlineDeployBean.getMediaUrl());
                pages.add(indicatorPage);
            }

            // Looping is enabled only with two or more pages; a single page stays fixed.
            if (pages.size() > 1) {
                isLoop = true;
            }

            IndicatorConfiguration indicatorConfiguration = new IndicatorConfiguration.Builder()
                    .imageLoader(new FrescoLoader())
                    .position(IndicatorConfiguration.IndicatorPosition.Center_Bottom)
                    .viewBinder(new FrescoViewBinder())
                    .isLoop(isLoop)
                    .onPageClickListener(ScSuccessActivity.this)
                    .build();

            // The configuration is applied before the data, and both notifyDataChange overloads
            // are called in sequence.
            iiBanner.init(indicatorConfiguration);
            iiBanner.notifyDataChange(pages);
            iiBanner.notifyDataChange();
        }

        // Accepts jump types "0", "66" and "10001"; TextUtils.equals returns false for null, so an
        // entry without a jump type is dropped.
        private boolean isJumpType0or66or10001(String jumpType) {
            if(TextUtils.equals("0", jumpType)){
                return true;
            }else if(TextUtils.equals("66", jumpType)){
                return true;
            } else if (TextUtils.equals("10001", jumpType)) {
                return true;
            }
            return false;
        }

        @Override
        public void onError(Exception e) {
        }
    };

    /**
     * Filters the given list in place and returns the same list, which may be null or empty when
     * the input was.
     */
    private List<YkResourceEntity> getJumpType10001Resource(List<YkResourceEntity> resourceList) {
        if (resourceList != null && resourceList.size()>0) {
            for (int j = 0; j < resourceList.size(); j++) {
                YkResourceEntity resourceEntity=resourceList.get(j);
                String jumpType = resourceEntity.getJumpType();
                // The index is decremented after each removal so no entry is skipped when later
                // entries shift left.
                if (!TextUtils.equals("10001", jumpType)) {
                    resourceList.remove(j);
                    j--;
                }
            }
        }
        return resourceList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and initView must run before
        // initVariables touches those fields.
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_sc_success);
        initView();
        initVariables();
    }

    private void initView() {
        ivPayType1 = (ImageView) findViewById(R.id.iv_pay_type_1);
        ivPayType2 = (ImageView) findViewById(R.id.iv_pay_type_2);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvDeliveryTip = (TextView) findViewById(R.id.tv_delivery_tip);
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        tvViewOrder = (TextView) findViewById(R.id.tv_view_order);
        tvGoHome = (TextView) findViewById(R.id.tv_go_home);
        sdvLuckDraw = (SimpleDraweeView) findViewById(R.id.sdv_luck_draw);
        iiBanner = (InfiniteIndicator) findViewById(R.id.ii_banner);
    }

    protected void initVariables() {
        try {
            // getString throws when "orderNo" is missing, which skips the amount, pay type and
            // delivery note, while the listeners and the resource request below still run.
            JSONObject jsonBody = new JSONObject(getJsonBody());
            String orderNo = jsonBody.getString("orderNo");
            // The order number is encoded as a QR bitmap of size 165 by 165.
            ivQrCode.setImageBitmap(QhQRImageUtils.createQRImage(orderNo, 165, 165));
            double allNeedMoney = jsonBody.optDouble("allNeedMoney");
            tvMoney.setText(DoubleUtils.formatPrice(allNeedMoney));
            //0006-微信;0016_1-积分支付;0016_2-会员卡
            String userPayType = jsonBody.optString("userPayType");
            setPayType(userPayType);
            //送货到家
            boolean deliveryOrder = jsonBody.optBoolean("deliveryOrder", false);
            tvDeliveryTip.setVisibility(deliveryOrder ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // OnSingleClickListener is used for all three clickable views, so taps route through
        // onSingleClick.
        tvViewOrder.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                doViewOrder();
            }
        });
        tvGoHome.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                goHome();
            }
        });
        // bean6095 may still be null if the 6095 resource never arrived; it is passed to the
        // helper as is.
        sdvLuckDraw.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                QhResourceHelper.clickResource(ScSuccessActivity.this, bean6095);
            }
        });

        // The presenter is created only here, after the views exist, because its callbacks update
        // those views.
        presenter = new ScSuccessPresenter(this);
        presenter.requestSiteResourceList(apiCallback);
    }

    /**
     * Maps a payment code to an icon and label; a code matching none of the branches leaves both
     * views as the layout defined them.
     */
    private void setPayType(String userPayType) {
        //0006-微信
        if (TextUtils.equals("0016_1", userPayType)) {
            //积分
            setPayType(R.drawable.qh_point, R.string.qh_type_0016_1);
        } else if (TextUtils.equals("0016_2", userPayType)) {
            //会员卡
            setPayType(R.drawable.qh_member, R.string.qh_type_0016_2);
        } else if (TextUtils.equals("0006", userPayType)) {
            //微信
            setPayType(R.drawable.qh_wechat, R.string.qh_type_0006);
        } else if (TextUtils.equals("0011", userPayType)) {
            setPayType(R.drawable.qh_integration, R.string.qh_type_0011);
        } else if (TextUtils.equals("0018", userPayType)) {
            setPayType(R.drawable.qh_bill, R.string.qh_type_0018);
        } else if (TextUtils.equals("0020", userPayType)) {
            //微信支付
            setPayType(R.drawable.qh_tenpay, R.string.qh_type_0020);
        } else if (TextUtils.equals("0024", userPayType)) {
            //支付宝
            setPayType(R.drawable.qh_alipay, R.string.qh_type_0024);
        } else if (TextUtils.equals("0028", userPayType)) {
            //安付宝
            setPayType(R.drawable.qh_anfubao, R.string.qh_type_0028);
        } else if (TextUtils.equals("0042", userPayType)) {
            setPayType(R.drawable.yin_lian_pay_img, R.string.qh_type_0042);
        } else if (TextUtils.equals("0043", userPayType)) {
            setPayType(R.drawable.qh_pay_ok_card, R.string.qh_type_0043);
        } else if (TextUtils.equals("0052", userPayType)) {
            //农行
            setPayType(R.drawable.qh_nonghang, R.string.qh_type_0052);
        }
    }

    /**
     * Sets the icon as the first image view's background rather than its source, then sets the
     * label from a string resource.
     */
    private void setPayType(int resId, int stringId) {
        ivPayType1.setBackgroundResource(resId);
        tvPayType.setText(stringId);
    }

    /**
     * Opens the home route with tab 0 and no extra data, then finishes so this screen leaves the
     * back stack.
     */
    private void goHome() {
        QhToQuickHomeParams.Builder builder = new QhToQuickHomeParams.Builder();
        builder.specifyTab(0, null);
        QhRouter.navigate(this, "map_qh_home", builder.buildJson());
        finish();
    }

    /**
     * 跳转到首页订单 tab，定位到扫码购
     */
    private void doViewOrder() {
        // If put fails, the empty object is still serialized and sent, so navigation happens
        // without the item hint.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("currentItem","sc");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QhToQuickHomeParams.Builder builder = new QhToQuickHomeParams.Builder();
        // Tab 3 receives {"currentItem":"sc"} as its extra JSON string, which the home screen
        // reads to select the scan-and-buy orders.
        builder.specifyTab(3,jsonObject.toString());
        QhRouter.navigate(this, "map_qh_home", builder.buildJson());
        finish();
    }

    @Override
    public void onPageClick(int position, Page page) {
        // Position indexes the filtered list directly, which holds because the pages were built
        // from it in the same order.
        QhResourceHelper.clickResource(this, onlineDeployList.get(position));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            // Cancelling here stops pending resource and eligibility replies from updating views
            // while the screen is paused; the null check covers a pause before the presenter is
            // created.
            presenter.cancelAllApiCall();
        }
    }
}
