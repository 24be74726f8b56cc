/*
 * Fills one nearby-store card on the home list: logo, name, store type, distance, address,
 * free-postage threshold, self-pickup flag and a delivery hint. onBindViewHolder asks the owning
 * adapter for the previous row's view type to decide the divider. It then sizes the name view from
 * measured text widths so that name, type and distance fit on one line. The delivery hint compares
 * the current time with the store's opening hours as zero-padded HH:mm strings. Tapping the info
 * block reports the bound store to the home click listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;

/**
 * 首页附近商店
 */

public class QhNearbyStoreVH extends QhBaseHomeViewHolder {
    private static final String TAG = "NearbyStore";

    public static final int LAYOUT_ID = R.layout.item_qh_home_nearby_store;
    RelativeLayout rlStoreInfo;
    SimpleDraweeView sdvStore;
    TextView tvStoreName;
    TextView tvDistance;
    TextView tvStoreType;
    TextView tvStoreAddress;
    TextView tvPostage;
    TextView tvSelfDelivery;
    TextView tvDeliveryHint;
    View vLine;

    public QhNearbyStoreVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        rlStoreInfo = itemView.findViewById(R.id.rl_store_info);
        sdvStore = itemView.findViewById(R.id.sdv_store);
        tvStoreName = itemView.findViewById(R.id.tv_store_name);
        tvDistance = itemView.findViewById(R.id.tv_distance);
        tvStoreType = itemView.findViewById(R.id.tv_store_type);
        tvStoreAddress = itemView.findViewById(R.id.tv_store_address);
        tvPostage = itemView.findViewById(R.id.tv_postage);
        tvSelfDelivery = itemView.findViewById(R.id.tv_self_delivery);
        tvDeliveryHint = itemView.findViewById(R.id.tv_delivery_hint);
        vLine = itemView.findViewById(R.id.v_line);
    }

    @Override
    public void onBindViewHolder(QhHomeItem data, int position) {
        // When no adapter is returned, the divider keeps whatever visibility it had from its last
        // bind.
        QhHomeAdapterNew adapterNew = getAdapter();
        if (adapterNew != null) {
            // hide the divider when the previous item is of view type TYPE_TEXT_TITLE_BAR (256)
            boolean isLastItems = adapterNew.getItemViewType(position - 1) == QhHomeItem.TYPE_TEXT_TITLE_BAR;
            // INVISIBLE rather than GONE keeps the divider's space in the layout, so the card's
            // height is the same either way.
            vLine.setVisibility(isLastItems ? View.INVISIBLE : View.VISIBLE);
        }

        final YkStoreEntity qhStoreInfoBean = data.getQhStoreInfoBean();
        // An empty logo clears the image view, so a recycled holder does not keep the
        // previous store's logo.
        if (!TextUtils.isEmpty(qhStoreInfoBean.getLogo())) {
            Uri uri = QhImageUtils.getStoreLogoUri(qhStoreInfoBean);
            sdvStore.setImageURI(uri);
        } else {
            sdvStore.setImageURI((Uri) null);
        }

        tvStoreAddress.setText(qhStoreInfoBean.getAddr());

        String shopName = qhStoreInfoBean.getShopName();
        String storeTypeName = QhUtil.getStoreTypeName(qhStoreInfoBean);
        String distanceShow = QhUtil.getDistanceShow(qhStoreInfoBean.getDistance());

        TextPaint tvDistancePaint = tvDistance.getPaint();
        TextPaint tvStoreTypePaint = tvStoreType.getPaint();
        TextPaint tvStoreNamePaint = tvStoreName.getPaint();

        int screenW = itemView.getResources().getDisplayMetrics().widthPixels;

        int tvDistanceW = (int) tvDistancePaint.measureText(distanceShow);
        int tvStoreTypeW = (int) tvStoreTypePaint.measureText(storeTypeName);
        // A null shop name is measured as an empty string, giving width 0.
        int tvStoreNameW = (int) tvStoreNamePaint.measureText(shopName == null ? "" : shopName);

        // The name gets the screen width minus the measured distance and type texts and a fixed
        // 125dp reserve for the rest of the row. Example: a 1080px screen, distance 100px, type
        // 120px and 125dp = 375px at density 3 leave 485px.
        int specialW = QhDisplays.dp2px(itemView.getContext(), 125);

        int showStoreNameW = screenW - tvDistanceW - tvStoreTypeW - specialW;

        ViewGroup.LayoutParams layoutParams = tvStoreName.getLayoutParams();

        // A name wider than the available space is capped to it; otherwise the view uses -2
        // (WRAP_CONTENT). With 485px available, a 600px name gets width 485, and a 300px name
        // wraps.
        if (showStoreNameW < tvStoreNameW) {
            layoutParams.width = showStoreNameW;
        } else {
            layoutParams.width = -2;
        }


        tvStoreName.setText(shopName);
        tvStoreType.setText(storeTypeName);
        tvDistance.setText(distanceShow);

        // Both default to empty. A store without fast-home data then shows no postage text, and
        // its hint has no hour count before 小时速达.
        String freeLimit = "";
        String deliveryHintDelTime = "";

        if (qhStoreInfoBean.getFastHomeMap() != null) {
            // The threshold text is built only when a free limit is set; otherwise tvPostage gets
            // the empty string, so a recycled view drops another store's text.
            if (!TextUtils.isEmpty(qhStoreInfoBean.getFastHomeMap().getFreeLimit())) {
                freeLimit = String.format("满%s元免首重运费", qhStoreInfoBean.getFastHomeMap().getFreeLimit());
            }
            deliveryHintDelTime = qhStoreInfoBean.getFastHomeMap().getDelTime();
        }

        tvPostage.setText(freeLimit);

        String isSelf = qhStoreInfoBean.getIsSelf();
        // Only the exact string "1" means self-pickup; null or any other value shows 不可自提.
        tvSelfDelivery.setText("1".equals(isSelf) ? "可自提" : "不可自提");

        String deliveryHintText;
        String shopBeginTime = qhStoreInfoBean.getShopBeginTime();
        String shopEndTime = qhStoreInfoBean.getShopEndTime();
        // The current time is formatted as a zero-padded 24-hour HH:mm string, so it can be
        // compared with the store hours as text.
        String currentTime = QhDateUtil.getCurrentTimeInString(new SimpleDateFormat("HH:mm"));

        // Unless both opening and closing times are present, the card always shows the
        // delivery-hours hint.
        if (TextUtils.isEmpty(shopBeginTime) || TextUtils.isEmpty(shopEndTime)) {
            deliveryHintText = String.format("%s小时速达    ", deliveryHintDelTime);
        } else {
            // A single-digit hour such as "9:30" has its colon at index 1, so a leading zero gives
            // "09:30". Without it, text comparison would rank "9:30" after "10:00". Two-digit
            // hours pass through unchanged.
            String tempShopBeginTime = shopBeginTime.indexOf(":") < 2 ? "0" + shopBeginTime : shopBeginTime;
            String tempShopEndTime = shopEndTime.indexOf(":") < 2 ? "0" + shopEndTime : shopEndTime;

            //当前时间早于营业开始时间(即没营业)
            if (currentTime.compareTo(tempShopBeginTime) < 0) {
                deliveryHintText = "下单后预计今日12点送达";
            }
            //当前时间晚于营业结束时间
            else if (currentTime.compareTo(tempShopEndTime) > 0) {
                deliveryHintText = "下单后预计明日12点送达";
            } else {
                deliveryHintText = String.format("%s小时速达    ", deliveryHintDelTime);
            }
        }
        tvDeliveryHint.setText(deliveryHintText);

        // A new listener is set on every bind, replacing the one that captured the store this
        // holder showed before.
        rlStoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickNearbyStore(qhStoreInfoBean);
                }
            }
        });
    }
}
