/*
 * Feeds a RecyclerView on the order-detail screen. The rows are one header with the order number,
 * carrier, waybill, recipient and expected delivery time, followed by either one timeline row per
 * logistics history entry or a single placeholder row. getItemViewType returns each ItemData.type,
 * onCreateViewHolder inflates the matching layout into one of three holder classes, and
 * onBindViewHolder picks its branch by the holder's class. Copy buttons in the header put the
 * order or waybill number on the clipboard through copy and show a toast. The row list is kept by
 * reference from the constructor, so the caller decides row order and contents.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.orderdetail;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderLogisticsBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

import java.util.List;

public class ScDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are what ItemData.type must hold. getItemViewType returns that field unchanged,
     * and onCreateViewHolder builds a holder only for these three cases.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_DELIVERY = 2;
    public static final int TYPE_NO_DELIVERY = 3;


    /**
     * Looks up the header's views once when the holder is created. Every bind then writes all of
     * them again, because recycled holders still carry text and listeners from the previous row.
     */
    static class HeadVH extends RecyclerView.ViewHolder {

        TextView tvOrderNo;
        TextView tvOrderNoCopy;

        TextView tvDeliveryCompany;
        TextView tvDeliveryNo;
        TextView tvDeliveryNoCopy;
        TextView tvDeliveryAddress;
        TextView tvDeliveryPersonInfo;
        TextView tvDeliveryTime;

        public HeadVH(View itemView) {
            super(itemView);
            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvOrderNoCopy = itemView.findViewById(R.id.tv_order_no_copy);

            tvDeliveryCompany = itemView.findViewById(R.id.tv_delivery_company);
            tvDeliveryNo = itemView.findViewById(R.id.tv_delivery_no);
            tvDeliveryNoCopy = itemView.findViewById(R.id.tv_delivery_no_copy);
            tvDeliveryAddress = itemView.findViewById(R.id.tv_delivery_address);
            tvDeliveryPersonInfo = itemView.findViewById(R.id.tv_delivery_person_info);
            tvDeliveryTime = itemView.findViewById(R.id.tv_delivery_time);
        }
    }

    /**
     * One step of the logistics timeline. The top and bottom node images act as connectors to the
     * neighbouring rows, and the middle image marks the step itself.
     */
    static class DeliveryVH extends RecyclerView.ViewHolder {

        ImageView ivMiddleNode;
        ImageView ivTopNode;
        ImageView ivBottomNode;
        TextView tvPackageInfo;
        TextView tvPackageTime;
        View vLine;

        public DeliveryVH(View itemView) {
            super(itemView);
            ivMiddleNode = itemView.findViewById(R.id.iv_middle_node);
            ivTopNode = itemView.findViewById(R.id.iv_top_node);
            ivBottomNode = itemView.findViewById(R.id.iv_bottom_node);
            tvPackageInfo = itemView.findViewById(R.id.tv_package_info);
            tvPackageTime = itemView.findViewById(R.id.tv_package_time);
            vLine = itemView.findViewById(R.id.v_line);
        }
    }

    /**
     * onBindViewHolder has no branch for this holder, so tvTip keeps whatever text its layout
     * defines.
     */
    static class NoDeliveryVH extends RecyclerView.ViewHolder {

        TextView tvTip;

        public NoDeliveryVH(View itemView) {
            super(itemView);
            tvTip = itemView.findViewById(R.id.tv_tip);
        }
    }


    private Context context;
    /**
     * Shared with the caller and never copied. getItemCount turns a null list into zero rows, so
     * no other method is asked for a position.
     */
    private List<ItemData> mDatas;

    /**
     * Fields are package-private and filled by ScOrderDetailActivity. A head row reads only
     * scOrderLogisticsBean. A delivery row reads logisticsHisListBean and the two flags. A
     * no-delivery row reads nothing but its type.
     */
    public static class ItemData {
        int type;
        ScOrderLogisticsBean scOrderLogisticsBean;
        ScOrderLogisticsBean.LogisticsHisListBean logisticsHisListBean;
        /**
         * True only for the last entry of the history list, which is shown as the bottom row of
         * the timeline.
         */
        boolean firstInTime;
        /**
         * True only for the first entry of the history list, which is the top row. A list with one
         * entry has this flag and firstInTime both true.
         */
        boolean lastestInTime;
    }

    public ScDetailAdapter(Context context, List<ItemData> datas) {
        this.context = context;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any viewType other than the three constants, because no case matches.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEAD:
                View view = LayoutInflater.from(context).inflate(R.layout.item_sc_order_detail_head, parent, false);
                holder = new HeadVH(view);
                break;
            case TYPE_DELIVERY:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_sc_order_detail_delivery_info, parent, false);
                holder = new DeliveryVH(view2);
                break;
            case TYPE_NO_DELIVERY:
                View view3 = LayoutInflater.from(context).inflate(R.layout.item_sc_order_detail_no_delivery_info, parent, false);
                holder = new NoDeliveryVH(view3);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemData itemData = mDatas.get(position);
        if (holder instanceof HeadVH) {
            HeadVH headVH = (HeadVH) holder;
            // Captured as a final local so the click listener copies the order number of the row
            // being bound now, not one left over from earlier use of a recycled holder.
            final String orderNo = itemData.scOrderLogisticsBean.getOrderNo();
            headVH.tvOrderNo.setText("订单编号：" + orderNo);
            headVH.tvOrderNoCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copy(orderNo);
                }
            });


            // These placeholders stay when the bean has no logistics object. In that case no copy
            // listener is made, and the waybill copy button is hidden below.
            String deliveryCompany = "暂无信息";
            String deliveryNo = "暂无信息";
            View.OnClickListener deliveryNoCopyClickListener = null;
            ScOrderLogisticsBean.LogisticsBean logisticsBean = itemData.scOrderLogisticsBean.getLogistics();
            if (logisticsBean != null) {
                deliveryCompany = logisticsBean.getActualCarrier();
                deliveryNo = logisticsBean.getWaybillNo();
                // A separate final copy is needed because the anonymous listener can only capture
                // effectively final locals, and deliveryNo is reassigned.
                final String tempDeliveryNo = logisticsBean.getWaybillNo();
                deliveryNoCopyClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copy(tempDeliveryNo);
                    }
                };
            }
            headVH.tvDeliveryCompany.setText("物流公司：" + deliveryCompany);
            headVH.tvDeliveryNo.setText("运单编号：" + deliveryNo);

            if (deliveryNoCopyClickListener != null) {
                headVH.tvDeliveryNoCopy.setVisibility(View.VISIBLE);
                headVH.tvDeliveryNoCopy.setOnClickListener(deliveryNoCopyClickListener);
            } else {
                // INVISIBLE keeps the button's space in the layout. Setting visibility in both
                // branches on every bind matters because a recycled holder may have been made
                // visible before.
                headVH.tvDeliveryNoCopy.setVisibility(View.INVISIBLE);

            }

            headVH.tvDeliveryAddress.setText(itemData.scOrderLogisticsBean.getReceptAddressDetail());
            headVH.tvDeliveryPersonInfo.setText(itemData.scOrderLogisticsBean.getReceptName() + "   " + itemData.scOrderLogisticsBean.getReceptPhone());
            String deliveryPredictTime = "暂无信息";
            // Flag "3" shows 立即配送. Flag "4" builds the time from sendDate, keeping only the text
            // before the first space, then the start and end times. For example, sendDate "D T",
            // start "09:00" and end "11:00" give "D  09:00-11:00". Any other flag keeps 暂无信息.
            if ("3".equals(itemData.scOrderLogisticsBean.getShipDateFlag())) {
                deliveryPredictTime = "立即配送";
            } else if ("4".equals(itemData.scOrderLogisticsBean.getShipDateFlag())) {
                String sendDateStr = itemData.scOrderLogisticsBean.getSendDate();
                // An empty or null sendDate skips the split and is joined to the times as it is.
                if (!TextUtils.isEmpty(sendDateStr)) {
                    sendDateStr = sendDateStr.split(" ")[0];
                }
                sendDateStr = sendDateStr + "  " + itemData.scOrderLogisticsBean.getSendStartTime() + "-" + itemData.scOrderLogisticsBean.getSendEndTime();
                deliveryPredictTime = sendDateStr;
            }
            headVH.tvDeliveryTime.setText("预计送达时间：" + deliveryPredictTime);
        } else if (holder instanceof DeliveryVH) {
            DeliveryVH deliveryVH = (DeliveryVH) holder;
            // The bottom row hides its lower connector and shows the person icon. Every other row
            // shows the connector and the yellow node. Both branches set both values, so recycled
            // holders are fully reset.
            if (itemData.firstInTime) {
                deliveryVH.ivBottomNode.setVisibility(View.INVISIBLE);
                deliveryVH.ivMiddleNode.setImageResource(R.drawable.qh_icon_delivery_person_head);

            } else {
                deliveryVH.ivBottomNode.setVisibility(View.VISIBLE);
                deliveryVH.ivMiddleNode.setImageResource(R.drawable.qh_icon_yellow_node);
            }
            // Runs after the image was set above, so on the top row with package status "5004" the
            // flag image replaces it. With a single history entry, both connectors are hidden and
            // the flag wins over the person icon.
            if (itemData.lastestInTime) {
                deliveryVH.ivTopNode.setVisibility(View.INVISIBLE);
                deliveryVH.tvPackageInfo.setTextColor(Color.parseColor("#D9001B"));
                if ("5004".equals(itemData.logisticsHisListBean.getPackageStatus())) {
                    deliveryVH.ivMiddleNode.setImageResource(R.drawable.qh_icon_small_flag);
                }
            } else {
                deliveryVH.ivTopNode.setVisibility(View.VISIBLE);
                deliveryVH.tvPackageInfo.setTextColor(Color.parseColor("#81838E"));
            }


            String packageInfo = itemData.logisticsHisListBean.getPackageDesc();
            // A null or empty description is shown as an empty string.
            if (TextUtils.isEmpty(packageInfo)) {
                packageInfo = "";
            }
            deliveryVH.tvPackageInfo.setText(packageInfo);

            // Status date and status time are joined by four spaces, with no formatting or checks.
            String timeInfo = itemData.logisticsHisListBean.getStatusDate() + "    " + itemData.logisticsHisListBean.getStatusTime();

            deliveryVH.tvPackageTime.setText(timeInfo);
        }
    }

    /**
     * Uses the android.text.ClipboardManager type, whose setText replaces the clipboard with plain
     * text. The toast is shown after every call, whatever the content, including null.
     */
    private void copy(String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        QhToastUtil.showShort(context, "复制成功");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        ItemData itemData = mDatas.get(position);
        // A null entry falls back to the base adapter's view type, which is 0 and matches none of
        // the three TYPE_ values.
        return itemData != null ? itemData.type : super.getItemViewType(position);
    }


}
