/*
 * Shows one nearby store as a single-item card section of a DelegateAdapter list. The constructor
 * fixes the store and two flags for the adapter's life. hasDashLine picks the card height, 115 dp
 * or 105 dp, through getViewHolderHeight, and calculateHeight adds that same height, so the height
 * estimate matches the laid-out card. Binding fills the logo and address, then a first row where
 * the store name's width is capped so it fits beside the distance and store type. It then fills
 * the postage and self-pickup text and a delivery hint chosen by comparing the current "HH:mm"
 * time with the shop hours. A tap on the card hands the store to the delegate.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;

public class ShopNearAdapter extends DelegateAdapter.Adapter<ShopNearAdapter.ShopNearVH> implements CalculateAdapterHeight {
    private Context context;
    private IModuleDelegate homeDelegate;
    /**
     * The one store shown; every bind reads from it, and the click handler passes this same
     * instance to the delegate.
     */
    private YkStoreEntity qhStoreInfoBean;
    private boolean hasLine;
    /**
     * Controls both the dash line's visibility and a 10 dp difference in card height.
     */
    private boolean hasDashLine;

    public ShopNearAdapter(Context context, IModuleDelegate homeDelegate, YkStoreEntity qhStoreInfoBean, boolean hasLine, boolean hasDashLine) {
        this.context = context;
        this.homeDelegate = homeDelegate;
        this.qhStoreInfoBean = qhStoreInfoBean;
        this.hasLine = hasLine;
        this.hasDashLine = hasDashLine;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //设置layout helper的方式....
        return new SingleLayoutHelper();
    }

    /**
     * 1、创建ViewHolder
     */
    @Override
    public ShopNearVH onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopNearVH viewHolder = new ShopNearVH(LayoutInflater.from(context).inflate(R.layout.item_qh_home_nearby_store_2, parent, false));
        // The height is set once at creation rather than on bind, because hasDashLine cannot
        // change after construction.
        ViewGroup.LayoutParams layoutParams = viewHolder.rlStoreInfo.getLayoutParams();
        layoutParams.height = getViewHolderHeight();
        viewHolder.rlStoreInfo.setLayoutParams(layoutParams);

        return viewHolder;
    }

    /**
     * At density 3, 115 dp becomes 345 px and 105 dp becomes 315 px; onCreateViewHolder and
     * calculateHeight both call this, so they always agree.
     */
    private int getViewHolderHeight() {
        if (hasDashLine) {
            return QhDisplays.dp2px(context, 115);
        } else {
            return QhDisplays.dp2px(context, 105);
        }
    }

    /**
     * 2、数据的绑定
     */
    @Override
    public void onBindViewHolder(ShopNearVH holder, int position) {
        holder.vLine.setVisibility(hasLine ? View.VISIBLE : View.INVISIBLE);

        // The image is loaded only when the logo is non-empty, using the URI that QhImageUtils
        // builds from the whole store entity.
        if (!TextUtils.isEmpty(qhStoreInfoBean.getLogo())) {
            Uri storeLogoUri = QhImageUtils.getStoreLogoUri(qhStoreInfoBean);
            holder.sdvStore.setImageURI(storeLogoUri);
        }

        holder.tvStoreAddress.setText(qhStoreInfoBean.getAddr());

        //[距离]+[店铺类型]+[店铺名字]超过一行宽度时,限制店铺名字的宽度
        String shopName = qhStoreInfoBean.getShopName();
        String storeType = QhUtil.getStoreTypeName(qhStoreInfoBean);
        String distance = QhUtil.getDistanceShow(qhStoreInfoBean.getDistance());

        TextPaint tpDistance = holder.tvDistance.getPaint();
        TextPaint tpStoreType = holder.tvStoreType.getPaint();
        TextPaint tpStoreName = holder.tvStoreName.getPaint();

        int screenWidth = holder.itemView.getResources().getDisplayMetrics().widthPixels;
        int widthDistance = (int) tpDistance.measureText(distance);
        int widthStoreType = (int) tpStoreType.measureText(storeType);
        // A null name is measured as an empty string, giving width 0, so it is never capped.
        int widthStoreName = (int) tpStoreName.measureText(shopName == null ? "" : shopName);

        // Example: a 1080 px screen, distance text 120 px, type text 90 px and 125 dp = 375 px at
        // density 3 give 495 px; a 600 px name is capped to 495 px, while a 400 px name keeps
        // WRAP_CONTENT.
        int widthRemain = screenWidth
                - widthDistance
                - widthStoreType
                - QhDisplays.dp2px(holder.itemView.getContext(), (float) 125.0);      //第一行剩下的宽度

        ViewGroup.LayoutParams layoutParams = holder.tvStoreName.getLayoutParams();

        if (widthRemain < widthStoreName) {
            layoutParams.width = widthRemain;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        holder.tvStoreName.setText(shopName);
        holder.tvStoreType.setText(storeType);
        holder.tvDistance.setText(distance);

        // These empty defaults are used when there is no fast-home map, so the delivery hint then
        // formats an empty delTime.
        String freeTitle = "";
        String delTime = "";

        if (qhStoreInfoBean.getFastHomeMap() != null) {
            if (!TextUtils.isEmpty(qhStoreInfoBean.getFastHomeMap().getFreeLimit())) {
                freeTitle = String.format("\u6ee1%s\u5143\u514d\u9996\u91cd\u8fd0\u8d39", qhStoreInfoBean.getFastHomeMap().getFreeLimit());
            }

            delTime = qhStoreInfoBean.getFastHomeMap().getDelTime();
        }

        holder.tvPostage.setText(freeTitle);
        // Only the exact string "1" selects the first text; null or any other value selects the
        // second.
        holder.tvSelfDelivery.setText("1".equals(qhStoreInfoBean.getIsSelf()) ? "\u53ef\u81ea\u63d0" : "\u4e0d\u53ef\u81ea\u63d0");

        String startTime = qhStoreInfoBean.getShopBeginTime();
        String endTime = qhStoreInfoBean.getShopEndTime();
        // Zero-padded "HH:mm" strings sort in time order, which lets the plain compareTo calls
        // below stand in for time comparison.
        String currentTime = QhDateUtil.getCurrentTimeInString(new SimpleDateFormat("HH:mm"));
        String deliveryHint;
        // Without both shop hours, the hint always uses delTime.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            deliveryHint = String.format("%s\u5c0f\u65f6\u901f\u8fbe    ", delTime);
        } else {
            // "9:30" has its colon at index 1, so it becomes "09:30" and compares correctly with
            // the current time; a value with no colon gives -1 and is padded too.
            startTime = startTime.indexOf(":") < 2 ? "0"+startTime : startTime;
            endTime = endTime.indexOf(":") < 2 ? "0"+endTime : endTime;
            // Example with hours 08:00 to 22:00: 07:45 takes the first fixed hint, 22:01 takes the
            // second, and 22:00 falls through to the delTime hint, because both ends of the range
            // are inclusive.
            if (currentTime.compareTo(startTime) < 0) {
                //当前时间小于开始营业时间
                deliveryHint = "\u4e0b\u5355\u540e\u9884\u8ba1\u4eca\u65e512\u70b9\u9001\u8fbe";
            } else if (currentTime.compareTo(endTime) > 0) {
                //当前时间大于结束营业时间
                deliveryHint = "\u4e0b\u5355\u540e\u9884\u8ba1\u660e\u65e512\u70b9\u9001\u8fbe";
            } else {
                deliveryHint = String.format("%s\u5c0f\u65f6\u901f\u8fbe    ", delTime);
            }
        }
        holder.tvDeliveryHint.setText(deliveryHint);

        // The listener is replaced on every bind and reads the field at click time; a null
        // delegate makes the tap do nothing.
        holder.rlStoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeDelegate != null) {
                    homeDelegate.clickNearbyStore(qhStoreInfoBean);
                }
            }
        });
        holder.vDashLine.setVisibility(hasDashLine ? View.VISIBLE : View.GONE);
    }

    @Override
    public void calculateHeight(int[] heights) {
        // heights[0] is a running total that several adapters add to.
        heights[0] += getViewHolderHeight();
    }

    @Override
    public int getItemCount() {
        // The card is always present, even though it depends on a single store.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.SHOP_NEAR;
    }

    /**
     * Caches the card's child views once per inflated layout so that bind calls do not repeat the
     * findViewById lookups.
     */
    static class ShopNearVH extends RecyclerView.ViewHolder {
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
        View vDashLine;

        public ShopNearVH(View itemView) {
            super(itemView);
            rlStoreInfo = (RelativeLayout) itemView.findViewById(R.id.rl_store_info);
            sdvStore = (SimpleDraweeView) itemView.findViewById(R.id.sdv_store);
            tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvStoreType = (TextView) itemView.findViewById(R.id.tv_store_type);
            tvStoreAddress = (TextView) itemView.findViewById(R.id.tv_store_address);
            tvPostage = (TextView) itemView.findViewById(R.id.tv_postage);
            tvSelfDelivery = (TextView) itemView.findViewById(R.id.tv_self_delivery);
            tvDeliveryHint = (TextView) itemView.findViewById(R.id.tv_delivery_hint);
            vLine = itemView.findViewById(R.id.v_line);
            vDashLine = itemView.findViewById(R.id.v_dash_line);
        }
    }
}
