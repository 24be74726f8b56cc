/*
 * Fills one list row with up to two goods cells, left and right, each showing a picture, a name, a
 * price with a resized currency sign, an optional tag header, promotion labels and an unlike
 * overlay. bind takes the entity from the floor and hides both cells when there is nothing to
 * show. Otherwise setUI fills each cell through helpers shared by both sides, and bind then wires
 * click handlers that forward to an IGoodsEvent for detail, tag, look-similar and unlike actions.
 * Long-pressing the right cell sets its checked flag and opens its overlay; tapping the overlay
 * clears the flag. The bound entity sits in a field that every handler reads at click time.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twogoods;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.goods.GoodsBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean.PriceEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IGoodsEvent;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TwoGoodsHolder extends BaseFloorHolder<Floor<TwoGoodsEntity>> {

    /**
     * Views of the left goods cell; each has a right-side twin below with the same role, and the
     * same helpers fill both sets.
     */
    private RelativeLayout rltLeftGoods;
    private SimpleDraweeView sdvLeftGoodsPic;
    private TextView tvLeftGoodsName;
    private TextView tvLeftGoodsPrice;
    private ImageView ivLeftLookSimilar;
    private LinearLayout leftTagLayout;
    private TextView leftTagName;
    private TextView leftWatchAll;
    private FrameLayout leftUnlike;
    private TextView tvLeftUnlike;
    private TextView tv_ziying;
    private TextView tv_kuajing;
    private TextView store_get;
    /**
     * iv_full_cut and tv_full_gifts receive the left cell's promotion labels from leftFullCutRule.
     */
    private TextView iv_full_cut;
    private TextView iv_full_cut0;
    private TextView tv_full_gifts;
    private TextView iv_discount_straight_down;
    private TextView tv_spell_group;

    private RelativeLayout rltRightGoods;
    private SimpleDraweeView sdvRightGoodsPic;
    private TextView tvRightGoodsName;
    private TextView tvRightGoodsPrice;
    private ImageView ivRightLookSimilar;
    private LinearLayout rightTagLayout;
    private TextView rightTagName;
    private TextView rightWatchAll;
    private FrameLayout rightUnlike;
    private TextView tvRightUnlike;
    private TextView tv_ziying_right;
    private TextView tv_kuajing_right;
    private TextView store_get_right;
    /**
     * iv_full_cut_right and tv_full_gifts_right receive the right cell's promotion labels from
     * rightFullCutRule.
     */
    private TextView iv_full_cut_right;
    private TextView iv_full_cut0_right;
    private TextView tv_full_gifts_right;
    private TextView iv_discount_straight_down_right;
    private TextView tv_spell_group_right;
    private Floor<TwoGoodsEntity> data;
    /**
     * The click handlers read this field when the click happens, not when they were created, so
     * after a rebind they act on the newest entity.
     */
    private TwoGoodsEntity twoGoodsEntity;

    /**
     * Each child view is looked up once per holder, so every later bind only changes content and
     * listeners.
     */
    public TwoGoodsHolder(View itemView) {
        super(itemView);
        rltLeftGoods = itemView.findViewById(R.id.rlt_left_goods);
        sdvLeftGoodsPic = itemView.findViewById(R.id.sdv_left_goods_pic);
        tvLeftGoodsName = itemView.findViewById(R.id.tv_left_goods_name);
        tvLeftGoodsPrice = itemView.findViewById(R.id.tv_left_goods_price);
        ivLeftLookSimilar = itemView.findViewById(R.id.iv_left_look_similar);
        leftTagLayout = itemView.findViewById(R.id.tag_layout_left);
        leftTagName = itemView.findViewById(R.id.tag_name_left);
        leftWatchAll = itemView.findViewById(R.id.watch_all_left);
        leftUnlike = itemView.findViewById(R.id.unlike_layout_left);
        tvLeftUnlike = itemView.findViewById(R.id.unlike_left);

        tv_ziying= itemView.findViewById(R.id.tv_ziying);
        tv_kuajing= itemView.findViewById(R.id.tv_kuajing);
        store_get= itemView.findViewById(R.id.store_get);
        iv_full_cut= itemView.findViewById(R.id.iv_full_cut);//满减
        iv_full_cut0= itemView.findViewById(R.id.iv_full_cut0);
        tv_full_gifts= itemView.findViewById(R.id.tv_full_gifts);//满赠
        iv_discount_straight_down= itemView.findViewById(R.id.iv_discount_straight_down);//折扣直降
        tv_spell_group= itemView.findViewById(R.id.tv_spell_group);//拼团

        rltRightGoods = itemView.findViewById(R.id.rlt_right_goods);
        sdvRightGoodsPic = itemView.findViewById(R.id.sdv_right_goods_pic);
        tvRightGoodsName = itemView.findViewById(R.id.tv_right_goods_name);
        tvRightGoodsPrice = itemView.findViewById(R.id.tv_right_goods_price);
        ivRightLookSimilar = itemView.findViewById(R.id.iv_right_look_similar);
        rightTagLayout = itemView.findViewById(R.id.tag_layout_right);
        rightTagName = itemView.findViewById(R.id.tag_name_right);
        rightWatchAll = itemView.findViewById(R.id.watch_all_right);
        rightUnlike = itemView.findViewById(R.id.unlike_layout_right);
        tvRightUnlike = itemView.findViewById(R.id.unlike_right);

        tv_ziying_right= itemView.findViewById(R.id.tv_ziying_right);
        tv_kuajing_right= itemView.findViewById(R.id.tv_kuajing_right);
        store_get_right= itemView.findViewById(R.id.store_get_right);
        iv_full_cut_right= itemView.findViewById(R.id.iv_full_cut_right);
        iv_full_cut0_right= itemView.findViewById(R.id.iv_full_cut0_right);
        tv_full_gifts_right= itemView.findViewById(R.id.tv_full_gifts_right);
        iv_discount_straight_down_right= itemView.findViewById(R.id.iv_discount_straight_down_right);
        tv_spell_group_right= itemView.findViewById(R.id.tv_spell_group_right);
    }

    @Override
    public void bind(Floor<TwoGoodsEntity> data) {
        // Both fields are assigned before the null check, so an empty floor still replaces the
        // previous binding's entity.
        this.data=data;
        twoGoodsEntity = data.getData();
        // A null entity or two null goods hides both sides before returning, so nothing from the
        // previous binding stays visible or clickable.
        if (twoGoodsEntity == null || (twoGoodsEntity.left == null && twoGoodsEntity.right == null)) {
            rltLeftGoods.setVisibility(View.INVISIBLE);
            rltRightGoods.setVisibility(View.INVISIBLE);
            return;
        }
        // The cast fails with ClassCastException if the floor's UI event is not an IGoodsEvent; a
        // null event passes the cast, and every handler below then checks for it.
        final IGoodsEvent goodsEvent = (IGoodsEvent) data.getUiEvent();
        // setUI runs before the listeners are attached; it sets visibility and the unlike text
        // handlers for each present side.
        setUI(twoGoodsEntity, goodsEvent,data);
        // Tag items open their tag page and other goods open their detail page; without an event
        // handler the tap does nothing.
        rltLeftGoods.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (goodsEvent == null)
                    return;
                if (twoGoodsEntity.left.isTag)
                    goodsEvent.toTag(twoGoodsEntity.left);
                else
                    goodsEvent.toGoodsDetail(twoGoodsEntity.left);
            }
        });
        ivLeftLookSimilar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (goodsEvent != null)
                    goodsEvent.toLookSimilar(twoGoodsEntity.left);
            }
        });
        rltRightGoods.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (goodsEvent == null)
                    return;
                if (twoGoodsEntity.right.isTag)
                    goodsEvent.toTag(twoGoodsEntity.right);
                else
                    goodsEvent.toGoodsDetail(twoGoodsEntity.right);
            }
        });
        // Only a non-null right item flagged canLongClick gets a long-press handler. Otherwise
        // null is passed, which removes any handler left on this recycled view by an earlier
        // binding.
        rltRightGoods.setOnLongClickListener(twoGoodsEntity.right != null && twoGoodsEntity.right.canLongClick ? new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The flag is stored on the goods bean itself, so setUnlike reopens the overlay if
                // this item is bound again.
                twoGoodsEntity.right.isCheck = true;
                showUnlike(false, true);
                if (twoGoodsEntity.mediators != null)
                    twoGoodsEntity.mediators.onLongClick(twoGoodsEntity.right);
                // Returning true consumes the long press, so Android does not also perform a click
                // on the cell.
                return true;
            }
        }:null);
        ivRightLookSimilar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (goodsEvent != null)
                    goodsEvent.toLookSimilar(twoGoodsEntity.right);
            }
        });
        // Closing an overlay clears isCheck, so a later tap on the unlike text is ignored and a
        // rebind keeps the overlay hidden.
        leftUnlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoGoodsEntity.left.isCheck = false;
                showUnlike(true, false);
            }
        });
        rightUnlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoGoodsEntity.right.isCheck = false;
                showUnlike(false, false);
            }
        });

    }

    /**
     * A missing side becomes INVISIBLE rather than GONE, so its cell keeps its space in the
     * layout.
     */
    private void setUI(TwoGoodsEntity twoGoodsEntity, IGoodsEvent goodsEvent, Floor<TwoGoodsEntity> data) {
        if (twoGoodsEntity.left != null) {
            rltLeftGoods.setVisibility(View.VISIBLE);
            setGoodsInfo(twoGoodsEntity.leftPriceEntity,twoGoodsEntity.left, sdvLeftGoodsPic, tvLeftGoodsName, tvLeftGoodsPrice);
            setTag(twoGoodsEntity.left, leftTagLayout, leftTagName, ivLeftLookSimilar);
            setUnlike(twoGoodsEntity.left, leftUnlike, tvLeftUnlike, goodsEvent,data);
            // The promotion labels of both cells are drawn in the same fixed red.
            setLeft("#FF4A4A",true,twoGoodsEntity.leftPriceEntity);
        } else rltLeftGoods.setVisibility(View.INVISIBLE);

        if (twoGoodsEntity.right != null) {
            rltRightGoods.setVisibility(View.VISIBLE);
            setGoodsInfo(twoGoodsEntity.rightPriceEntity,twoGoodsEntity.right, sdvRightGoodsPic, tvRightGoodsName, tvRightGoodsPrice);
            setTag(twoGoodsEntity.right, rightTagLayout, rightTagName, ivRightLookSimilar);
            setUnlike(twoGoodsEntity.right, rightUnlike, tvRightUnlike, goodsEvent,data);
            setRight("#FF4A4A",twoGoodsEntity.rightPriceEntity);
        } else rltRightGoods.setVisibility(View.INVISIBLE);
    }


    /**
     * Both label views are hidden first, so labels from the previous binding do not stay; with a
     * null label or no promotions they stay hidden. Each promotion is then applied in list order,
     * and several types share one view, so the later one wins. For example, a type 1 promotion
     * followed by a type 2 promotion leaves iv_full_cut_right showing "[折扣]".
     */
    private void setRight(String color, PriceEntity label){
        iv_full_cut_right.setVisibility(View.GONE);
        tv_full_gifts_right.setVisibility(View.GONE);
        if (label!=null&&label.getPromotion()!=null&&label.getPromotion().size()>0){
            List<PriceEntity.PromotionBean> favContent = label.getPromotion();
            if (favContent!=null&&favContent.size() > 0) {
                for (int i = 0; i < favContent.size(); i++) {
                    // Appending "" turns the rule type into a string so rightFullCutRule can
                    // compare it with TextUtils.equals.
                    rightFullCutRule(color, favContent.get(i).getRuletype() + "",
                            favContent.get(i).getPopDes());
                }
            }
        }
    }

    /**
     * Follows the same steps as setRight, using the left cell's label views and leftFullCutRule.
     */
    private void setLeft(String color, boolean cross_task, PriceEntity label){

        iv_full_cut.setVisibility(View.GONE);
        tv_full_gifts.setVisibility(View.GONE);
        if (label!=null&&label.getPromotion()!=null&&label.getPromotion().size()>0){
            List<PriceEntity.PromotionBean> favContent = label.getPromotion();
            if (favContent!=null&&favContent.size() > 0) {
                for (int i = 0; i < favContent.size(); i++) {
                    leftFullCutRule(color, favContent.get(i).getRuletype() + "",
                            favContent.get(i).getPopDes());
                }
            }
        }
    }

    //满减，打折 满赠 满返，折扣
    private void rightFullCutRule(String color, String promotionType, String promotionDetailInfo){
        // Types "1" and "7" show the promotion's description in brackets in the full-cut view; a
        // null description prints as "[null]". Types "6" and "4" put fixed text in the gifts view,
        // type "2" puts fixed text in the full-cut view, and any other code changes nothing.
        // Color.parseColor throws IllegalArgumentException for a malformed colour string.
        if (android.text.TextUtils.equals("1",promotionType)){
            iv_full_cut_right.setVisibility(View.VISIBLE);
            iv_full_cut_right.setText("["+promotionDetailInfo+"]");
            iv_full_cut_right.setTextColor(Color.parseColor(color));
        }else if (android.text.TextUtils.equals("7",promotionType)){
            iv_full_cut_right.setVisibility(View.VISIBLE);
            iv_full_cut_right.setText("["+promotionDetailInfo+"]");
            iv_full_cut_right.setTextColor(Color.parseColor(color));
        }else if (android.text.TextUtils.equals("6",promotionType)){//满赠
            tv_full_gifts_right.setVisibility(View.VISIBLE);
            tv_full_gifts_right.setText("[满赠]");
            tv_full_gifts_right.setTextColor(Color.parseColor(color));
        }else if (android.text.TextUtils.equals("4",promotionType)){//满返
            tv_full_gifts_right.setVisibility(View.VISIBLE);
            tv_full_gifts_right.setText("[满返]");
            tv_full_gifts_right.setTextColor(Color.parseColor(color));
        }else if (android.text.TextUtils.equals("2",promotionType)){//折扣
            iv_full_cut_right.setVisibility(View.VISIBLE);
            iv_full_cut_right.setText("[折扣]");
            iv_full_cut_right.setTextColor(Color.parseColor(color));
        }
    }

    //满减，打折 满赠 满返，折扣
    private void leftFullCutRule(String color, String promotionType, String promotionDetailInfo){
        // Applies the same type-to-view mapping as rightFullCutRule to the left cell's views.
        if (android.text.TextUtils.equals("1",promotionType)){
            iv_full_cut.setVisibility(View.VISIBLE);
            iv_full_cut.setText("["+promotionDetailInfo+"]");
            iv_full_cut.setTextColor(Color.parseColor(color));
        }else if (android.text.TextUtils.equals("7",promotionType)){
            iv_full_cut.setVisibility(View.VISIBLE);
            iv_full_cut.setText("["+promotionDetailInfo+"]");
            iv_full_cut.setTextColor(Color.parseColor(color));
        }else if (android.text.TextUtils.equals("6",promotionType)){//满赠
            tv_full_gifts.setVisibility(View.VISIBLE);
            tv_full_gifts.setText("[满赠]");
            tv_full_gifts.setTextColor(Color.parseColor(color));
        }else if (android.text.TextUtils.equals("4",promotionType)){//满返
            tv_full_gifts.setVisibility(View.VISIBLE);
            tv_full_gifts.setText("[满返]");
            tv_full_gifts.setTextColor(Color.parseColor(color));
        }else if (android.text.TextUtils.equals("2",promotionType)){//折扣
            iv_full_cut.setVisibility(View.VISIBLE);
            iv_full_cut.setText("[折扣]");
            iv_full_cut.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * The overlay's visibility comes from isCheck, so an item that was long-pressed shows it again
     * after rebinding. The unlike tap calls unLike only while the bean is still checked and a
     * handler exists.
     */
    private void setUnlike(final GoodsBean bean, FrameLayout layout, TextView unlikeText, final IGoodsEvent goodsEvent, final Floor<TwoGoodsEntity> data) {
        layout.setVisibility(bean.isCheck ? View.VISIBLE : View.GONE);
        unlikeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isCheck && goodsEvent != null) {
                    goodsEvent.unLike(bean);
                }
            }
        });
    }

    /**
     * A tag item shows its header and hides look-similar with INVISIBLE, which keeps that icon's
     * space; other items hide the header with GONE. The tag name text is set in both cases.
     */
    private void setTag(GoodsBean bean, LinearLayout layout, TextView tagName, ImageView lookSimilar) {
        layout.setVisibility(bean.isTag ? View.VISIBLE : View.GONE);
        lookSimilar.setVisibility(bean.isTag ? View.INVISIBLE : View.VISIBLE);
        tagName.setText(bean.tagName);
    }

    private void setGoodsInfo(PriceEntity priceEntity, GoodsBean goodsBean, SimpleDraweeView goodsPic, TextView goodsName, TextView goodsPrice) {
        goodsPic.setImageURI(goodsBean.url);
        goodsName.setText(goodsBean.goods_sales_name);
        // A price entity's price is preferred over the bean's sale_price; for a price of 59 the
        // text becomes "¥ 59".
        String price = String.format("¥ %s", priceEntity==null?goodsBean.sale_price:priceEntity.getPrice());
        SpannableString spannable = new SpannableString(price);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(UnitUtil.sp2px(10));
        // The span covers index 0 to 1, which is only the "¥" character; it gets an absolute size
        // of UnitUtil.sp2px(10) pixels, and the rest keeps the TextView's own size.
        spannable.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        goodsPrice.setText(spannable);
    }

    /**
     * The first flag picks the side and the second chooses VISIBLE or GONE; the item's isCheck
     * flag is left for the caller to update.
     */
    private void showUnlike(boolean left, boolean show) {
        if (left) leftUnlike.setVisibility(show ? View.VISIBLE : View.GONE);
        else rightUnlike.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
