/*
 * Fills a coupon row from a QhCouponContentData: the face value formatted by QhUtil, the
 * description and time texts, and the radio button's checked state. setQhCouponContentData stores
 * the data, marks flag 0x1 and requests a rebind, while invalidateAll marks flag 0x2.
 * executeBindings takes a snapshot of mDirtyFlags and clears it under a lock; when either bit is
 * set, it reads all four values and writes them in one step. The views reached only by id (the
 * face-value container, the yuan label and the state label) are located here but never written.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

public class ItemConfirmOrderCouponBindingImpl extends ItemConfirmOrderCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views need an id alone. Slots 1 to 4 come from the layout's binding tags, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.lly_coupon_face_value, 5);
        sViewsWithIds.put(R.id.tv_yuan, 6);
        sViewsWithIds.put(R.id.tv_coupon_state, 7);
    }

    public ItemConfirmOrderCouponBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array: slot 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemConfirmOrderCouponBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as rlCouponItem, so the row container and the binding's root
        // are the same view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags of the four views this class writes and of the root.
        this.rbCoupon.setTag(null);
        this.rlCouponItem.setTag(null);
        this.tvCouponDetails.setTag(null);
        this.tvCouponFaceValue.setTag(null);
        this.tvCouponTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.qhCouponContentData == variableId) {
            setQhCouponContentData((QhCouponContentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQhCouponContentData(@Nullable QhCouponContentData QhCouponContentData) {
        // The data is stored before the flag is raised, so the pass this schedules reads the new
        // data.
        this.mQhCouponContentData = QhCouponContentData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.qhCouponContentData);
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
            // Clearing inside the same lock keeps a set made during the pass from being lost,
            // because it marks 0x1 again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String qhCouponContentDataTimeInformation = null;
        java.lang.String qhCouponContentDataCouponsInDenominations = null;
        boolean qhCouponContentDataSelected = false;
        java.lang.String qhCouponContentDataDescriptionInformation = null;
        // The data is read once into a local, so every value comes from the same object.
        QhCouponContentData qhCouponContentData = mQhCouponContentData;
        java.lang.String qhCouponContentDataJavaLangObjectNullQuickHomeUtilsFormatPriceStripTrailingZerosQhCouponContentDataCouponsInDenominationsNullString = null;

        // The mask 0x3 covers the data flag and the invalidate flag. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the whole row is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the three texts stay null and selected stays false, so the radio
                // button is set unchecked.
                if (qhCouponContentData != null) {
                    // read qhCouponContentData.timeInformation
                    qhCouponContentDataTimeInformation = qhCouponContentData.getTimeInformation();
                    // read qhCouponContentData.couponsInDenominations
                    qhCouponContentDataCouponsInDenominations = qhCouponContentData.getCouponsInDenominations();
                    // read qhCouponContentData.descriptionInformation
                    qhCouponContentDataDescriptionInformation = qhCouponContentData.getDescriptionInformation();
                    // read qhCouponContentData.selected
                    qhCouponContentDataSelected = qhCouponContentData.isSelected();
                }
        }
        // The formatter receives the raw denomination string, which is null when there is no data;
        // the formatted result, not the raw value, goes to tvCouponFaceValue.
        if ((dirtyFlags & 0x3L) != 0) {

                // read QhUtil.formatPriceStripTrailingZeros(qhCouponContentData == null ? null : qhCouponContentData.couponsInDenominations)
                qhCouponContentDataJavaLangObjectNullQuickHomeUtilsFormatPriceStripTrailingZerosQhCouponContentDataCouponsInDenominationsNullString = QhUtil.formatPriceStripTrailingZeros(qhCouponContentDataCouponsInDenominations);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checked state is set from the data on every pass, so after a rebind the data's
            // selected flag, not the last tap, decides the radio button's state.
            CompoundButtonBindingAdapter.setChecked(this.rbCoupon, qhCouponContentDataSelected);
            TextViewBindingAdapter.setText(this.tvCouponDetails, qhCouponContentDataDescriptionInformation);
            TextViewBindingAdapter.setText(this.tvCouponFaceValue, qhCouponContentDataJavaLangObjectNullQuickHomeUtilsFormatPriceStripTrailingZerosQhCouponContentDataCouponsInDenominationsNullString);
            TextViewBindingAdapter.setText(this.tvCouponTime, qhCouponContentDataTimeInformation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qhCouponContentData
        flag 1 (0x2L): null
        flag mapping end*/
}
