/*
 * Lists a user's orders, one row per order plus an optional trailing "more" footer row, and hands
 * every user action to an OrderListener. For each order row, bind sets the store, time, status
 * label and buttons from the numeric status code, shows the goods pictures in a nested horizontal
 * list and wires the click handlers. For status 1001 it also runs a payment countdown. Every
 * running timer is kept in the shared list, so the owner can stop them all through
 * cancelCountDownTimer or qhNotifyDataSetChanged. Navigation to the order detail and QR code pages
 * goes through QhRouter with a small JSON argument.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.TintContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhOrderGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCutDownUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogger;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.OrderListener;

import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QhOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QhOrderInfoBean> orderInfoList;
    private OrderListener listener;
    /**
     * Every CountDownTimer started by a holder and not yet released. A holder removes its own
     * timer on rebind, and cancelCountDownTimer cancels and empties the whole list.
     */
    private List<CountDownTimer> list = new ArrayList<>();

    private final int ORDER_ITEM = 0;
    private final int MORE_ITEM = 1;
    /**
     * When true, one extra footer row follows the orders. setMore only changes this flag, so the
     * owner must notify the adapter before the row count changes on screen.
     */
    private boolean isMore = false;
    private final String TAG = "QhOrderListAdapter";
    /**
     * The order whose pay button was tapped last, kept so the owner can read it back through
     * getPayOrderInfoBean.
     */
    private QhOrderInfoBean payOrderInfoBean;

    /**
     * The list is held by reference, so addOrderInfoList and both clear methods change the
     * caller's list as well.
     */
    public QhOrderListAdapter(@NonNull List<QhOrderInfoBean> orderInfoList,OrderListener listener) {
        this.orderInfoList = orderInfoList;
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == ORDER_ITEM)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pt_order_list,parent,false);
            return  new OrderHolder(view);
        }
        else if(viewType == MORE_ITEM)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qh_common_load_more_footer_view,parent,false);
            return  new MoreViewHodler(view);
        }
        return  null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type, not the position, decides how to bind, so the footer row never indexes
        // orderInfoList; at that position the index would be one past the end.
        if(holder instanceof OrderHolder)
        {
            QhOrderInfoBean orderInfoBean = orderInfoList.get(position);
            ((OrderHolder) holder).bind(orderInfoBean);
        }
        else if(holder instanceof  MoreViewHodler)
        {
            ((MoreViewHodler) holder).tv.setText(R.string.qh_more);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with isMore true and 5 orders, getItemCount is 6, position 5 is the footer and
        // positions 0 to 4 are orders.
        if(isMore && position == getItemCount() -1)
        {
            return MORE_ITEM;
        }
        return ORDER_ITEM;
    }

    @Override
    public int getItemCount() {
        // The footer is added only when there is at least one order, so an empty list with isMore
        // true shows zero rows rather than a lone footer.
        if(isMore && orderInfoList != null && orderInfoList.size() >0)
        {
            return orderInfoList.size()+1;
        }
        return orderInfoList==null?0:orderInfoList.size();
    }

    /**
     * Holds the views of one order row plus that row's countdown timer. The timer survives
     * recycling, so the next bind can cancel it.
     */
    class OrderHolder extends RecyclerView.ViewHolder{

        TextView store_name;
        RelativeLayout layout_to_commit;
        TextView tv_to_time;
        TextView order_time;
        TextView order_desc;
        TextView tv_pay_value;
        TextView good_number;
        TextView tv_to_cancel;
        TextView tv_to_commit;
        RecyclerView rv_good;
        LinearLayout order_layout;
        TextView tvBuyAgain;
        TextView tvComment;
        /**
         * Timer for the order currently bound here; it is null when the order is not awaiting
         * payment or its deadline has passed.
         */
        CountDownTimer countDownTimer;

        public OrderHolder(View itemView) {
            super(itemView);
            store_name = (TextView) itemView.findViewById(R.id.store_name);
            layout_to_commit = (RelativeLayout) itemView.findViewById(R.id.layout_to_commit);
            tv_to_time = (TextView) itemView.findViewById(R.id.tv_to_time);
            order_time = (TextView) itemView.findViewById(R.id.order_time);
            order_desc = (TextView) itemView.findViewById(R.id.order_desc);
            tv_pay_value = (TextView) itemView.findViewById(R.id.tv_pay_value);
            good_number = (TextView) itemView.findViewById(R.id.good_number);
            tv_to_cancel = (TextView) itemView.findViewById(R.id.tv_to_cancel);
            tv_to_commit = (TextView) itemView.findViewById(R.id.tv_to_commit);
            rv_good = (RecyclerView) itemView.findViewById(R.id.rv_good);
            order_layout = (LinearLayout) itemView.findViewById(R.id.order_layout);
            tvBuyAgain = itemView.findViewById(R.id.tv_buy_again);
            tvComment = itemView.findViewById(R.id.tv_comment);
        }

        public void bind(@NonNull final QhOrderInfoBean orderInfoBean){

            store_name.setText(orderInfoBean.getStoreName()+store_name.getContext().getString(R.string.qh_format_delivery_store));
            order_time.setText(orderInfoBean.getOrderTime());
            // The status is a numeric string. initOrderDesc switches on its int value to set the
            // label, the button texts and the visibility of layout_to_commit, while initListener
            // attaches the matching click actions.
            initOrderDesc(Integer.valueOf(orderInfoBean.getOrderStatus()), orderInfoBean.getSendTypeSid());
            // Shows the total amount followed by the delivery fee in brackets, both formatted by
            // DoubleUtils.formatPrice.
            tv_pay_value.setText("¥"+ DoubleUtils.formatPrice(orderInfoBean.getAllNeedMoney())+"（含运费：¥"+DoubleUtils.formatPrice(orderInfoBean.getSendCost())+")");


            // Statuses 1004, 1006 and 1100 get coloured text on the orange rectangle; all others
            // get white text on pt_two_tv_shape. Both branches set both values, so a recycled row
            // never keeps the previous order's style.
            if(TextUtils.equals("1004",orderInfoBean.getOrderStatus())|| TextUtils.equals("1006",orderInfoBean.getOrderStatus())||TextUtils.equals("1100",orderInfoBean.getOrderStatus()))
            {
                tv_to_commit.setTextColor(Color.parseColor("#FF774F"));
                layout_to_commit.setBackgroundResource(R.drawable.bg_orange_rectangle);
            }
            else
            {
                tv_to_commit.setTextColor(Color.WHITE);
                layout_to_commit.setBackgroundResource(R.drawable.pt_two_tv_shape);
            }
            good_number.setText(String.format("共 %1$s 件商品  实付款： ",orderInfoBean.getGoodSize()));
            // The goods pictures are bound from the order's detail list; see initRvGoodDsPic for
            // the empty case.
            initRvGoodDsPic(orderInfoBean.getOrderDetailList());

            initListener(orderInfoBean);
            // Each bind cancels this row's previous timer, and an unpaid order starts a new one;
            // cancelCountDownTimer stops them all, so data changes should go through
            // qhNotifyDataSetChanged.
            initCountDownTimer(orderInfoBean);
            // Order time parsed with this pattern into milliseconds since the epoch, for the age
            // check below.
            long time = QhDateUtil.getTime("yyyy-MM-dd HH:mm:ss", orderInfoBean.getOrderTime());
            // The comment button shows only for status 1007 orders placed less than 90 days ago.
            // The long literal 90l makes the limit 7,776,000,000 ms, a value too large for an int.
            // An order placed 91 days ago exceeds the limit, so the button is hidden.
            if ("1007".equals(orderInfoBean.getOrderStatus()) && ((new Date()).getTime() - time) < 1000 * 60 * 60 * 24 * 90l) {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (listener != null) {
                            listener.navigatemyEvaluation("0", orderInfoBean);
                        }
                    }
                });
            } else {
                tvComment.setVisibility(View.GONE);
            }
        }

        /**
         * Cancels and unregisters this holder's previous timer first. Then, for status 1001, it
         * takes the payment deadline from the order time and active time and subtracts the current
         * time. Example: a deadline 15 minutes away gives temp = 900,000 ms, so the label is
         * refreshed once per second with the remaining time, and onFinish reports to the listener
         * when the count reaches zero. If the deadline has already passed, or the status is
         * anything else, the label is hidden and no timer runs.
         */
        @SuppressLint("StringFormatInvalid")
        private void initCountDownTimer(@NonNull QhOrderInfoBean orderInfoBean) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                // The timer is dropped from the shared list as well, so the list holds only timers
                // that are still in use.
                list.remove(countDownTimer);
                countDownTimer = null;
            }
            if(TextUtils.equals(orderInfoBean.getOrderStatus(),"1001"))
            {

                String endTiem = QhCutDownUtils.getInstance().getEndTiem(orderInfoBean.getOrderTime(),orderInfoBean.getActiveTime());
                Long currtenTime =Calendar.getInstance().getTime().getTime();
                Long temp =QhDateUtil.stringToDate(endTiem, QhDateUtil.DEFAULT_FORMAT).getTime()-currtenTime;

                if(temp > 0)
                {
                    tv_to_time.setVisibility(View.VISIBLE);
                    countDownTimer = new CountDownTimer(temp, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tv_to_time.setText(tv_to_time.getContext().getString(R.string.qh_pay_now, QhDateUtil.millisecondToMinutesecond(millisUntilFinished)));
                        }

                        @Override
                        public void onFinish() {
                            // When the deadline is reached the owner is told through
                            // countDownTimer("0"); the row itself is not changed here.
                            listener.countDownTimer("0");
                        }
                    };
                    // The timer is registered before it starts, so a later cancelCountDownTimer
                    // from the owner can stop it.
                    list.add(countDownTimer);
                    countDownTimer.start();
                }
                else
                {
                    tv_to_time.setVisibility(View.GONE);
                }
            }
            else
            {
                tv_to_time.setVisibility(View.GONE);
            }
        }


        /**
         * Sets the click actions for the status and decides whether buy-again is shown. The enable
         * flag starts true and is cleared when on the shopping page and the order's store differs
         * from the current store. It is cleared again for status 1001, so an unpaid order never
         * shows buy-again.
         */
        private void initListener(QhOrderInfoBean orderInfoBean) {
            //是否显示再次购买按钮
            boolean enable = true;
            //在购物页且订单门店不是当前门店时不显示
            if (QhAppContext.isShoppingPage() &&
                    !QhUtil.isSameStore(YkStoreUtil.getCurrentStore(), orderInfoBean.getStoreCode(), orderInfoBean.getStoreIndustrySid())) {
                enable = false;
            }
            // These are the same codes initOrderDesc switches on; it chose the button texts that
            // these handlers sit behind.
            switch (Integer.valueOf(orderInfoBean.getOrderStatus()))
            {
                case 1001: //待支付
                    layout_to_commit.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            QhLogger.i(TAG,"立即支付");
                            listener.goPay(orderInfoBean.getOrderNo());
                            // The order is recorded after goPay is called, for the owner to read
                            // back through getPayOrderInfoBean.
                            payOrderInfoBean = orderInfoBean;
                        }
                    });

                    // With no listener and not clickable, taps on the text fall through to
                    // layout_to_commit, whose handler starts payment.
                    tv_to_commit.setOnClickListener(null);
                    tv_to_commit.setClickable(false);
                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            QhLogger.i(TAG,"取消订单");
                            listener.cancelOrder(orderInfoBean.getParentOrderNo(),"0");
                        }
                    });
                    enable = false;
                    break;
                // These labels have no statements of their own and fall through to default. Every
                // listed code, and any code not handled elsewhere, therefore gets the same contact
                // call on tv_to_cancel.
                case 1002://待审核
                case 1005://配送中
                case 1011://超时未取
                case 1027://取消中
                case 1030://取消中
                case 1032: //取消失败
                case 10050://已配送
                case 1003://待发货
                case 1023://待发货
                case 1034: //已支付
                case 1035: //待发货
                case 1080: //待发货
                case 1090: //待发货
                case 1091: //待发货

                default:
                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            QhLogger.i(TAG,"联系客服");
                            listener.doPhone("4009008800");
                        }
                    });
                    break;

                // For completed and cancelled orders, tv_to_cancel hides the order through
                // hideOrder.
                case 1007://已完成,//删除订单
                case 1029: //已取消
                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            QhLogger.i(TAG,"删除订单");
                            listener.hideOrder(orderInfoBean.getOrderNo(), "0");
                        }
                    });

                    break;

                // Status 1100 uses both buttons: tv_to_cancel hides the order, and tv_to_commit,
                // made visible by initOrderDesc, makes the contact call.
                case 1100: // 删除订单  联系客服 //订单拒收
                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            QhLogger.i(TAG,"删除订单");
                            listener.hideOrder(orderInfoBean.getOrderNo(),"0");
                        }
                    });
                    tv_to_commit.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            QhLogger.i(TAG,"联系客服");
                            listener.doPhone("4009008800");
                        }
                    });
                    break;

                // For 1004 and 1006, tv_to_commit opens the barcode page, passing the order's
                // extra code under the key "Qrcode".
                case 1004://待自提 //待出库
                case 1006://待自提

                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            QhLogger.i(TAG,"联系客服");
                            listener.doPhone("4009008800");
                        }
                    });
                    tv_to_commit.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            QhLogger.i(TAG,"查看二维码");
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("Qrcode",orderInfoBean.getExtrCode());
                            // A view's context may be the Activity itself or a TintContextWrapper
                            // around it; in the second case the base context is cast to Activity.
                            // Any other context type makes the tap do nothing.
                            if(v.getContext() instanceof Activity)
                            {
                                QhRouter.navigate(((Activity) v.getContext()), "map_qh_bar_code", jsonObject.toString());
                            }
                            else if(v.getContext() instanceof TintContextWrapper)
                            {
                                QhRouter.navigate(((Activity)((TintContextWrapper)v.getContext()).getBaseContext()), "map_qh_bar_code", jsonObject.toString());
                            }
                        }
                    });
                    break;
            }

            // Opens the order detail on a tap inside the nested goods list, detecting the tap by
            // hand from raw touch events. Returning false leaves every event to the inner list, so
            // it still scrolls.
            rv_good.setOnTouchListener(new View.OnTouchListener() {
                private final int MIN_CLICK_DELAY_TIME = 500;

                //记录最后点击的时间
                private long lastClickTime = 0;
                private float lastX = 0;
                private float lastY = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Example: DOWN at (100, 50) and UP at (106, 55) within 500 ms counts as a
                    // tap. A move of 10 px or more on either axis, or a press of 500 ms or longer,
                    // does not count.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        lastX = event.getX();
                        lastY = event.getY();
                        lastClickTime = Calendar.getInstance().getTimeInMillis();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        long time = Calendar.getInstance().getTimeInMillis();
                        if (time - lastClickTime < MIN_CLICK_DELAY_TIME && event.getY() < lastY + 10 && event.getY() > lastY - 10 && event.getX() < lastX + 10 && event.getX() > lastX - 10) {
                            lastClickTime = time;
                            goOrderDetail(orderInfoBean,v.getContext());
                        }
                    }
                    return false;
                }
            });

            // A tap anywhere else on the order body opens the same detail page.
            order_layout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    goOrderDetail(orderInfoBean,v.getContext());
                }
            });

            //再次购买按钮
            tvBuyAgain.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (null != listener) {
                        listener.buyAgain("0", orderInfoBean);
                    }
                }
            });

            //隐藏再次购买按钮
            if (!enable) {
                tvBuyAgain.setVisibility(View.GONE);
            } else {
                tvBuyAgain.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A new horizontal layout manager and picture adapter are created on every bind. A null or
         * empty detail list leaves rv_good as it was.
         */
        private void initRvGoodDsPic(List<QhOrderGoodsBean> orderDetailList) {
            if (null != orderDetailList && orderDetailList.size() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv_good.getContext(),RecyclerView.HORIZONTAL,false);
                rv_good.setLayoutManager(linearLayoutManager);
                QhOrderGoodsPicAdapter goodPicAdapter = new QhOrderGoodsPicAdapter(orderDetailList);
                rv_good.setAdapter(goodPicAdapter);
            }
        }

        /**
         * Sets the status label, the texts of both buttons and the visibility of layout_to_commit.
         * The label colour is reset first because only 1007 and 1029 switch it to another colour,
         * and a recycled row must not keep that colour.
         */
        private void initOrderDesc(int orderStatus,String sendTypeSid)
        {
            order_desc.setTextColor(Color.parseColor("#FF6633"));
            switch (orderStatus)
            {
                case 1001: //待支付
                    order_desc.setText("待付款");
                    tv_to_cancel.setText("取消订单");
                    tv_to_commit.setText("立即支付");
                    layout_to_commit.setVisibility(View.VISIBLE);
                    break;
                case 1002://待审核
                    order_desc.setText("待审核");
                    tv_to_cancel.setText("联系客服");
                    layout_to_commit.setVisibility(View.GONE);

                    break;
                case 1005://配送中
                    order_desc.setText("配送中");
                    tv_to_cancel.setText("联系客服");
                    layout_to_commit.setVisibility(View.GONE);
                    break;
                case 1011://超时未取
                    order_desc.setText("超时未取");
                    tv_to_cancel.setText("联系客服");
                    layout_to_commit.setVisibility(View.GONE);
                    break;
                case 1027://取消中
                case 1030://取消中
                    order_desc.setText("取消中");
                    tv_to_cancel.setText("联系客服");
                    layout_to_commit.setVisibility(View.GONE);
                    break;

                case 1032: //取消失败
                    order_desc.setText("取消失败");
                    tv_to_cancel.setText("联系客服");
                    layout_to_commit.setVisibility(View.GONE);
                    break;
                case 10050://已配送
                    order_desc.setText("已配送");
                    tv_to_cancel.setText("联系客服");
                    layout_to_commit.setVisibility(View.GONE);
                    break;
                case 1003://待发货
                case 1023://待发货
                case 1035: //待发货
                case 1080: //待发货
                case 1090: //待发货
                case 1091: //待发货
                    order_desc.setText("待发货");
                    tv_to_cancel.setText("联系客服");
                    layout_to_commit.setVisibility(View.GONE);
                    break;
                case 1007://已完成
                    order_desc.setText("已完成");
                    tv_to_cancel.setText("删除订单");
                    layout_to_commit.setVisibility(View.GONE);
                    order_desc.setTextColor(Color.parseColor("#111111"));
                    break;
                case 1029: //已取消
                    order_desc.setText("已取消");
                    tv_to_cancel.setText("删除订单");
                    layout_to_commit.setVisibility(View.GONE);
                    order_desc.setTextColor(Color.parseColor("#111111"));
                    break;
                case 1100: //订单拒收
                    order_desc.setText("订单拒收");
                    tv_to_cancel.setText("删除订单");
                    tv_to_commit.setText("联系客服");
                    layout_to_commit.setVisibility(View.VISIBLE);
                    break;
                case 1004://待自提
                    // For 1004, a sendTypeSid of "1" shows 待出库 with no commit button. Any other
                    // value, including null, shows 待自提 with the QR code button.
                    if (TextUtils.equals("1", sendTypeSid)) {
                        order_desc.setText("待出库");
                        layout_to_commit.setVisibility(View.GONE);
                    }else{
                        order_desc.setText("待自提");
                        tv_to_commit.setText("查看二维码");
                        layout_to_commit.setVisibility(View.VISIBLE);
                    }
                    tv_to_cancel.setText("联系客服");
                    break;
                case 1006://待自提
                    order_desc.setText("待自提");
                    tv_to_cancel.setText("联系客服");
                    tv_to_commit.setText("查看二维码");
                    layout_to_commit.setVisibility(View.VISIBLE);
                    break;
                // Unknown codes show 状态未知 with only the contact button visible.
                default:
                    order_desc.setText("状态未知");
                    tv_to_cancel.setText("联系客服");
                    layout_to_commit.setVisibility(View.GONE);
                    break;
            }

        }


    }


    /**
     * Opens the order detail route with {"orderId": order number}, unwrapping a TintContextWrapper
     * to its Activity as the QR code handler does. Any other context type makes the call do
     * nothing.
     */
    private void goOrderDetail(QhOrderInfoBean orderInfoBean , Context context)
    {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId",orderInfoBean.getOrderNo());
        if((context instanceof Activity))
        {
            QhRouter.navigate(((Activity) context), "map_qh_order_detail",jsonObject.toString());
        }
        else if(context instanceof TintContextWrapper)
        {
            QhRouter.navigate(((Activity)((TintContextWrapper)context).getBaseContext()), "map_qh_order_detail",jsonObject.toString());
        }
    }

    public List<QhOrderInfoBean> getOrderInfoList()
    {
        return orderInfoList;
    }


    /**
     * Appends to the held list, then goes through qhNotifyDataSetChanged, so every running timer
     * stops before the rows rebind and start their own again.
     */
    public void addOrderInfoList(List<QhOrderInfoBean>list)
    {
        orderInfoList.addAll(list);
        qhNotifyDataSetChanged();
    }

    public void qhNotifyDataSetChanged()
    {
        cancelCountDownTimer();
        notifyDataSetChanged();
    }


    /**
     * Cancels every registered timer and empties the list. Holders keep their own references, so
     * on their next bind they cancel those timers again and find them already gone from the list.
     */
    public void cancelCountDownTimer()
    {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).cancel();
        }
        list.clear();
    }

    public void clear()
    {
        if(orderInfoList != null)
        {
            orderInfoList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Like clear, but when flag is false no refresh happens. The caller must then notify the
     * adapter itself before the view stops showing rows for the emptied list.
     */
    public void clear(boolean flag)
    {
        if(orderInfoList != null)
        {
            orderInfoList.clear();
        }
        if (flag) {
            notifyDataSetChanged();
        }
    }
    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        // Only the flag changes here; the footer row appears or disappears at the next notify.
        isMore = more;
    }


    /**
     * Null until some pay button has been tapped.
     */
    public QhOrderInfoBean getPayOrderInfoBean() {
        return payOrderInfoBean;
    }


}
