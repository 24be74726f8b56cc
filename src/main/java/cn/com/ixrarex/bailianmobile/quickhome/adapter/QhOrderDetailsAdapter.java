/*
 * Renders an order-details list with three kinds of row, chosen per item by its getType value: a
 * status and delivery or pickup header, a goods line, and a totals and payment summary. getView
 * inflates one holder per view type, caches it in the view's tag, and rebinds it from the list
 * given to setDatas. Each header holder posts a ticking Runnable on the adapter's single Handler,
 * which rewrites the remaining-time text once a second while the item asks for it; stopCutDown
 * cancels all such ticks at once. setStoreInfo edits the first header item in place and redraws,
 * and goods rows report after-sale clicks through the listener set on the adapter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItem;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemOne;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemSundry;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderPay;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCutDownUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhMyUrlSpan;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description   : 订单详情：商品、收货地址等以多种条目显示
 */
public class QhOrderDetailsAdapter extends BaseAdapter {

    /**
     * Shared by every header holder for its countdown ticks, so removing its callbacks in
     * stopCutDown stops all of them together.
     */
    private Handler h = new Handler();

    /**
     * Held weakly so the adapter does not keep the context alive; getView inflates with whatever
     * get returns at that moment.
     */
    private WeakReference<Context> mCtx;
    /**
     * Kept by reference, not copied, so clearDatas and setStoreInfo change the same list object
     * the caller passed in.
     */
    private List<QhOrderDetailsItem> datas;

    public QhOrderDetailsAdapter(Context ctx) {
        mCtx = new WeakReference<>(ctx);
    }

    /**
     * Null is accepted and shows zero rows, since getCount, getItem and getItemViewType each check
     * for it.
     */
    public void setDatas(List<QhOrderDetailsItem> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every value from getItemViewType to lie between 0 and this count minus
        // one, so the item type constants must fit that range.
        return QhOrderDetailsItem.CHILD_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Context ctx = mCtx.get();
        QhDetailsHolderOne holder1;
        QhDetailsHolderTwo holder2;
        QhDetailsHolderThree holder3;
        // Android only passes back a convertView built for the same view type, so each branch can
        // cast the tag to its own holder; the holder is always read back from the tag so new and
        // recycled views bind the same way.
        switch (getItemViewType(position)) {
            case QhOrderDetailsItem.ORDER_DETAILS_FLOOR_ONE:
                if (convertView == null) {
                    v = LayoutInflater.from(ctx).inflate(R.layout.item_qh_order_details_one, null);
                    // Building the holder posts its countdown Runnable, which runs only after this
                    // getView returns, by which time bind below has set its data.
                    holder1 = new QhDetailsHolderOne(v, h);
                    v.setTag(holder1);
                } else
                    v = convertView;
                holder1 = (QhDetailsHolderOne) v.getTag();
                holder1.bind(datas.get(position));
                break;
            case QhOrderDetailsItem.ORDER_DETAILS_FLOOR_TWO:
                if (convertView == null) {
                    v = LayoutInflater.from(ctx).inflate(R.layout.item_qh_order_details_two, null);
                    holder2 = new QhDetailsHolderTwo(v);
                    v.setTag(holder2);
                } else
                    v = convertView;
                holder2 = (QhDetailsHolderTwo) v.getTag();
                holder2.bind(datas.get(position));
                break;
            case QhOrderDetailsItem.ORDER_DETAILS_FLOOR_THREE:
                if (convertView == null) {
                    v = LayoutInflater.from(ctx).inflate(R.layout.item_qh_order_details_three, null);
                    holder3 = new QhDetailsHolderThree(v);
                    v.setTag(holder3);
                } else
                    v = convertView;
                holder3 = (QhDetailsHolderThree) v.getTag();
                holder3.bind(datas.get(position));
                break;
        }
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the item itself, so one list can mix header, goods and summary
        // items; -1 is returned when there are no items.
        return datas != null && datas.size() != 0 ? datas.get(position).getType() : -1;
    }

