/*
 * Shows a single header row with the current store's name, free-first-weight text, delivery hint
 * and map entry, or fixed fallback text when no store is given. The delivery hint comes from
 * comparing the current HH:mm time with the store's opening hours as strings. Taps on the map icon
 * and the store area go to IModuleDelegate, and calculateHeight adds a fixed 35dp to the shared
 * height accumulator.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.text.SimpleDateFormat;

public class ChangeShopAdapter extends DelegateAdapter.Adapter<ChangeShopAdapter.VH> implements CalculateAdapterHeight {

    //主页面接口委托
    private IModuleDelegate homeDelegate;
    //Context
    private Context context;
    //模块对象
    private ModuleItemBean homeItem;
    //当前的门店对象
    private YkStoreEntity currStore;

    /**
     * currStore may be null; this class has no setter for it, so it stays fixed for the life of
     * the adapter.
     */
    public ChangeShopAdapter( Context context,ModuleItemBean homeItem, IModuleDelegate homeFragment, YkStoreEntity currStore) {
        this.context =  context;
        this.homeItem = homeItem;
        this.homeDelegate = homeFragment;
        this.currStore = currStore;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_qh_home_chang_shop,parent,false));
    }

    /**
     * Icon visibility is set in both branches, so the row never keeps visibility from an earlier
     * bind; with no store the map and arrow icons are hidden and placeholder texts are shown.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        //初始化默认数据
        if (currStore == null) {
            holder.tvStoreName.setText("联华云超");
            holder.tvPostage.setText("99免首重");
            holder.tvDeliveryHint.setText("普通配送");
            holder.ivStoreMap.setVisibility(View.GONE);
            holder.iv_right.setVisibility(View.GONE);
        } else {
            holder.ivStoreMap.setVisibility(View.VISIBLE);
            holder.iv_right.setVisibility(View.VISIBLE);
            holder.tvStoreName.setText(currStore.getShopName());
            //免邮重量
            String requereWeight = "";
            //配送时间
            String deliveryHint = "";
            // Without fastHomeMap the postage text stays empty and the delivery prefix is empty,
            // so the open-hours hint reads only "小时达".
            if (currStore.getFastHomeMap() != null) {
                if (!TextUtils.isEmpty(currStore.getFastHomeMap().getFreeLimit())) {
                    requereWeight=String.format("%s免首重",currStore.getFastHomeMap().getFreeLimit());
                }
                deliveryHint = currStore.getFastHomeMap().getDelTime();
            }
            holder.tvPostage.setText(requereWeight);
            String startTime = currStore.getShopBeginTime();
            String endTime=  currStore.getShopEndTime();
            // The current time string must be zero-padded HH:mm for the string comparisons below
            // to order times correctly.
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            String currTime =  QhDateUtil.getCurrentTimeInString(dateFormat);

            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
                //营业时间完整

                if (startTime.indexOf(":") < 2 ){
                    // Times are compared as strings, which orders them correctly only when both
                    // sides are zero-padded. "8:30" has its colon at index 1 and becomes "08:30",
                    // so at "07:15" the store counts as not yet open.
                    startTime = "0"+startTime;
                }
                if (endTime.indexOf(":") < 2){
                    endTime = "0"+endTime;
                }
                // Before opening, the before-noon hint is shown; after closing, the next-day hint;
                // at or between the bounds, the hours-based hint. Equal strings count as open.
                if (currTime.compareTo(startTime) < 0){
                    //未营业
                    holder.tvDeliveryHint.setText("12点前送达");
                }else{
                    if (currTime.compareTo(endTime) > 0){
                        //打烊
                        holder.tvDeliveryHint.setText("次日达");
                    }else{
                        //营业中
                        holder.tvDeliveryHint.setText(String.format("%s小时达",deliveryHint));
                    }
                }


            }else{
                // Incomplete opening hours skip the time check and go straight to the hours-based
                // hint.
                holder.tvDeliveryHint.setText(String.format("%s小时达",deliveryHint));
            }
        }

        // The map icon forwards taps even when there is no store, but in that case it is hidden.
        holder.ivStoreMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeDelegate != null) {
                    homeDelegate.clickCurrStoreMap();
                }

            }
        });

        // Tapping the store area switches store only when a current store exists; on the fallback
        // row it does nothing.
        holder.ll_store_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currStore != null) {
                    //点击切换门店选择
                    if (homeDelegate != null) {
                        homeDelegate.clickSwitchStore();
                    }
                }
            }
        });
    }

    @Override
    public void calculateHeight(int[] heightArr) {
        // Adds a fixed 35dp in pixels to the first element, as CategoryAdapter does; the value
        // does not depend on the bound content.
        heightArr[0] += QhDisplays.dp2px(context, 35.0f);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whether or not a store is set.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.CHANGE_SHOP;
    }

    /**
     * Looks up the views once per inflation; the layout must contain all six ids.
     */
    static class VH extends RecyclerView.ViewHolder {

        //门店名
        TextView tvStoreName;
        //门店地图
        ImageView ivStoreMap;
        //免邮文字
        TextView tvPostage;
        //配送时间
        TextView tvDeliveryHint;
        ImageView iv_right;
        LinearLayout ll_store_map;

        public VH(View itemView) {
            super(itemView);
            tvStoreName = itemView.findViewById(R.id.tv_store_name);
            ivStoreMap = itemView.findViewById(R.id.iv_store_map);
            iv_right = itemView.findViewById(R.id.iv_right);
            tvPostage = itemView.findViewById(R.id.tv_postage);
            tvDeliveryHint = itemView.findViewById(R.id.tv_delivery_hint);
            ll_store_map = itemView.findViewById(R.id.ll_store_map);
        }
    }


}
