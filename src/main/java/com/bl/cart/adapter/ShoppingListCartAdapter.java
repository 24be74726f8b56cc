/*
 * Binds a shopping cart to an ExpandableListView: each store in the list is a group row, and its
 * child rows are the commodities of all its Group objects laid end to end, found by walking
 * cumulative Group counts. Every row is rebuilt from the Store, Group, Commodity and Goods models
 * on each bind, so selection, quantity and swipe-open state live in those models rather than in
 * the recycled views. User actions become request objects or selection flags and are handed to the
 * OnListItemClick listener; most handlers skip their work when it is null. The isModifyState flag
 * switches selection between delete-marking and purchase selection, and a few shared fields track
 * the one swipe row that is currently open.
 */
package com.bl.cart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.ixrarex.yike.widget.utils.YkGoodsUtil;
import com.bl.cart.R;
import com.bl.cart.data.CalcInfo;
import com.bl.cart.data.goods.Commodity;
import com.bl.cart.data.group.Group;
import com.bl.cart.data.store.BLStoreData;
import com.bl.cart.data.store.QHStoreInfo;
import com.bl.cart.data.store.Store;
import com.bl.cart.entity.Attr;
import com.bl.cart.entity.BLDeleteGoods;
import com.bl.cart.entity.BLGiftInfo;
import com.bl.cart.entity.BLModifyGoods;
import com.bl.cart.entity.CartCouponInfoList;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.PopDetail;
import com.bl.cart.entity.StoreInfo;
import com.bl.cart.entity.request.ReadyToDeleteData;
import com.bl.cart.entity.request.ReadyToModifyData;
import com.bl.cart.utils.CartUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import com.bl.cart.utils.ViewHolderUtil;
import com.bl.cart.widget.MyInnerSwipeLayout;
import com.bl.cart.widget.MySwipeLayout;
import com.bl.cart.widget.MyViewGroup;
import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.utils.UnitUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Groups are stores and children are commodities. The views keep no state of their own, so each
 * getGroupView or getChildView call must reset every visibility, enabled flag and listener it
 * touches, or a recycled view would show an earlier row's state.
 */
public class ShoppingListCartAdapter extends BaseExpandableListAdapter {
    // 是否为编辑状态
    private boolean isModifyState = false; // 默认为普通状态
    private LayoutInflater mInflater;// 布局初始化器
    /**
     * Held weakly, so most helpers re-read it and skip their view work when it is null.
     */
    private WeakReference<Context> mContext;
    private OnListItemClick listItemClicker;
    /**
     * Outer swipe row recorded by the last opened() callback; cleared by close() only when that
     * same layout closes, and set to null when an inner compose row opens.
     */
    private MySwipeLayout lastMwipeLayout; //只有最后一层swipelayout被打开才有效 新打开则关闭上一层
    private MyInnerSwipeLayout innerSwipeLayout; //只有最后一层innerlayout被打开才有效 新打开则关闭上一层
    /**
     * Goods whose swipeOpen flag was set by the last opened() callback, either an outer commodity
     * or a compose child. The click callbacks use it to choose between closing the open row and
     * jumping to detail.
     */
    private Goods lastSwipeGoods = null; // 只有滑动打开了swipelayout最后的item为有效
    private List<Store> stores; //店铺数据
    /**
     * Set by showCouponTag; when non-empty, every store header shows the coupon entry with this
     * same list.
     */
    private List<CartCouponInfoList> cartCouponInfoListLists;
    /**
     * Parent view whose touch blocking is switched on while a quantity field has focus and off
     * again when the edit is committed.
     */
    private MyViewGroup rootView;

    /**
     * The list reference is kept as given, so later edits to it show up only after
     * notifyDataSetChanged.
     */
    public ShoppingListCartAdapter(Context context, List<Store> stores, MyViewGroup rootView) {
        mContext = new WeakReference<>(context);
        this.rootView = rootView;
        this.stores = stores;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null store list gives zero groups; the other accessors read stores without this check.
        return stores == null ? 0 : stores.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the sum of each Group's count; for example Groups with counts 2 and 3
        // give 5 children. A null store or Group list gives zero.
        Store store = stores.get(groupPosition);
        if (store == null) {
            return 0;
        }
        List<Group> group = store.getGroup();
        if (group == null) {
            return 0;
        }
        int size = group.size();
        int result = 0;
        for (int i = 0; i < size; i++) {
            result = result + group.get(i).getCount();
        }
        return result;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return stores.get(groupPosition);
    }