    /**
     * 清楚正在显示的数据
     */
    public void clearDatas() {
        // Empties the list in place, so the caller's list object is cleared too, then redraws with
        // zero rows.
        if (datas != null)
            datas.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Header row: order status, remaining-time text, addressee, delivery address or pickup store
     * details, and a status description.
     */
    class QhDetailsHolderOne {
        private ImageView post;
        private TextView stauts_txt;
        private TextView addressee;
        private TextView tel;
        private TextView address;
        private TextView details_post_des;
        private Handler h;
        private TextView rest_time;
        private TextView take_store;
        private TextView store_open_time;
        private TextView take_store_address;
        private LinearLayout store_layout;
        private TextView store_phone;
        private View line;
        /**
         * Set by bind and read by the countdown Runnable r, so each tick acts on whichever item
         * the recycled view shows now.
         */
        private QhOrderDetailsItemOne data;

        public QhDetailsHolderOne(View v, Handler h) {
            post = (ImageView) v.findViewById(R.id.post);
            stauts_txt = (TextView) v.findViewById(R.id.stauts_txt);
            rest_time = (TextView) v.findViewById(R.id.rest_time);
            addressee = (TextView) v.findViewById(R.id.addressee);
            tel = (TextView) v.findViewById(R.id.tel);
            address = (TextView) v.findViewById(R.id.address);
            line = v.findViewById(R.id.line);
            store_open_time = (TextView) v.findViewById(R.id.store_open_time);
            details_post_des = (TextView) v.findViewById(R.id.details_post_des);
            store_phone = (TextView) v.findViewById(R.id.store_phone);
            take_store_address = (TextView) v.findViewById(R.id.take_store_address);
            take_store = (TextView) v.findViewById(R.id.take_store);
            store_layout = (LinearLayout) v.findViewById(R.id.store_layout);

            // Field initializers run before the constructor body, so r is already built when it is
            // posted here.
            this.h = h;
            this.h.post(r);
        }

        public void bind(QhOrderDetailsItem data) {
            try {
                // A non-header item throws ClassCastException here, which the catch below only
                // prints, leaving the row as it was.
                this.data = (QhOrderDetailsItemOne) data;
                if (this.data.isPost())
                    post.setBackgroundResource(R.drawable.qh_icon_order_post);
                else
                    post.setBackgroundResource(R.drawable.qh_icon_order_list);


                stauts_txt.setText(this.data.getStautsTxt());
                if (this.data.isShowTime()) {
                    rest_time.setVisibility(View.VISIBLE);
                } else {
                    rest_time.setVisibility(View.GONE);
                }
                // The text is filled even while hidden; while shown, r overwrites it on every
                // tick.
                rest_time.setText(this.data.getRestTime());
                addressee.setText(this.data.getAddressee());
                tel.setText(this.data.getTel());
                if (this.data.isShowAddress())
                    address.setVisibility(View.VISIBLE);
                else
                    address.setVisibility(View.GONE);
                address.setText(this.data.getAddress());

                if (this.data.isShowTakeSelf()) {
                    store_layout.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    store_layout.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                store_open_time.setText(this.data.getStoreOpenTime());
                take_store_address.setText(this.data.getTakeStoreAddress());
                take_store.setText(this.data.getTakeStore());

                String body = this.data.getStatusDes();
                // Only status code 1005 gets a link: the first run of eleven digits starting with
                // 1 in the description becomes clickable, while other codes, or no match, show the
                // plain text.
                if (TextUtils.equals(this.data.getStautsCode(), "1005")) {
                    Pattern compile = Pattern.compile("1\\d{10}");
                    Matcher matcher = compile.matcher(body);
                    if (matcher.find()) {
                        SpannableString spannableString = new SpannableString(body);
                        // group 0 is the whole match
                        int count = matcher.groupCount() + 1;
                        // The pattern has no capturing groups, so groupCount is 0, count is 1, and
                        // only the first whole match is handled. Example: a 20-character body
                        // whose match spans 4 to 15 gets normal style over 0 to 4, the QhMyUrlSpan
                        // over 4 to 15, and normal style over 15 to 20.
                        for (int i = 0; i < count; i++) {
                            String group = matcher.group(i);
                            StyleSpan normalSpan = new StyleSpan(Typeface.NORMAL);
                            if (i == 0)
                                spannableString.setSpan(normalSpan, 0, matcher.start(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            else {
                                spannableString.setSpan(normalSpan, matcher.end(i - 1), matcher.start(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            QhMyUrlSpan myUrlSpan = new QhMyUrlSpan(group);
                            spannableString.setSpan(myUrlSpan, matcher.start(i), matcher.end(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            if (i == count - 1) {
                                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), matcher.end(i), body.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        details_post_des.setText(spannableString);
                    } else {
                        details_post_des.setText(body);
                    }
                } else {
                    details_post_des.setText(body);
                }
                // The store phone becomes one QhMyUrlSpan over its whole text, only for pickup
                // orders with a non-empty phone.
                if (this.data.isShowTakeSelf() && !TextUtils.isEmpty(this.data.getStorePhone())) {
                    SpannableString spannableString = new SpannableString(this.data.getStorePhone());
                    QhMyUrlSpan myUrlSpan = new QhMyUrlSpan(this.data.getStorePhone());
                    spannableString.setSpan(myUrlSpan, 0, this.data.getStorePhone().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    store_phone.setText(spannableString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reposts itself every 1000 ms while the bound item's isShowTime is true; once that is
         * false the chain ends, and only the constructor ever starts it.
         */
        private Runnable r = new Runnable() {
            @Override
            public void run() {
                if (data.isShowTime()) {
                    handleByType();
                    h.postDelayed(r, 1000);
                }
            }

            /**
             * 按照订单状态显示倒计时或者固定格式文字
             */
            private void handleByType() {
                // Delivery statuses show a fixed expected-arrival line built from getTime, and
                // code 1042 shows a fixed format string with that time. Other codes ask
                // QhCutDownUtils for the remaining pay time and show an expiry message when it
                // returns out_of_time, or a code-specific format for 1041, 1044 and 1001. For any
                // other code with time left, restTime keeps its previous value.
                Context ctx = rest_time.getContext();
                String stauts = data.getStautsCode();
                if (QhOrderStatus.isStatusDelivery(stauts)) {
                    data.setRestTime(String.format("预计送达时间:%s", data.getTime()));
                } else if (!TextUtils.equals(stauts, "1042")) {
                    String time = QhCutDownUtils.getInstance().getPayTime(data.getTime());
                    if (TextUtils.equals(time, "out_of_time")) {
                        data.setRestTime(ctx.getString(R.string.qh_out_of_pay_time));
                    } else if (TextUtils.equals(stauts, "1041")) {
                        data.setRestTime(String.format(ctx.getString(R.string.qh_earnest_rest_time), time));
                    } else if (TextUtils.equals(stauts, "1044")) {
                        data.setRestTime(String.format(ctx.getString(R.string.qh_retainage_rest_time), time));
                    } else if (TextUtils.equals(stauts, "1001")) {
                        data.setRestTime(String.format(ctx.getString(R.string.qh_residuetime2), time));
                    }
                } else {
                    data.setRestTime(String.format(ctx.getString(R.string.qh_retainage_pay_time), data.getTime()));
                }
                // The text is stored back in the item, so a rebind after recycling shows the
                // latest value before the next tick.
                rest_time.setText(data.getRestTime());
            }
        };
    }

    /**
     * Goods row: optional divider and store title, then name, description, count, image, price,
     * and an after-sale button.
     */
    class QhDetailsHolderTwo {
        private View divider;
        private TextView des;
        private LinearLayout title;
        private TextView num;
        private TextView store_name;
        private TextView details_goods_name_tv;
        private TextView details_goods_price_tv;
        private SimpleDraweeView details_goods_im;
        TextView tvServiceAfrerSale;

        public QhDetailsHolderTwo(View v) {
            divider = v.findViewById(R.id.divider);
            des = (TextView) v.findViewById(R.id.des);
            details_goods_name_tv = (TextView) v.findViewById(R.id.details_goods_name_tv);
            num = (TextView) v.findViewById(R.id.num);
            store_name = (TextView) v.findViewById(R.id.store_name);
            details_goods_price_tv = (TextView) v.findViewById(R.id.details_goods_price_tv);
            title = (LinearLayout) v.findViewById(R.id.title);
            details_goods_im = (SimpleDraweeView) v.findViewById(R.id.details_goods_im);
            tvServiceAfrerSale = (TextView) v.findViewById(R.id.tv_service_after_sale);
        }

        public void bind(QhOrderDetailsItem data) {
            try {
                final QhOrderDetailsItemGoods d = (QhOrderDetailsItemGoods) data;
                if (d.isShowDivider()) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
                if (d.isShowTitle()) {
                    title.setVisibility(View.VISIBLE);
                    store_name.setText(d.getStoreName());
                } else {
                    title.setVisibility(View.GONE);
                }
                num.setText(d.getNum());
                details_goods_name_tv.setText(QhUtil.goodsName(d.getName()));
                des.setText(d.getDes());
                details_goods_im.setImageURI(d.getPicUrl());
                //1已赠送  有赠品-用订单详情显示‘赠’
                if (d.getIsGift() == 1) {
                    // Gift items show the gift string in place of the price.
                    details_goods_price_tv.setText(R.string.qh_order_gift);
                } else {
                    details_goods_price_tv.setText(d.getPrice());
                }
                //售后服务
                if (d.isSupportServiceAfterSale()) {
                    tvServiceAfrerSale.setVisibility(View.VISIBLE);
                    // The adapter's listener field is read at click time, so setting it after rows
                    // are bound still takes effect; d is the item that was bound when this handler
                    // was attached.
                    tvServiceAfrerSale.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            if (onClickServiceAfterSaleListener!=null){
                                onClickServiceAfterSaleListener.onClick(d);
                            }
                        }
                    });
                }else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    tvServiceAfrerSale.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Summary row: freight, discount total, original and paid amounts, logistics, payment type,
     * order time and number, and one line per qualifying payment.
     */
    class QhDetailsHolderThree {
        private TextView freight, discount_money_sum, original_price, actual_pay, logistics_info, pay_type, order_time, order_no,order_number_copy;
        private LinearLayout order_discount_content;

        public QhDetailsHolderThree(View v) {
            freight = (TextView) v.findViewById(R.id.freight);
            discount_money_sum = (TextView) v.findViewById(R.id.discount_money_sum);
            original_price = (TextView) v.findViewById(R.id.original_price);
            actual_pay = (TextView) v.findViewById(R.id.actual_pay);
            logistics_info = (TextView) v.findViewById(R.id.logistics_info);
            pay_type = (TextView) v.findViewById(R.id.pay_type);
            order_time = (TextView) v.findViewById(R.id.order_time);
            order_no = (TextView) v.findViewById(R.id.order_no);
            order_number_copy = (TextView) v.findViewById(R.id.order_number_copy);
            order_discount_content = (LinearLayout) v.findViewById(R.id.order_discount_content);
        }

        public void bind(QhOrderDetailsItem data) {
            try {
                final QhOrderDetailsItemSundry d = (QhOrderDetailsItemSundry) data;
                freight.setText(d.getFreight());
                discount_money_sum.setText(d.getDiscountMoneySum());
                original_price.setText(d.getOriginalPrice());
                //实付款
                actual_pay.setText(d.getActualPay());
                logistics_info.setText(d.getLogisticsInfo());
                order_no.setText(d.getOrderNo());
                order_time.setText(d.getOrderTime());
                pay_type.setText(d.getPayType());
                // Copies the order number of the item bound when this handler was set, with a null
                // clip label, then shows a short toast.
                order_number_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboardManager = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText(null, d.getOrderNo());
                        clipboardManager.setPrimaryClip(mClipData);
                        Toast.makeText(v.getContext(),v.getContext().getString(R.string.qh_copy_sucess),Toast.LENGTH_SHORT).show();
                    }
                });
                // Cleared first because a recycled view still holds the discount lines of the item
                // it showed before.
                order_discount_content.removeAllViews();


                List<QhResOrderPay> pays = d.getPays();
                if (pays != null && pays.size() > 0) {
                    QhResOrderPay pay;
                    for (int i = 0; i < pays.size(); i++) {
                        pay = pays.get(i);
                        // Example: a pay with code 24 and amount 5 adds a line with its name and
                        // DoubleUtils.formatPrice of the amount, while an amount of 0.00 adds
                        // nothing.
                        if(isShowDiscount(pay)){
                            View decView = LayoutInflater.from(order_discount_content.getContext()).inflate(R.layout.qh_order_discount_layout,null);
                            TextView payName = (TextView) decView.findViewById(R.id.pay_name);
                            TextView formatPrice = (TextView) decView.findViewById(R.id.format_price);
                            payName.setText(pay.getPayName());
                            formatPrice.setText(DoubleUtils.formatPrice(pay.getPayAmount()));
                            order_discount_content.addView(decView);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * True only when the pay code is one of 08, 24, 58, 29 or 30 and the amount is above zero.
         * compareTo ignores scale, so 0.00 counts as zero. An amount BigDecimal cannot take
         * throws, and the catch in bind then skips the remaining pays.
         */
        private boolean isShowDiscount(QhResOrderPay pay) {
            boolean show = false;
            if(TextUtils.equals("08",pay.getPayCode()) ||
                    TextUtils.equals("24",pay.getPayCode()) ||
                    TextUtils.equals("58",pay.getPayCode()) ||
                    TextUtils.equals("29",pay.getPayCode()) ||
                    TextUtils.equals("30",pay.getPayCode())){
                show = true;
            }
            String payAmount = pay.getPayAmount();
            BigDecimal decimal = new BigDecimal(payAmount);
            BigDecimal decimal1 = new BigDecimal(0);
            return show && decimal.compareTo(decimal1) == 1;
        }
    }

    /**
     * 停止轮询
     */
    public void stopCutDown() {
        // Removes every pending callback on the shared Handler, which ends all header countdowns
        // at once.
        if (h != null) {
            h.removeCallbacksAndMessages(null);
            h = null;
        }
    }

    /**
     * 修改门店信息
     */
    public void setStoreInfo(YkStoreEntity storeInfo) {
        // Only the first header item is updated, because the loop breaks there. Opening time is
        // begin and end joined by a dash, so A and B give A-B. A null list or null storeInfo
        // throws inside the try and is only printed.
        try {
            for (int i = 0; i < datas.size(); i++) {
                QhOrderDetailsItem item = datas.get(i);
                if (item instanceof QhOrderDetailsItemOne) {
                    QhOrderDetailsItemOne item1 = (QhOrderDetailsItemOne) item;
                    item1.setTakeStore(storeInfo.getStoreName());
                    item1.setTakeStoreAddress(storeInfo.getAddr());
                    item1.setStoreOpenTime(storeInfo.getBeginTime() + "-" + storeInfo.getEndTime());
                    item1.setStorePhone(storeInfo.getPhone());
                    break;
                }
            }
            // Redraws so the header holder rebinds and shows the new store fields.
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Called with the goods item when its after-sale button is clicked; while null, clicks do
     * nothing.
     */
    private OnClickServiceAfterSaleListener onClickServiceAfterSaleListener;
    public void setOnClickServiceAfterSaleListener(OnClickServiceAfterSaleListener onClickServiceAfterSaleListener) {
        this.onClickServiceAfterSaleListener = onClickServiceAfterSaleListener;
    }
    public interface OnClickServiceAfterSaleListener{
        void onClick(QhOrderDetailsItemGoods bean);
    }
}
