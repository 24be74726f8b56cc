/*
 * Keeps the confirm-order header layout in step with a QhConfirmOrderVM. It finds the layout's
 * views once, listens to 33 observable fields of the view model, and pushes their values into each
 * view's text, checked state, enabled state, color and visibility. Each observable owns one bit of
 * mDirtyFlags (bits 0 to 32). Setting the view model sets bit 33, and invalidateAll sets bit 34.
 * onFieldChange and setQhConfirmOrderVM only mark bits and request a rebind; executeBindings later
 * takes the bits under the lock, recomputes only the values whose masks overlap them, and writes
 * only those views.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogicUtils;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

/**
 * Binding for the header layout. The views passed to the superclass are read back through fields
 * such as cbBalance and tvStoreName, and the other expression-bound views are the private
 * mboundView fields below.
 */
public class QhConfirmOrderHeaderBindingImpl extends QhConfirmOrderHeaderBinding  {

    /**
     * There are no included layouts, so mapBindings receives null and has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 44 through 73 of the bindings array. These are views that have no
     * binding expression but are exposed by id; the expression-bound views fill slots 0 through
     * 43.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty ids, one for each slot from 44 to 73. 44 plus 30 gives the array size of 74
        // passed to mapBindings, so adding a view here means raising that size and keeping every
        // slot unique.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_speaker, 44);
        sViewsWithIds.put(R.id.iv_delete_resource, 45);
        sViewsWithIds.put(R.id.et_user_name, 46);
        sViewsWithIds.put(R.id.iv_clear_user_name, 47);
        sViewsWithIds.put(R.id.et_user_phone, 48);
        sViewsWithIds.put(R.id.iv_clear_user_phone, 49);
        sViewsWithIds.put(R.id.rl_user_address_info, 50);
        sViewsWithIds.put(R.id.tv_self_time_label, 51);
        sViewsWithIds.put(R.id.ll_delivery_self, 52);
        sViewsWithIds.put(R.id.iv_delivery_self, 53);
        sViewsWithIds.put(R.id.ll_delivery_logistics, 54);
        sViewsWithIds.put(R.id.iv_delivery_logistics, 55);
        sViewsWithIds.put(R.id.tv_business_tip, 56);
        sViewsWithIds.put(R.id.rl_pay_type, 57);
        sViewsWithIds.put(R.id.tv_pay_type, 58);
        sViewsWithIds.put(R.id.rl_conpon, 59);
        sViewsWithIds.put(R.id.tv_coupon_name, 60);
        sViewsWithIds.put(R.id.iv_arrow_coupon, 61);
        sViewsWithIds.put(R.id.v_line_integral, 62);
        sViewsWithIds.put(R.id.rl_integral, 63);
        sViewsWithIds.put(R.id.v_line_ecp, 64);
        sViewsWithIds.put(R.id.rl_ecp, 65);
        sViewsWithIds.put(R.id.v_line_blcard, 66);
        sViewsWithIds.put(R.id.rl_blcard, 67);
        sViewsWithIds.put(R.id.ll_blcard, 68);
        sViewsWithIds.put(R.id.iv_arrow_coupon_balcard, 69);
        sViewsWithIds.put(R.id.v_line_balance, 70);
        sViewsWithIds.put(R.id.rl_balance, 71);
        sViewsWithIds.put(R.id.order_icon_titler, 72);
        sViewsWithIds.put(R.id.lly_sum, 73);
    }
    /**
     * Pending-change bits. Bit n, for n from 0 to 32, belongs to the observable registered under
     * local id n. 0x200000000 (bit 33) means a new view model and 0x400000000 (bit 34) means
     * rebind everything. The field starts with every bit set until the constructor's invalidateAll
     * replaces it, and it is only read or written inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word of pending bits. The handlers and invalidateAll only ever put zero here;
     * executeBindings keeps its own local dirtyFlags_1 for the branch bits it derives during a
     * pass.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Views that have binding expressions but no id are held privately as mboundViewN, where N is
     * their slot in the bindings array. They are assigned once in the constructor and never
     * replaced.
     */
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final View mboundView18;
    @NonNull
    private final ImageView mboundView22;
    @NonNull
    private final View mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final TextView mboundView33;
    @NonNull
    private final TextView mboundView36;
    @NonNull
    private final TextView mboundView38;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView40;
    /**
     * mboundView43 takes two separate inputs: its background follows isUnfolded and its visibility
     * follows goodsNumber. The two writes therefore sit under different masks in executeBindings.
     */
    @NonNull
    private final ImageView mboundView43;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final View mboundView6;