    @Override
    public Commodity getChild(int groupPosition, int childPosition) {
        // Walks cumulative Group counts to map a flat child position to a Group and an index
        // inside it. With counts [2, 3] and childPosition 3: i=0 gives position 2, 3 <= 1 fails,
        // before becomes 2; i=1 gives position 5, 3 <= 4 holds, so it returns the second Group's
        // commodity 3 - 2 = 1. A position past the total, or an empty Group list, returns null.
        List<Group> group = stores.get(groupPosition).getGroup();
        if (group != null && group.size() > 0) {
            int size = group.size();
            int position = 0;
            int before = 0;
            for (int i = 0; i < size; i++) {
                position = group.get(i).getCount() + position;
                if (childPosition <= position - 1) {
                    return group.get(i).getCommodity(childPosition - before);
                } else {
                    before = position;
                    continue;
                }
            }
        }
        return null;

    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id; the stores are not asked for ids of their own.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only unique inside one store. hasStableIds returns false, so the list does
        // not depend on it.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // Inflated with a null parent, so the layout's root layout params are not applied against
        // the list.
        if (convertView == null) {
            Context context = mContext.get();
            if (context != null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.bc_item_shopping_cart_group, null);
            }
        }
        // A null store leaves the row exactly as inflated or recycled, without binding anything.
        final Store store = stores.get(groupPosition);
        if (store == null) {
            return convertView;
        }
        TextView tvFreight = (TextView) ViewHolderUtil.getAdapterView(convertView, R.id.jump_to_post_free);
        TextView groupNameTv = (TextView) ViewHolderUtil.getAdapterView(convertView, R.id.groupNameTv);
        ImageView selectAllImgView = (ImageView) ViewHolderUtil.getAdapterView(convertView, R.id.selectAllImgView);
        TextView msg = (TextView) ViewHolderUtil.getAdapterView(convertView, R.id.global_limit_tips);
        TextView tvCoupon = (TextView) ViewHolderUtil.getAdapterView(convertView, R.id.coupon);
        //处理全球购限制数量提示
        String textMsg = store.getMsg();
        // An empty message hides the tip; otherwise handleMsg turns its amounts red.
        if (TextUtils.isEmpty(textMsg)) {
            msg.setVisibility(View.GONE);
        } else {
            msg.setText(handleMsg(textMsg));
            msg.setVisibility(View.VISIBLE);
        }
        // The same coupon list is shown on every store header, not filtered per store.
        if (cartCouponInfoListLists != null && cartCouponInfoListLists.size() > 0) {
            tvCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    listItemClicker.showCoupon(cartCouponInfoListLists);
                }
            });
        } else {
            tvCoupon.setVisibility(View.GONE);
        }


        //处理店群的运费提示
        if (store.showFreightInfo()) {
            tvFreight.setVisibility(View.GONE);
            if (!store.isFreightFree()) {
                tvFreight.setVisibility(View.VISIBLE);
                // The cast requires every store whose showFreightInfo is true to be a BLStoreData;
                // any other Store type reaching here would throw ClassCastException.
                String freightMoney = ((BLStoreData) store).getDiffFreightMoney();
                String freeText = "";
                // Only the exact string "0" counts as no difference and leaves the text empty
                // while the icon and click handler stay; any other value is rounded to two places
                // by DoubleUtils.round and wrapped in a dark grey font tag read by Html.fromHtml.
                if (!TextUtils.equals("0", freightMoney)) {//差额不为0
                    freeText = String.format("还差<font color=\"#333333\">%s</font>元免运费", DoubleUtils.round(freightMoney, 2));
                }
                tvFreight.setText(Html.fromHtml(freeText));
                tvFreight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bc_icon_qh_rule, 0, 0, 0);
                // The freight rule link does nothing in modify state, and nothing when no listener
                // is set.
                tvFreight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isModifyState) {
                            return;
                        }
                        if (listItemClicker != null) {
                            listItemClicker.toPostFree(store.getFreightParam());
                        }
                    }
                });
            } else {
                // Listeners are cleared on the hidden branches because a recycled header may still
                // carry the click handler of an earlier store.
                tvFreight.setVisibility(View.GONE);
                tvFreight.setOnClickListener(null);
            }
        } else {
            tvFreight.setVisibility(View.GONE);
            tvFreight.setOnClickListener(null);
        }


        groupNameTv.setText(store.getStoreName(mContext.get()));
        // Reset to enabled on each bind, since a recycled header may have been disabled for an
        // earlier store that could not be selected.
        selectAllImgView.setEnabled(true);
        // Modify state ignores canSelect, so stores that cannot be bought can still be marked for
        // deletion.
        if (isModifyState) {
            selectAllImgView.setSelected(store.isSelectWhenModify());
        } else {
            if (store.canSelect()) {
                selectAllImgView.setSelected(store.isSelected());
            } else {
                selectAllImgView.setSelected(false);
                selectAllImgView.setEnabled(false);
            }

        }
        // The new value is the inverse of the view's current selected state; the view itself is
        // not updated here, so the listener callbacks must trigger the refresh. In normal mode
        // backUp runs before the flag flips and nothing changes without a listener, while in
        // modify mode the flag changes even when no listener is set.
        selectAllImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelect = !v.isSelected();
                if (isModifyState) {
                    // 设置是否准备被删除了
                    store.setSelectWhenModify(isSelect);
                    if (listItemClicker != null) {
                        listItemClicker.modifySelect();
                    }
                } else {
                    if (listItemClicker != null) {
                        listItemClicker.backUp();
                        store.setSelect(isSelect);
                        listItemClicker.calcStore(null);
                    }
                }

            }
        });

        return convertView;
    }

    /**
     * Colors each yen amount red and gives the text around it a normal style. For "Limit ¥ 200.50
     * each" the match covers index 6 to 14, so 0..6 gets the normal span, 6..14 turns red, and the
     * tail from 14 to the end is styled after the loop.
     */
    private CharSequence handleMsg(String textMsg) {
        SpannableString spannableString = new SpannableString(textMsg);
        // Matches "¥", optional whitespace, digits and an optional decimal part, so "¥12" and "¥
        // 12.5" both match but "¥.5" does not.
        Pattern pattern = Pattern.compile("¥(\\s+)?\\d+(\\.\\d+)?");
        Matcher matcher = pattern.matcher(textMsg);

        int startPos = 0;

        int endPos = 0;

        while (matcher.find()) {
            int start = matcher.start();
            // Each normal span runs from the previous match's start (0 for the first match) to the
            // current match's start.
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), startPos, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            startPos = matcher.start();
            endPos = matcher.end();
            ForegroundColorSpan redColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FFFF4A4A"));
            spannableString.setSpan(redColorSpan2, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // With no match endPos stays 0, so the whole message gets the normal span; an empty
        // message is skipped because 0 equals its length.
        if (endPos != spannableString.length()) {
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), endPos, textMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // Inflated with a null parent, like the group row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.bc_item_shopping_cart_child, null);
        }
        // Both lookups use the same cumulative walk, so past the last child both return null and
        // initSingleGoods returns before touching the view.
        final Group group = getGoodsAdapterByPos(groupPosition, childPosition);
        final Commodity com = getChild(groupPosition, childPosition);

        initSingleGoods(convertView, group, com, isLastChild);
        return convertView;
    }

    /**
     * 取得每个孩子中的商品适配器
     *
     * @param groupPosition
     * @param childPosition
     * @return 商品适配器
     */
    private Group getGoodsAdapterByPos(int groupPosition, int childPosition) {
        // Same cumulative walk as getChild but returns the Group itself; with counts [2, 3] child
        // 1 falls in the first Group and child 2 in the second. A position past the total returns
        // null.
        Group group = null;
        List<Group> groups = stores.get(groupPosition).getGroup();
        if (groups != null && groups.size() > 0) {
            int end = groups.size();
            int size = 0;
            for (int i = 0; i < end; i++) {
                // 计算某一组的子节点需要走到多长
                size = groups.get(i).getCount() + size;
                if (childPosition <= size - 1) {
                    //返回当前Group
                    group = groups.get(i);
                    return group;
                }
            }

        }
        return group;

    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable through the list; every click is handled by listeners set on the
        // row's own views.
        return false;
    }

    /**
     * Callbacks for every row action. The adapter only builds request objects and flips model
     * flags; it is left to the implementer to send requests, recalculate totals and refresh the
     * list.
     */
    public interface OnListItemClick {

        void addToCollection(BLDeleteGoods collect);

        void deleteGoods(ReadyToDeleteData toDeleteData);

        void changeNum(ReadyToModifyData numChange, CalcInfo calcInfo);

        void modifySelect();

        void calcStore(CalcInfo calc);

        void backToBasket();

        void backUp();

        void toPostFree(JsonObject jsonObject);

        void getGiftGoods(Goods goos, int giftPos, String selectNum);

        void doAddCartAnalytics(String index, Goods goods);

        void showCoupon(List<CartCouponInfoList> cartCouponInfoListLists);//查看优惠券

        void showQhPostRule(String freightRemind);//查看全渠道运费规则
    }

    public void setListItemClicker(OnListItemClick listener) {
        this.listItemClicker = listener;
    }

    /**
     * Rebinds every row so checkboxes switch between the two selection flags and modify-state
     * click guards take effect.
     */
    public void setModifyState(boolean isModify) {
        this.isModifyState = isModify;
        notifyDataSetChanged();
    }

    /**
     * Shows the message in the custom bc_toast_view2 layout for a short duration; nothing is shown
     * once the context is gone.
     */
    private void showMyToast(String msg) {
        Context context = mContext.get();
        if (context != null) {
            View toastView = LayoutInflater.from(context).inflate(R.layout.bc_toast_view2, null);
             TextView message = (TextView) toastView.findViewById(R.id.toast_tv);
            message.setText(msg);
            Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.show();
        }
    }

    // 初始化单个购物车商品的视图
    private void initSingleGoods(final View contentView, final Group group, final Commodity commodity,
                                 boolean isLastChild) {

        // A null group means the child position lies past the end; the commodity is assumed
        // non-null whenever the group is found.
        if (group == null) {
            return;
        }
        final RelativeLayout groupLayout = (RelativeLayout) ViewHolderUtil.getAdapterView(contentView, R.id.group_layout);
        final MySwipeLayout moveLayout = (MySwipeLayout) ViewHolderUtil.getAdapterView(contentView, R.id.move_layout); // 滑动布局
        final ImageButton number_add_in_cart = (ImageButton) ViewHolderUtil.getAdapterView(contentView, R.id.number_add_in_cart);
        final ImageButton number_cut = (ImageButton) ViewHolderUtil.getAdapterView(contentView, R.id.number_cut);
        TextView goods_name = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.goodsNameTv);
        LinearLayout ll_goods_attr = (LinearLayout) ViewHolderUtil.getAdapterView(contentView, R.id.goods_attribute);
        TextView tv_goods_attr_color = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.goods_attribute_color);
        LinearLayout actPromptLayout = (LinearLayout) ViewHolderUtil.getAdapterView(contentView, R.id.act_prompt_layout);
        final EditText num_edit = (EditText) ViewHolderUtil.getAdapterView(contentView, R.id.number_edit);
        TextView sale_price = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.sale_price);
        TextView goodsStatusTipTv = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.goodsStatusTipTv); // 货品状态提示信息
        SimpleDraweeView iv_goods = (SimpleDraweeView) ViewHolderUtil.getAdapterView(contentView, R.id.goodsImgView); // 商品展示图
        final ImageView isCollect = (ImageView) ViewHolderUtil.getAdapterView(contentView, R.id.selectImgView);
        TextView composItemTips = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.compos_item_tips);
        LinearLayout giftLayuot = (LinearLayout) ViewHolderUtil.getAdapterView(contentView, R.id.gift_layuot);
        final LinearLayout saleActLayout = (LinearLayout) ViewHolderUtil.getAdapterView(contentView, R.id.sale_act_layout);
        final LinearLayout composeItemLayout = (LinearLayout) ViewHolderUtil.getAdapterView(contentView, R.id.compose_item_layout);
        TextView lankuanItemNumber = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.lankuan_item_number);
        Button btnCollect = (Button) ViewHolderUtil.getAdapterView(contentView, R.id.add_to_collection); // 收藏按钮
        Button btnDelete = (Button) ViewHolderUtil.getAdapterView(contentView, R.id.delete_goods); // 删除按钮
        final RelativeLayout otherInfoLayout = (RelativeLayout) ViewHolderUtil.getAdapterView(contentView, R.id.other_info_layout);
        final ImageView weak_line = (ImageView) ViewHolderUtil.getAdapterView(contentView, R.id.weak_line);
        ImageView weak_line_bottom = (ImageView) ViewHolderUtil.getAdapterView(contentView, R.id.weak_line_bottom);
        final TextView failureTips = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.failure_tips);
        View bottomMarginLayout = ViewHolderUtil.getAdapterView(contentView, R.id.bottom_margin_layout);
        ImageView emptyAlign = (ImageView) ViewHolderUtil.getAdapterView(contentView, R.id.empty_align);
        TextView orgPriceChange = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.org_price_change_txt_in_swipe);
        final Button lookLike = (Button) ViewHolderUtil.getAdapterView(contentView, R.id.cart_look_like);

        final Goods goods = commodity.getItem();
        // Decides whether this row draws the promotion header for a cut-when-full or basketry
        // group.
        boolean isFirst = group.isFirstPosition(commodity);
        iv_goods.setImageURI(commodity.getImgUrl());
        goods_name.setText(Html.fromHtml(commodity.getName()));
        num_edit.setText(commodity.getNum());
        // Compose groups show the count as "X n件/套", other groups as "X n".
        if (group.getType() == Group.TYPE_COMPOSE) {
            lankuanItemNumber.setText(String.format("X %s件/套", commodity.getNum()));
        } else {
            lankuanItemNumber.setText(String.format("X %s", commodity.getNum()));

        }
        // The price gets a ¥ prefix and is rounded to two places by DoubleUtils.round.
        if (!TextUtils.isEmpty(commodity.getPrice())) {
            sale_price.setVisibility(View.VISIBLE);
            sale_price.setText("¥" + DoubleUtils.round(commodity.getPrice(), 2));
        }

        // 商品属性用标签显示
        initAttribute(commodity, tv_goods_attr_color, ll_goods_attr);
        // 特殊标签
        addGoodsLabelType(commodity, actPromptLayout);
        //商品赠品信息
        addGift(goods, giftLayuot);
        // True when the quantity is shown as a fixed label instead of the add/cut stepper.
        boolean isHoleRole = initNumShow(group, goods, number_add_in_cart, number_cut, num_edit, lankuanItemNumber);

        //处理商品状态
        boolean isStock = setGoodsStorTip(goods, goodsStatusTipTv, goods_name, sale_price);
        // This must run after initNumShow, because it overrides those visibilities by
        // stock. For example, an in-stock type 1 row shows the stepper, while an out-of-stock row
        // makes it INVISIBLE.
        changeLookLike(isStock, number_add_in_cart, number_cut, num_edit, lookLike, isHoleRole);

        //组装促销活动
        addSaleAct(commodity, saleActLayout);

        //处理增减按钮状态
        initBtnAddCut(number_add_in_cart, number_cut, num_edit, goods);

        // Compose child rows are added rather than reused, so the container must be emptied on
        // each bind or rows from an earlier bind would pile up.
        if (composeItemLayout.getChildCount() > 0) {
            composeItemLayout.removeAllViews();
        }
        if (commodity.isCompose()) {
            dealComposeGoods(commodity, composeItemLayout, bottomMarginLayout, emptyAlign, commodity.isReduce());
            composItemTips.setVisibility(View.VISIBLE);
        } else {
            composItemTips.setVisibility(View.GONE);
            emptyAlign.setVisibility(View.GONE);
            bottomMarginLayout.setVisibility(View.VISIBLE);
        }

        // 降价显示
        dealReduceShow(orgPriceChange, commodity);

        //先将otherinfo里的隐线高度设置成0影藏
        RelativeLayout.LayoutParams weaklayoutParams = (RelativeLayout.LayoutParams) weak_line.getLayoutParams();
        // The weak line is collapsed to height 0 first; only basketry rows and non-last
        // cut-when-full rows later stretch it to the height of the other-info block.
        weaklayoutParams.height = 0;
        weak_line.setLayoutParams(weaklayoutParams);


        // The bottom divider is hidden on a store's last child.
        if (isLastChild) {
            weak_line_bottom.setVisibility(View.GONE);
        } else {
            weak_line_bottom.setVisibility(View.VISIBLE);
        }
        final MySwipeLayout swipe = moveLayout;
        // Swipe is re-enabled on each bind because basketry rows switch it off and the view may be
        // recycled.
        swipe.enableAction(true);

        // Normal rows never show a promotion header and use the plain checkbox with 15dp right and
        // 25dp bottom padding.
        if (group.getType() == Group.TYPE_NORMAL) {
            /*
             * 先清理一波组头
             */
            groupLayout.setVisibility(View.GONE);

            isCollect.setEnabled(true);
            isCollect.setImageResource(R.drawable.goods_body_selecter);
            selectInit(commodity, isCollect, failureTips);
            // The context check only guards the padding call; UnitUtils.dip2px does not take the
            // context here.
            if (mContext.get() != null) {
                isCollect.setPadding(0, 0, UnitUtils.dip2px(15), UnitUtils.dip2px(25));
            }
        } else {
            switch (group.getType()) {
                case Group.TYPE_CUT_WHEN_FULL:
                case Group.TYPE_BASKETRY:
                    // Only the first commodity of a promotion group draws the header; the others
                    // hide it.
                    if (isFirst) {
                        // 开始处理头部信息 并设置状态
                        dealItemTitle(contentView, group, groupLayout);
                    } else {// 其他item头部不显示
                        groupLayout.setVisibility(View.GONE);
                    }

                    // Basketry rows keep a disabled, unselected checkbox as a placeholder, turn
                    // swipe off and hide the failure tip; selectInit is not called for them.
                    if (group.getType() == Group.TYPE_BASKETRY) {

                        //凉款访不显示勾选框用来占位
                        isCollect.setSelected(false);
                        isCollect.setEnabled(false);
                        isCollect.setVisibility(View.VISIBLE);
                        failureTips.setVisibility(View.GONE);
                        moveLayout.enableAction(false);
                        // For the last basketry item the break leaves the switch at once, so
                        // padding and the weak line height are not set for that row.
                        if (commodity.isLast()) {
                            isCollect.setImageResource(R.drawable.lankuan_selecter_bottom);
                            break;
                        }
                        if (commodity.isCompose()) {
                            isCollect.setImageResource(R.drawable.luankuan_has_compose_selecter_norml);
                        } else {
                            isCollect.setImageResource(R.drawable.luankuan_selecter_norml);
                        }

                        if (mContext.get() != null)
                            isCollect.setPadding(0, 0, UnitUtils.dip2px(15), 0);
                        getWeakLineHeight(otherInfoLayout, weak_line);

                    } else if (group.getType() == Group.TYPE_CUT_WHEN_FULL) {

                        // Cut-when-full rows stay swipeable and selectable; only the non-last ones
                        // get the connecting weak line and 15dp right padding.
                        isCollect.setEnabled(true);

                        moveLayout.enableAction(true);
                        if (commodity.isLast()) {

                            isCollect.setImageResource(R.drawable.cut_when_full_bottom_selecter);
                        } else {
                            if (commodity.isCompose()) {
                                isCollect.setImageResource(R.drawable.cut_has_compose_selecter);
                            } else {
                                isCollect.setImageResource(R.drawable.cut_when_full_body_selecter);
                            }

                            if (mContext.get() != null)
                                isCollect.setPadding(0, 0, UnitUtils.dip2px(15), 0);
                            getWeakLineHeight(otherInfoLayout, weak_line);
                        }
                        // 选择框状态
                        selectInit(commodity, isCollect, failureTips);
                    }

                    break;

                // Any other group type, such as compose, binds like a normal row but still hides
                // the header.
                default:
                    groupLayout.setVisibility(View.GONE);
                    isCollect.setEnabled(true);
                    isCollect.setImageResource(R.drawable.goods_body_selecter);
                    selectInit(commodity, isCollect, failureTips);
                    break;
            }
        }

        //初始化滑动状态
        swipe.enableFavourite(false);
        if (commodity.getItem().isSwipeOpen()) {
            swipe.swipeOpen();
        } else {
            swipe.swipeClose();
        }

        //相似商品跳转事件
        lookLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JSON put errors are only logged, and the jump still runs with whatever fields
                // were added.
                JSONObject item = new JSONObject();
                try {
                    item.put("goodsSid", commodity.getId());
                    item.put("goodsName", commodity.getName());
                    item.put("salePrice", commodity.getPrice());
                    item.put("imgUrlString", commodity.getImgUrl());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JumpUtil.jump2LookSimilar(mContext.get(), item);
            }
        });

        //添加整个view的点击时间
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToDtail(commodity.getItem());
            }
        });

        /**
         * 处理购物车滑动逻辑
         */
        swipe.setSwipeListener(new MySwipeLayout.onSwipeListener() {
            @Override
            public void opened() {

                // A previously opened outer row is shrunk only if it is a different layout, and
                // any recorded inner row is shrunk too.
                if (lastMwipeLayout != null && lastMwipeLayout != swipe) {
                    lastMwipeLayout.shrink();
                }
                if (innerSwipeLayout != null) {
                    innerSwipeLayout.shrink();
                }

                // The earlier goods' flag is cleared so it binds closed when it is next shown.
                if (lastSwipeGoods != null && lastSwipeGoods.isSwipeOpen()) {
                    lastSwipeGoods.setSwipeOpen(false);
                }


                Goods goods1 = commodity.getItem();
                goods1.setSwipeOpen(true);
                lastSwipeGoods = goods1;
                lastMwipeLayout = swipe;
                innerSwipeLayout = null;
            }

            @Override
            public void click() {
                // While any row is open, a tap closes the open rows instead of opening the detail
                // page; only with nothing open does the tap navigate.
                if (lastSwipeGoods != null && lastSwipeGoods.isSwipeOpen()) {
                    if (lastMwipeLayout != null) {
                        lastMwipeLayout.swipeClose();
                    }
                    if (innerSwipeLayout != null) {
                        innerSwipeLayout.swipeClose();
                    }
                    lastSwipeGoods.setSwipeOpen(false);
                } else {
                    jumpToDtail(commodity.getItem());
                }
            }

            @Override
            public void close() {
                // The shared field is cleared only when it points at this very layout, so closing
                // one row does not forget a different row that opened later.
                if (lastSwipeGoods != null && lastMwipeLayout == swipe) {
                    lastMwipeLayout = null;
                }
                // The model flag is cleared even when the shared field pointed elsewhere, so this
                // row binds closed next time.
                commodity.getItem().setSwipeOpen(false);

            }
        });

        //添加收藏事件
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealAddCollectionAction(commodity.getItem());
            }
        });

        //删除事件
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealDeleteAction(commodity);
            }
        });

        //减按钮处理事件
        final ImageView selectImgView = isCollect;
        number_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealCutButton(num_edit, number_cut, number_add_in_cart, commodity, selectImgView);

                if (listItemClicker != null) {
                    listItemClicker.doAddCartAnalytics("2", commodity.getItem());
                }

            }
        });

        //购物车加按钮处理事件
        number_add_in_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealAddButton(num_edit, commodity, number_add_in_cart, number_cut, selectImgView);

                if (listItemClicker != null) {
                    listItemClicker.doAddCartAnalytics("2", commodity.getItem());
                }
            }
        });

        //选择框点击事件
        isCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealSelect(commodity, v);
            }
        });

        //EditText的回车提交事件
        num_edit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return dealEditTextByKey(keyCode, num_edit, commodity, number_add_in_cart, number_cut, selectImgView);

            }
        });

        //输入框获得或者失去焦点处理事件
        num_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dealEditTextFocus(hasFocus, num_edit, commodity, number_add_in_cart, number_cut, selectImgView);

            }
        });
    }

    /**
     * 处理降价逻辑
     */
    private void dealReduceShow(TextView textView, Commodity commodity) {
        // The saving is formatted with two decimals; an amount of 3.456 gives "比加入时便宜 ¥ 3.46".
        if (!commodity.isCompose() && commodity.isReduce()) {
            String format = String.format("比加入时便宜 ¥ %.2f", commodity.getReduceAmout());
            textView.setText(format);
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 处理凑单类逻辑
     */
    private void dealComposeGoods(Commodity commodity, LinearLayout composeItemLayout, View bottomMargin, ImageView emptyAlign, boolean isReduce) {

        /**
         * 凑单类商品处理逻辑:
         * 1.都要先把margin层和空白层隐藏，然后再根据条件显示
         */
        Goods goods = commodity.getItem();
        // The bottom margin is hidden and the alignment spacer kept INVISIBLE, so it still
        // reserves its space beside the sub-rows.
        bottomMargin.setVisibility(View.GONE);
        emptyAlign.setVisibility(View.INVISIBLE);
        // Computed once from the parent goods, so every sub-row is greyed or not together.
        boolean loseEfficacy = isLoseEfficacy(goods);
        Context context = mContext.get();
        // One bc_compose_child view is inflated and appended per sub-goods item, in list order.
        if (goods.getSubGoodsList() != null && goods.getSubGoodsList().size() > 0) {
            for (int i = 0; i < goods.getSubGoodsList().size(); i++) {
                final Goods composChild = (Goods) goods.getSubGoodsList().get(i);
                View contentView = mInflater.inflate(R.layout.bc_compose_child, null);
                final SimpleDraweeView imgView = (SimpleDraweeView) contentView.findViewById(R.id.inner_goods_image);
                TextView nameTv = (TextView) contentView.findViewById(R.id.inner_goods_name);
                TextView attributeTv = (TextView) contentView.findViewById(R.id.inner_goods_attrs);
                TextView numberTv = (TextView) contentView.findViewById(R.id.inner_goods_num);
                ImageView promotionTips = (ImageView) contentView.findViewById(R.id.promotion_tips_inner);

                //如果是降价 第一个显示降价逻辑
                if (isReduce && i == 0) {
                    TextView viewById = (TextView) contentView.findViewById(R.id.org_price_change_txt_in_compose);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UnitUtils.dip2px(28));
                    viewById.setLayoutParams(layoutParams);
                    String str_ = String.format("比加入时便宜 ¥ %.2f", goods.getReduceAmout());
                    viewById.setText(str_);
                    viewById.setVisibility(View.GONE);
                }


                //右上角的角标处理
                initNameIcon(composChild, promotionTips);


                // With no context the text colors stay as inflated.
                if (loseEfficacy) {
                    if (context != null) {
                        nameTv.setTextColor(context.getResources().getColor(R.color.failue_color));
                        attributeTv.setTextColor(context.getResources().getColor(R.color.failue_color));
                        numberTv.setTextColor(context.getResources().getColor(R.color.failue_color));
                    }
                } else {
                    if (context != null) {
                        nameTv.setTextColor(context.getResources().getColor(R.color.text_color_666));
                        attributeTv.setTextColor(context.getResources().getColor(R.color.text_color_999));
                        numberTv.setTextColor(context.getResources().getColor(R.color.text_color_666));
                    }
                }
                if (!TextUtils.isEmpty(composChild.getGoodsPicUrl())) {
                    imgView.setImageURI(Uri.parse(composChild.getGoodsPicUrl()));
                }

                nameTv.setText(Html.fromHtml(composChild.getGoodsName()));
                numberTv.setText("X " + composChild.getGoodsNumber() + "件/套");
                List<Attr> attr = composChild.getAttrList();
                // Up to two attribute pairs are joined: [(Color, Red), (Size, L), (Fit, Slim)]
                // gives "Color : Red  Size : L". The two spaces go after the first pair only, and
                // the loop stops once the second pair is appended.
                StringBuffer buffer = new StringBuffer();
                if (attr != null) {
                    for (int j = 0; j < attr.size(); j++) {
                        String valueStr = attr.get(j).getName() + " : " + attr.get(j).getValue();
                        buffer.append(valueStr);
                        if (j == 0) {
                            buffer.append("  ");
                        }
                        if (j == 1) {
                            break;
                        }
                    }
                }
                attributeTv.setText(buffer.toString());
                if (contentView != null) {
                    composeItemLayout.addView(contentView);
                }

                // The inner buttons act on the compose parent: collect sends the parent goods and
                // delete sends the whole commodity, not the sub-item.
                Button btnCollect = (Button) contentView.findViewById(R.id.add_to_collection_inner);
                Button btnDelete = (Button) contentView.findViewById(R.id.delete_goods_inner);
                /**
                 * 给凑单类添加收藏按钮事件和删除按钮事件
                 */
                btnCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealAddCollectionAction(goods);
                    }
                });
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dealDeleteAction(commodity);
                    }
                });

                // The local name shadows the field, so the field is reached through
                // ShoppingListCartAdapter.this below.
                final MyInnerSwipeLayout innerSwipeLayout = (MyInnerSwipeLayout) contentView.findViewById(R.id.swipe_inner);
                // 初始化凑单类的滑动逻辑
                if (composChild.isSwipeOpen()) {
                    innerSwipeLayout.swipeOpen();
                    this.innerSwipeLayout = innerSwipeLayout;
                } else {
                    innerSwipeLayout.swipeClose();
                }
                innerSwipeLayout.setSwipeListener(new MyInnerSwipeLayout.onSwipeListener() {
                    @Override
                    public void opened() {

                        if (lastMwipeLayout != null) {
                            lastMwipeLayout.shrink();
                        }
                        if (ShoppingListCartAdapter.this.innerSwipeLayout != null) {
                            ShoppingListCartAdapter.this.innerSwipeLayout.shrink();
                        }
                        if (lastSwipeGoods != null && lastSwipeGoods.isSwipeOpen()) {
                            lastSwipeGoods.setSwipeOpen(false);
                        }
                        composChild.setSwipeOpen(true);
                        lastSwipeGoods = composChild;
                        lastMwipeLayout = null;
                        ShoppingListCartAdapter.this.innerSwipeLayout = innerSwipeLayout;
                    }

                    @Override
                    public void close() {
                        // The shared inner record is cleared only when it points at this sub-row.
                        if (lastSwipeGoods != null && ShoppingListCartAdapter.this.innerSwipeLayout == innerSwipeLayout) {
                            ShoppingListCartAdapter.this.innerSwipeLayout = null;
                        }
                        composChild.setSwipeOpen(false);

                    }

                    @Override
                    public void click() {
                        // Same rule as outer rows: a tap first closes whatever is open and only
                        // navigates to the sub-item when nothing is open.
                        if (lastSwipeGoods != null && lastSwipeGoods.isSwipeOpen()) {
                            if (lastMwipeLayout != null) {
                                lastMwipeLayout.swipeClose();
                            }
                            if (ShoppingListCartAdapter.this.innerSwipeLayout != null) {
                                ShoppingListCartAdapter.this.innerSwipeLayout.swipeClose();
                            }
                            lastSwipeGoods.setSwipeOpen(false);
                        } else {
                            jumpToDtail(composChild);
                        }
                    }
                });
            }
        }
    }

    //处理删除事件
    private void dealDeleteAction(Commodity commodity) {
        // Sends one delete bean together with the store identifiers the request needs; with no
        // listener nothing happens.
        if (listItemClicker != null) {
            ReadyToDeleteData readyToDeleteData = new ReadyToDeleteData();
            readyToDeleteData.addGoods(commodity.getDeleteBean());
            readyToDeleteData.setKdjShopId(commodity.getQhStoreId());
            readyToDeleteData.setStoreIndustrySid(commodity.getStoreIndustrySid());
            readyToDeleteData.setKdjmerchantID(commodity.getKdjmerchantID());
            listItemClicker.deleteGoods(readyToDeleteData);
        }
    }

    //处理收藏事件
    private void dealAddCollectionAction(Goods goods) {
        // Copies the goods fields into a BLDeleteGoods for the collection request; goodsType "11"
        // also sets the compose flag.
        if (listItemClicker != null) {
            BLDeleteGoods bc = new BLDeleteGoods();
            bc.setGoodsId(goods.getGoodsId());
            bc.setGoodsLineNbr(goods.getGoodsLineNbr());
            bc.setType(goods.getType());
            bc.setGoodsNumber(goods.getGoodsNumber());
            bc.setGoodsName(goods.getGoodsName());
            bc.setSalePrice(goods.getSalePrice());
            bc.setCategoryid(goods.getCategoryid());
            bc.setIfGiftGoods(goods.getIfGiftGoods());
            bc.setCLFlag(goods.isCLFlag());
            if (TextUtils.equals(goods.getGoodsType(), "11")) {
                //凑单类
                bc.setCompose(true);
            }
            listItemClicker.addToCollection(bc);
        }
    }

    /**
     * On focus the root starts blocking touches and registers a callback; when that callback fires
     * it unblocks, drops the field's focus, hides the keyboard and commits the value. Losing focus
     * does nothing here, and with no context the callback leaves the block on.
     */
    public void dealEditTextFocus(boolean hasFocus, final EditText num_egit, final Commodity commodity, final ImageButton number_add_in_cart, final ImageButton number_cut, final ImageView selectImgView) {
        if (hasFocus) {
            rootView.setBlockTouch(true);
            rootView.setLister(new MyViewGroup.CanTouchLister() {
                @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                @Override
                public void onCanNotTouch() {
                    InputMethodManager inputManager;
                    Context context = mContext.get();
                    if (context != null) {
                        rootView.setBlockTouch(false);
                        // setFocusable(false) drops the focus, and setFocusableInTouchMode(true)
                        // makes the field focusable again for the next tap.
                        num_egit.setFocusable(false);
                        num_egit.setFocusableInTouchMode(true);
                        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(num_egit.getWindowToken(), 0);
                        calcNumberValue(commodity, number_add_in_cart, number_cut, num_egit, false, selectImgView);
                    }


                }
            });

        }

    }

    /**
     * In modify state the box is always shown and reflects the delete mark. In normal mode rows
     * that cannot be selected hide the box with INVISIBLE, keeping its space, and show the failure
     * tip; this method does not re-enable the box, so callers set enabled before it.
     */
    private void selectInit(Commodity commodity, ImageView selectImgView, TextView failureTips) {
        if (isModifyState) {
            selectImgView.setSelected(commodity.isSelectWhenModify());
            selectImgView.setVisibility(View.VISIBLE);
            failureTips.setVisibility(View.GONE);
        } else {               // 处理是否可选
            selectImgView.setSelected(commodity.isSelect());
            if (!commodity.canSelect()) {
                selectImgView.setSelected(false);
                selectImgView.setEnabled(false);
                selectImgView.setVisibility(View.INVISIBLE);
                failureTips.setVisibility(View.VISIBLE);
            } else {
                selectImgView.setVisibility(View.VISIBLE);
                failureTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every Enter key event is consumed, so Enter never reaches the EditText; with no context it
     * is still consumed but nothing is committed.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public boolean dealEditTextByKey(int keyCode, final EditText num_egit, final Commodity commodity, final ImageButton number_add_in_cart, final ImageButton number_cut, final ImageView selectImgView) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            //隐藏软键盘
            Context context = mContext.get();
            if (context != null) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(num_egit.getWindowToken(), 0);
                }
                num_egit.setFocusable(false);
                num_egit.setFocusableInTouchMode(true);
                rootView.setBlockTouch(false);

                calcNumberValue(commodity, number_add_in_cart, number_cut, num_egit, false, selectImgView);
            }
            return true;
        }
        return false;

    }


    /**
     * Same toggle rule as the store header, but normal mode passes a CalcInfo carrying the new
     * selection, the count and the price.
     */
    public void dealSelect(Commodity commodity, View v) {
        boolean isSelect = !v.isSelected();
        if (isModifyState) {
            // 设置是否准备被删除了
            commodity.setSelectWhenModify(isSelect);
            if (listItemClicker != null) {
                listItemClicker.modifySelect();
            }
        } else {
            if (listItemClicker != null) {
                listItemClicker.backUp();
                commodity.setSelect(isSelect);
                CalcInfo calcInfo = new CalcInfo(isSelect, commodity.getNum(), commodity.getPrice());
                listItemClicker.calcStore(calcInfo);
            }
        }
    }

    public void dealCutButton(EditText num_edit, ImageButton number_cut, ImageButton number_add_in_cart, Commodity commodity, ImageView selectImgView) {
        // Text that is not a number throws here. At a displayed 1 the target is 0, so a toast is
        // shown, cut is disabled and no request is made; from "3" the field becomes "2", add is
        // re-enabled and changeNum gets "2".
        int number = Integer.parseInt(num_edit.getText().toString()) - 1;
        if (number == 0) {
            showMyToast(mContext.get().getString(R.string.no_less_goods));
            number_cut.setEnabled(false);
        } else {
            num_edit.setText("" + number);
            number_add_in_cart.setEnabled(true);
            changeNum(commodity, String.valueOf(number), selectImgView);
        }
    }

    public void dealAddButton(EditText num_edit, Commodity commodity, ImageButton number_add_in_cart, ImageButton number_cut, ImageView selectImgView) {
        Goods goods = commodity.getItem();
        if (goods == null) {
            return;
        }
        int number = Integer.parseInt(num_edit.getText().toString());
        // An empty stock string counts as in stock, with no stock ceiling. The ceiling is the
        // smaller of stock and the purchase limit. For example, stock 5 with limit 10 gives a
        // ceiling of 5.
        int stor = TextUtils.isEmpty(goods.getStor()) ? Integer.MAX_VALUE : Integer.parseInt(goods.getStor());
        // With stock 5 and limit 10, pressing add at 5 gives 6 > 5 and shows the out-of-stock
        // text; with empty stock the limit wins and the limit message shows that count.
        int limitCount = getLimitCount(commodity);
        int maxNum = stor < limitCount ? stor : limitCount;
        String str = mContext.get().getString(R.string.no_more_goods);
        // The limit message is used whenever stock is at least the limit, because then the limit
        // is the ceiling.
        if (stor >= limitCount) {
            str = String.format(mContext.get().getString(R.string.limit_goods_tips), "" + limitCount);
        }
        number = number + 1;
        if (number > maxNum) {
            showMyToast(str);
            number_add_in_cart.setEnabled(false);
        } else {
            num_edit.setText("" + number);
            number_cut.setEnabled(true);
            changeNum(commodity, String.valueOf(number), selectImgView);
        }
    }

    /**
     * Null goods, an empty limit or "-1" give 99; other values are parsed and capped at 99, so
     * "120" gives 99 and "5" gives 5. A value that does not parse leaves 0.
     */
    private int getLimitCount(Commodity commodity) {
        Goods goods = commodity.getItem();
        if (goods == null) {
            return 99;
        }
        String strLimitNum = goods.getLimitBuySum();
        int limitInt = 0;
        if (TextUtils.isEmpty(strLimitNum) || TextUtils.equals(strLimitNum, "-1")) {
            limitInt = 99;
        } else {
            try {
                limitInt = Integer.parseInt(strLimitNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (limitInt >= 99) {
                limitInt = 99;
            }
        }
        return limitInt;
    }

    /**
     * An item is treated as lost when proSellBit is not "4" or when its numeric stock is exactly
     * 0; empty stock counts as available, and stock that is not numeric throws.
     */
    private boolean isLoseEfficacy(Goods goods) {
        String stor = goods.getStor();
        if (TextUtils.isEmpty(stor)) {
            if (!"4".equals(goods.getProSellBit())) {
                return true;
            }
        } else {
            if (Integer.parseInt(stor) == 0 || !"4".equals(goods.getProSellBit())) {
                return true;
            }
        }
        return false;
    }

    // 处理条目头部逻辑
    private void dealItemTitle(final View contentView, final Group group, final RelativeLayout groupLayout) {
        // 组头可见
        groupLayout.setVisibility(View.VISIBLE);
        TextView sale_title_cut = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.sale_title_cut);
        TextView sale_icon_cut = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.sale_icon_cut);
        ImageView selectAllImgView = (ImageView) ViewHolderUtil.getAdapterView(contentView, R.id.selectAllImgView);
        TextView go_to_add_bill = (TextView) ViewHolderUtil.getAdapterView(contentView, R.id.go_to_add_bill);

        //设置Title数据
        sale_title_cut.setText(Html.fromHtml(group.getGroupName()));
        sale_icon_cut.setText(String.format("[%s]", group.getTypeName()));
        // Cut-when-full headers show the link text go_to_act when the group is efficacious and
        // go_to_add otherwise, and draw a disabled, unselected top image in place of the
        // select-all box.
        if (group.getType() == Group.TYPE_CUT_WHEN_FULL) {
            if (group.isEfficacy()) {
                go_to_add_bill.setVisibility(View.VISIBLE);
                go_to_add_bill.setText(R.string.go_to_act);
            } else {
                go_to_add_bill.setVisibility(View.VISIBLE);
                go_to_add_bill.setText(R.string.go_to_add);
            }

            selectAllImgView.setImageResource(R.drawable.cut_when_full_top);
            selectAllImgView.setSelected(false);
            selectAllImgView.setEnabled(false);


            groupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isModifyState) {
                        try {
                            // The header click parses the group's actParam JSON; bad JSON or a
                            // missing key makes get throw JSONException, which is logged and
                            // nothing is dispatched.
                            JSONObject optJson = new JSONObject(group.getActParam());
                            CC.obtainBuilder("quickhome")
                                    .setContext(mContext.get())
                                    .setActionName("ykDiscountGoodsList")
                                    .addParam("ruleId", optJson.get("ruleId"))
                                    .addParam("des", optJson.get("des"))
                                    .addParam("activityId", optJson.get("activityId"))
                                    .addParam("type", optJson.get("type"))
                                    .addParam("typeName", group.getTypeName())
                                    .build().callAsync();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        } else {
            // Other group types hide the link and drop any header click handler left by a recycled
            // view.
            go_to_add_bill.setVisibility(View.GONE);
            groupLayout.setOnClickListener(null);
        }
        // 处理组头选择的状态
        selectAllImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelect = !v.isSelected();
                if (isModifyState) {
                    // 设置是否准备被删除了
                    group.setSelectWhenModify(isSelect);
                    if (listItemClicker != null) {
                        listItemClicker.modifySelect();
                    }
                } else {
                    if (listItemClicker != null) {
                        listItemClicker.backUp();
                        // 设置选择状态
                        group.setSelect(isSelect);
                        // 如果组内商品为空就不计算匹配促销
                        if (group.getCommodity(0) != null) {
                            listItemClicker.calcStore(null);
                        }
                    }
                }
            }
        });
    }

    /**
     * 跳转商品详情
     */
    private void jumpToDtail(Goods goods) {
        String type = goods.getGoodsType();
        goods.getStor();
        // Navigation is blocked in modify state, for goodsType "15" and whenever proSellBit is not
        // "4".
        if (isModifyState || TextUtils.equals(type, "15") || !"4".equals(goods.getProSellBit())) {
            return;
        }
        Context context = mContext.get();
        if (context != null) {
            JSONObject goodsPage = new JSONObject();
            try {
                goodsPage.put("goodsId", goods.getGoodsId());
                goodsPage.put("from", "cart");
                //获取当前店铺信息
                StoreInfo qianHaiStoreInfo = QHStoreInfo.getInstance().get(goods.getKdjShopId(), goods.getStoreIndustrySid());
                if (qianHaiStoreInfo != null) {
                    goodsPage.put("storeInfo", new Gson().toJson(qianHaiStoreInfo));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CC.obtainBuilder("quickhome")
                    .setActionName("navigateGoodsDetail")
                    .setContext(context)
                    .setParams(goodsPage)
                    .build().call();

        }

    }

    //布局完成后重新获取 otherDetailLayout的高度然后应用到隐线上
    private void getWeakLineHeight(final RelativeLayout otherDetailLayout, final ImageView weak_line) {
        // Posted so the block's height is read after the current bind, when layout has had a
        // chance to run; a block not yet laid out gives height 0. For a 120px block the weak line
        // becomes 120px.
        otherDetailLayout.post(new Runnable() {

            @Override
            public void run() {
                RelativeLayout.LayoutParams weaklayoutParams = (RelativeLayout.LayoutParams) weak_line.getLayoutParams();
                weaklayoutParams.height = otherDetailLayout.getHeight();
                weak_line.setLayoutParams(weaklayoutParams);
            }
        });

    }

    /**
     * 处理某个商品编辑状态下 输入框获取到有效数字时候处理
     *
     * @param commodity
     * @param inputNum
     */
    private void changeNum(Commodity commodity, String inputNum, ImageView isCollect) {
        // Used by the stepper buttons. The old count is read from the commodity before the request
        // is built, so after a cut from 3 to 2 on a selected item the difference is -1, giving
        // CalcInfo(false, "1", price). Unlike calcNumberValue, backUp is not called here.
        if (listItemClicker != null) {
            String oldNum = commodity.getNum();
            BLModifyGoods blModifyGoods = commodity.getModifyItem(inputNum);
            ReadyToModifyData readyToModifyData = new ReadyToModifyData();
            readyToModifyData.addGoods(blModifyGoods);
            readyToModifyData.setKdjShopId(commodity.getQhStoreId());
            readyToModifyData.setStoreIndustrySid(commodity.getStoreIndustrySid());
            readyToModifyData.setKdjmerchantID(commodity.getKdjmerchantID());

            //当修改数量的商品是没有选中状态不增加价格
            int num_real = getModifyNum(commodity, inputNum, oldNum);
            boolean select = num_real > 0;
            num_real = Math.abs(num_real);
            CalcInfo calcInfo = new CalcInfo(select, "" + num_real, commodity.getPrice());
            listItemClicker.changeNum(readyToModifyData, calcInfo);
        }
    }

    private void initBtnAddCut(ImageButton addBtn, ImageButton cutBtn, EditText numValue,
                               Goods commodity) {


        // Off-sale items and those with no stock get every quantity control disabled. An empty
        // stock counts as in stock, and a non-numeric stock makes Integer.valueOf throw.
        if ((!TextUtils.isEmpty(commodity.getStor()) && Integer.valueOf(commodity.getStor()) <= 0) || !"4".equals(commodity.getProSellBit())) {
            cutBtn.setEnabled(false);
            numValue.setEnabled(false);
            addBtn.setEnabled(false);
            return;
        }

        // The field is re-enabled because a recycled view may have been disabled for an off-sale
        // item.
        numValue.setEnabled(true);
        int number = Integer.parseInt(numValue.getText().toString());
        // Cut is disabled at exactly 1 and add at exactly 99.
        if (number == 1) {
            cutBtn.setEnabled(false);
        } else {
            cutBtn.setEnabled(true);
        }


        if (number == 99) {
            addBtn.setEnabled(false);
        } else {
            addBtn.setEnabled(true);
        }
        // When limitBuyPersonSum parses, this check alone decides the add button and replaces the
        // 99 result: add is disabled only when the count equals that limit. A null, empty or
        // non-numeric value throws NumberFormatException and leaves the 99 result.
        String limitBuyPersonSumStr = commodity.getLimitBuyPersonSum();
        try {
            if (number == Integer.parseInt(limitBuyPersonSumStr)) {
                addBtn.setEnabled(false);
            } else {
                addBtn.setEnabled(true);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 组装活动
     */
    private void addSaleAct(Commodity commodity, LinearLayout layoutSaleAct) {
        Goods goods = commodity.getItem();
        if (goods == null) {
            layoutSaleAct.setVisibility(View.GONE);
            return;
        }
        // Promotions show only for on-sale items with positive or empty stock. getProSellBit() is
        // dereferenced, so it must not be null when the promotion list is non-empty.
        if (!CartUtils.isEmptyList(goods.getPopDetails()) && goods.getProSellBit().equals("4") && (TextUtils.isEmpty(goods.getStor()) || Integer.parseInt(goods.getStor()) > 0)) {//商品下架 或库存0，就不显示
            // Activity rows are rebuilt from scratch each bind; getSaleAct returns null for pop
            // types other than "2", "4" and "6", so those are skipped, and the block hides when
            // none remain.
            if (layoutSaleAct.getChildCount() > 0) {
                layoutSaleAct.removeAllViews();
            }
            for (PopDetail popDetail : goods.getPopDetails()) {
                View v = getSaleAct(popDetail, commodity);
                if (v != null) {
                    layoutSaleAct.addView(v);
                }
            }
            if (layoutSaleAct.getChildCount() > 0) {
                layoutSaleAct.setVisibility(View.VISIBLE);
            } else {
                layoutSaleAct.setVisibility(View.GONE);
            }
        } else {
            layoutSaleAct.setVisibility(View.GONE);
        }
    }

    /**
     * This returns true when at least one gift in the selectable list is checked.
     */
    private boolean hasSelectedGift(Goods commodity) {
        List<Goods> list = commodity.getSeleGiftList();
        boolean has = false;
        if (CartUtils.isEmptyList(list)) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChecked()) {
                has = true;
                break;
            } else {
                continue;
            }
        }
        return has;

    }

    /**
     * 凉款访/全球购商品：买购数量框/num用数量标签展示
     */
    private boolean initNumShow(Group group, Goods commodity, ImageButton addBtn, ImageButton cutBtn, EditText
            numValue, TextView numLabel) {
        // Basketry and compose groups, and goods whose price type is "18", show the quantity as a
        // label; the return value reports that choice to changeLookLike.
        if (Group.TYPE_BASKETRY != group.getType()
                && Group.TYPE_COMPOSE != group.getType()
                && !"18".equals(commodity.getPriceType())) {
            addBtn.setVisibility(View.VISIBLE);
            cutBtn.setVisibility(View.VISIBLE);
            numValue.setVisibility(View.VISIBLE);
            numLabel.setVisibility(View.GONE);
            return false;
        } else {
            addBtn.setVisibility(View.GONE);
            cutBtn.setVisibility(View.GONE);
            numValue.setVisibility(View.GONE);
            numLabel.setVisibility(View.VISIBLE);
            return true;
        }
    }

    /**
     * 组装赠品信息
     */
    private void addGift(Goods goods, LinearLayout giftLayout) {
        // The gift block hides when there are neither fulfilled gifts nor a checked selectable
        // gift, when proSellBit is not "4", or when numeric stock is 0 or below.
        if ((CartUtils.isEmptyList(goods.getGiftInfoList()) && !hasSelectedGift(goods)) || !TextUtils.equals("4", goods.getProSellBit())
                || (!TextUtils.isEmpty(goods.getStor()) && Integer.parseInt(goods.getStor()) <= 0)) {
            giftLayout.setVisibility(View.GONE);
        } else {
            giftLayout.setVisibility(View.VISIBLE);
            if (giftLayout.getChildCount() > 0) {
                giftLayout.removeAllViews();
            }
            //已满足条件的赠品
            if (!CartUtils.isEmptyList(goods.getGiftInfoList())) {
                for (BLGiftInfo gift : goods.getGiftInfoList()) {
                    // Fulfilled gifts read "name xcount", for example "Cup x2".
                    String gfit = String.format("%s x%s", gift.getGifName(), gift.getGoodsnumber());
                    View v = giftView(gfit, gift);
                    if (v != null) {
                        giftLayout.addView(v);
                    }
                }
            }

            //已选赠品
            if (!CartUtils.isEmptyList(goods.getSeleGiftList())) {
                for (int i = 0; i < goods.getSeleGiftList().size(); i++) {
                    Goods goods1 = (Goods) goods.getSeleGiftList().get(i);
                    // Parse failures leave 0, so a selectable gift with empty or non-numeric stock
                    // is not listed, unlike the main item, where empty stock counts as in stock.
                    int pkSotr = 0;
                    int pkNum = 0;
                    try {
                        pkSotr = Integer.parseInt(goods1.getStor());
                    } catch (Exception e) {

                    }
                    try {
                        pkNum = Integer.parseInt(goods1.getGoodsNumber());
                    } catch (Exception e) {

                    }


                    if (goods1.getChecked() && pkSotr > 0 && pkNum > 0) {
                        String gfit = String.format("%s x%s", goods1.getGoodsName(), goods1.getGoodsNumber());
                        BLGiftInfo gift = new BLGiftInfo();
                        gift.setGifGoods(goods1);
                        View v = giftView(gfit, gift);
                        if (v != null) {
                            giftLayout.addView(v);
                        }
                    }
                }
            }


        }
    }

    /**
     * 右上角角标
     *
     * @param commodity 商品数据
     * @param nameIcon  角标视图
     */
    private void initNameIcon(Goods commodity, ImageView nameIcon) {

        // An empty global type returns without touching visibility, so the icon keeps its inflated
        // state.
        if (TextUtils.isEmpty(commodity.getGlobalType())) {
            return;
        }
        if (TextUtils.equals("85", commodity.getGlobalType())
                || TextUtils.equals("86", commodity.getGlobalType()) || TextUtils.equals("8", commodity.getGlobalType())) {
            nameIcon.setImageResource(R.drawable.cart_promotion_kua);
            nameIcon.setVisibility(View.VISIBLE);
        } else {
            nameIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 组装商品属性
     */
    private void initAttribute(Commodity commodity, TextView attrTv, LinearLayout layoutAttr) {
        Goods goods = commodity.getItem();
        if (goods == null) {
            return;
        }
        List<Attr> list = goods.getAttrList();
        if (CartUtils.isEmptyList(list)) {
            layoutAttr.setVisibility(View.GONE);
            return;
        }

        layoutAttr.setVisibility(View.VISIBLE);
        if (list.size() == 1) {
            attrTv.setVisibility(View.VISIBLE);
            // A single value that contains "null" anywhere clears the text.
            if (list.get(0).getValue() != null && list.get(0).getValue().contains("null")) {
                attrTv.setText(null);
            } else {
                // A single attribute gets the memo appended after "/", for example "Red/gift
                // wrap".
                attrTv.setText(TextUtils.isEmpty(remark(goods)) ? list.get(0).getValue() : list.get(0).getValue() + "/" + remark(goods));
            }
        } else {
            String attrName = "";
            // Only the first two values are used: ["Red", "XL", "Cotton"] with memo ["gift wrap"]
            // gives "Red/XL/gift wrap".
            for (int i = 0; i < list.size(); i++) {
                Attr attr = (Attr) list.get(i);
                if (i == 2) {
                    break;
                }

                if (i == 0) {
                    attrName = attrName + attr.getValue() + "/";
                } else {
                    attrName = attrName + attr.getValue();
                }

            }
            attrTv.setText(!TextUtils.isEmpty(remark(goods)) ? attrName + "/" + remark(goods) : attrName);
        }
    }

    /**
     * 返回购物车备注信息中的文字信息
     */
    private String remark(Goods goods) {
        // Joins the memo entries with "/", so ["a", "b"] gives "a/b"; a null or empty memo gives
        // "".
        if (goods.getMemo() != null && goods.getMemo().size() > 0) {
            StringBuffer remark = new StringBuffer();
            for (int i = 0; i < goods.getMemo().size(); i++) {
                if (i == goods.getMemo().size() - 1) {
                    remark.append(goods.getMemo().get(i));
                } else {
                    remark.append(goods.getMemo().get(i) + "/");
                }
            }
            return remark.toString();
        }
        return "";
    }

    /**
     * 组装商品标签类型
     */
    private void addGoodsLabelType(Commodity commodity, LinearLayout llTypeLabel) {
        Goods goods = commodity.getItem();
        // Old labels are removed before the null checks, so a row with no goods or context ends
        // with no labels at all.
        if (llTypeLabel.getChildCount() > 0) {
            llTypeLabel.removeAllViews();
        }
        if (goods == null) {
            return;
        }
        Context context = mContext.get();
        if (context == null) {
            return;
        }
        // A limit that does not parse stays 0 and adds no labels; a limit of 3 adds "[直降]" and
        // then "[限购3件]".
        int perLimit = 0;
        String pipLimit = goods.getLimitBuyPersonSum();
        try {
            perLimit = Integer.parseInt(pipLimit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (perLimit > 0) {
            String desc = String.format("限购%d件", perLimit);
            TextView idLimitPl = createBracketGoodsLabel("直降", R.style.goods_label);
            if (idLimitPl != null) {
                llTypeLabel.addView(idLimitPl);
            }
            TextView labelPl = createBracketGoodsLabel(desc, R.style.goods_label);
            if (labelPl != null) {
                llTypeLabel.addView(labelPl);
            }
        }

        // A virtual sell flag of "1" adds the predetermine label with a red ellipse background and
        // a leading icon padded by 3dp.
        if (TextUtils.equals("1", goods.getVirtualSellFlag())) {
            Drawable yuDingDrawable = context.getResources().getDrawable(R.drawable.bg_ecllipse_red);
            String yuDing = context.getString(R.string.predetermine);
            TextView labelDing = createGoodsLabel(yuDing, yuDingDrawable, R.style.goods_label);
            if (labelDing != null) {
                labelDing.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yuding, 0, 0, 0);
                labelDing.setCompoundDrawablePadding(UnitUtils.dip2px(3));
                llTypeLabel.addView(labelDing);
            }
        }

        // At most one price-type label is added; type "20" uses the goods' own activity title as
        // the text.
        if (TextUtils.equals("13", goods.getPriceType())) {
            String messageKill = context.getString(R.string.qiang);
            TextView viewKill = createBracketGoodsLabel(messageKill, R.style.goods_label);
            if (viewKill != null) {
                llTypeLabel.addView(viewKill);
            }
        } else if (TextUtils.equals("6", goods.getPriceType())) {
            String messageGift = context.getString(R.string.san);
            TextView viewGift = createBracketGoodsLabel(messageGift, R.style.goods_label);
            if (viewGift != null) {
                llTypeLabel.addView(viewGift);
            }
        } else if (TextUtils.equals("15", goods.getPriceType())) {
            String messageDis = context.getString(R.string.down);
            TextView viewDis = createBracketGoodsLabel(messageDis, R.style.goods_label);
            if (viewDis != null) {
                llTypeLabel.addView(viewDis);
            }
        } else if (TextUtils.equals("16", goods.getPriceType())) {
            String messageDis = context.getString(R.string.reduce);
            TextView viewDis = createBracketGoodsLabel(messageDis, R.style.goods_label);
            if (viewDis != null) {
                llTypeLabel.addView(viewDis);
            }
        } else if (TextUtils.equals("20", goods.getPriceType())) {
            String messageDis = goods.getActivityTitle();
            TextView viewDis = createBracketGoodsLabel(messageDis, R.style.goods_label);
            if (viewDis != null) {
                llTypeLabel.addView(viewDis);
            }
        }
    }

    /**
     * 创建带方括号的商品标签
     *
     * @param labelStr
     * @return 文本框
     */
    private TextView createBracketGoodsLabel(String labelStr, int styleId) {
        // Wraps the text in square brackets, so "直降" shows as "[直降]", with space_5 margins on top
        // and right and no left padding; returns null once the context is gone.
        Context context = mContext.get();
        if (context == null) {
            return null;
        }
        TextView goodsLabel = new TextView(context);
        goodsLabel.setText(String.format("[%s]", labelStr));
        goodsLabel.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int dip5 = context.getResources().getDimensionPixelSize(R.dimen.space_5);
        int dip2 = context.getResources().getDimensionPixelSize(R.dimen.space_2);
        param.setMargins(0, dip5, dip5, 0);
        goodsLabel.setLayoutParams(param);

        goodsLabel.setPadding(0, dip2, dip5, dip2);
        goodsLabel.setGravity(Gravity.CENTER_VERTICAL);
        goodsLabel.setTextAppearance(context, styleId);

        return goodsLabel;
    }

    /**
     * 创建带背景的商品标签
     *
     * @param labelStr
     * @return 文本框
     */
    private TextView createGoodsLabel(String labelStr, Drawable bgDrawable, int styleId) {
        // Unlike the bracket label, this one draws the given background and pads the left side
        // too.
        Context context = mContext.get();
        if (context == null) {
            return null;
        }
        TextView goodsLabel = new TextView(context);
        goodsLabel.setText(labelStr);
        goodsLabel.setBackground(bgDrawable);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int dip5 = context.getResources().getDimensionPixelSize(R.dimen.space_5);
        int dip2 = context.getResources().getDimensionPixelSize(R.dimen.space_2);
        param.setMargins(0, dip5, dip5, 0);
        goodsLabel.setLayoutParams(param);

        goodsLabel.setPadding(dip5, dip2, dip5, dip2);
        goodsLabel.setGravity(Gravity.CENTER_VERTICAL);
        goodsLabel.setTextAppearance(context, styleId);
        return goodsLabel;
    }


    /**
     * Returns null for an empty text or a missing context. colorId goes straight to setTextColor,
     * so callers must pass an ARGB color value, not a resource id; the size 12 is in sp.
     */
    private TextView createGoodsLabelV2(String desc, int colorId) {
        Context context = mContext.get();
        if (context == null) {
            return null;
        }
        if (TextUtils.isEmpty(desc)) {
            return null;
        }
        TextView goodsLabel = new TextView(context);
        goodsLabel.setText(desc);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        int dip5 = context.getResources().getDimensionPixelSize(R.dimen.space_5);
        int dip2 = context.getResources().getDimensionPixelSize(R.dimen.space_2);
        param.setMargins(0, dip5, dip5, 0);
        goodsLabel.setLayoutParams(param);

        goodsLabel.setPadding(0, dip2, dip5, dip2);
        goodsLabel.setGravity(Gravity.CENTER_VERTICAL);
        goodsLabel.setTextColor(colorId);
        goodsLabel.setTextSize(12);
        return goodsLabel;
    }

    /**
     * 商品状态提示
     */
    private boolean setGoodsStorTip(final Goods goods, TextView goodsStatusTipTv, TextView goodsNameTv, TextView
            salePriceTv) {
        // Conditions are checked in order: price type "18" first, then proSellBit other than "4",
        // then empty stock, then the numeric stock. Stock "2" shows the nervous tip, "10" shows no
        // tip, and "0" shows no_stor and counts as out of stock. Without a context it returns
        // false, which hides the stepper.
        Context context = mContext.get();
        if (context == null) {
            return false;
        }
        // 失效商品的文字颜色
        int noStockColor = context.getResources().getColor(R.color.failue_color);
        boolean isStock; // 是否有库存
        String storStr = goods.getStor();
        if ("18".equals(goods.getPriceType())) {
            goodsStatusTipTv.setVisibility(View.VISIBLE);
            goodsStatusTipTv.setBackgroundResource(R.drawable.bg_rect_black);
            goodsStatusTipTv.setTextColor(context.getResources().getColor(R.color.white));
            goodsStatusTipTv.setText(R.string.front_money);
            goodsNameTv.setTextColor(noStockColor);
            salePriceTv.setTextColor(noStockColor);
            // Price type "18" greys the name and price like a lost item yet still counts as in
            // stock.
            isStock = true;
        } else if (!"4".equals(goods.getProSellBit())) {
            goodsStatusTipTv.setVisibility(View.VISIBLE);
            goodsStatusTipTv.setBackgroundResource(R.drawable.bg_rect_black);
            goodsStatusTipTv.setTextColor(context.getResources().getColor(R.color.white));
            goodsStatusTipTv.setText(R.string.undercarriage);
            goodsNameTv.setTextColor(noStockColor);
            salePriceTv.setTextColor(noStockColor);
            isStock = false;
        } else if (TextUtils.isEmpty(storStr)) {
            goodsStatusTipTv.setVisibility(View.GONE);
            goodsNameTv.setTextColor(context.getResources().getColor(R.color.text_color_333));
            salePriceTv.setTextColor(context.getResources().getColor(R.color.black));
            isStock = true;
        } else {
            // Stock that is not numeric throws NumberFormatException here.
            int storInt = Integer.valueOf(storStr);
            if (storInt > 0) {
                if (storInt <= 3) {
                    goodsStatusTipTv.setVisibility(View.VISIBLE);
                    goodsStatusTipTv.setBackgroundResource(R.drawable.bg_rect_grey);
                    goodsStatusTipTv.setTextColor(context.getResources().getColor(R.color.white));
                    goodsStatusTipTv.setText(R.string.nervous);
                    goodsNameTv.setTextColor(context.getResources().getColor(R.color.text_color_333));
                    salePriceTv.setTextColor(context.getResources().getColor(R.color.black));
                } else {
                    goodsStatusTipTv.setVisibility(View.GONE);
                    goodsNameTv.setTextColor(context.getResources().getColor(R.color.text_color_333));
                    salePriceTv.setTextColor(context.getResources().getColor(R.color.black));
                }
                isStock = true;
            } else {
                goodsStatusTipTv.setVisibility(View.VISIBLE);
                goodsStatusTipTv.setBackgroundResource(R.drawable.bg_rect_black);
                goodsStatusTipTv.setTextColor(context.getResources().getColor(R.color.white));
                goodsStatusTipTv.setText(R.string.no_stor);
                goodsNameTv.setTextColor(noStockColor);
                salePriceTv.setTextColor(noStockColor);
                isStock = false;
            }
        }
        //编辑状态下，下架和无库存商品也可以选中编辑
        if (isStock || isModifyState) {
            return true;
        } else {
            return false;
        }
    }

    private void changeLookLike(boolean isStock, View addView, View cutView, View numInput, View lookLikeView, boolean isHoleRole) {
        // INVISIBLE keeps the stepper's space so row layout does not shift between stock states.
        addView.setVisibility(isStock && !isHoleRole ? View.VISIBLE : View.INVISIBLE);
        cutView.setVisibility(isStock && !isHoleRole ? View.VISIBLE : View.INVISIBLE);
        numInput.setVisibility(isStock && !isHoleRole ? View.VISIBLE : View.INVISIBLE);
        lookLikeView.setVisibility(View.GONE);
    }

    /**
     * 校验输入框中的数量并提交修改
     *
     * @param commodity
     */
    protected void calcNumberValue(final Commodity commodity, final ImageButton addAction, final ImageButton
            cutAction, final EditText numberView, boolean isAdd, ImageView selectView) {
        final Goods goods = commodity.getItem();
        String numberStr = numberView.getText().toString();
        // An empty field is restored to the goods' stored count and nothing is sent.
        if (numberStr.length() <= 0) {
            numberView.setText(goods.getGoodsNumber());
            showMyToast(mContext.get().getString(R.string.need_number));
            return;
        }
        // isAdd adds one before clamping; the callers in this adapter pass false.
        int inputNumber = Integer.parseInt(numberView.getText().toString());
        if (isAdd)
            inputNumber++;
        int stor = TextUtils.isEmpty(goods.getStor()) ? Integer.MAX_VALUE : Integer.parseInt(goods.getStor());
        int limitCount = getLimitCount(commodity);
        // Zero shows a toast, restores the stored count on a posted runnable and sends nothing.
        if (inputNumber == 0) {
            showMyToast(mContext.get().getString(R.string.number_one_at_least));
            numberView.post(new Runnable() {
                @Override
                public void run() {
                    numberView.setText(goods.getGoodsNumber());
                }
            });

            return;
        }

        // The value is clamped to the lower of limit and stock. With limit 99, stock 10 and input
        // 15, the stock branch runs: a toast, the field set to "10" and add disabled. With limit
        // 5, empty stock and input 8, it shows the limit toast and sets "5".
        if (limitCount < stor) {
            if (limitCount < inputNumber) {
                String str = String.format(mContext.get().getString(R.string.limit_goods_tips), "" + limitCount);
                showMyToast(str);
                numberView.setText("" + limitCount);
                addAction.setEnabled(false);
            } else if (limitCount == inputNumber) {
                numberView.setText("" + limitCount);
                addAction.setEnabled(false);
            } else {
                numberView.setText("" + inputNumber);
                addAction.setEnabled(true);
            }
        } else {
            if (stor < inputNumber) {
                //输入数量超过库存  --> 显示库存数量
                String str = mContext.get().getString(R.string.no_more_goods);
                showMyToast(str);
                numberView.setText("" + stor);
                addAction.setEnabled(false);
            } else if (stor == inputNumber) {
                numberView.setText("" + stor);
                addAction.setEnabled(false);
            } else {
                numberView.setText("" + inputNumber);
                addAction.setEnabled(true);
            }
        }

        // Cut stays enabled only while the clamped value is above 1.
        if (Integer.parseInt(numberView.getText().toString()) > 1) {
            cutAction.setEnabled(true);
        } else {
            cutAction.setEnabled(false);
        }

        //修改数量后，所在的店铺也要让上层的UI重新刷新
        if (listItemClicker != null) {
            // A request is sent even when the clamped value equals the old count; for a selected
            // item that gives a difference of 0 and CalcInfo(false, "0", price).
            listItemClicker.backUp();

            String oldNum = goods.getGoodsNumber();
            String inputNum = numberView.getText().toString();
            BLModifyGoods blModifyGoods = commodity.getModifyItem(inputNum);

            ReadyToModifyData readyToModifyData = new ReadyToModifyData();
            readyToModifyData.addGoods(blModifyGoods);
            readyToModifyData.setStoreIndustrySid(commodity.getStoreIndustrySid());
            readyToModifyData.setKdjShopId(commodity.getQhStoreId());
            readyToModifyData.setKdjmerchantID(commodity.getKdjmerchantID());
            //当修改数量的商品是没有选中状态不增加价格
            int num_real = getModifyNum(commodity, inputNum, oldNum);
            boolean select = num_real > 0;
            num_real = Math.abs(num_real);
            CalcInfo calcInfo = new CalcInfo(select, "" + num_real, commodity.getPrice());
            listItemClicker.changeNum(readyToModifyData, calcInfo);
        }
    }

    /***
     * 如果该商品被选中，修改到的将是:input 与old 之差,否则 只是修改后的值 input
     * @param commodity 商品数据
     * @param input 新数量
     * @param old 旧数量
     * @return
     */
    private int getModifyNum(Commodity commodity, String input, String old) {
        // For a selected item the result is the change, so 3 to 5 gives 2 and 5 to 3 gives -2; for
        // an unselected item it is the new count itself. Values that are not numbers throw
        // NumberFormatException.
        if (commodity.isSelect()) {
            return Integer.valueOf(input) - Integer.valueOf(old);
        } else {
            return Integer.parseInt(input);
        }
    }

    /**
     * The text is set only when the inflated root is a TextView; a click opens the gift's goods
     * detail unless in modify state, subject to jumpToDtail's own checks.
     */
    private View giftView(String giftName, final BLGiftInfo gift) {
        Context context = mContext.get();
        if (context == null) {
            return null;
        }
        View giftView = LayoutInflater.from(context).inflate(R.layout.bc_item_sale_act, null);
        if (giftView instanceof TextView) {
            ((TextView) giftView).setText("[赠品] " + giftName);
        }
        giftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isModifyState) {
                    return;
                }
                jumpToDtail(gift.getGifGoods());
            }
        });
        return giftView;
    }

    /**
     * 获取优惠活动
     */
    private View getSaleAct(final PopDetail saleAc, Commodity commodity) {

        // Builds one activity row for pop types "2", "4" and "6" and returns null for any other
        // type or when the context or goods is missing.
        Context context = mContext.get();
        if (context == null) {
            return null;
        }
        Goods goods = commodity.getItem();
        if (goods == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.bc_item_gift, null);
        TextView desView = (TextView) view.findViewById(R.id.des);
        TextView matchView = (TextView) view.findViewById(R.id.match);
        matchView.setVisibility(View.GONE);
        //折扣
        if (TextUtils.equals("2", saleAc.getPopType())) {
            // The name is used when the description is null or the literal string "null". The
            // Spanned from Html.fromHtml is formatted through %s, so only its plain text reaches
            // the view.
            if (saleAc.getPopDesc() == null || saleAc.getPopDesc().equals("null")) {
                if (!TextUtils.isEmpty(saleAc.getPopName())) {
                    String des = String.format(context.getString(R.string.bc_sale_start), Html.fromHtml(saleAc.getPopName()));
                    desView.setText(des);
                }
            } else {
                if (!TextUtils.isEmpty(saleAc.getPopDesc())) {
                    String des = String.format(context.getString(R.string.bc_sale_start), Html.fromHtml(saleAc.getPopDesc()));
                    desView.setText(des);
                }


            }
            matchView.setVisibility(View.VISIBLE);
            // Matched activities show go_to_act in grey; unmatched ones show the orange prompt
            // from saleString.
            if (saleAc.isMatch()) {
                matchView.setText(R.string.go_to_act);
                matchView.setTextColor(Color.parseColor("#666666"));

            } else {
                matchView.setText(saleString());
            }

            matchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isModifyState) {
                        return;
                    }
                    CC.obtainBuilder("quickhome")
                            .setContext(mContext.get())
                            .setActionName("ykDiscountGoodsList")
                            .addParam("ruleId", saleAc.getPopRuleId())
                            .addParam("des", saleAc.getPopDesc())
                            .addParam("activityId", saleAc.getActivityId())
                            .addParam("type", saleAc.getPopType())
                            .addParam("typeName", YkGoodsUtil.getActivityName(saleAc.getPopType()))
                            .build()
                            .callAsync();
                }
            });
            return view;
        } else if (TextUtils.equals(saleAc.getPopType(), "4")) {
            //满减
            if (saleAc.getPopDesc() == null || saleAc.getPopDesc().equals("null")) {
                if (!TextUtils.isEmpty(saleAc.getPopName())) {
                    String des = String.format(context.getString(R.string.man_fan_start), Html.fromHtml(saleAc.getPopName()));
                    desView.setText(des);
                }
            } else {
                String des = String.format(context.getString(R.string.man_fan_start), Html.fromHtml(saleAc.getPopDesc()));
                desView.setText(des);
            }
            matchView.setVisibility(View.VISIBLE);
            if (saleAc.isMatch()) {
                matchView.setText(R.string.go_to_act);
                matchView.setTextColor(Color.parseColor("#666666"));
            } else {
                matchView.setText(saleString());
            }
            matchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isModifyState) {
                        return;
                    }
                    CC.obtainBuilder("quickhome")
                            .setContext(mContext.get())
                            .setActionName("ykDiscountGoodsList")
                            .addParam("ruleId", saleAc.getPopRuleId())
                            .addParam("des", saleAc.getPopDesc())
                            .addParam("activityId", saleAc.getActivityId())
                            .addParam("type", saleAc.getPopType())
                            .addParam("typeName", YkGoodsUtil.getActivityName(saleAc.getPopType()))
                            .build()
                            .callAsync();
                }
            });
            return view;
        } else if (TextUtils.equals(saleAc.getPopType(), "6")) {
            //满赠
            String gifName = "";
            if (saleAc.getPopDesc() == null || saleAc.getPopDesc().equals("null")) {
                if (!TextUtils.isEmpty(saleAc.getPopName())) {
                    gifName = Html.fromHtml(saleAc.getPopName()).toString();
                    String des = String.format(context.getString(R.string.man_zeng_start), gifName);
                    desView.setText(des);
                }
            } else {
                gifName = Html.fromHtml(saleAc.getPopDesc()).toString();
                String des = String.format(context.getString(R.string.man_zeng_start), gifName);
                desView.setText(des);
            }
            // For type "6" the match view stays GONE, although its text and click handler are
            // still set.
            matchView.setVisibility(View.GONE);
            if (saleAc.isMatch()) {
                matchView.setText(R.string.go_to_act);
                matchView.setTextColor(Color.parseColor("#666666"));
            } else {
                matchView.setText(saleString());
            }
            matchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isModifyState) {
                        return;
                    }
                    CC.obtainBuilder("quickhome")
                            .setContext(mContext.get())
                            .setActionName("ykDiscountGoodsList")
                            .addParam("ruleId", saleAc.getPopRuleId())
                            .addParam("des", saleAc.getPopDesc())
                            .addParam("activityId", saleAc.getActivityId())
                            .addParam("type", saleAc.getPopType())
                            .addParam("typeName", YkGoodsUtil.getActivityName(saleAc.getPopType()))
                            .build()
                            .callAsync();
                }
            });

            return view;
        }
        return null;
    }

    /**
     * Builds "去凑单" in orange; the span is exclusive-inclusive, so text appended at its end would
     * take the same color.
     */
    private SpannableStringBuilder saleString() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int start = builder.length();
        builder.append("去凑单");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#F4611C"));
        builder.setSpan(redSpan, start, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * Counts the checked goods in the list; a null list throws.
     */
    private int getCheckCount(List<Goods> list) {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChecked()) {
                count++;
            } else {
                continue;
            }
        }
        return count;
    }

    /**
     * The list is refreshed only when the new coupon list is non-empty, so passing null or an
     * empty list hides the coupon entry only at the next refresh triggered elsewhere.
     */
    public void showCouponTag(List<CartCouponInfoList> cartCouponInfoListList) {
        this.cartCouponInfoListLists = cartCouponInfoListList;
        if (cartCouponInfoListLists != null && cartCouponInfoListLists.size() > 0) {
            notifyDataSetChanged();
        }
    }

}
