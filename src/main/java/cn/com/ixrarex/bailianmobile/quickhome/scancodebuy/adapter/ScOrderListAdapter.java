/*
 * Shows orders in a RecyclerView, one card per ScOrderItemBean, with an extra load-more footer row
 * when isMore is set. Each card is drawn mostly from the first entry of the item's order list:
 * totals, store, time, a goods list that can collapse to one line, a QR code for status 1034,
 * status-driven action buttons and, for status 1001, a per-second countdown. Every button forwards
 * to the shared OrderListener, and go_pay also records its order in payOrderInfoBean for
 * getPayOrderInfoBean. Countdown timers from all holders sit in one adapter-wide list, so
 * cancelCountDownTimer, called by clear and qhNotifyDataSetChanged, can stop them all before a
 * rebind.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.TintContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.MoreViewHodler;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCutDownUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogger;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhQRImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.OrderListener;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Item positions map straight to orderInfoList indexes; with isMore on, one extra position past
 * the end becomes the footer.
 */
public class ScOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ScOrderItemBean> orderInfoList;
    /**
     * Every running countdown timer from every holder, kept together so they can be cancelled in
     * one pass.
     */
    private List<CountDownTimer> list = new ArrayList<>();
    private OrderListener listener;
    private final int ORDER_ITEM = 0;
    private final int MORE_ITEM = 1;
    private final String TAG = "ScOrderListAdapter";
    /**
     * When true and the list is non-empty, getItemCount adds one footer row and getItemViewType
     * marks the last position as MORE_ITEM.
     */
    private boolean isMore;
    /**
     * Set by the go_pay click just before listener.goPay, so the caller can fetch the order being
     * paid; null until the first such click.
     */
    private ScOrderItemBean.OrderListBean payOrderInfoBean;

    /**
     * The list is kept by reference and later changed in place by clear and addOrderInfoList.
     */
    public ScOrderListAdapter(@NonNull List<ScOrderItemBean> orderInfoList, OrderListener listener) {
        this.orderInfoList = orderInfoList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than the two constants leaves holder null; getItemViewType only
        // returns those two.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ORDER_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.sc_item_order_list, parent, false);
            holder = new OrderHolder(view);
        } else if (viewType == MORE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.qh_common_load_more_footer_view, parent, false);
            holder = new MoreViewHodler(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderHolder) {
            OrderHolder orderHolder = (OrderHolder) holder;
            orderHolder.bind(orderInfoList.get(position), orderHolder.itemView.getContext());
            orderHolder.goods_number_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the goods-count row flips the item's showAllGoods flag and rebinds
                    // only that position, so bind redraws the goods list expanded or collapsed.
                    orderInfoList.get(position).changeShowAllGoods();
                    notifyItemChanged(position);
                }
            });
        } else if (holder instanceof MoreViewHodler) {
            MoreViewHodler moreViewHodler = (MoreViewHodler) holder;
            moreViewHodler.tv.setText(R.string.qh_more);
        }

    }


    @Override
    public int getItemViewType(int i) {
        // Example: 5 orders with isMore on gives getItemCount 6, so position 5 is MORE_ITEM and
        // positions 0 to 4 are ORDER_ITEM.
        if (isMore && i == getItemCount() - 1) {
            return MORE_ITEM;
        }
        return ORDER_ITEM;
    }

    @Override
    public int getItemCount() {
        // The footer is added only when there is at least one order; an empty list with isMore on
        // shows no rows at all.
        if (isMore && null != orderInfoList && orderInfoList.size() > 0) {
            return orderInfoList.size() + 1;
        }
        return orderInfoList == null ? 0 : orderInfoList.size();
    }

    class OrderHolder extends RecyclerView.ViewHolder {
        View itemView, line;
        TextView order_no;
        ImageView show_all_goods;
        LinearLayout goods_number_layout, goods_layout;

        TextView total_commodity;
        TextView total_discount;
        TextView time;
        TextView name;
        TextView state;
        TextView goods_number;
        TextView all_price;
        TextView delete;
        TextView cancel;
        TextView count_down;
        TextView tv1;
        ImageView er_code;
        LinearLayout go_pay;
        TextView custom_service, tvDeliveryDetail, tvDeliveryMoney, buy_again, tvComment;
        /**
         * The timer this holder last started, if any; kept so a rebind can cancel it before maybe
         * starting another.
         */
        CountDownTimer timer;


        public OrderHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            buy_again = itemView.findViewById(R.id.buy_again);
            goods_number_layout = itemView.findViewById(R.id.goods_number_layout);
            line = itemView.findViewById(R.id.line);
            order_no = itemView.findViewById(R.id.order_no);
            total_commodity = itemView.findViewById(R.id.total_commodity);
            total_discount = itemView.findViewById(R.id.total_discount);
            custom_service = itemView.findViewById(R.id.custom_service);
            time = itemView.findViewById(R.id.time);
            name = itemView.findViewById(R.id.name);
            state = itemView.findViewById(R.id.state);
            tv1 = itemView.findViewById(R.id.tv1);
            goods_number = itemView.findViewById(R.id.goods_number);
            all_price = itemView.findViewById(R.id.all_price);
            delete = itemView.findViewById(R.id.delete);
            cancel = itemView.findViewById(R.id.cancel);
            count_down = itemView.findViewById(R.id.count_down);
            er_code = itemView.findViewById(R.id.er_code);
            show_all_goods = itemView.findViewById(R.id.show_all_goods);
            goods_layout = itemView.findViewById(R.id.goods_layout);
            go_pay = itemView.findViewById(R.id.go_pay);
            tvDeliveryDetail = itemView.findViewById(R.id.tv_delivery_detail);
            tvDeliveryMoney = itemView.findViewById(R.id.tv_delivery_money);
            tvComment = itemView.findViewById(R.id.tv_comment);
        }

        @SuppressLint("StringFormatInvalid")
        public void bind(@NonNull ScOrderItemBean orderItemBean, Context context) {
            // The discount, pay and goods totals come from the outer item, while the rest of the
            // card comes from the first order in its order list.
            total_discount.setText("优惠总额：-¥");
            total_discount.append(DoubleUtils.formatPrice(orderItemBean.getActivityDiscount()));

            all_price.setText(context.getString(R.string.qh_format_order_pay_value) + DoubleUtils.formatPrice(orderItemBean.getAllNeedMoney()));

            // With an empty order list only the discount and pay lines are set; the other views
            // keep what the previous bind of this recycled holder left.
            if (orderItemBean.getOrderList().size() > 0) {
                final ScOrderItemBean.OrderListBean bean = orderItemBean.getOrderList().get(0);
                total_commodity.setText(R.string.sc_total_commodity);
                total_commodity.append(DoubleUtils.formatPrice(orderItemBean.getAllGoodsPrice()));
                // Send type "1" shows the freight line from the first order's send cost; any other
                // value, including null, hides it.
                if ("1".equals(bean.getSendTypeSid())) {
                    tvDeliveryMoney.setVisibility(View.VISIBLE);
                    tvDeliveryMoney.setText("运费总额：¥");
                    tvDeliveryMoney.append(DoubleUtils.formatPrice(bean.getSendCost()));
                } else {
                    tvDeliveryMoney.setVisibility(View.GONE);
                }
                order_no.setText(R.string.sc_order_no);
                order_no.append(bean.getOrderNo());
                time.setText(bean.getOrderTime());
                name.setText(bean.getStoreName());
                // The count is the sum of every detail line's sale quantity, computed by
                // getAllGoodsNumber and formatted into the string resource.
                goods_number.setText(String.format(context.getString(R.string.sc_format_order_goods_num), getAllGoodsNumber(bean.getOrderDetailList())));
                // Status 1034 shows a QR code of the order number, 120dp square converted to
                // pixels, plus a fixed status label; other statuses hide the code and show the
                // status description from the bean.
                if (TextUtils.equals("1034", bean.getOrderStatus())) {
                    tv1.setVisibility(View.VISIBLE);
                    er_code.setVisibility(View.VISIBLE);
                    int width = QhDisplays.dp2px(er_code.getContext(), 120);
                    er_code.setImageBitmap(QhQRImageUtils.createQRImage(bean.getOrderNo(), width, width));
                    state.setText("待校验");
                } else {
                    tv1.setVisibility(View.GONE);
                    er_code.setVisibility(View.GONE);
                    state.setText(bean.getOrderStatusDesc());
                }

                // Old goods rows are removed first because the holder is recycled and getGoodsItem
                // only appends.
                goods_layout.removeAllViews();
                List<ScOrderItemBean.OrderListBean.OrderDetailListBean> orderDetailList = bean.getOrderDetailList();
                if (orderItemBean.isShowAllGoods()) {
                    //展开
                    show_all_goods.setBackgroundResource(R.drawable.sc_up_img);
                    for (int i = 0; i < orderDetailList.size(); i++) {
                        getGoodsItem(orderDetailList.get(i));
                    }
                } else {
                    // The collapsed view inflates only the first detail line, so the detail list
                    // must hold at least one entry here.
                    getGoodsItem(orderDetailList.get(0));
                    show_all_goods.setBackgroundResource(R.drawable.sc_down_img);
                }
                // initButtomListener and setCustomService both parse the order status with
                // Integer.valueOf, so a non-numeric or null status throws NumberFormatException
                // during bind.
                initButtomListener(bean);
                // A new timer is started on every bind of a 1001 order; the holder's previous timer
                // is cancelled first.
                initCountDownTimer(bean);
                setCustomService(bean);
                er_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Context context = v.getContext();
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("code", bean.getOrderNo());
                        // Views inflated under AppCompat can report a TintContextWrapper instead
                        // of the Activity, so its base context is unwrapped and cast; any other
                        // context type makes the tap do nothing.
                        if (context instanceof Activity) {
                            QhRouter.navigate((Activity) context, "/sc/code", jsonObject.toString());
                        } else if (context instanceof TintContextWrapper) {
                            QhRouter.navigate((Activity) ((TintContextWrapper) context).getBaseContext(),
                                    "/sc/code",
                                    jsonObject.toString());
                        }
                    }
                });


                // The order time is parsed with the pattern yyyy-MM-dd HH:mm:ss and compared with
                // the current time in milliseconds.
                long orderTime = QhDateUtil.getTime("yyyy-MM-dd HH:mm:ss", bean.getOrderTime());
                // The 90-day bound uses a long literal because 90*24*60*60*1000 is 7,776,000,000,
                // more than an int holds; an int product would overflow and compare wrongly.
                Date date_now = new Date();
                //评价按钮
                //是否在三个月内
                boolean withinNinetyDays = (date_now.getTime() - orderTime) < 90l*24*60*60*1000;
                // Only status 1007 inside that window shows the comment button, whose tap calls
                // listener.navigatemyEvaluation with "1" and a bean carrying only the order
                // number; otherwise it is hidden.
                if (TextUtils.equals("1007",bean.getOrderStatus())&&withinNinetyDays){
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (listener != null) {
                                QhOrderInfoBean qhOrderInfoBean = new QhOrderInfoBean();
                                qhOrderInfoBean.setOrderNo(bean.getOrderNo());
                                listener.navigatemyEvaluation("1",qhOrderInfoBean);
                            }
                        }
                    });
                }else {
                    tvComment.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Inflates one goods row into goods_layout without attaching it, fills name, price and
         * quantity, then appends it; callers empty goods_layout first.
         */
        private void getGoodsItem(ScOrderItemBean.OrderListBean.OrderDetailListBean bean) {
            View itemView = LayoutInflater.from(goods_layout.getContext())
                    .inflate(R.layout.sc_order_goods_item, goods_layout, false);
            TextView name = itemView.findViewById(R.id.name);
            TextView price = itemView.findViewById(R.id.price);
            TextView num = itemView.findViewById(R.id.number);
            name.setText(QhUtil.goodsName(bean.getGoodsName()));
            // Price and quantity are shown as received, prefixed with ¥ and x, with no number
            // formatting.
            price.setText("¥ " + bean.getSalePrice());
            num.setText("x " + bean.getSaleSum());
            goods_layout.addView(itemView);

        }

        private void initCountDownTimer(final @NonNull ScOrderItemBean.OrderListBean bean) {
            // Dropping the old timer from the shared list as well as cancelling it keeps that list
            // from holding timers no holder shows any more.
            if (timer != null) {
                timer.cancel();
                list.remove(timer);
                timer = null;
            }
            if (TextUtils.equals(bean.getOrderStatus(), "1001")) {
                // getEndTiem is given the order time and active time; its result is parsed with
                // QhDateUtil.DEFAULT_FORMAT, and the remaining time is that end minus now, in
                // milliseconds.
                String endTiem = QhCutDownUtils.getInstance().getEndTiem(bean.getOrderTime(), String.valueOf(bean.getActiveTime()));
                Long sysTime = Calendar.getInstance().getTime().getTime();
                Long countTime = Long.valueOf(QhDateUtil.stringToDate(endTiem, QhDateUtil.DEFAULT_FORMAT).getTime());
                final Long time = countTime - sysTime;
                // If the end has already passed, no timer starts and count_down keeps its previous
                // text. Example: end 10:30:00 and now 10:20:00 gives 600000 ms; 5000 ms is added,
                // so the timer runs 605000 ms, ticking once a second.
                if (time > 0) {
                    Long aLong = time + 5000l;

                    CountDownTimer countDownTimer = new CountDownTimer(aLong, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each tick shows the remaining milliseconds, converted by
                            // millisecondToMinutesecond, inside the qh_pay_now string.
                            count_down.setText(count_down.getContext().getString(R.string.qh_pay_now, QhDateUtil.millisecondToMinutesecond(millisUntilFinished)));
                        }

                        @Override
                        public void onFinish() {
                            count_down.setText("");
                            listener.countDownTimer("1");
                        }
                    };
                    list.add(countDownTimer);
                    timer = countDownTimer;
                    countDownTimer.start();
                }
            }
        }

        /**
         * Wires the action buttons to the listener for this order, then sets their visibility from
         * the order status. The listeners are replaced on every bind, so a recycled holder acts
         * only on the order it last showed.
         */
        private void initButtomListener(final ScOrderItemBean.OrderListBean orderInfoBean) {
            delete.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    QhLogger.i(TAG, "删除订单");
                    listener.hideOrder(orderInfoBean.getOrderNo(), "1");
                }
            });
            go_pay.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    QhLogger.i(TAG, "立即支付");
                    // Stored before goPay so the caller can read it back through
                    // getPayOrderInfoBean.
                    payOrderInfoBean = orderInfoBean;
                    listener.goPay(orderInfoBean.getOrderNo());
                }
            });
            cancel.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    QhLogger.i(TAG, "取消订单");
                    // Cancel sends the parent order number, while delete, pay, buy-again and
                    // evaluation use the order's own number.
                    listener.cancelOrder(orderInfoBean.getParentOrderNo(), "1");
                }
            });
            buy_again.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    QhLogger.i(TAG, "再来一单");
                    QhOrderInfoBean qhOrderInfoBean = new QhOrderInfoBean();
                    qhOrderInfoBean.setOrderNo(orderInfoBean.getOrderNo());
                    listener.buyAgain("1", qhOrderInfoBean);
                }
            });
            tvDeliveryDetail.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Context context = v.getContext();
                    // Same unwrapping as the QR tap: a TintContextWrapper is replaced by its base
                    // context before it is handed to the call.
                    if (!(context instanceof Activity) && context instanceof TintContextWrapper) {
                        context = ((TintContextWrapper) context).getBaseContext();
                    }
                    JSONObject jsonObject = new JSONObject();
                    // A failed put is only printed; the call still goes out with whatever fields
                    // were added before it.
                    try {
                        jsonObject.put("orderNo", orderInfoBean.getOrderNo());
                        jsonObject.put("receptName", orderInfoBean.getReceptName());
                        jsonObject.put("receptPhone", orderInfoBean.getReceptPhone());
                        jsonObject.put("receptAddressDetail", orderInfoBean.getReceptAddressDetail());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CC.obtainBuilder("QuickHomeScanCodeBuyComponent")
                            .setActionName("navigateOrderDetail")
                            .addParams(jsonObject)
                            .setContext(context)
                            .build().call();
                }
            });


            // delivery detail stays hidden for orders awaiting payment
            int deliveryDetailVisibility = View.VISIBLE;
            // The status must be a numeric string, or Integer.valueOf throws
            // NumberFormatException. Statuses not listed leave the four buttons as the previous
            // bind left them. Example: status "1029" shows delete and buy again and hides pay and
            // cancel.
            switch (Integer.valueOf(orderInfoBean.getOrderStatus())) {
                case 1001:
                    go_pay.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                    buy_again.setVisibility(View.GONE);
                    deliveryDetailVisibility = View.GONE;
                    break;
                case 1029:
                    go_pay.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                    buy_again.setVisibility(View.VISIBLE);
                    break;
                case 1004:
                case 1007:
                case 1030:
                case 1077:
                case 1100:
                    go_pay.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                    buy_again.setVisibility(View.GONE);
                    break;
                case 1006:
                case 1034://待校验
                    go_pay.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    buy_again.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // Delivery detail appears only for send type "1", and then only when the switch did
            // not hide it.
            tvDeliveryDetail.setVisibility("1".equals(orderInfoBean.getSendTypeSid()) ? deliveryDetailVisibility : View.GONE);
        }

        private void setCustomService(ScOrderItemBean.OrderListBean bean) {
            custom_service.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    listener.doPhone("4000000000");
                }
            });
            // Statuses 1001 and 1029 hide the custom_service button and all other statuses show
            // it; its tap passes a fixed number to listener.doPhone.
            int status = Integer.valueOf(bean.getOrderStatus());
            if (status == 1001 || status == 1029) {
                custom_service.setVisibility(View.GONE);
            } else {
                custom_service.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Cancels every timer before emptying the list, so no countdown keeps writing to views of
     * removed orders. With isNotify false the caller must refresh the view. The list is cleared in
     * place, so anyone holding the same reference sees it empty too.
     */
    public void clear(boolean isNotify) {
        if (null != orderInfoList) {
            cancelCountDownTimer();
            orderInfoList.clear();
        }
        if (isNotify) {
            notifyDataSetChanged();
        }
    }

    /**
     * 计算总商品数
     */
    private String getAllGoodsNumber(List<ScOrderItemBean.OrderListBean.OrderDetailListBean> orderDetailListBeanList) {
        // Sums each detail's saleSum as an int, skipping entries that are null or not numeric.
        // Example: "2", "abc", "3" gives "5"; a null list gives "0".
        int allGoodsNumber = 0;
        if (null != orderDetailListBeanList) {
            for (int i = 0; i < orderDetailListBeanList.size(); i++) {
                try {
                    allGoodsNumber += Integer.valueOf(orderDetailListBeanList.get(i).getSaleSum());
                } catch (Exception e) {
                    continue;
                }
            }
        }
        return Integer.toString(allGoodsNumber);
    }

    public List<ScOrderItemBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Appends only when both lists exist and the new one is non-empty, but always refreshes, which
     * also cancels all timers.
     */
    public void addOrderInfoList(List<ScOrderItemBean> orderInfoList) {
        if (null != this.orderInfoList && null != orderInfoList && orderInfoList.size() > 0) {
            this.orderInfoList.addAll(orderInfoList);
        }
        qhNotifyDataSetChanged();
    }

    public void qhNotifyDataSetChanged() {
        // Cancelling before the full rebind keeps earlier countdowns from running alongside the
        // ones the rebind starts.
        cancelCountDownTimer();
        notifyDataSetChanged();
    }

    //取消倒计时
    public void cancelCountDownTimer(){
        // Cancels every tracked timer and empties the list. Holders keep their timer field, so
        // their next bind cancels it again, which has no further effect, and list.remove then
        // finds nothing.
        for (int i = 0; i < list.size(); i++) {
            CountDownTimer countDownTimer = list.get(i);
            countDownTimer.cancel();
        }
        list.clear();
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        // Changing this does not notify; call a refresh so the footer row appears or disappears.
        isMore = more;
    }

    public ScOrderItemBean.OrderListBean getPayOrderInfoBean() {
        return payOrderInfoBean;
    }
}
