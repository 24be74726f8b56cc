/*
 * Fills a confirm-order goods row from a QhGoodsBean: the amount line, the formatted price, and a
 * refund badge whose text and background depend on whether the goods support seven-day refunds.
 * setQhGoodsBean stores the bean, marks flag 0x1 and asks for a rebind, while invalidateAll marks
 * flag 0x2. executeBindings later takes a snapshot of the flags and clears them; if either bit is
 * set, it recomputes all four values together and writes them to the views. mDirtyFlags is the
 * only mutable shared state, and every access to it synchronizes on this. Views listed only in
 * sViewsWithIds are located but never written here.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhSevenManagerUtil;

public class ItemConfirmOrderBindingImpl extends ItemConfirmOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 are for views known only by id. Slots 1 to 3 are not listed because
        // mapBindings fills them from the layout's binding tags.
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.iv_goods_pic, 5);
        sViewsWithIds.put(R.id.sdv_goods_pic, 6);
        sViewsWithIds.put(R.id.tv_goods_name, 7);
        sViewsWithIds.put(R.id.tv_goods_remark, 8);
        sViewsWithIds.put(R.id.tv_gift_info, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemConfirmOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the array: the root at slot 0 plus slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemConfirmOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: for example, slot 2
        // becomes tvGoodsAmount and slot 1 becomes tvGoodsPrice.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These three views get their values in executeBindings; their binding tags are cleared
        // once they have been mapped.
        this.tvGoodsAmount.setTag(null);
        this.tvGoodsPrice.setTag(null);
        this.tvSevenRefund.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules a first pass, so the views
        // are written even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Lets generic code set the bean by its BR id; any other id returns false and leaves the
        // binding unchanged.
        if (BR.qhGoodsBean == variableId) {
            setQhGoodsBean((QhGoodsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQhGoodsBean(@Nullable QhGoodsBean QhGoodsBean) {
        // The field is written before the flag is raised, so the pass this schedules reads the new
        // bean; notifyPropertyChanged then tells listeners registered on this binding.
        this.mQhGoodsBean = QhGoodsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.qhGoodsBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setQhGoodsBean call made during the pass
            // leaves 0x1 set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String goodsAmountText = null;
        java.lang.String goodsPriceText = null;
        java.lang.String sevenRefundText = null;
        Drawable sevenRefundBackground = null;
        // The bean is read once into a local, so all four values come from the same bean.
        QhGoodsBean qhGoodsBean = mQhGoodsBean;

        // The mask 0x3 covers both the bean flag and the invalidate-all flag. After setQhGoodsBean
        // the flags are 0x1, and 0x1 & 0x3 is 1; after invalidateAll they are 0x2, and 0x2 & 0x3
        // is 2. Either way everything is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // read qhGoodsBean.goodsNumber
                java.lang.String qhGoodsBeanGoodsNumber = null;
                // read qhGoodsBean.showSalePrice
                java.lang.String qhGoodsBeanShowSalePrice = null;

            // read QhSevenManagerUtil.supportSevenDaysRefund(qhGoodsBean)
            boolean qhSevenManagerUtilSupportSevenDaysRefundQhGoodsBean = QhSevenManagerUtil.supportSevenDaysRefund(qhGoodsBean);
            if((dirtyFlags & 0x3L) != 0) {
                // A single refund answer drives both the badge string and its drawable, so the
                // badge text and background match.
                if(qhSevenManagerUtilSupportSevenDaysRefundQhGoodsBean) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }

                // With a null bean both strings stay null and are still passed to getString and
                // DoubleUtils.round below; supportSevenDaysRefund above also receives the null
                // bean.
                if (qhGoodsBean != null) {
                    qhGoodsBeanGoodsNumber = qhGoodsBean.getGoodsNumber();
                    qhGoodsBeanShowSalePrice = qhGoodsBean.getShowSalePrice();
                }

                sevenRefundText = qhSevenManagerUtilSupportSevenDaysRefundQhGoodsBean
                        ? tvSevenRefund.getResources().getString(R.string.support_seven_day_refund)
                        : tvSevenRefund.getResources().getString(R.string.unsupport_seven_day_refund);
                sevenRefundBackground = qhSevenManagerUtilSupportSevenDaysRefundQhGoodsBean
                        ? getDrawableFromResource(tvSevenRefund, R.drawable.bg_seven_refund)
                        : getDrawableFromResource(tvSevenRefund, R.drawable.bg_unsupport_seven_refund);
                // getString with an argument substitutes goodsNumber into the goods_amount
                // resource.
                goodsAmountText = tvGoodsAmount.getResources().getString(R.string.goods_amount, qhGoodsBeanGoodsNumber);
                // read DoubleUtils.round(qhGoodsBean.showSalePrice, 2)
                goodsPriceText = tvGoodsPrice.getResources().getString(R.string.goods_price, DoubleUtils.round(qhGoodsBeanShowSalePrice, 2));
        }
        // Views are written only when a bit in 0x3 is set; a pass with neither bit set leaves
        // every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvGoodsAmount, goodsAmountText);
            TextViewBindingAdapter.setText(this.tvGoodsPrice, goodsPriceText);
            // The background and text of tvSevenRefund both come from the refund decision made
            // above.
            ViewBindingAdapter.setBackground(this.tvSevenRefund, sevenRefundBackground);
            TextViewBindingAdapter.setText(this.tvSevenRefund, sevenRefundText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qhGoodsBean
        flag 1 (0x2L): null
        flag mapping end*/
}
