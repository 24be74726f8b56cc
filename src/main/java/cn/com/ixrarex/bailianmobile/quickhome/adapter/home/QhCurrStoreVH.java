/*
 * Shows the current store's header row on the home page: its name, the free-shipping threshold and
 * a delivery-time hint. With no store, fixed default texts are shown and the map and arrow icons
 * are hidden. With a store, the delivery hint is chosen by comparing the current "HH:mm" time with
 * the store's opening and closing times as strings. A tap on the map icon is always forwarded to
 * the home listener, but a tap on the store area is forwarded only when a store is present.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.text.SimpleDateFormat;

public class QhCurrStoreVH extends QhBaseHomeViewHolder {

    private static final String TAG = "CurrStore";

    public static final int LAYOUT_ID = R.layout.item_qh_home_curr_store;

    TextView tvStoreName;
    ImageView ivStoreMap;
    ImageView iv_right;
    TextView tvPostage;
    TextView tvDeliveryHint;
    LinearLayout ll_store_map;

    public QhCurrStoreVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
        ivStoreMap = (ImageView) itemView.findViewById(R.id.iv_store_map);
        iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
        tvPostage = (TextView) itemView.findViewById(R.id.tv_postage);
        tvDeliveryHint = (TextView) itemView.findViewById(R.id.tv_delivery_hint);
        ll_store_map = (LinearLayout) itemView.findViewById(R.id.ll_store_map);
    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {
        final YkStoreEntity currStore = item.getQhStoreInfoBean();
        // The default texts apply when no store is set; the two icons are hidden so that there is
        // nothing to tap for a map.
        if (currStore == null) {
            tvStoreName.setText("联华云超");
            tvPostage.setText("99免首重");
            tvDeliveryHint.setText("普通配送");
            ivStoreMap.setVisibility(View.GONE);
            iv_right.setVisibility(View.GONE);
        } else {
            ivStoreMap.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.VISIBLE);
            tvStoreName.setText(currStore.getShopName());
            String postage = "";
            String deliveryTime = "";//预计配送时间
            // Without a fast-home map both the postage text and `deliveryTime` stay empty, so the
            // hour-based hint is then shown with no number in front.
            if (currStore.getFastHomeMap() != null) {
                if (!TextUtils.isEmpty(currStore.getFastHomeMap().getFreeLimit())) {
                    postage = String.format("%s免首重", currStore.getFastHomeMap().getFreeLimit());
                }
                deliveryTime = currStore.getFastHomeMap().getDelTime();
            }
            tvPostage.setText(postage);
            String deliveryHint = "";//配送方式描述
            String targetBeginTime = currStore.getShopBeginTime();
            String targetEndTime = currStore.getShopEndTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String currTime = QhDateUtil.getCurrentTimeInString(simpleDateFormat);
            // The time-window check only runs when both opening and closing times are present;
            // otherwise the hour-based hint is used directly.
            if (!TextUtils.isEmpty(targetBeginTime) && !TextUtils.isEmpty(targetEndTime)) {
                // Adds a leading zero when the colon sits before index 2, so "9:30" becomes
                // "09:30". String comparison then follows clock order, because `currTime` is
                // always two-digit "HH:mm".
                if (targetBeginTime.indexOf(":") < 2) {
                    targetBeginTime = "0" + targetBeginTime;
                }
                if (targetEndTime.indexOf(":") < 2) {
                    targetEndTime = "0" + targetEndTime;
                }
                // For example, with `currTime` "08:15" and opening "9:00", padded to "09:00",
                // "08:15" sorts first, so the before-opening hint is used. With "22:10" and
                // closing "21:00" the next-day hint is used. Anything from the opening time to the
                // closing time inclusive gets the hour-based hint.
                if (currTime.compareTo(targetBeginTime) < 0) {
                    deliveryHint = "12点前送达";
                } else if (currTime.compareTo(targetEndTime) > 0) {
                    deliveryHint = "次日达";
                } else {
                    deliveryHint = String.format("%s小时达", deliveryTime);
                }
            } else {
                deliveryHint = String.format("%s小时达", deliveryTime);
            }
            tvDeliveryHint.setText(deliveryHint);
        }

        // Set on every bind whether or not a store is present; when there is none the icon is
        // hidden, so it cannot be tapped.
        ivStoreMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null){
                    getOnClickHomeListener().clickCurrStoreMap();
                }
            }
        });

        ll_store_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `currStore` is captured from this bind, so switching stores is only offered when
                // this row showed a real store.
                if (currStore != null && getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickSwitchStore();
                }
            }
        });
    }
}
