/*
 * Shows a paged list of orders in a RecyclerView, with an optional "load more" footer row after
 * the last order. Each order row takes its status label, colour and two button labels from
 * getOrderDesc, lists the order's goods in a nested horizontal list, and passes button taps to the
 * OrderListener. Unpaid orders (status 1001) also get a per-second payment countdown. Every
 * running countdown is kept in one shared list, so ptNotifyDataSetChanged can stop them all before
 * the rows are rebound. Each holder also stops its own earlier timer when it is reused.
 * payOrderInfoBean keeps the last order whose pay button was tapped.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhOrderGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCutDownUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogger;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.OrderListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses two view types: order rows (OrderHolder) and a single trailing footer (MoreViewHodler).
 */
public class LhjOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QhOrderInfoBean> orderInfoList;
    /**
     * Every CountDownTimer currently started by any OrderHolder; cancelCountDownTimer stops and
     * empties it.
     */
    private List<CountDownTimer> list = new ArrayList<>();
    ;
    private final int ORDER_ITEM = 0;
    private final int MORE_ITEM = 1;
    /**
     * When true and there is at least one order, getItemCount adds one footer position after the
     * orders.
     */
    private boolean isMore = false;
    private final String TAG = "LhjOrderListAdapter";
    private OrderListener listener;
    /**
     * Set only by the pay button's click handler; the host reads it back through
     * getPayOrderInfoBean after goPay.
     */
    private QhOrderInfoBean payOrderInfoBean;

    /**
     * The list is kept by reference, not copied, so addOrderInfoList and clear change the caller's
     * list too.
     */
    public LhjOrderListAdapter(@NonNull List<QhOrderInfoBean> orderInfoList, OrderListener listener) {
        this.orderInfoList = orderInfoList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position; e.g. 3 orders with isMore gives a count of 4,
        // and position 3 is the footer.
        if (isMore && position == getItemCount() - 1) {
            return MORE_ITEM;
        }
        return ORDER_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ORDER_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pt_order_list, parent, false);
            return new OrderHolder(view);
        } else if (viewType == MORE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qh_common_load_more_footer_view, parent, false);
            return new MoreViewHodler(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer positions never index orderInfoList, so the extra position cannot go past the end
        // of the list.
        if (holder instanceof OrderHolder) {
            ((OrderHolder) holder).bind(orderInfoList.get(position));
        } else if (holder instanceof MoreViewHodler) {
            ((MoreViewHodler) holder).tv.setText(R.string.qh_more);
        }
    }

    @Override
    public int getItemCount() {
        // The footer is only counted when there are orders, so an empty list with isMore still
        // shows 0 rows.
        if (isMore && orderInfoList != null && orderInfoList.size() > 0) {
            return orderInfoList.size() + 1;
        }
        return orderInfoList == null ? 0 : orderInfoList.size();
    }

    public boolean isMore() {
        return isMore;
    }

    /**
     * Only changes the flag; the caller must trigger a refresh for the footer to appear or
     * disappear.
     */
    public void setMore(boolean more) {
        isMore = more;
    }

    /**
     * Appends to the shared list, then refreshes through ptNotifyDataSetChanged so old countdowns
     * stop before the rebound rows start new ones.
     */
    public void addOrderInfoList(List<QhOrderInfoBean> orderInfoList) {
        this.orderInfoList.addAll(orderInfoList);
        ptNotifyDataSetChanged();
    }

    /**
     * 取消倒计时的notifyDataSetChanged
     */
    public void ptNotifyDataSetChanged() {
        // Cancelling first stops timers from the previous binding from updating rows that now show
        // other orders; bind starts fresh timers for rows that still need them.
        cancelCountDownTimer();
        notifyDataSetChanged();
    }

    /**
     * Holders may still hold cancelled timers in rowTimer; initCountDownTimer cancels those again
     * and removes them, which has no further effect.
     */
    public void cancelCountDownTimer() {
        for (int i = 0; i < list.size(); i++) {
            CountDownTimer countDownTimer = list.get(i);
            countDownTimer.cancel();
        }
        list.clear();
    }

    /**
     * Empties the list and refreshes, but leaves running countdowns untouched.
     */
    public void clear() {
        if (orderInfoList != null) {
            orderInfoList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * With notify false the list is emptied without a redraw, e.g. right before addOrderInfoList,
     * which refreshes by itself.
     */
    public void clear(boolean notify) {
        if (orderInfoList != null) {
            orderInfoList.clear();
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public List<QhOrderInfoBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * 订单状态对应描述 0 订单状态，1 左侧按钮，2 右侧按钮,3.色值
     *
     * @param status 订单状态
     */
    private String[] getOrderDesc(int status) {
        // Four slots: label, left button, right button, colour; an empty button text makes bind
        // hide that button.
        String[] descs = new String[]{"", "", "", ""};
        // Orange is the default colour; only end states (cancelled, rejected, timed out,
        // completed, cancel failed) switch to dark grey.
        descs[3] = "#FF6633";
        switch (status) {
            case 1001: // 待付款
                descs[0] = "待付款";
                descs[1] = "取消订单";
                descs[2] = "立即支付";
                break;
            case 1029: // 已取消
                descs[0] = "已取消";
                descs[1] = "删除订单";
                descs[2] = "";
                descs[3] = "#1E1E1E";
                break;
            case 1002: // 待审核
                descs[0] = "待审核";
                descs[1] = "取消订单";
                descs[2] = "联系客服";
                break;
            case 1100://订单拒收
                descs[0] = "订单拒收";
                descs[1] = "删除订单";
                descs[2] = "";
                descs[3] = "#1E1E1E";
                break;
            case 10050: // 已配送
                descs[0] = "已配送";
                descs[1] = "联系客服";
                descs[2] = "";
                break;
            case 1011: // 超时未取
                descs[0] = "超时未取";
                descs[1] = "删除订单";
                descs[2] = "";
                descs[3] = "#1E1E1E";
                break;
            case 1027: // 取消中
            // 1027 and 1030 both show "取消中" with no buttons.
            case 1030:
                descs[0] = "取消中";
                descs[1] = "";
                descs[2] = "";
                break;

            case 1004: // 待出库
                descs[0] = "待出库";
                descs[2] = "";
                descs[1] = "联系客服";
                break;


            case 1005: // 配送中
                descs[0] = "配送中";
                descs[1] = "查看物流";
                descs[2] = "";
                break;
            case 1007: // 已完成
                descs[0] = "已完成";
                descs[1] = "删除订单";
                descs[2] = "";
                descs[3] = "#1E1E1E";
                break;

            case 1003: // 待发货
                descs[0] = "待发货";
                descs[1] = "";
                descs[2] = "";
                break;

            // 待发货
            case 1090:
            case 1091:
            case 1023:
            case 1080:
            case 1035:
                descs[0] = "待发货";
                descs[1] = "联系客服";
                descs[2] = "";
                break;

            // 已支付
            case 1034:
                descs[0] = "已支付";
                descs[1] = "联系客服";
                descs[2] = "";
                break;

            case 1032: // 取消失败
                descs[0] = "取消失败";
                descs[1] = "";
                descs[2] = "";
                descs[3] = "#1E1E1E";
                break;
            // Any code not listed gets an unknown-status label with only a contact button, so
            // every status still produces a full row.
            default:
                descs[0] = "状态未知";
                descs[1] = "联系客服";
                descs[2] = "";
                break;
        }
        return descs;
    }

    public QhOrderInfoBean getPayOrderInfoBean() {
        return payOrderInfoBean;
    }

    /**
     * An inner (non-static) class, so it uses the adapter's listener, timer list, TAG and
     * payOrderInfoBean directly.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        TextView order_time;
        TextView order_desc;
        TextView tv_pay_value;
        TextView good_number;
        TextView tv_to_cancel;
        TextView tv_to_commit;
        TextView tvBuyAgain;
        TextView tvComment;
        RelativeLayout layout_to_commit;
        RecyclerView rv_good;
        LinearLayout order_layout;
        TextView tv_to_time;
        /**
         * The countdown this holder started last, kept so it can be stopped when the holder is
         * bound to another order.
         */
        CountDownTimer rowTimer;

        public OrderHolder(View itemView) {
            super(itemView);
            layout_to_commit = itemView.findViewById(R.id.layout_to_commit);
            tv_to_time = itemView.findViewById(R.id.tv_to_time);
            order_time = itemView.findViewById(R.id.order_time);
            order_desc = itemView.findViewById(R.id.order_desc);

            tv_pay_value = itemView.findViewById(R.id.tv_pay_value);
            good_number = itemView.findViewById(R.id.good_number);
            tv_to_cancel = itemView.findViewById(R.id.tv_to_cancel);
            tv_to_commit = itemView.findViewById(R.id.tv_to_commit);
            rv_good = itemView.findViewById(R.id.rv_good);
            order_layout = itemView.findViewById(R.id.order_layout);

            tvBuyAgain = itemView.findViewById(R.id.tv_buy_again);
            tvComment = itemView.findViewById(R.id.tv_comment);
        }

        @SuppressLint("StringFormatMatches")
        public void bind(final QhOrderInfoBean orderInfoBean) {
            order_time.setText(orderInfoBean.getOrderTime());

            // The status must be a numeric string, because Integer.valueOf throws
            // NumberFormatException otherwise; initListener parses it the same way.
            String[] orderDesc = getOrderDesc(Integer.valueOf(orderInfoBean.getOrderStatus()));
            order_desc.setText(orderDesc[0]);
            order_desc.setTextColor(Color.parseColor(orderDesc[3]));
            // Shows the total due followed by the delivery fee in brackets, both formatted by
            // DoubleUtils.formatPrice.
            tv_pay_value.setText("¥" + DoubleUtils.formatPrice(orderInfoBean.getAllNeedMoney())
                    + "（含运费：¥" + DoubleUtils.formatPrice(orderInfoBean.getSendCost()) + ")");

            tv_to_cancel.setText(orderDesc[1]);
            // Visibility is set in both branches so a reused row does not keep the previous
            // order's button state.
            if (TextUtils.isEmpty(orderDesc[1])) {
                tv_to_cancel.setVisibility(View.GONE);
            } else {
                tv_to_cancel.setVisibility(View.VISIBLE);
            }
            // The right button's whole container is hidden, not just its text.
            if (TextUtils.isEmpty(orderDesc[2])) {
                layout_to_commit.setVisibility(View.GONE);
            } else {
                tv_to_commit.setText(orderDesc[2]);
                layout_to_commit.setVisibility(View.VISIBLE);
            }
            good_number.setText(String.format("共 %1$s 件商品  实付款： ", orderInfoBean.getGoodSize()));
            initRvGoodDsPic(orderInfoBean.getOrderDetailList());
            // Statuses 1005 and 1002 get the outlined button style with grey text; all others get
            // the filled style with white text.
            if (TextUtils.equals("1005", orderInfoBean.getOrderStatus())
                    || TextUtils.equals("1002", orderInfoBean.getOrderStatus())) {
                //描边
                tv_to_commit.setTextColor(Color.parseColor("#666666"));
                layout_to_commit.setBackgroundResource(R.drawable.pt_one_tv_shape);

            } else {
                tv_to_commit.setTextColor(Color.WHITE);
                layout_to_commit.setBackgroundResource(R.drawable.pt_two_tv_shape);

            }

            // Attaches click handlers for this status; then a countdown is started only if the
            // order is unpaid.
            initListener(orderInfoBean);
            initCountDownTimer(orderInfoBean);


            // orderTime is parsed from the same "yyyy-MM-dd HH:mm:ss" string that was shown in
            // order_time.
            long orderTime = QhDateUtil.getTime("yyyy-MM-dd HH:mm:ss", orderInfoBean.getOrderTime());
            long curTime = new Date().getTime();
            long diff = curTime - orderTime;
            //已完成且下单不足90天时展示评价按钮
            if ("1007".equals(orderInfoBean.getOrderStatus()) && diff < 90 * 24 * 60 * 60 * 1000L) {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {

                        if (listener != null) {
                            listener.navigatemyEvaluation("2", orderInfoBean);
                        }
                    }
                });
            } else {
                // Hidden in every other case so a reused row does not keep the comment button.
                tvComment.setVisibility(View.GONE);
            }

        }

        /**
         * The earlier timer is stopped and removed from the shared list first; otherwise it would
         * keep writing the old order's time into this reused row.
         */
        private void initCountDownTimer(@NonNull final QhOrderInfoBean orderInfoBean) {
            if (rowTimer != null) {
                rowTimer.cancel();
                list.remove(rowTimer);
                rowTimer = null;
            }
            if (TextUtils.equals(orderInfoBean.getOrderStatus(), "1001")) {
                // The deadline comes from the order time plus its active time; interval is the
                // milliseconds left, e.g. deadline 10:15:00 and now 10:05:00 give 600000.
                String endTiem = QhCutDownUtils.getInstance().getEndTiem(orderInfoBean.getOrderTime(), orderInfoBean.getActiveTime());
                Long otg = Calendar.getInstance().getTime().getTime();
                long time = QhDateUtil.stringToDate(endTiem, QhDateUtil.DEFAULT_FORMAT).getTime();
                long interval = time - otg;
                // A deadline in the past or exactly now starts no timer and hides the countdown
                // text.
                if (interval > 0) {
                    tv_to_time.setVisibility(View.VISIBLE);

                    CountDownTimer countDownTimer = new CountDownTimer(interval, 1000L) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Runs about once a second and writes the remaining time, formatted by
                            // millisecondToMinutesecond, into the qh_pay_now string.
                            tv_to_time.setText(tv_to_time.getContext().getString(R.string.qh_pay_now, QhDateUtil.millisecondToMinutesecond(millisUntilFinished)));
                        }

                        @Override
                        public void onFinish() {
                            // Tells the host the payment window has ended, passing "2" as the
                            // listener expects.
                            listener.countDownTimer("2");
                        }
                    };
                    // Stored both in the shared list, for bulk cancelling, and in rowTimer, for
                    // cancelling when this row is rebound.
                    list.add(countDownTimer);
                    rowTimer = countDownTimer;
                    countDownTimer.start();
                } else {
                    tv_to_time.setVisibility(View.GONE);

                }
            } else {
                tv_to_time.setVisibility(View.GONE);
            }
        }

        private void initListener(final QhOrderInfoBean orderInfoBean) {
            // Stays true for every status except 1001, so "buy again" is hidden only for unpaid
            // orders.
            boolean visibility = true;

            // The handlers match the button labels from getOrderDesc; e.g. for 1007 the left
            // button reads "删除订单" and hides the order.
            switch (Integer.valueOf(orderInfoBean.getOrderStatus())) {
                case 1001: // 待付款

                    layout_to_commit.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            QhLogger.i(TAG, "立即支付");
                            //去支付
                            listener.goPay(orderInfoBean.getOrderNo());
                            // Recorded after goPay so the host can find out which order the
                            // payment flow was started for.
                            payOrderInfoBean = orderInfoBean;
                        }
                    });

                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            QhLogger.i(TAG, "取消订单");
                            //取消订单
                            listener.cancelOrder(orderInfoBean.getParentOrderNo(), "2");
                        }
                    });
                    visibility = false;
                    break;
                case 1002://待审核
                    layout_to_commit.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            QhLogger.i(TAG, "联系客服");
                            listener.doPhone("4000000000");
                        }
                    });
                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            QhLogger.i(TAG, "取消订单");
                            //取消订单
                            listener.cancelOrder(orderInfoBean.getParentOrderNo(), "2");
                        }
                    });
                    break;
                case 1005: // 配送中
                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            QhLogger.i(TAG, "查看物流");
                            // Builds the payload for the logistics screen; a JSONException is only
                            // printed, so the screen still opens with whatever keys were added.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("orderNo", orderInfoBean.getOrderNo());
                                jsonObject.put("parentNo", orderInfoBean.getParentOrderNo());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            QhHandleMainCompnentHelper.gotoBLActivity(view.getContext(), "OrderCenterComponent", "toLogistics", jsonObject);
                        }
                    });
                    break;
                case 1007: // 完成
                case 1029: // 已取消
                case 1011: // 超时
                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            QhLogger.i(TAG, "删除订单");
                            // Hides this order through the listener; 1029 and 1011 share this
                            // handler with 1007.
                            listener.hideOrder(orderInfoBean.getOrderNo(), "2");
                        }
                    });

                    break;
                // A rejected order gets delete on the left button and a contact call on the right.
                case 1100:
                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            QhLogger.i(TAG, "删除订单");
                            listener.hideOrder(orderInfoBean.getOrderNo(), "2");
                        }
                    });

                    layout_to_commit.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            QhLogger.i(TAG, "联系客服");
                            listener.doPhone("4000000000");
                        }
                    });
                    break;

                case 1004:
                case 1006:
                // 1004, 1006 and any other status make the left button place the support call;
                // rows whose label is empty, such as 1003, hide that button anyway.
                default:
                    tv_to_cancel.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            QhLogger.i(TAG, "联系客服");
                            listener.doPhone("4000000000");
                        }
                    });
                    break;
            }
            // Tapping anywhere on the order body opens the order detail screen with this order's
            // number and year set to false.
            order_layout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("orderId", orderInfoBean.getOrderNo());
                        jsonObject.put("year", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    QhHandleMainCompnentHelper.gotoBLActivity(view.getContext(), "OrderCenterComponent", "orderDetail", jsonObject);
                }
            });
            tvBuyAgain.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (listener != null) {
                        listener.buyAgain("2", orderInfoBean);
                    }
                }
            });
            // Set on every bind so a reused row shows the correct state.
            tvBuyAgain.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

        /**
         * Each non-empty bind installs a new horizontal layout manager and a new
         * LhjOrderGoodsPicAdapter built from the order's goods.
         */
        private void initRvGoodDsPic(final List<QhOrderGoodsBean> list) {
            if (list != null && list.size() > 0) {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv_good.getContext(), LinearLayoutManager.HORIZONTAL, false);
                rv_good.setLayoutManager(linearLayoutManager);
                rv_good.setAdapter(new LhjOrderGoodsPicAdapter(list));
            }

        }

    }
}
