/*
 * Lists nearby stores and can add one load-more footer row at the end. The footer appears when
 * isMore is set and the list is not empty. Each store row marks whether it is the current store
 * from YkStoreUtil, and fills in its type, name, address, distance, free-shipping hint and
 * self-pickup text. It also shows delivery status, which depends on the store's distribution flag
 * or the showDistribute override, and on comparing the current HH:mm time with the shop's hours.
 * The setters only assign fields, and the adapter sends no change notification of its own.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class QhNearbyStoreAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Store rows. It may be null, which getItemCount treats as empty.
     */
    private List<YkStoreEntity> list ;
    private QhNearbyStoreAdapter2ItemClickListener nearbyStoreAdapter2ItemClickListener;
    /**
     * When true, every store takes the delivery branch whatever its own distribution flag says.
     */
    private boolean showDistribute = false;//是否显示配送
    /**
     * When true and the list is not empty, one footer row is added after the stores.
     */
    private boolean isMore = false;//是否需要显示more
    private final int STORE_ITEM = 0;
    private final int MORE_ITEM = 1;

    public QhNearbyStoreAdapter2(List<YkStoreEntity> list,QhNearbyStoreAdapter2ItemClickListener nearbyStoreAdapter2ItemClickListener) {
        this.list = list;
        this.nearbyStoreAdapter2ItemClickListener = nearbyStoreAdapter2ItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types.
        if(viewType == STORE_ITEM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_store_layout, parent, false);
            return new MyViewHolder(view);
        }else if(viewType == MORE_ITEM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qh_common_load_more_footer_view, parent, false);
            return new MoreViewHodler(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MyViewHolder){
            doMyViewHolder(position, (MyViewHolder)holder);
        }else if(holder instanceof MoreViewHodler){
            ((MoreViewHodler)holder).tv.setText(R.string.qh_more);
        }
    }

    private void doMyViewHolder(final int position, MyViewHolder holder) {
        final YkStoreEntity bean = list.get(position);
        // A store counts as the current one only if both its store code and its store id match.
        if(YkStoreUtil.getCurrentStore() != null && TextUtils.equals(bean.getStoreCode(), YkStoreUtil.getCurrentStore().getStoreCode()) && TextUtils.equals(bean.getStoreId(), YkStoreUtil.getCurrentStore().getStoreId())){
            holder.preferred.setVisibility(View.VISIBLE);
        }else {
            holder.preferred.setVisibility(View.GONE);
        }

        holder.store_type.setText(QhAppContext.getStoreName(bean.getStoreType(), bean.getComSid()));
        holder.name.setText(bean.getShopName());
        holder.address.setText(bean.getAddr());
        String freeLimit = "";
        // A missing delivery map leaves the free limit empty. The hint text is then cleared and
        // its divider hidden.
        if(bean.getFastHomeMap() != null){
            freeLimit = bean.getFastHomeMap().getFreeLimit();
        }
        //*********************** 距离 **************************
        holder.distance.setText(QhUtil.getDistanceShow(bean.getDistance()));

        if(!TextUtils.isEmpty(freeLimit)){
            String hint = holder.free_shipping.getContext().getString(R.string.need_more_money_free_delivery_hint_3);
            // The free limit is formatted into the hint string resource.
            holder.free_shipping.setText(String.format(hint,freeLimit));
            holder.line1.setVisibility(View.VISIBLE);
        }else{
            holder.free_shipping.setText("");
            holder.line1.setVisibility(View.GONE);
        }

        if ("1".equals(bean.getIsSelf())) {
            holder.since.setText(R.string.qh_support_yourself);
        } else {
            holder.since.setText(R.string.qh_unsupport_yourself);
        }
        //门店是否支持配送
        if("1".equals(bean.getIsDistributeSupport()) || showDistribute) {
            String timeConsuming = "";
            if(bean.getFastHomeMap() != null){
                timeConsuming = bean.getFastHomeMap().getDelTime();
            }
            String shopBeginTime = bean.getShopBeginTime();
            String shopEndTime = bean.getShopEndTime();
            // The current time is formatted as HH:mm, e.g. "09:05". The comparisons below are
            // plain string comparisons against the shop hours.
            String now = QhDateUtil.getCurrentTimeInString(new SimpleDateFormat("HH:mm"));
            // When either shop hour is missing, the arrival time is always shown.
            if (TextUtils.isEmpty(shopBeginTime) || TextUtils.isEmpty(shopEndTime)) {
                holder.arrived.setText(String.format(holder.arrived.getContext().getString(R.string.qh_hours_arrive), timeConsuming));
            }else {
                // A one-digit hour is padded, so "9:00" becomes "09:00". This keeps the string
                // order right: "08:59" compares below "09:00".
                if(shopBeginTime.indexOf(":")<2){
                    shopBeginTime = "0"+shopBeginTime;
                }
                if(shopEndTime.indexOf(":")<2){
                    shopEndTime = "0"+shopEndTime;
                }
                // For example, with hours "09:00" to "22:00", "08:59" falls before opening and
                // "22:01" after closing. Times equal to either bound count as open.
                if (now.compareTo(shopBeginTime) < 0) {
                    holder.arrived.setText(R.string.qh_before_the_store_opens);
                } else if (now.compareTo(shopEndTime) > 0) {
                    holder.arrived.setText(R.string.qh_after_the_store_is_open);
                } else {
                    holder.arrived.setText(String.format(holder.arrived.getContext().getString(R.string.qh_hours_arrive), timeConsuming));
                }
            }
            // Delivery status text is green when delivery applies and orange when the store is out
            // of range.
            holder.arrived.setTextColor(Color.parseColor("#3CBCA3"));
        } else {
            holder.arrived.setText(R.string.qh_out_of_range);
            holder.arrived.setTextColor(Color.parseColor("#FF774F"));
        }

        // The bottom spacer goes on the last position. When the footer is present it takes that
        // position, so no store row shows the spacer.
        if(position == getItemCount()-1){
            holder.bottom.setVisibility(View.VISIBLE);
        }else{
            holder.bottom.setVisibility(View.GONE);
        }

        // The click hands over the bean captured at bind time, not a lookup by the current
        // position.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(nearbyStoreAdapter2ItemClickListener != null){
                    nearbyStoreAdapter2ItemClickListener.onItemClick(view,bean);
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        // The footer takes the final position, which getItemCount adds only for a non-empty list.
        if(isMore && position == getItemCount()-1){
            return MORE_ITEM;
        }
        return STORE_ITEM;
    }

    @Override
    public int getItemCount() {
        // For example, 5 stores with isMore give 6 rows. An empty or null list gives 0 rows even
        // when isMore is set.
        if(isMore && list != null && list.size()>0) {
            return list.size() + 1;
        }
        return list==null?0:list.size();
    }

    /**
     * Only replaces the reference. The caller must notify the adapter for the rows to refresh.
     */
    public void setList(List<YkStoreEntity> list){
        this.list = list;
    }

    /**
     * Holds a store row's views. view is the row itself and takes the click listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView preferred;
        TextView name;
        TextView store_type;
        TextView address;
        TextView free_shipping;
        TextView since;
        TextView arrived;
        TextView distance;
        View line1;
        View line2;
        View bottom;
        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            preferred = itemView.findViewById(R.id.preferred);
            name = itemView.findViewById(R.id.name);
            store_type = itemView.findViewById(R.id.store_type);
            address = itemView.findViewById(R.id.address);
            free_shipping = itemView.findViewById(R.id.free_shipping);
            since = itemView.findViewById(R.id.since);
            arrived = itemView.findViewById(R.id.arrived);
            distance = itemView.findViewById(R.id.distance);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            bottom = itemView.findViewById(R.id.bottom);
        }
    }

    /**
     * Called with the tapped row's view and the store it shows.
     */
    public interface QhNearbyStoreAdapter2ItemClickListener{
        void onItemClick(View view,YkStoreEntity bean);
    }

    /**
     * Takes effect at the next bind of each row.
     */
    public void setShowDistribute(boolean showDistribute) {
        this.showDistribute = showDistribute;
    }

    public boolean isMore() {
        return isMore;
    }

    /**
     * This changes the row count and the type of the last row. Notify the adapter after calling
     * it.
     */
    public void setMore(boolean more) {
        isMore = more;
    }

    /**
     * Footer holder. Its single text view is set to the load-more string on every bind.
     */
    class MoreViewHodler extends RecyclerView.ViewHolder{
        TextView tv;
        public MoreViewHodler(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tvLoadMore);
        }
    }
}
