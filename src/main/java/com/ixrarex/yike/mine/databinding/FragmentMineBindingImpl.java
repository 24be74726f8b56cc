/*
 * Builds the fragment_mine binding by walking the inflated tree once with mapBindings into a
 * 32-slot array, then casting each slot into the abstract binding's fields. Slots 0 to 3 are the
 * LinearLayouts that host the included layouts, slots 4 to 8 are the included bindings, and slots
 * 9 to 31 are views found by id. A long of dirty bits, guarded by synchronizing on this, records
 * which included binding changed; invalidateAll, the change handlers and executeBindings all share
 * it. Every rebind pass ends by running each included binding's pending work in a fixed order.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrarex.yike.mine.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Tells mapBindings which child layouts sit inside which container slot, so those children
     * come back as bindings rather than raw views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(32);
        // Inside the view at slot 0, the include named mine_title_bar fills slot 4 with a binding
        // for R.layout.mine_title_bar, which the constructor casts to MineTitleBarBinding for
        // title.
        sIncludes.setIncludes(0, new String[] {"mine_title_bar"}, new int[] {4}, new int[] {R.layout.mine_title_bar});
        sIncludes.setIncludes(3, new String[] {"mine_coupon_center_view"}, new int[] {6}, new int[] {R.layout.mine_coupon_center_view});
        sIncludes.setIncludes(2, new String[] {"mine_coupon_view"}, new int[] {5}, new int[] {R.layout.mine_coupon_view});
        // One container can host several includes: the view at slot 1 holds pay detail in slot 7
        // and order state in slot 8, the three arrays being matched by position.
        sIncludes.setIncludes(1, new String[] {"mine_pay_detail", "mine_order_state"}, new int[] {7, 8}, new int[] {R.layout.mine_pay_detail, R.layout.mine_order_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id tv_info_polishing lands in slot 9, and the constructor passes
        // bindings[9] as tvInfoPolishing.
        sViewsWithIds.put(R.id.tv_info_polishing, 9);
        sViewsWithIds.put(R.id.ibtn_setting, 10);
        sViewsWithIds.put(R.id.img_head, 11);
        sViewsWithIds.put(R.id.tv_head_hint, 12);
        sViewsWithIds.put(R.id.lly_points, 13);
        sViewsWithIds.put(R.id.tv_points, 14);
        sViewsWithIds.put(R.id.rly_partner, 15);
        sViewsWithIds.put(R.id.img_arrow_p, 16);
        sViewsWithIds.put(R.id.rly_resource_20, 17);
        sViewsWithIds.put(R.id.tv_resource_20_title, 18);
        sViewsWithIds.put(R.id.img_arrow_y, 19);
        sViewsWithIds.put(R.id.tv_resource_20_hint, 20);
        sViewsWithIds.put(R.id.rly_addr_list, 21);
        sViewsWithIds.put(R.id.rly_call_center, 22);
        sViewsWithIds.put(R.id.img_arrow_l_k, 23);
        sViewsWithIds.put(R.id.tv_time, 24);
        sViewsWithIds.put(R.id.rly_resource_19, 25);
        sViewsWithIds.put(R.id.tv_resource_19_title, 26);
        sViewsWithIds.put(R.id.tv_resource_19_hint, 27);
        sViewsWithIds.put(R.id.rly_version, 28);
        sViewsWithIds.put(R.id.img_arrow_v, 29);
        sViewsWithIds.put(R.id.tv_version, 30);
        sViewsWithIds.put(R.id.sdv_pic, 31);
    }

    /**
     * The four LinearLayouts from slots 0 to 3 are kept here because the abstract binding has no
     * fields for them.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final LinearLayout mboundView2;

    @NonNull
    private final LinearLayout mboundView3;

    /**
     * One bit per included binding plus bit 5 for a full invalidation, as the flag mapping below
     * lists; it starts as -1, every bit set, until the constructor's invalidateAll replaces it
     * with 0x20.
     */
    private long mDirtyFlags = -1;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
    View root) {
        // mapBindings must finish first because the superclass constructor takes every view and
        // included binding as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 matches local field ids 0 to 4 in onFieldChange; the casts must follow the
        // abstract constructor's parameter order, e.g. slot 7 goes to payDetail and slot 8 to
        // orderState.
        super(bindingComponent, root, 5
                , (com.ixrarex.yike.mine.databinding.MineCouponCenterViewBinding) bindings[6]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[19]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
                , (android.widget.LinearLayout) bindings[13]
                , (com.ixrarex.yike.mine.databinding.MineCouponViewBinding) bindings[5]
                , (com.ixrarex.yike.mine.databinding.MineOrderStateBinding) bindings[8]
                , (com.ixrarex.yike.mine.databinding.MinePayDetailBinding) bindings[7]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[28]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[31]
                , (com.ixrarex.yike.mine.databinding.MineTitleBarBinding) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[30]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag this view carried so mapBindings could find it; the same is done for the
        // other three containers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is scheduled only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so earlier child bits are dropped and only bit 5
                // remains.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated outside the lock; being contained, their own rebind requests go
        // through this binding.
        title.invalidateAll();
        myCoupon.invalidateAll();
        couponCenter.invalidateAll();
        payDetail.invalidateAll();
        orderState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each child in turn, returning on
            // the first with pending work; false only when all six report none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (myCoupon.hasPendingBindings()) {
            return true;
        }
        if (couponCenter.hasPendingBindings()) {
            return true;
        }
        if (payDetail.hasPendingBindings()) {
            return true;
        }
        if (orderState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all five included bindings after setting it here, so they share
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        myCoupon.setLifecycleOwner(lifecycleOwner);
        couponCenter.setLifecycleOwner(lifecycleOwner);
        payDetail.setLifecycleOwner(lifecycleOwner);
        orderState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 stand for myCoupon, couponCenter, title, payDetail and
        // orderState; any other id falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyCoupon((com.ixrarex.yike.mine.databinding.MineCouponViewBinding) object, fieldId);
            case 1 :
                return onChangeCouponCenter((com.ixrarex.yike.mine.databinding.MineCouponCenterViewBinding) object, fieldId);
            case 2 :
                return onChangeTitle((com.ixrarex.yike.mine.databinding.MineTitleBarBinding) object, fieldId);
            case 3 :
                return onChangePayDetail((com.ixrarex.yike.mine.databinding.MinePayDetailBinding) object, fieldId);
            case 4 :
                return onChangeOrderState((com.ixrarex.yike.mine.databinding.MineOrderStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyCoupon(com.ixrarex.yike.mine.databinding.MineCouponViewBinding MyCoupon, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == com.ixrarex.yike.mine.BR._all) {
            synchronized(this) {
                    // OR keeps bits set by other handlers: after invalidateAll (0x20) this gives
                    // 0x21, and a later title change makes it 0x25.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponCenter(com.ixrarex.yike.mine.databinding.MineCouponCenterViewBinding CouponCenter, int fieldId) {
        if (fieldId == com.ixrarex.yike.mine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(com.ixrarex.yike.mine.databinding.MineTitleBarBinding Title, int fieldId) {
        if (fieldId == com.ixrarex.yike.mine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayDetail(com.ixrarex.yike.mine.databinding.MinePayDetailBinding PayDetail, int fieldId) {
        if (fieldId == com.ixrarex.yike.mine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderState(com.ixrarex.yike.mine.databinding.MineOrderStateBinding OrderState, int fieldId) {
        if (fieldId == com.ixrarex.yike.mine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during this pass
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each included binding is run in this fixed order on every pass, whatever bits were set.
        executeBindingsOn(title);
        executeBindingsOn(myCoupon);
        executeBindingsOn(couponCenter);
        executeBindingsOn(payDetail);
        executeBindingsOn(orderState);
    }
    /* flag mapping
        flag 0 (0x1L): MyCoupon
        flag 1 (0x2L): CouponCenter
        flag 2 (0x4L): title
        flag 3 (0x8L): PayDetail
        flag 4 (0x10L): OrderState
        flag 5 (0x20L): null
    flag mapping end*/
}