    /**
     * Entry point for a freshly inflated root. The bindings array is built before the private
     * constructor runs, so the final view fields can be assigned from it.
     */
    public QhConfirmOrderHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 74-slot array. Expression-bound views
        // land in their own slot, and views whose id appears in sViewsWithIds land in the mapped
        // slot; for example, R.id.lly_sum goes to slot 73.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Every cast below assumes the slot holds that view type, so moving
     * views in the layout without updating these indices fails with ClassCastException during
     * construction.
     */
    private QhConfirmOrderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 33 is the number of local field ids the superclass tracks for observables. It
        // matches cases 0 to 32 in onFieldChange and the ids used with updateRegistration, and it
        // must grow if another observable is bound. The casts that follow hand views to the
        // superclass in the order of its constructor parameters.
        super(bindingComponent, root, 33
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[48]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.ImageView) bindings[72]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[62]
            );
        // Clears the binding tag on each bound view once its slot is known, so the layout's tag
        // strings do not stay on the views.
        this.cbBalance.setTag(null);
        this.cbBlcard.setTag(null);
        this.cbEcp.setTag(null);
        this.cbIntegral.setTag(null);
        this.etInputIntegral.setTag(null);
        this.ivAddress.setTag(null);
        this.ivSelfDeliveryMap.setTag(null);
        this.llSevenTip.setTag(null);
        // Slot 0 is the layout root, a LinearLayout, kept so it can be cleared and tagged like the
        // rest.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.view.View) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView43 = (android.widget.ImageView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.rlResourceSpeaker.setTag(null);
        this.rlSelfTime.setTag(null);
        this.rlTimelyDelivery.setTag(null);
        this.tvDeliveryTime.setTag(null);
        this.tvEcpTip.setTag(null);
        this.tvResourceInfo.setTag(null);
        this.tvSelfDelivery.setTag(null);
        this.tvSelfDeliveryStoreAddress.setTag(null);
        this.tvSelfDeliveryStoreName.setTag(null);
        this.tvSelfTime.setTag(null);
        this.tvStoreName.setTag(null);
        this.tvTotalGoodsNumber.setTag(null);
        this.tvUserAddress.setTag(null);
        this.tvUserPhone.setTag(null);
        this.tvUsername.setTag(null);
        // Ties the root view to this binding, so the binding can be found again from the view.
        setRootTag(root);
        // Queues the first full bind. Without it, the views would show the layout's static values
        // until some observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 34, which every compute mask in executeBindings includes, so this
                // one bit forces every value to be recomputed and every view to be written.
                // Overwriting finer pending bits loses nothing, because bit 34 covers them.
                mDirtyFlags = 0x400000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it here, so several changes made close
        // together are merged into one pass.
        requestRebind();
    }

    /**
     * Reports whether a marked change is still waiting for executeBindings to apply it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever either word holds any bit, that is, between a change being marked and
            // executeBindings clearing the flags.
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter the data binding framework calls with a BR id. It accepts only the view model
     * variable and returns false for every other id, so the caller can tell the variable was not
     * handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null value of another type fails the cast with ClassCastException. Null is
        // accepted and clears the view model.
        if (BR.qhConfirmOrderVM == variableId) {
            setQhConfirmOrderVM((QhConfirmOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the view model. Null is allowed; on the next pass it makes every computed value
     * fall back to its default of null text, false or 0.
     */
    @Override
    public void setQhConfirmOrderVM(@Nullable QhConfirmOrderVM QhConfirmOrderVM) {
        this.mQhConfirmOrderVM = QhConfirmOrderVM;
        synchronized(this) {
            // Bit 33 is part of every compute mask. Swapping the view model therefore recomputes
            // every value, and updateRegistration moves the listeners from the old model's
            // observables to the new model's.
            mDirtyFlags |= 0x200000000L;
        }
        // Lets anything observing this binding's own properties learn that the variable changed.
        notifyPropertyChanged(BR.qhConfirmOrderVM);
        // The field is assigned before the flag is set and the rebind requested, so the pass that
        // follows reads the new model.
        super.requestRebind();
    }

    /**
     * Called by the listener registered through updateRegistration. localFieldId is the id given
     * there, and object is the observable that fired. Each id from 0 to 32 maps to a handler that
     * sets bit 1 << id, and the return value tells the caller whether a rebind is needed. For
     * example, a change of deliveryType, registered under id 17, arrives as case 17 and sets
     * 0x20000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each cast must match the type passed to updateRegistration under the same id; for
        // example, id 17 and id 30 are ObservableInt, and the other ids are ObservableBoolean or
        // ObservableField of String.
        switch (localFieldId) {
            case 0 :
                return onChangeQhConfirmOrderVMInputIntegral((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeQhConfirmOrderVMIsAddressInDeliveryRange((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeQhConfirmOrderVMHasAvailableCoupon((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeQhConfirmOrderVMDeliveryTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeQhConfirmOrderVMCheckedBLCard((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeQhConfirmOrderVMReceiverAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeQhConfirmOrderVMEcpEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeQhConfirmOrderVMHasBalance((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeQhConfirmOrderVMIsDsd((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeQhConfirmOrderVMUseCouponMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeQhConfirmOrderVMIsUnfolded((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeQhConfirmOrderVMReceiverName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeQhConfirmOrderVMAvailableCouponNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeQhConfirmOrderVMUseAvailableCoupon((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeQhConfirmOrderVMStoreAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeQhConfirmOrderVMCheckedBalance((android.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeQhConfirmOrderVMShowBusinessTip((android.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeQhConfirmOrderVMDeliveryType((android.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeQhConfirmOrderVMStoreName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeQhConfirmOrderVMResourceInfo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeQhConfirmOrderVMMaxDeductibleIntegral((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeQhConfirmOrderVMCheckedEcp((android.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeQhConfirmOrderVMReceiverMphone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeQhConfirmOrderVMBalanceMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeQhConfirmOrderVMIntegralMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeQhConfirmOrderVMCheckedIntegral((android.databinding.ObservableBoolean) object, fieldId);
            case 26 :
                return onChangeQhConfirmOrderVMHasIntegral((android.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeQhConfirmOrderVMSelfTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeQhConfirmOrderVMEcpMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 29 :
                return onChangeQhConfirmOrderVMHasBLCard((android.databinding.ObservableBoolean) object, fieldId);
            case 30 :
                return onChangeQhConfirmOrderVMGoodsNumber((android.databinding.ObservableInt) object, fieldId);
            case 31 :
                return onChangeQhConfirmOrderVMBlCardMoney((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeQhConfirmOrderVMShowResource((android.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown ids are ignored and trigger no rebind.
        return false;
    }
    /**
     * The same pattern holds for all 33 handlers. Only BR._all, the id an observable field reports
     * when its whole value is set, marks the bit; any other property id returns false and leaves
     * the flags untouched.
     */
    private boolean onChangeQhConfirmOrderVMInputIntegral(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMInputIntegral, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is bit 0, matching updateRegistration(0, inputIntegral) in
                    // executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMIsAddressInDeliveryRange(android.databinding.ObservableBoolean QhConfirmOrderVMIsAddressInDeliveryRange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMHasAvailableCoupon(android.databinding.ObservableBoolean QhConfirmOrderVMHasAvailableCoupon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMDeliveryTime(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMDeliveryTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMCheckedBLCard(android.databinding.ObservableBoolean QhConfirmOrderVMCheckedBLCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMReceiverAddress(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMReceiverAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMEcpEnable(android.databinding.ObservableBoolean QhConfirmOrderVMEcpEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMHasBalance(android.databinding.ObservableBoolean QhConfirmOrderVMHasBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMIsDsd(android.databinding.ObservableBoolean QhConfirmOrderVMIsDsd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMUseCouponMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMUseCouponMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMIsUnfolded(android.databinding.ObservableBoolean QhConfirmOrderVMIsUnfolded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMReceiverName(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMReceiverName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMAvailableCouponNumber(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMAvailableCouponNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMUseAvailableCoupon(android.databinding.ObservableBoolean QhConfirmOrderVMUseAvailableCoupon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMStoreAddress(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMStoreAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMCheckedBalance(android.databinding.ObservableBoolean QhConfirmOrderVMCheckedBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMShowBusinessTip(android.databinding.ObservableBoolean QhConfirmOrderVMShowBusinessTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * deliveryType is registered under id 17. Its bit 0x20000 appears in four masks in
     * executeBindings, because address, timely-delivery, seven-tip and self-delivery visibility
     * all depend on it.
     */
    private boolean onChangeQhConfirmOrderVMDeliveryType(android.databinding.ObservableInt QhConfirmOrderVMDeliveryType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMStoreName(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMResourceInfo(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMResourceInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMMaxDeductibleIntegral(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMMaxDeductibleIntegral, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMCheckedEcp(android.databinding.ObservableBoolean QhConfirmOrderVMCheckedEcp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMReceiverMphone(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMReceiverMphone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMBalanceMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMBalanceMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMIntegralMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMIntegralMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMCheckedIntegral(android.databinding.ObservableBoolean QhConfirmOrderVMCheckedIntegral, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMHasIntegral(android.databinding.ObservableBoolean QhConfirmOrderVMHasIntegral, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMSelfTime(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMSelfTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMEcpMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMEcpMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMHasBLCard(android.databinding.ObservableBoolean QhConfirmOrderVMHasBLCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMGoodsNumber(android.databinding.ObservableInt QhConfirmOrderVMGoodsNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMBlCardMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMBlCardMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQhConfirmOrderVMShowResource(android.databinding.ObservableBoolean QhConfirmOrderVMShowResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 32 no longer fits in an int, which is why both flag words and every mask
                    // are long literals.
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind that the requests above schedule, and works in two halves. First it reads
     * the view model and computes locals, but only in blocks whose mask overlaps the pending bits.
     * Then it writes views under the same masks, so a view is touched only when its value was
     * actually recomputed in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copy and clear under the lock. A change that arrives while this pass runs then sets
        // fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once into a local, so a concurrent setQhConfirmOrderVM cannot swap the model
        // halfway through the pass.
        QhConfirmOrderVM mQhConfirmOrderVM = this.mQhConfirmOrderVM;
        // Locals start at null, false or 0. Because 0 equals View.VISIBLE, a visibility local that
        // was not computed must never reach setVisibility; the write phase repeats each block's
        // mask for that reason.
        boolean checkedBLCardGet = false;
        String ecpMoneyGet = null;
        String blCardMoneyGet = null;
        String blCardMoneyTip = null;
        int balanceMoneyVisibility = 0;
        int timelyDeliveryVisibility = 0;
        int unusedCouponVisibility = 0;
        int couponCountVisibility = 0;
        int outOfRangeVisibility = 0;
        int noCouponVisibility = 0;
        int usedCouponVisibility = 0;
        String balanceText = null;
        int blCardMoneyVisibility = 0;
        String receiverAddressGet = null;
        String deliveryTimeGet = null;
        String inputIntegralGet = null;
        boolean checkedBalanceGet = false;
        int balanceTextColor = 0;
        int showResourceVisibility = 0;
        boolean hasBalanceGet = false;
        String balanceMoneyTip = null;
        String useCouponMoneyTip = null;
        Drawable unfoldArrowDrawable = null;
        int dsdVisibility = 0;
        String availableCouponTip = null;
        String storeAddressGet = null;
        String resourceInfoGet = null;
        String receiverNameGet = null;
        int integralDeductibleVisibility = 0;
        boolean checkedIntegralGet = false;
        String integralText = null;
        boolean checkedEcpGet = false;
        String receiverMphoneGet = null;
        boolean hasIntegralGet = false;
        int integralTextColor = 0;
        String integralMoneyTip = null;
        String integralDeductibleTip = null;
        String selfTimeGet = null;
        String ecpMoneyTip = null;
        boolean hasBLCardGet = false;
        int blCardTextColor = 0;
        int ecpTipVisibility = 0;
        ObservableField<String> ecpMoney = null;
        int ecpTextColor = 0;
        int ecpMoneyVisibility = 0;
        boolean ecpEnableGet = false;
        ObservableField<String> blCardMoney = null;
        int integralInputVisibility = 0;
        int addressVisibility = 0;
        int selfDeliveryInfoVisibility = 0;
        int selfDeliveryVisibility = 0;
        int sevenTipVisibility = 0;
        int goodsNumberVisibility = 0;
        String storeNameGet = null;

        // 0x7ffffffff covers bits 0 to 34: every observable plus the view-model and
        // full-invalidate bits. When none is set, the compute half is skipped.
        if ((dirtyFlags & 0x7ffffffffL) != 0) {

            // Every mask here is 0x600000000 plus the observable bits the block depends on, so a
            // new view model or invalidateAll enters every block.
            if ((dirtyFlags & 0x600000001L) != 0) {
                ObservableField<String> inputIntegral = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.inputIntegral
                    inputIntegral = mQhConfirmOrderVM.inputIntegral;
                }
                // updateRegistration keeps one listener on local id 0. When the reference changes
                // it drops the previous observable and registers the new one, and a null
                // observable just removes the listener. Calling it before the read ensures later
                // changes of this field mark bit 0.
                updateRegistration(0, inputIntegral);
                if (inputIntegral != null) {
                    inputIntegralGet = inputIntegral.get();
                }
            }
            // Declared outside its block because the deliveryType block further down combines it
            // with the delivery type.
            boolean isAddressInDeliveryRangeGet = false;
            // The mask includes bit 17 as well as bit 1, so the range flag is re-read whenever the
            // delivery type changes. Otherwise it would keep its default of false while the
            // address visibility below is recomputed from it.
            if ((dirtyFlags & 0x600020002L) != 0) {
                ObservableBoolean isAddressInDeliveryRange = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.isAddressInDeliveryRange
                    isAddressInDeliveryRange = mQhConfirmOrderVM.isAddressInDeliveryRange;
                }
                updateRegistration(1, isAddressInDeliveryRange);
                if (isAddressInDeliveryRange != null) {
                    isAddressInDeliveryRangeGet = isAddressInDeliveryRange.get();
                }
            }
            // hasAvailableCoupon (id 2) and useAvailableCoupon (id 13) are read together, because
            // the used and unused coupon views depend on both.
            if ((dirtyFlags & 0x600002004L) != 0) {
                ObservableBoolean hasAvailableCoupon = null;
                ObservableBoolean useAvailableCoupon = null;
                if (mQhConfirmOrderVM != null) {
                    hasAvailableCoupon = mQhConfirmOrderVM.hasAvailableCoupon;
                    useAvailableCoupon = mQhConfirmOrderVM.useAvailableCoupon;
                }
                updateRegistration(2, hasAvailableCoupon);
                updateRegistration(13, useAvailableCoupon);
                boolean hasAvailableCouponGet = false;
                if (hasAvailableCoupon != null) {
                    hasAvailableCouponGet = hasAvailableCoupon.get();
                }
                if ((dirtyFlags & 0x600000004L) != 0) {
                    if (hasAvailableCouponGet) {
                        dirtyFlags |= 0x400000000000000L;
                        dirtyFlags_1 |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                        dirtyFlags_1 |= 0x80000L;
                    }
                }
                boolean useAvailableCouponGet = false;
                if (useAvailableCoupon != null) {
                    useAvailableCouponGet = useAvailableCoupon.get();
                }
                // The coupon count and the no-coupon message mirror each other: true gives VISIBLE
                // and INVISIBLE, false gives the reverse. INVISIBLE keeps the space both views
                // occupy. This depends on hasAvailableCoupon alone, hence the narrower mask.
                if ((dirtyFlags & 0x600000004L) != 0) {
                    couponCountVisibility = hasAvailableCouponGet ? View.VISIBLE : View.INVISIBLE;
                    noCouponVisibility = hasAvailableCouponGet ? View.INVISIBLE : View.VISIBLE;
                }
                // couponUsed and couponUnused come from QhConfirmOrderVM.logicAnd over the two
                // flags, the second with useAvailableCoupon negated. They set the visibility of
                // mboundView28 and mboundView27.
                boolean couponUsed = QhConfirmOrderVM.logicAnd(hasAvailableCouponGet, useAvailableCouponGet);
                boolean notUseAvailableCoupon = !useAvailableCouponGet;
                if ((dirtyFlags & 0x600002004L) != 0) {
                    if (couponUsed) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                usedCouponVisibility = couponUsed ? View.VISIBLE : View.INVISIBLE;
                boolean couponUnused = QhConfirmOrderVM.logicAnd(hasAvailableCouponGet, notUseAvailableCoupon);
                if ((dirtyFlags & 0x600002004L) != 0) {
                    if (couponUnused) {
                        dirtyFlags_1 |= 0x4L;
                    } else {
                        dirtyFlags_1 |= 0x2L;
                    }
                }
                unusedCouponVisibility = couponUnused ? View.VISIBLE : View.INVISIBLE;
            }
            // Plain text fields like this one just read the value, which stays null when the model
            // or the observable is null.
            if ((dirtyFlags & 0x600000008L) != 0) {
                ObservableField<String> deliveryTime = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.deliveryTime
                    deliveryTime = mQhConfirmOrderVM.deliveryTime;
                }
                updateRegistration(3, deliveryTime);
                if (deliveryTime != null) {
                    deliveryTimeGet = deliveryTime.get();
                }
            }
            // checkedBLCard feeds three results: the check box (bit 4), blCardUsed in the
            // hasBLCard block (bit 29) and the choice of BLCard text (bit 31). Its mask
            // 0x6a0000010 joins all three bits so the value is current for each.
            if ((dirtyFlags & 0x6a0000010L) != 0) {
                ObservableBoolean checkedBLCard = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.checkedBLCard
                    checkedBLCard = mQhConfirmOrderVM.checkedBLCard;
                }
                updateRegistration(4, checkedBLCard);
                if (checkedBLCard != null) {
                    checkedBLCardGet = checkedBLCard.get();
                }
                // For bits 4 and 31 only, this records which text the check box needs: 0x1000 in
                // dirtyFlags_1 when checked and 0x800 when unchecked. These two bits decide which
                // string is built after the compute half.
                if ((dirtyFlags & 0x680000010L) != 0) {
                    if (checkedBLCardGet) {
                        dirtyFlags_1 |= 0x1000L;
                    } else {
                        dirtyFlags_1 |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x600000020L) != 0) {
                ObservableField<String> receiverAddress = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.receiverAddress
                    receiverAddress = mQhConfirmOrderVM.receiverAddress;
                }
                updateRegistration(5, receiverAddress);
                if (receiverAddress != null) {
                    receiverAddressGet = receiverAddress.get();
                }
            }
            // ecpEnable decides the ecp box's enabled state, its text color and whether tvEcpTip
            // shows.
            if ((dirtyFlags & 0x600000040L) != 0) {
                ObservableBoolean ecpEnable = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.ecpEnable
                    ecpEnable = mQhConfirmOrderVM.ecpEnable;
                }
                updateRegistration(6, ecpEnable);
                if (ecpEnable != null) {
                    ecpEnableGet = ecpEnable.get();
                }
                if ((dirtyFlags & 0x600000040L) != 0) {
                    if (ecpEnableGet) {
                        dirtyFlags |= 0x4000000000000000L;
                        dirtyFlags_1 |= 0x40L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                        dirtyFlags_1 |= 0x20L;
                    }
                }
                // Example: ecpEnable true gives color txt_color_666666 and the tip GONE; false
                // gives grey and the tip VISIBLE. The tip takes space only while the option is
                // disabled.
                ecpTextColor = ecpEnableGet ? getColorFromResource(cbEcp, R.color.txt_color_666666) : getColorFromResource(cbEcp, R.color.grey);
                ecpTipVisibility = ecpEnableGet ? View.GONE : View.VISIBLE;
            }
            // Balance block for hasBalance (bit 7), checkedBalance (bit 15) and balanceMoney (bit
            // 23). All three are read when any of them changes, then sub-masks limit each result
            // to the inputs it needs.
            if ((dirtyFlags & 0x600808080L) != 0) {
                ObservableBoolean hasBalance = null;
                ObservableBoolean checkedBalance = null;
                ObservableField<String> balanceMoney = null;
                if (mQhConfirmOrderVM != null) {
                    hasBalance = mQhConfirmOrderVM.hasBalance;
                    checkedBalance = mQhConfirmOrderVM.checkedBalance;
                    balanceMoney = mQhConfirmOrderVM.balanceMoney;
                }
                updateRegistration(7, hasBalance);
                updateRegistration(15, checkedBalance);
                updateRegistration(23, balanceMoney);
                if (hasBalance != null) {
                    hasBalanceGet = hasBalance.get();
                }
                if ((dirtyFlags & 0x600000080L) != 0) {
                    if (hasBalanceGet) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                if (checkedBalance != null) {
                    checkedBalanceGet = checkedBalance.get();
                }
                String balanceMoneyGet = null;
                if (balanceMoney != null) {
                    balanceMoneyGet = balanceMoney.get();
                }
                // The text color depends on hasBalance only (bit 7).
                if ((dirtyFlags & 0x600000080L) != 0) {
                    balanceTextColor = hasBalanceGet ? getColorFromResource(cbBalance, R.color.txt_color_666666) : getColorFromResource(cbBalance, R.color.grey);
                }
                // balanceUsed needs hasBalance and checkedBalance (bits 7 and 15). It drives
                // mboundView40's visibility, which is INVISIBLE when false.
                if ((dirtyFlags & 0x600008080L) != 0) {
                    boolean balanceUsed = QhConfirmOrderVM.logicAnd(hasBalanceGet, checkedBalanceGet);
                    if ((dirtyFlags & 0x600008080L) != 0) {
                        if (balanceUsed) {
                            dirtyFlags |= 0x4000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000L;
                        }
                    }
                    balanceMoneyVisibility = balanceUsed ? View.VISIBLE : View.INVISIBLE;
                }
                // Computed for any of the three bits, because QhConfirmOrderVM.balanceText takes
                // all three values. This is why the cbBalance text is written under the full block
                // mask.
                balanceText = QhConfirmOrderVM.balanceText(hasBalanceGet, checkedBalanceGet, balanceMoneyGet);
                // The tip depends on balanceMoney alone (bit 23). The amount is formatted into
                // R.string.preferential_money, and a null amount is passed through as the format
                // argument.
                if ((dirtyFlags & 0x600800000L) != 0) {
                    balanceMoneyTip = mboundView40.getResources().getString(R.string.preferential_money, balanceMoneyGet);
                }
            }
            if ((dirtyFlags & 0x600000100L) != 0) {
                ObservableBoolean isDsd = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.isDsd
                    isDsd = mQhConfirmOrderVM.isDsd;
                }
                updateRegistration(8, isDsd);
                boolean isDsdGet = false;
                if (isDsd != null) {
                    isDsdGet = isDsd.get();
                }
                if ((dirtyFlags & 0x600000100L) != 0) {
                    if (isDsdGet) {
                        dirtyFlags_1 |= 0x400L;
                    } else {
                        dirtyFlags_1 |= 0x200L;
                    }
                }
                // isDsd hides with GONE rather than INVISIBLE, so mboundView22 gives up its space
                // when false.
                dsdVisibility = isDsdGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x600000200L) != 0) {
                ObservableField<String> useCouponMoney = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.useCouponMoney
                    useCouponMoney = mQhConfirmOrderVM.useCouponMoney;
                }
                updateRegistration(9, useCouponMoney);
                String useCouponMoneyGet = useCouponMoney != null ? useCouponMoney.get() : null;
                // mboundView28's resources are used only to reach the string table. The same
                // preferential_money format is used for the coupon, integral, ecp, BLCard and
                // balance amounts.
                useCouponMoneyTip = mboundView28.getResources().getString(R.string.preferential_money, useCouponMoneyGet);
            }
            if ((dirtyFlags & 0x600000400L) != 0) {
                ObservableBoolean isUnfolded = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.isUnfolded
                    isUnfolded = mQhConfirmOrderVM.isUnfolded;
                }
                updateRegistration(10, isUnfolded);
                boolean isUnfoldedGet = false;
                if (isUnfolded != null) {
                    isUnfoldedGet = isUnfolded.get();
                }
                if ((dirtyFlags & 0x600000400L) != 0) {
                    if (isUnfoldedGet) {
                        dirtyFlags |= 0x1000000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                    }
                }
                // Example: isUnfolded true picks yk_qh_arrow_up, while false or a null observable
                // picks yk_qh_arrow_down. The drawable becomes the background of mboundView43.
                unfoldArrowDrawable = getDrawableFromResource(mboundView43, isUnfoldedGet ? R.drawable.yk_qh_arrow_up : R.drawable.yk_qh_arrow_down);
            }
            if ((dirtyFlags & 0x600000800L) != 0) {
                ObservableField<String> receiverName = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.receiverName
                    receiverName = mQhConfirmOrderVM.receiverName;
                }
                updateRegistration(11, receiverName);
                if (receiverName != null) {
                    receiverNameGet = receiverName.get();
                }
            }
            if ((dirtyFlags & 0x600001000L) != 0) {
                ObservableField<String> availableCouponNumber = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.availableCouponNumber
                    availableCouponNumber = mQhConfirmOrderVM.availableCouponNumber;
                }
                updateRegistration(12, availableCouponNumber);
                String availableCouponNumberGet = availableCouponNumber != null ? availableCouponNumber.get() : null;
                // The count is passed as a string argument to how_many_coupon_can_use; no number
                // parsing happens here.
                availableCouponTip = mboundView25.getResources().getString(R.string.how_many_coupon_can_use, availableCouponNumberGet);
            }
            if ((dirtyFlags & 0x600004000L) != 0) {
                ObservableField<String> storeAddress = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.storeAddress
                    storeAddress = mQhConfirmOrderVM.storeAddress;
                }
                updateRegistration(14, storeAddress);
                if (storeAddress != null) {
                    storeAddressGet = storeAddress.get();
                }
            }
            // Like the range flag, this is kept outside its block so the deliveryType block can
            // use it. Its mask also includes bit 17, so it is fresh whenever the delivery type
            // changes.
            boolean showBusinessTipGet = false;
            if ((dirtyFlags & 0x600030000L) != 0) {
                ObservableBoolean showBusinessTip = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.showBusinessTip
                    showBusinessTip = mQhConfirmOrderVM.showBusinessTip;
                }
                updateRegistration(16, showBusinessTip);
                if (showBusinessTip != null) {
                    showBusinessTipGet = showBusinessTip.get();
                }
            }
            // Entered for the range flag (bit 1), the business tip (bit 16) or the delivery type
            // (bit 17). Trace: setting deliveryType to 1 marks 0x20000, which matches this mask
            // and the three narrower ones inside. Address, timely-delivery, seven-tip and
            // self-delivery visibility are all recomputed in that pass.
            if ((dirtyFlags & 0x600030002L) != 0) {
                ObservableInt deliveryType = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.deliveryType
                    deliveryType = mQhConfirmOrderVM.deliveryType;
                }
                updateRegistration(17, deliveryType);
                int deliveryTypeGet = 0;
                if (deliveryType != null) {
                    deliveryTypeGet = deliveryType.get();
                }
                // A missing observable reads as 0, so with no model the layout is treated as
                // delivery type 0.
                boolean isDeliveryTypeZero = deliveryTypeGet == 0;
                // The address views and the out-of-range notice depend on range and type only.
                // Their results come from QhConfirmOrderVM.logicAnd and
                // QhLogicUtils.logicPreNot_And over the same two inputs, and both hide with
                // INVISIBLE.
                if ((dirtyFlags & 0x600020002L) != 0) {
                    boolean showAddress = QhConfirmOrderVM.logicAnd(isAddressInDeliveryRangeGet, isDeliveryTypeZero);
                    boolean showOutOfRange = QhLogicUtils.logicPreNot_And(isAddressInDeliveryRangeGet, isDeliveryTypeZero);
                    if (showAddress) {
                        dirtyFlags_1 |= 0x10L;
                    } else {
                        dirtyFlags_1 |= 0x8L;
                    }
                    if (showOutOfRange) {
                        dirtyFlags_1 |= 0x4000L;
                    } else {
                        dirtyFlags_1 |= 0x2000L;
                    }
                    // addressVisibility goes to five views in the write phase;
                    // outOfRangeVisibility goes to mboundView12 alone.
                    addressVisibility = showAddress ? View.VISIBLE : View.INVISIBLE;
                    outOfRangeVisibility = showOutOfRange ? View.VISIBLE : View.INVISIBLE;
                }
                // The timely-delivery row and the seven tip depend on the type and the
                // business-tip flag, both through QhLogicUtils helpers, and both hide with GONE.
                if ((dirtyFlags & 0x600030000L) != 0) {
                    boolean showTimelyDelivery = QhLogicUtils.logicAnd_NextNot(isDeliveryTypeZero, showBusinessTipGet);
                    boolean showSevenTip = QhLogicUtils.logicAnd(isDeliveryTypeZero, showBusinessTipGet);
                    if (showTimelyDelivery) {
                        dirtyFlags_1 |= 0x400000L;
                    } else {
                        dirtyFlags_1 |= 0x200000L;
                    }
                    if (showSevenTip) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                    timelyDeliveryVisibility = showTimelyDelivery ? View.VISIBLE : View.GONE;
                    sevenTipVisibility = showSevenTip ? View.VISIBLE : View.GONE;
                }
                // Self-delivery depends on the type alone (bit 17). Example: type 1 makes both
                // values VISIBLE; any other value, such as 0, makes the store details INVISIBLE
                // and the self-delivery rows GONE.
                if ((dirtyFlags & 0x600020000L) != 0) {
                    boolean isDeliveryTypeOne = deliveryTypeGet == 1;
                    if (isDeliveryTypeOne) {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags_1 |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags_1 |= 0x20000L;
                    }
                    // The two values differ only in how they hide: INVISIBLE keeps the space and
                    // GONE removes it. The write phase sends each one to a different set of views.
                    selfDeliveryInfoVisibility = isDeliveryTypeOne ? View.VISIBLE : View.INVISIBLE;
                    selfDeliveryVisibility = isDeliveryTypeOne ? View.VISIBLE : View.GONE;
                }
            }
            // storeName feeds two views, tvSelfDeliveryStoreName and tvStoreName.
            if ((dirtyFlags & 0x600040000L) != 0) {
                ObservableField<String> storeName = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.storeName
                    storeName = mQhConfirmOrderVM.storeName;
                }
                updateRegistration(18, storeName);
                if (storeName != null) {
                    storeNameGet = storeName.get();
                }
            }
            if ((dirtyFlags & 0x600080000L) != 0) {
                ObservableField<String> resourceInfo = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.resourceInfo
                    resourceInfo = mQhConfirmOrderVM.resourceInfo;
                }
                updateRegistration(19, resourceInfo);
                if (resourceInfo != null) {
                    resourceInfoGet = resourceInfo.get();
                }
            }
            // Integral block for maxDeductibleIntegral (bit 20), checkedIntegral (bit 25) and
            // hasIntegral (bit 26).
            if ((dirtyFlags & 0x606100000L) != 0) {
                ObservableField<String> maxDeductibleIntegral = null;
                ObservableBoolean checkedIntegral = null;
                ObservableBoolean hasIntegral = null;
                if (mQhConfirmOrderVM != null) {
                    maxDeductibleIntegral = mQhConfirmOrderVM.maxDeductibleIntegral;
                    checkedIntegral = mQhConfirmOrderVM.checkedIntegral;
                    hasIntegral = mQhConfirmOrderVM.hasIntegral;
                }
                updateRegistration(20, maxDeductibleIntegral);
                updateRegistration(25, checkedIntegral);
                updateRegistration(26, hasIntegral);
                // maxDeductibleIntegral is read only for integralText further down.
                String maxDeductibleIntegralGet = maxDeductibleIntegral != null ? maxDeductibleIntegral.get() : null;
                if (checkedIntegral != null) {
                    checkedIntegralGet = checkedIntegral.get();
                }
                if ((dirtyFlags & 0x602000000L) != 0) {
                    if (checkedIntegralGet) {
                        dirtyFlags_1 |= 0x10000L;
                    } else {
                        dirtyFlags_1 |= 0x8000L;
                    }
                }
                if (hasIntegral != null) {
                    hasIntegralGet = hasIntegral.get();
                }
                if ((dirtyFlags & 0x604000000L) != 0) {
                    if (hasIntegralGet) {
                        dirtyFlags |= 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                // The deductible hint needs both flags. QhConfirmOrderVM.logicAnd gets hasIntegral
                // and the negation of checkedIntegral, and the result drives mboundView30's
                // visibility.
                if ((dirtyFlags & 0x606000000L) != 0) {
                    boolean showIntegralDeductible = QhConfirmOrderVM.logicAnd(hasIntegralGet, !checkedIntegralGet);
                    if ((dirtyFlags & 0x606000000L) != 0) {
                        if (showIntegralDeductible) {
                            dirtyFlags_1 |= 0x100L;
                        } else {
                            dirtyFlags_1 |= 0x80L;
                        }
                    }
                    integralDeductibleVisibility = showIntegralDeductible ? View.VISIBLE : View.INVISIBLE;
                }
                // Checking the integral box shows the input field and its two neighbours;
                // unchecking makes all three INVISIBLE.
                if ((dirtyFlags & 0x602000000L) != 0) {
                    integralInputVisibility = checkedIntegralGet ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x604000000L) != 0) {
                    // Enabled state and color follow hasIntegral only (bit 26), the same pattern
                    // as balance, ecp and BLCard.
                    integralTextColor = hasIntegralGet ? getColorFromResource(cbIntegral, R.color.txt_color_666666) : getColorFromResource(cbIntegral, R.color.grey);
                }
                // integralText takes all three values, so cbIntegral's text is written under the
                // whole block mask.
                integralText = QhConfirmOrderVM.integralText(hasIntegralGet, checkedIntegralGet, maxDeductibleIntegralGet);
            }
            // checkedEcp is also read when ecpMoney changes (bit 28), because the ecp text chosen
            // later needs both values.
            if ((dirtyFlags & 0x610200000L) != 0) {
                ObservableBoolean checkedEcp = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.checkedEcp
                    checkedEcp = mQhConfirmOrderVM.checkedEcp;
                }
                updateRegistration(21, checkedEcp);
                if (checkedEcp != null) {
                    checkedEcpGet = checkedEcp.get();
                }
                // Marks 0x100000000000 when checked or 0x80000000000 when unchecked. After the
                // compute half these bits decide which of the two ecp strings is formatted, so
                // only one resource lookup is made.
                if ((dirtyFlags & 0x610200000L) != 0) {
                    if (checkedEcpGet) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // The visibility of the amount label mboundView36 depends on the box alone (bit
                // 21).
                if ((dirtyFlags & 0x600200000L) != 0) {
                    if (checkedEcpGet) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags & 0x600200000L) != 0) {
                    ecpMoneyVisibility = checkedEcpGet ? View.VISIBLE : View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x600400000L) != 0) {
                ObservableField<String> receiverMphone = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.receiverMphone
                    receiverMphone = mQhConfirmOrderVM.receiverMphone;
                }
                updateRegistration(22, receiverMphone);
                if (receiverMphone != null) {
                    receiverMphoneGet = receiverMphone.get();
                }
            }
            if ((dirtyFlags & 0x601000000L) != 0) {
                ObservableField<String> integralMoney = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.integralMoney
                    integralMoney = mQhConfirmOrderVM.integralMoney;
                }
                updateRegistration(24, integralMoney);
                String integralMoneyGet = null;
                if (integralMoney != null) {
                    integralMoneyGet = integralMoney.get();
                }
                // integralMoney feeds two strings: the amount shown beside the input
                // (mboundView33) and the deductible hint (mboundView30).
                integralMoneyTip = mboundView33.getResources().getString(R.string.preferential_money, integralMoneyGet);
                integralDeductibleTip = mboundView30.getResources().getString(R.string.can_deductible_money, integralMoneyGet);
            }
            if ((dirtyFlags & 0x608000000L) != 0) {
                ObservableField<String> selfTime = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.selfTime
                    selfTime = mQhConfirmOrderVM.selfTime;
                }
                updateRegistration(27, selfTime);
                if (selfTime != null) {
                    selfTimeGet = selfTime.get();
                }
            }
            // ecpMoney goes into the method-level local rather than a block local, so the ecp text
            // step below can reuse it.
            if ((dirtyFlags & 0x610000000L) != 0) {
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.ecpMoney
                    ecpMoney = mQhConfirmOrderVM.ecpMoney;
                }
                updateRegistration(28, ecpMoney);
                if (ecpMoney != null) {
                    ecpMoneyGet = ecpMoney.get();
                }
                ecpMoneyTip = mboundView36.getResources().getString(R.string.preferential_money, ecpMoneyGet);
            }
            // Also entered for checkedBLCard (bit 4), because blCardUsed combines it with
            // hasBLCard. checkedBLCardGet was filled by the earlier block, whose mask covers bit
            // 29, so it is current here.
            if ((dirtyFlags & 0x620000010L) != 0) {
                ObservableBoolean hasBLCard = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.hasBLCard
                    hasBLCard = mQhConfirmOrderVM.hasBLCard;
                }
                updateRegistration(29, hasBLCard);
                if (hasBLCard != null) {
                    hasBLCardGet = hasBLCard.get();
                }
                if ((dirtyFlags & 0x620000000L) != 0) {
                    if (hasBLCardGet) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x620000000L) != 0) {
                    // Enabled state and color follow hasBLCard only (bit 29).
                    blCardTextColor = hasBLCardGet ? getColorFromResource(cbBlcard, R.color.txt_color_666666) : getColorFromResource(cbBlcard, R.color.grey);
                }
                // blCardUsed comes from QhConfirmOrderVM.logicAnd and drives mboundView38's
                // visibility, which is INVISIBLE when false.
                boolean blCardUsed = QhConfirmOrderVM.logicAnd(hasBLCardGet, checkedBLCardGet);
                if ((dirtyFlags & 0x620000010L) != 0) {
                    if (blCardUsed) {
                        dirtyFlags_1 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                blCardMoneyVisibility = blCardUsed ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x640000000L) != 0) {
                ObservableInt goodsNumber = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.goodsNumber
                    goodsNumber = mQhConfirmOrderVM.goodsNumber;
                }
                updateRegistration(30, goodsNumber);
                // Example: a goodsNumber of 1, or a null observable (read as 0), gives false and
                // both views GONE; 2 or more gives VISIBLE.
                boolean hasSeveralGoods = (goodsNumber != null ? goodsNumber.get() : 0) > 1;
                if ((dirtyFlags & 0x640000000L) != 0) {
                    if (hasSeveralGoods) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                goodsNumberVisibility = hasSeveralGoods ? View.VISIBLE : View.GONE;
            }
            // blCardMoney also goes into the method-level local for the BLCard text step.
            if ((dirtyFlags & 0x680000000L) != 0) {
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.blCardMoney
                    blCardMoney = mQhConfirmOrderVM.blCardMoney;
                }
                updateRegistration(31, blCardMoney);
                if (blCardMoney != null) {
                    blCardMoneyGet = blCardMoney.get();
                }
                blCardMoneyTip = mboundView38.getResources().getString(R.string.preferential_money, blCardMoneyGet);
            }
            // Mask 0x700000000 is bit 32 plus bits 33 and 34.
            if ((dirtyFlags & 0x700000000L) != 0) {
                ObservableBoolean showResource = null;
                if (mQhConfirmOrderVM != null) {
                    // read mQhConfirmOrderVM.showResource
                    showResource = mQhConfirmOrderVM.showResource;
                }
                updateRegistration(32, showResource);
                boolean showResourceGet = false;
                if (showResource != null) {
                    showResourceGet = showResource.get();
                }
                // showResource hides rlResourceSpeaker with GONE.
                showResourceVisibility = showResourceGet ? View.VISIBLE : View.GONE;
                if (showResourceGet) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
        }
        // This second step builds the ecp check-box text. It runs only when a branch bit from the
        // checkedEcp block is set, which happens only when bit 21 or 28 was pending.
        String ecpCanDeductibleText = null;
        String ecpUsedText = null;
        // 0x180000000000 is the two branch bits together. ecpMoney is fetched again because the
        // ecpMoney block runs only for bit 28; when only checkedEcp changed, the local would still
        // be null.
        if ((dirtyFlags & 0x180000000000L) != 0) {
            if (mQhConfirmOrderVM != null) {
                ecpMoney = mQhConfirmOrderVM.ecpMoney;
            }
            // Registering the same observable again under id 28 keeps the existing listener.
            updateRegistration(28, ecpMoney);
            if (ecpMoney != null) {
                ecpMoneyGet = ecpMoney.get();
            }
            // Unchecked formats ecp_can_deductible_money with the amount; checked formats
            // use_ecp_deductible_money.
            if ((dirtyFlags & 0x80000000000L) != 0) {
                ecpCanDeductibleText = cbEcp.getResources().getString(R.string.ecp_can_deductible_money, ecpMoneyGet);
            }
            if ((dirtyFlags & 0x100000000000L) != 0) {
                ecpUsedText = cbEcp.getResources().getString(R.string.use_ecp_deductible_money, ecpMoneyGet);
            }
        }
        String blCardCanDeductibleText = null;
        String blCardUsedText = null;
        // The same scheme for BLCard, but its branch bits live in dirtyFlags_1: 0x800 for
        // unchecked and 0x1000 for checked, together 0x1800. blCardMoney is re-read for the case
        // where only checkedBLCard changed.
        if ((dirtyFlags_1 & 0x1800L) != 0) {
            if (mQhConfirmOrderVM != null) {
                blCardMoney = mQhConfirmOrderVM.blCardMoney;
            }
            updateRegistration(31, blCardMoney);
            if (blCardMoney != null) {
                blCardMoneyGet = blCardMoney.get();
            }
            if ((dirtyFlags_1 & 0x800L) != 0) {
                blCardCanDeductibleText = cbBlcard.getResources().getString(R.string.blcard_can_deductible_money, blCardMoneyGet);
            }
            if ((dirtyFlags_1 & 0x1000L) != 0) {
                blCardUsedText = cbBlcard.getResources().getString(R.string.use_blcard_deductible_money, blCardMoneyGet);
            }
        }
        String ecpText = null;
        if ((dirtyFlags & 0x610200000L) != 0) {
            // Picks the string formatted above; the other one stays null and is not used.
            ecpText = checkedEcpGet ? ecpUsedText : ecpCanDeductibleText;
        }
        // The BLCard text is chosen the same way, under bits 4 and 31.
        String blCardText = null;
        if ((dirtyFlags & 0x680000010L) != 0) {
            blCardText = checkedBLCardGet ? blCardUsedText : blCardCanDeductibleText;
        }
        // batch finished
        if ((dirtyFlags & 0x600008000L) != 0) {
            // Write phase. Each guard repeats the mask under which its value was computed; for
            // example, cbBalance's checked state follows bit 15, while its enabled state and color
            // follow bit 7.
            CompoundButtonBindingAdapter.setChecked(this.cbBalance, checkedBalanceGet);
        }
        if ((dirtyFlags & 0x600000080L) != 0) {
            this.cbBalance.setEnabled(hasBalanceGet);
            this.cbBalance.setTextColor(balanceTextColor);
        }
        // The text uses the whole balance mask because balanceText reads all three inputs.
        if ((dirtyFlags & 0x600808080L) != 0) {
            TextViewBindingAdapter.setText(this.cbBalance, balanceText);
        }
        if ((dirtyFlags & 0x600000010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbBlcard, checkedBLCardGet);
        }
        if ((dirtyFlags & 0x620000000L) != 0) {
            this.cbBlcard.setEnabled(hasBLCardGet);
            this.cbBlcard.setTextColor(blCardTextColor);
        }
        if ((dirtyFlags & 0x680000010L) != 0) {
            TextViewBindingAdapter.setText(this.cbBlcard, blCardText);
        }
        // Both writes depend only on checkedEcp: the box state and the visibility of the ecp
        // amount label.
        if ((dirtyFlags & 0x600200000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbEcp, checkedEcpGet);
            this.mboundView36.setVisibility(ecpMoneyVisibility);
        }
        if ((dirtyFlags & 0x600000040L) != 0) {
            this.cbEcp.setEnabled(ecpEnableGet);
            this.cbEcp.setTextColor(ecpTextColor);
            this.tvEcpTip.setVisibility(ecpTipVisibility);
        }
        if ((dirtyFlags & 0x610200000L) != 0) {
            TextViewBindingAdapter.setText(this.cbEcp, ecpText);
        }
        // One visibility value covers the input and the two views around it, taken from
        // checkedIntegral.
        if ((dirtyFlags & 0x602000000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbIntegral, checkedIntegralGet);
            this.etInputIntegral.setVisibility(integralInputVisibility);
            this.mboundView32.setVisibility(integralInputVisibility);
            this.mboundView33.setVisibility(integralInputVisibility);
        }
        if ((dirtyFlags & 0x604000000L) != 0) {
            this.cbIntegral.setEnabled(hasIntegralGet);
            this.cbIntegral.setTextColor(integralTextColor);
        }
        if ((dirtyFlags & 0x606100000L) != 0) {
            TextViewBindingAdapter.setText(this.cbIntegral, integralText);
        }
        // TextViewBindingAdapter.setText skips the write when the new text equals the current
        // text, so an unchanged value does not rewrite the field.
        if ((dirtyFlags & 0x600000001L) != 0) {
            TextViewBindingAdapter.setText(this.etInputIntegral, inputIntegralGet);
        }
        // Address group: ivAddress, mboundView10 and the name, phone and address text share
        // addressVisibility, while mboundView12 shows the out-of-range result.
        if ((dirtyFlags & 0x600020002L) != 0) {
            this.ivAddress.setVisibility(addressVisibility);
            this.mboundView10.setVisibility(addressVisibility);
            this.mboundView12.setVisibility(outOfRangeVisibility);
            this.tvUserAddress.setVisibility(addressVisibility);
            this.tvUserPhone.setVisibility(addressVisibility);
            this.tvUsername.setVisibility(addressVisibility);
        }
        // The map icon and store details use the INVISIBLE form; mboundView3 through mboundView6,
        // mboundView18 and rlSelfTime use the GONE form.
        if ((dirtyFlags & 0x600020000L) != 0) {
            this.ivSelfDeliveryMap.setVisibility(selfDeliveryInfoVisibility);
            this.mboundView18.setVisibility(selfDeliveryVisibility);
            this.mboundView3.setVisibility(selfDeliveryVisibility);
            this.mboundView4.setVisibility(selfDeliveryVisibility);
            this.mboundView5.setVisibility(selfDeliveryVisibility);
            this.mboundView6.setVisibility(selfDeliveryVisibility);
            this.rlSelfTime.setVisibility(selfDeliveryVisibility);
            this.tvSelfDelivery.setVisibility(selfDeliveryInfoVisibility);
            this.tvSelfDeliveryStoreAddress.setVisibility(selfDeliveryInfoVisibility);
            this.tvSelfDeliveryStoreName.setVisibility(selfDeliveryInfoVisibility);
        }
        // The seven tip and mboundView24 share one value; the timely-delivery row has its own.
        if ((dirtyFlags & 0x600030000L) != 0) {
            this.llSevenTip.setVisibility(sevenTipVisibility);
            this.mboundView24.setVisibility(sevenTipVisibility);
            this.rlTimelyDelivery.setVisibility(timelyDeliveryVisibility);
        }
        if ((dirtyFlags & 0x600000100L) != 0) {
            this.mboundView22.setVisibility(dsdVisibility);
        }
        if ((dirtyFlags & 0x600001000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView25, availableCouponTip);
        }
        // The count and no-coupon views swap visibility based on hasAvailableCoupon alone, while
        // the text of mboundView25 is written separately under bit 12.
        if ((dirtyFlags & 0x600000004L) != 0) {
            this.mboundView25.setVisibility(couponCountVisibility);
            this.mboundView26.setVisibility(noCouponVisibility);
        }
        // The unused and used coupon views need both coupon flags (bits 2 and 13).
        if ((dirtyFlags & 0x600002004L) != 0) {
            this.mboundView27.setVisibility(unusedCouponVisibility);
            this.mboundView28.setVisibility(usedCouponVisibility);
        }
        if ((dirtyFlags & 0x600000200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, useCouponMoneyTip);
        }
        if ((dirtyFlags & 0x601000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView30, integralDeductibleTip);
            TextViewBindingAdapter.setText(this.mboundView33, integralMoneyTip);
        }
        // The hint's visibility follows both integral flags, separately from its text, which
        // follows bit 24.
        if ((dirtyFlags & 0x606000000L) != 0) {
            this.mboundView30.setVisibility(integralDeductibleVisibility);
        }
        if ((dirtyFlags & 0x610000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView36, ecpMoneyTip);
        }
        if ((dirtyFlags & 0x680000000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView38, blCardMoneyTip);
        }
        // mboundView38's visibility is set under bits 4 and 29, and its text under bit 31.
        if ((dirtyFlags & 0x620000010L) != 0) {
            this.mboundView38.setVisibility(blCardMoneyVisibility);
        }
        if ((dirtyFlags & 0x600800000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView40, balanceMoneyTip);
        }
        if ((dirtyFlags & 0x600008080L) != 0) {
            this.mboundView40.setVisibility(balanceMoneyVisibility);
        }
        // The background follows isUnfolded only; this view's visibility follows goodsNumber
        // below.
        if ((dirtyFlags & 0x600000400L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView43, unfoldArrowDrawable);
        }
        if ((dirtyFlags & 0x640000000L) != 0) {
            this.mboundView43.setVisibility(goodsNumberVisibility);
            this.tvTotalGoodsNumber.setVisibility(goodsNumberVisibility);
        }
        if ((dirtyFlags & 0x700000000L) != 0) {
            this.rlResourceSpeaker.setVisibility(showResourceVisibility);
        }
        // deliveryTime, resourceInfo, storeAddress and selfTime are plain text writes; each shows
        // null text when the model or the observable is null.
        if ((dirtyFlags & 0x600000008L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeliveryTime, deliveryTimeGet);
        }
        if ((dirtyFlags & 0x600080000L) != 0) {
            TextViewBindingAdapter.setText(this.tvResourceInfo, resourceInfoGet);
        }
        if ((dirtyFlags & 0x600004000L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelfDeliveryStoreAddress, storeAddressGet);
        }
        // One store name value goes to both the self-delivery name and the header store name.
        if ((dirtyFlags & 0x600040000L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelfDeliveryStoreName, storeNameGet);
            TextViewBindingAdapter.setText(this.tvStoreName, storeNameGet);
        }
        if ((dirtyFlags & 0x608000000L) != 0) {
            TextViewBindingAdapter.setText(this.tvSelfTime, selfTimeGet);
        }
        if ((dirtyFlags & 0x600000020L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserAddress, receiverAddressGet);
        }
        if ((dirtyFlags & 0x600400000L) != 0) {
            TextViewBindingAdapter.setText(this.tvUserPhone, receiverMphoneGet);
        }
        // Receiver name, phone and address are plain text writes, each under its own bit (11, 22
        // and 5).
        if ((dirtyFlags & 0x600000800L) != 0) {
            TextViewBindingAdapter.setText(this.tvUsername, receiverNameGet);
        }
    }
}
