/*
 * Binds a QhConfirmOrderVM to an order-confirmation footer layout and redraws only the views whose
 * inputs changed. It tracks changes in one long of dirty bits: one bit per observed view-model
 * field, one for the view model itself and one for a full refresh. setQhConfirmOrderVM,
 * invalidateAll and onFieldChange only set bits and request a rebind. executeBindings later takes
 * and clears the bits and reads the needed observables from the current view model. It
 * re-registers listeners under the same local ids that onFieldChange switches on, formats the
 * values through DoubleUtils.round and string resources, and pushes text, visibility and enabled
 * state onto the views.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

/**
 * Holds its dirty bits in mDirtyFlags, always read and written under synchronized (this). Bits 0
 * to 21 mark one observable each, bit 22 marks a new view model and bit 23 a full refresh. The
 * field starts at -1L, so hasPendingBindings reports true even before the constructor's
 * invalidateAll replaces it with 0x800000. Bits 24 and above are only ever set on the local copy
 * inside executeBindings.
 */
public class QhConfirmOrderFooterBindingImpl extends QhConfirmOrderFooterBinding {

    /**
     * No included layouts, so mapBindings receives null here and only fills slots from tagged
     * views and from sViewsWithIds.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20 to 25 of the bindings array; these views are found by id alone and
     * receive no bound values, only the plain references handed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The slot numbers continue after the tagged views in slots 0 to 19, so the array size of
        // 26 passed to mapBindings must cover the highest slot here, 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_speaker, 20);
        sViewsWithIds.put(R.id.tv_total_money_name, 21);
        sViewsWithIds.put(R.id.rl_goods_total_money, 22);
        sViewsWithIds.put(R.id.tv_goods_total_money_name, 23);
        sViewsWithIds.put(R.id.tv_delivery_total_money_name, 24);
        sViewsWithIds.put(R.id.tv_return_ticket, 25);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: maps the views of root into a 26-slot array, then hands that array to
     * the private constructor, which does the real setup.
     */
    public QhConfirmOrderFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // The 26 is the array size, slots 0 to 25: slot 0 is the root LinearLayout, slots 1 to 19
        // the bound views, slots 20 to 25 the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes,
                sViewsWithIds));
    }

    /**
     * Receives the mapped views, passes them to the superclass, clears their tags, keeps the root
     * locally and schedules the first full pass.
     */
    private QhConfirmOrderFooterBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The 22 is the number of observable slots, matching localFieldId 0 to 21 in onFieldChange
        // and the first argument of every updateRegistration call. The array entries must follow
        // the superclass parameter order exactly, because each is cast to the type that parameter
        // expects; slot 22, for example, must be the RelativeLayout.
        super(bindingComponent, root, 22
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tag on each of the twenty bound views now that mapBindings has located them;
        // the id-only views in slots 20 to 25 are not touched.
        this.llSevenTip.setTag(null);
        // The root sits in slot 0 and is not among the superclass arguments, so this class keeps
        // its own reference.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBalanceMoney.setTag(null);
        this.tvBalanceName.setTag(null);
        this.tvBlCardMoney.setTag(null);
        this.tvBlCardName.setTag(null);
        this.tvCloseGoods.setTag(null);
        this.tvCouponMoney.setTag(null);
        this.tvCouponMoneyTitle.setTag(null);
        this.tvDeliveryTotalMoney.setTag(null);
        this.tvEcpMoney.setTag(null);
        this.tvEcpName.setTag(null);
        this.tvFreeMail.setTag(null);
        this.tvGoodsTotalMoney.setTag(null);
        this.tvIntegralMoney.setTag(null);
        this.tvIntegralName.setTag(null);
        this.tvPreferentialMoney.setTag(null);
        this.tvPreferentialMoneyName.setTag(null);
        this.tvTotalMoney.setTag(null);
        this.tvWeight.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll must come last because the
        // pass it schedules writes to every view field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forces a full refresh of every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800000 is flag 23. Every block mask in executeBindings has bits 22 and 23 (the
            // 0xc00000 part), so this flag alone makes every block run. Plain assignment is enough
            // because a full pass covers whatever bits were pending.
            mDirtyFlags = 0x800000L;
        }
        // Only schedules the work; nothing is read or written until executeBindings runs.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1L before the constructor's invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The view model is the only variable this binding accepts.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the binding untouched and returns false, so the caller can
        // tell the value was not applied.
        if (BR.qhConfirmOrderVM == variableId) {
            setQhConfirmOrderVM((cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQhConfirmOrderVM(@Nullable cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM QhConfirmOrderVM) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new view model rather than the old one.
        this.mQhConfirmOrderVM = QhConfirmOrderVM;
        synchronized (this) {
            // 0x400000 is flag 22, present in every block mask. The next pass therefore re-reads
            // every observable from the new model and, through updateRegistration, moves the
            // listeners off the old model's observables.
            mDirtyFlags |= 0x400000L;
        }
        // Tells listeners of this binding that its view-model property changed.
        notifyPropertyChanged(cn.com.ixrarex.bailianmobile.quickhome.BR.qhConfirmOrderVM);
        // Schedules the pass that consumes flag 22.
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. It turns that report into a dirty bit
     * and returns whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot the observable was registered under in executeBindings, so each
        // case casts to the type registered in that slot; the flag mapping at the end of the class
        // lists the same order.
        switch (localFieldId) {
            case 0:
                return onChangeQhConfirmOrderVMTicketMoney((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 1:
                return onChangeQhConfirmOrderVMCheckedBLCard((android.databinding.ObservableBoolean) observable, fieldId);
            case 2:
                return onChangeQhConfirmOrderVMHasBalance((android.databinding.ObservableBoolean) observable, fieldId);
            case 3:
                return onChangeQhConfirmOrderVMHasEcp((android.databinding.ObservableBoolean) observable, fieldId);
            case 4:
                return onChangeQhConfirmOrderVMShowSevenTip((android.databinding.ObservableBoolean) observable, fieldId);
            case 5:
                return onChangeQhConfirmOrderVMIsUnfolded((android.databinding.ObservableBoolean) observable, fieldId);
            case 6:
                return onChangeQhConfirmOrderVMShowOrderDiscount((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 7:
                return onChangeQhConfirmOrderVMCheckedBalance((android.databinding.ObservableBoolean) observable, fieldId);
            case 8:
                return onChangeQhConfirmOrderVMHasShowOrderDiscount((android.databinding.ObservableBoolean) observable, fieldId);
            case 9:
                return onChangeQhConfirmOrderVMCheckedEcp((android.databinding.ObservableBoolean) observable, fieldId);
            case 10:
                return onChangeQhConfirmOrderVMBalanceMoney((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 11:
                return onChangeQhConfirmOrderVMOrderAmount((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 12:
                return onChangeQhConfirmOrderVMHasPreferential((android.databinding.ObservableBoolean) observable, fieldId);
            case 13:
                return onChangeQhConfirmOrderVMIntegralMoney((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 14:
                return onChangeQhConfirmOrderVMCheckedIntegral((android.databinding.ObservableBoolean) observable, fieldId);
            case 15:
                return onChangeQhConfirmOrderVMHasIntegral((android.databinding.ObservableBoolean) observable, fieldId);
            case 16:
                return onChangeQhConfirmOrderVMOriginDeliveryCharge((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 17:
                return onChangeQhConfirmOrderVMEcpMoney((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 18:
                return onChangeQhConfirmOrderVMHasBLCard((android.databinding.ObservableBoolean) observable, fieldId);
            case 19:
                return onChangeQhConfirmOrderVMIsFreeDelivery((android.databinding.ObservableBoolean) observable, fieldId);
            case 20:
                return onChangeQhConfirmOrderVMTotalWeight((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 21:
                return onChangeQhConfirmOrderVMBlCardMoney((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
        }
        // An id outside 0 to 21 sets no bit and returns false, so no rebind follows.
        return false;
    }

    /**
     * Every handler follows the same rule. When the change is reported as BR._all, which
     * ObservableField and ObservableBoolean use for a plain set, it sets bit 1 << localFieldId and
     * returns true. Slot 0 here gives 0x1, which reformats tvCouponMoney. Any other fieldId is
     * ignored and returns false.
     */
    private boolean onChangeQhConfirmOrderVMTicketMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMTicketMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets 0x2. Together with hasBLCard in slot 18, it decides the visibility of
     * tvBlCardMoney and tvBlCardName.
     */
    private boolean onChangeQhConfirmOrderVMCheckedBLCard(android.databinding.ObservableBoolean QhConfirmOrderVMCheckedBLCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets 0x4. Together with checkedBalance in slot 7, it decides the visibility of
     * tvBalanceMoney and tvBalanceName.
     */
    private boolean onChangeQhConfirmOrderVMHasBalance(android.databinding.ObservableBoolean QhConfirmOrderVMHasBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets 0x8. Together with checkedEcp in slot 9, it decides the visibility of tvEcpMoney
     * and tvEcpName.
     */
    private boolean onChangeQhConfirmOrderVMHasEcp(android.databinding.ObservableBoolean QhConfirmOrderVMHasEcp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets 0x10, which drives only the visibility of llSevenTip.
     */
    private boolean onChangeQhConfirmOrderVMShowSevenTip(android.databinding.ObservableBoolean QhConfirmOrderVMShowSevenTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 sets 0x20, which drives only the visibility of tvCloseGoods.
     */
    private boolean onChangeQhConfirmOrderVMIsUnfolded(android.databinding.ObservableBoolean QhConfirmOrderVMIsUnfolded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets 0x40, which reformats the text of tvPreferentialMoney.
     */
    private boolean onChangeQhConfirmOrderVMShowOrderDiscount(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMShowOrderDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 sets 0x80, the second input, after hasBalance, to the balance visibility.
     */
    private boolean onChangeQhConfirmOrderVMCheckedBalance(android.databinding.ObservableBoolean QhConfirmOrderVMCheckedBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 sets 0x100, which shows or hides tvPreferentialMoney and tvPreferentialMoneyName
     * together.
     */
    private boolean onChangeQhConfirmOrderVMHasShowOrderDiscount(android.databinding.ObservableBoolean QhConfirmOrderVMHasShowOrderDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 sets 0x200, the second input, after hasEcp, to the Ecp visibility.
     */
    private boolean onChangeQhConfirmOrderVMCheckedEcp(android.databinding.ObservableBoolean QhConfirmOrderVMCheckedEcp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 sets 0x400, which reformats the text of tvBalanceMoney.
     */
    private boolean onChangeQhConfirmOrderVMBalanceMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMBalanceMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets 0x800. One rounded value feeds both tvGoodsTotalMoney and tvTotalMoney, so both
     * texts change together.
     */
    private boolean onChangeQhConfirmOrderVMOrderAmount(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMOrderAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 sets 0x1000, which shows or hides tvCouponMoney and tvCouponMoneyTitle.
     */
    private boolean onChangeQhConfirmOrderVMHasPreferential(android.databinding.ObservableBoolean QhConfirmOrderVMHasPreferential, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets 0x2000, which reformats the text of tvIntegralMoney.
     */
    private boolean onChangeQhConfirmOrderVMIntegralMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMIntegralMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 sets 0x4000. Together with hasIntegral in slot 15, it decides the visibility of
     * tvIntegralMoney and tvIntegralName.
     */
    private boolean onChangeQhConfirmOrderVMCheckedIntegral(android.databinding.ObservableBoolean QhConfirmOrderVMCheckedIntegral, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 sets 0x8000, the other input to the integral visibility.
     */
    private boolean onChangeQhConfirmOrderVMHasIntegral(android.databinding.ObservableBoolean QhConfirmOrderVMHasIntegral, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 sets 0x10000. It reformats tvDeliveryTotalMoney, and its bit is also part of the
     * 0xc90000 mask that rebuilds the text of tvFreeMail.
     */
    private boolean onChangeQhConfirmOrderVMOriginDeliveryCharge(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMOriginDeliveryCharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 sets 0x20000, which reformats the text of tvEcpMoney.
     */
    private boolean onChangeQhConfirmOrderVMEcpMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMEcpMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 sets 0x40000, the other input to the BLCard visibility.
     */
    private boolean onChangeQhConfirmOrderVMHasBLCard(android.databinding.ObservableBoolean QhConfirmOrderVMHasBLCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 sets 0x80000. It drives both the enabled state and the text of tvFreeMail.
     */
    private boolean onChangeQhConfirmOrderVMIsFreeDelivery(android.databinding.ObservableBoolean QhConfirmOrderVMIsFreeDelivery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 sets 0x100000, which rebuilds the text of tvWeight.
     */
    private boolean onChangeQhConfirmOrderVMTotalWeight(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMTotalWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 sets 0x200000, which reformats the text of tvBlCardMoney.
     */
    private boolean onChangeQhConfirmOrderVMBlCardMoney(android.databinding.ObservableField<java.lang.String> QhConfirmOrderVMBlCardMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each dirty input group, it reads and re-registers the
     * observables and computes texts and visibilities into locals. Then it writes to each view
     * only where its group's mask is set, so views whose inputs did not change keep their current
     * state.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives while this pass
        // runs sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once for the whole pass. When it is null, every observable below
        // is null, every boolean reads false, so every visibility becomes GONE, and the money
        // strings are built from a null input.
        QhConfirmOrderVM qhConfirmOrderVM = mQhConfirmOrderVM;
        // These defaults are never written to a view unchanged, because each view is updated only
        // under the same mask whose block assigned its local.
        int qhConfirmOrderVMBLCardVisibility = 0;
        int qhConfirmOrderVMBalanceVisibility = 0;
        int qhConfirmOrderVMEcpVisibility = 0;
        int qhConfirmOrderVMShowSevenTipVisibility = 0;
        int qhConfirmOrderVMIsUnfoldedVisibility = 0;
        int qhConfirmOrderVMHasShowOrderDiscountVisibility = 0;
        int qhConfirmOrderVMHasPreferentialVisibility = 0;
        int qhConfirmOrderVMIntegralVisibility = 0;
        String tvCouponMoneyText = null;
        String tvPreferentialMoneyText = null;
        String tvBalanceMoneyText = null;
        String tvGoodsTotalMoneyText = null;
        String tvTotalMoneyText = null;
        String tvIntegralMoneyText = null;
        String tvDeliveryTotalMoneyText = null;
        String tvEcpMoneyText = null;
        String tvWeightText = null;
        String tvBlCardMoneyText = null;
        String tvFreeMailDeliveryMoneyText = null;
        String tvFreeMailText = null;
        ObservableField<String> qhConfirmOrderVMOriginDeliveryCharge = null;
        String qhConfirmOrderVMOriginDeliveryChargeGet = null;
        boolean qhConfirmOrderVMIsFreeDeliveryGet = false;
        boolean tvFreeMailEnabled = false;

        // 0xffffff covers flags 0 to 23, every bit that can be stored in mDirtyFlags. Bits 24 and
        // above exist only on this local copy.
        if ((dirtyFlags & 0xffffffL) != 0) {

            // Each mask combines one group's field bits with 0xc00000. If only ticketMoney
            // changed, dirtyFlags is 0x1 and 0x1 & 0xc00001 is nonzero, so this block runs. A new
            // view model (0x400000) also runs it.
            if ((dirtyFlags & 0xc00001L) != 0) {
                    // read qhConfirmOrderVM.ticketMoney
                    ObservableField<String> qhConfirmOrderVMTicketMoney = qhConfirmOrderVM != null ? qhConfirmOrderVM.ticketMoney : null;
                    // Registers the current observable in slot 0. This replaces any listener on an
                    // observable from an earlier view model, or drops it when the new value is
                    // null.
                    updateRegistration(0, qhConfirmOrderVMTicketMoney);
                    // Rounds to 2 places and formats with the preferential_money resource, using
                    // tvCouponMoney's own resources.
                    String qhConfirmOrderVMTicketMoneyRound = DoubleUtils.round(qhConfirmOrderVMTicketMoney != null ? qhConfirmOrderVMTicketMoney.get() : null, 2);
                    tvCouponMoneyText = tvCouponMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMTicketMoneyRound);
            }
            // Mask 0xc40002 joins bit 1 (checkedBLCard) and bit 18 (hasBLCard), because one
            // visibility depends on both.
            if ((dirtyFlags & 0xc40002L) != 0) {
                    // read qhConfirmOrderVM.checkedBLCard and qhConfirmOrderVM.hasBLCard
                    ObservableBoolean qhConfirmOrderVMCheckedBLCard = qhConfirmOrderVM != null ? qhConfirmOrderVM.checkedBLCard : null;
                    ObservableBoolean qhConfirmOrderVMHasBLCard = qhConfirmOrderVM != null ? qhConfirmOrderVM.hasBLCard : null;
                    updateRegistration(1, qhConfirmOrderVMCheckedBLCard);
                    updateRegistration(18, qhConfirmOrderVMHasBLCard);
                    boolean qhConfirmOrderVMCheckedBLCardGet = qhConfirmOrderVMCheckedBLCard != null ? qhConfirmOrderVMCheckedBLCard.get() : false;
                    // The visibility follows QhConfirmOrderVM.logicAnd applied to hasBLCard then
                    // checkedBLCard, with a null observable read as false.
                    boolean qhConfirmOrderVMBLCardLogicAnd = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasBLCard != null ? qhConfirmOrderVMHasBLCard.get() : false, qhConfirmOrderVMCheckedBLCardGet);
            // Records the outcome on the local copy as bit 25 (true) or bit 24 (false), matching
            // flags 24 and 25 of the mapping.
            if((dirtyFlags & 0xc40002L) != 0) {
                if(qhConfirmOrderVMBLCardLogicAnd) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                    // true gives VISIBLE and false gives GONE. The value is shared by the money
                    // view and the name view below.
                    qhConfirmOrderVMBLCardVisibility = qhConfirmOrderVMBLCardLogicAnd ? View.VISIBLE : View.GONE;
            }
            // Mask 0xc00084 joins bit 2 (hasBalance) and bit 7 (checkedBalance).
            if ((dirtyFlags & 0xc00084L) != 0) {
                    // read qhConfirmOrderVM.hasBalance and qhConfirmOrderVM.checkedBalance
                    ObservableBoolean qhConfirmOrderVMHasBalance = qhConfirmOrderVM != null ? qhConfirmOrderVM.hasBalance : null;
                    ObservableBoolean qhConfirmOrderVMCheckedBalance = qhConfirmOrderVM != null ? qhConfirmOrderVM.checkedBalance : null;
                    updateRegistration(2, qhConfirmOrderVMHasBalance);
                    updateRegistration(7, qhConfirmOrderVMCheckedBalance);
                    boolean qhConfirmOrderVMBalanceLogicAnd = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasBalance != null ? qhConfirmOrderVMHasBalance.get() : false,
                            qhConfirmOrderVMCheckedBalance != null ? qhConfirmOrderVMCheckedBalance.get() : false);
            // The outcome is kept as local bit 27 for true or bit 26 for false.
            if((dirtyFlags & 0xc00084L) != 0) {
                if(qhConfirmOrderVMBalanceLogicAnd) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                    qhConfirmOrderVMBalanceVisibility = qhConfirmOrderVMBalanceLogicAnd ? View.VISIBLE : View.GONE;
            }
            // Mask 0xc00208 joins bit 3 (hasEcp) and bit 9 (checkedEcp).
            if ((dirtyFlags & 0xc00208L) != 0) {
                    // read qhConfirmOrderVM.hasEcp and qhConfirmOrderVM.checkedEcp
                    ObservableBoolean qhConfirmOrderVMHasEcp = qhConfirmOrderVM != null ? qhConfirmOrderVM.hasEcp : null;
                    ObservableBoolean qhConfirmOrderVMCheckedEcp = qhConfirmOrderVM != null ? qhConfirmOrderVM.checkedEcp : null;
                    updateRegistration(3, qhConfirmOrderVMHasEcp);
                    updateRegistration(9, qhConfirmOrderVMCheckedEcp);
                    boolean qhConfirmOrderVMEcpLogicAnd = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasEcp != null ? qhConfirmOrderVMHasEcp.get() : false,
                            qhConfirmOrderVMCheckedEcp != null ? qhConfirmOrderVMCheckedEcp.get() : false);
            // The outcome is kept as local bit 33 for true or bit 32 for false.
            if((dirtyFlags & 0xc00208L) != 0) {
                if(qhConfirmOrderVMEcpLogicAnd) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                    qhConfirmOrderVMEcpVisibility = qhConfirmOrderVMEcpLogicAnd ? View.VISIBLE : View.GONE;
            }
            // A single boolean maps straight to llSevenTip's visibility, with false or a null
            // observable giving GONE.
            if ((dirtyFlags & 0xc00010L) != 0) {
                    // read qhConfirmOrderVM.showSevenTip
                    ObservableBoolean qhConfirmOrderVMShowSevenTip = qhConfirmOrderVM != null ? qhConfirmOrderVM.showSevenTip : null;
                    updateRegistration(4, qhConfirmOrderVMShowSevenTip);
                    boolean qhConfirmOrderVMShowSevenTipGet = qhConfirmOrderVMShowSevenTip != null ? qhConfirmOrderVMShowSevenTip.get() : false;
            if((dirtyFlags & 0xc00010L) != 0) {
                if(qhConfirmOrderVMShowSevenTipGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                    qhConfirmOrderVMShowSevenTipVisibility = qhConfirmOrderVMShowSevenTipGet ? View.VISIBLE : View.GONE;
            }
            // isUnfolded alone drives the visibility of tvCloseGoods.
            if ((dirtyFlags & 0xc00020L) != 0) {
                    // read qhConfirmOrderVM.isUnfolded
                    ObservableBoolean qhConfirmOrderVMIsUnfolded = qhConfirmOrderVM != null ? qhConfirmOrderVM.isUnfolded : null;
                    updateRegistration(5, qhConfirmOrderVMIsUnfolded);
                    boolean qhConfirmOrderVMIsUnfoldedGet = qhConfirmOrderVMIsUnfolded != null ? qhConfirmOrderVMIsUnfolded.get() : false;
            if((dirtyFlags & 0xc00020L) != 0) {
                if(qhConfirmOrderVMIsUnfoldedGet) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
                    qhConfirmOrderVMIsUnfoldedVisibility = qhConfirmOrderVMIsUnfoldedGet ? View.VISIBLE : View.GONE;
            }
            // The discount value is rounded to 2 places and formatted with preferential_money for
            // tvPreferentialMoney.
            if ((dirtyFlags & 0xc00040L) != 0) {
                    // read qhConfirmOrderVM.showOrderDiscount
                    ObservableField<String> qhConfirmOrderVMShowOrderDiscount = qhConfirmOrderVM != null ? qhConfirmOrderVM.showOrderDiscount : null;
                    updateRegistration(6, qhConfirmOrderVMShowOrderDiscount);
                    String qhConfirmOrderVMShowOrderDiscountRound = DoubleUtils.round(qhConfirmOrderVMShowOrderDiscount != null ? qhConfirmOrderVMShowOrderDiscount.get() : null, 2);
                    tvPreferentialMoneyText = tvPreferentialMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMShowOrderDiscountRound);
            }
            // hasShowOrderDiscount is kept apart from the discount text, so text and visibility
            // can each change without redoing the other.
            if ((dirtyFlags & 0xc00100L) != 0) {
                    // read qhConfirmOrderVM.hasShowOrderDiscount
                    ObservableBoolean qhConfirmOrderVMHasShowOrderDiscount = qhConfirmOrderVM != null ? qhConfirmOrderVM.hasShowOrderDiscount : null;
                    updateRegistration(8, qhConfirmOrderVMHasShowOrderDiscount);
                    boolean qhConfirmOrderVMHasShowOrderDiscountGet = qhConfirmOrderVMHasShowOrderDiscount != null ? qhConfirmOrderVMHasShowOrderDiscount.get() : false;
            if((dirtyFlags & 0xc00100L) != 0) {
                if(qhConfirmOrderVMHasShowOrderDiscountGet) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
                    qhConfirmOrderVMHasShowOrderDiscountVisibility = qhConfirmOrderVMHasShowOrderDiscountGet ? View.VISIBLE : View.GONE;
            }
            // The balance amount is rounded and formatted with preferential_money.
            if ((dirtyFlags & 0xc00400L) != 0) {
                    // read qhConfirmOrderVM.balanceMoney
                    ObservableField<String> qhConfirmOrderVMBalanceMoney = qhConfirmOrderVM != null ? qhConfirmOrderVM.balanceMoney : null;
                    updateRegistration(10, qhConfirmOrderVMBalanceMoney);
                    String qhConfirmOrderVMBalanceMoneyRound = DoubleUtils.round(qhConfirmOrderVMBalanceMoney != null ? qhConfirmOrderVMBalanceMoney.get() : null, 2);
                    tvBalanceMoneyText = tvBalanceMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMBalanceMoneyRound);
            }
            // The order amount is formatted with money_with_unit for both total views, computed
            // once and reused.
            if ((dirtyFlags & 0xc00800L) != 0) {
                    // read qhConfirmOrderVM.orderAmount
                    ObservableField<String> qhConfirmOrderVMOrderAmount = qhConfirmOrderVM != null ? qhConfirmOrderVM.orderAmount : null;
                    updateRegistration(11, qhConfirmOrderVMOrderAmount);
                    String qhConfirmOrderVMOrderAmountRound = DoubleUtils.round(qhConfirmOrderVMOrderAmount != null ? qhConfirmOrderVMOrderAmount.get() : null, 2);
                    tvGoodsTotalMoneyText = tvGoodsTotalMoney.getResources().getString(R.string.money_with_unit, qhConfirmOrderVMOrderAmountRound);
                    tvTotalMoneyText = tvTotalMoney.getResources().getString(R.string.money_with_unit, qhConfirmOrderVMOrderAmountRound);
            }
            // hasPreferential controls the coupon views; it is separate from ticketMoney, which
            // supplies their text.
            if ((dirtyFlags & 0xc01000L) != 0) {
                    // read qhConfirmOrderVM.hasPreferential
                    ObservableBoolean qhConfirmOrderVMHasPreferential = qhConfirmOrderVM != null ? qhConfirmOrderVM.hasPreferential : null;
                    updateRegistration(12, qhConfirmOrderVMHasPreferential);
                    boolean qhConfirmOrderVMHasPreferentialGet = qhConfirmOrderVMHasPreferential != null ? qhConfirmOrderVMHasPreferential.get() : false;
            if((dirtyFlags & 0xc01000L) != 0) {
                if(qhConfirmOrderVMHasPreferentialGet) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                    qhConfirmOrderVMHasPreferentialVisibility = qhConfirmOrderVMHasPreferentialGet ? View.VISIBLE : View.GONE;
            }
            // The integral amount is rounded and formatted with preferential_money.
            if ((dirtyFlags & 0xc02000L) != 0) {
                    // read qhConfirmOrderVM.integralMoney
                    ObservableField<String> qhConfirmOrderVMIntegralMoney = qhConfirmOrderVM != null ? qhConfirmOrderVM.integralMoney : null;
                    updateRegistration(13, qhConfirmOrderVMIntegralMoney);
                    String qhConfirmOrderVMIntegralMoneyRound = DoubleUtils.round(qhConfirmOrderVMIntegralMoney != null ? qhConfirmOrderVMIntegralMoney.get() : null, 2);
                    tvIntegralMoneyText = tvIntegralMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMIntegralMoneyRound);
            }
            // Mask 0xc0c000 joins bits 14 and 15, which are adjacent slots.
            if ((dirtyFlags & 0xc0c000L) != 0) {
                    // read qhConfirmOrderVM.checkedIntegral and qhConfirmOrderVM.hasIntegral
                    ObservableBoolean qhConfirmOrderVMCheckedIntegral = qhConfirmOrderVM != null ? qhConfirmOrderVM.checkedIntegral : null;
                    ObservableBoolean qhConfirmOrderVMHasIntegral = qhConfirmOrderVM != null ? qhConfirmOrderVM.hasIntegral : null;
                    updateRegistration(14, qhConfirmOrderVMCheckedIntegral);
                    updateRegistration(15, qhConfirmOrderVMHasIntegral);
                    boolean qhConfirmOrderVMCheckedIntegralGet = qhConfirmOrderVMCheckedIntegral != null ? qhConfirmOrderVMCheckedIntegral.get() : false;
                    // The visibility follows QhConfirmOrderVM.logicAnd applied to hasIntegral then
                    // checkedIntegral.
                    boolean qhConfirmOrderVMIntegralLogicAnd = QhConfirmOrderVM.logicAnd(qhConfirmOrderVMHasIntegral != null ? qhConfirmOrderVMHasIntegral.get() : false, qhConfirmOrderVMCheckedIntegralGet);
            if((dirtyFlags & 0xc0c000L) != 0) {
                if(qhConfirmOrderVMIntegralLogicAnd) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                    qhConfirmOrderVMIntegralVisibility = qhConfirmOrderVMIntegralLogicAnd ? View.VISIBLE : View.GONE;
            }
            // The delivery charge observable and its value are kept in outer locals, so the
            // tvFreeMail step further down can reuse them when it runs in the same pass.
            if ((dirtyFlags & 0xc10000L) != 0) {
                    // read qhConfirmOrderVM.originDeliveryCharge
                    qhConfirmOrderVMOriginDeliveryCharge = qhConfirmOrderVM != null ? qhConfirmOrderVM.originDeliveryCharge : null;
                    updateRegistration(16, qhConfirmOrderVMOriginDeliveryCharge);
                    qhConfirmOrderVMOriginDeliveryChargeGet = qhConfirmOrderVMOriginDeliveryCharge != null ? qhConfirmOrderVMOriginDeliveryCharge.get() : null;
                    // Rounded to 2 places and formatted with money_with_unit for
                    // tvDeliveryTotalMoney.
                    String qhConfirmOrderVMOriginDeliveryChargeRound = DoubleUtils.round(qhConfirmOrderVMOriginDeliveryChargeGet, 2);
                    tvDeliveryTotalMoneyText = tvDeliveryTotalMoney.getResources().getString(R.string.money_with_unit, qhConfirmOrderVMOriginDeliveryChargeRound);
            }
            // The Ecp amount is rounded and formatted with preferential_money.
            if ((dirtyFlags & 0xc20000L) != 0) {
                    // read qhConfirmOrderVM.ecpMoney
                    ObservableField<String> qhConfirmOrderVMEcpMoney = qhConfirmOrderVM != null ? qhConfirmOrderVM.ecpMoney : null;
                    updateRegistration(17, qhConfirmOrderVMEcpMoney);
                    String qhConfirmOrderVMEcpMoneyRound = DoubleUtils.round(qhConfirmOrderVMEcpMoney != null ? qhConfirmOrderVMEcpMoney.get() : null, 2);
                    tvEcpMoneyText = tvEcpMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMEcpMoneyRound);
            }
            // Mask 0xc90000 includes bit 16 as well as bit 19, because the text of tvFreeMail
            // depends on both. If only originDeliveryCharge changes, this block still re-reads
            // isFreeDelivery so the text can be rebuilt.
            if ((dirtyFlags & 0xc90000L) != 0) {
                    // read qhConfirmOrderVM.isFreeDelivery
                    ObservableBoolean qhConfirmOrderVMIsFreeDelivery = qhConfirmOrderVM != null ? qhConfirmOrderVM.isFreeDelivery : null;
                    updateRegistration(19, qhConfirmOrderVMIsFreeDelivery);
                    qhConfirmOrderVMIsFreeDeliveryGet = qhConfirmOrderVMIsFreeDelivery != null ? qhConfirmOrderVMIsFreeDelivery.get() : false;
            // The narrower mask 0xc80000 (bit 19 only) covers the enabled state, which depends on
            // isFreeDelivery alone.
            if((dirtyFlags & 0xc80000L) != 0) {
                if(qhConfirmOrderVMIsFreeDeliveryGet) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Bit 42 (delivery not free) or bit 43 (free) is chosen under the wider mask. Bit 42
            // is the one tested after this section to build the delivery-charge text.
            if((dirtyFlags & 0xc90000L) != 0) {
                if(qhConfirmOrderVMIsFreeDeliveryGet) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
                if((dirtyFlags & 0xc80000L) != 0) {
                    // the free mail view is only enabled while delivery is charged
                    tvFreeMailEnabled = !qhConfirmOrderVMIsFreeDeliveryGet;
                }
            }
            // Mask 0xd00000 is bit 20 plus bits 22 and 23. The weight string goes into the
            // goods_weight resource as it is, without rounding.
            if ((dirtyFlags & 0xd00000L) != 0) {
                    // read qhConfirmOrderVM.totalWeight
                    ObservableField<String> qhConfirmOrderVMTotalWeight = qhConfirmOrderVM != null ? qhConfirmOrderVM.totalWeight : null;
                    updateRegistration(20, qhConfirmOrderVMTotalWeight);
                    String qhConfirmOrderVMTotalWeightGet = qhConfirmOrderVMTotalWeight != null ? qhConfirmOrderVMTotalWeight.get() : null;
                    tvWeightText = tvWeight.getResources().getString(R.string.goods_weight, qhConfirmOrderVMTotalWeightGet);
            }
            // Mask 0xe00000 is bit 21 plus bits 22 and 23.
            if ((dirtyFlags & 0xe00000L) != 0) {
                    // read qhConfirmOrderVM.blCardMoney
                    ObservableField<String> qhConfirmOrderVMBlCardMoney = qhConfirmOrderVM != null ? qhConfirmOrderVM.blCardMoney : null;
                    updateRegistration(21, qhConfirmOrderVMBlCardMoney);
                    String qhConfirmOrderVMBlCardMoneyRound = DoubleUtils.round(qhConfirmOrderVMBlCardMoney != null ? qhConfirmOrderVMBlCardMoney.get() : null, 2);
                    tvBlCardMoneyText = tvBlCardMoney.getResources().getString(R.string.preferential_money, qhConfirmOrderVMBlCardMoneyRound);
            }
        }
        // Runs only when this pass found delivery not free. If only isFreeDelivery flipped to
        // false, dirtyFlags is 0x80000 and 0x80000 & 0xc10000 is 0, so the delivery-charge block
        // above was skipped. This step therefore reads and re-registers originDeliveryCharge
        // itself.
        if ((dirtyFlags & 0x40000000000L) != 0) {
                // delivery is charged: show the original delivery charge
                if (qhConfirmOrderVM != null) {
                    // Re-read from the view model even if the earlier block already read it, so
                    // the value is current either way.
                    qhConfirmOrderVMOriginDeliveryCharge = qhConfirmOrderVM.originDeliveryCharge;
                }
                updateRegistration(16, qhConfirmOrderVMOriginDeliveryCharge);
                if (qhConfirmOrderVMOriginDeliveryCharge != null) {
                    qhConfirmOrderVMOriginDeliveryChargeGet = qhConfirmOrderVMOriginDeliveryCharge.get();
                }
                String qhConfirmOrderVMOriginDeliveryChargeRound = DoubleUtils.round(qhConfirmOrderVMOriginDeliveryChargeGet, 2);
                // The charge is rounded to 2 places and formatted with the delivery_money resource
                // on tvFreeMail's resources.
                tvFreeMailDeliveryMoneyText = tvFreeMail.getResources().getString(R.string.delivery_money, qhConfirmOrderVMOriginDeliveryChargeRound);
        }
        // When delivery is free, the free_delivery string is used. Otherwise the delivery-charge
        // text built just above is used; that text is only built when bit 42 is set, which is
        // exactly the not-free case.
        if ((dirtyFlags & 0xc90000L) != 0) {
                tvFreeMailText = qhConfirmOrderVMIsFreeDeliveryGet ? tvFreeMail.getResources().getString(R.string.free_delivery) : tvFreeMailDeliveryMoneyText;
        }
        // The apply phase starts here; each view is touched only when the mask that computed its
        // value is set.
        if ((dirtyFlags & 0xc00010L) != 0) {
            this.llSevenTip.setVisibility(qhConfirmOrderVMShowSevenTipVisibility);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            TextViewBindingAdapter.setText(this.tvBalanceMoney, tvBalanceMoneyText);
        }
        // The money and name views share one visibility, so they always show or hide together.
        if ((dirtyFlags & 0xc00084L) != 0) {
            this.tvBalanceMoney.setVisibility(qhConfirmOrderVMBalanceVisibility);
            this.tvBalanceName.setVisibility(qhConfirmOrderVMBalanceVisibility);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            TextViewBindingAdapter.setText(this.tvBlCardMoney, tvBlCardMoneyText);
        }
        if ((dirtyFlags & 0xc40002L) != 0) {
            this.tvBlCardMoney.setVisibility(qhConfirmOrderVMBLCardVisibility);
            this.tvBlCardName.setVisibility(qhConfirmOrderVMBLCardVisibility);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.tvCloseGoods.setVisibility(qhConfirmOrderVMIsUnfoldedVisibility);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            TextViewBindingAdapter.setText(this.tvCouponMoney, tvCouponMoneyText);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            this.tvCouponMoney.setVisibility(qhConfirmOrderVMHasPreferentialVisibility);
            this.tvCouponMoneyTitle.setVisibility(qhConfirmOrderVMHasPreferentialVisibility);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            TextViewBindingAdapter.setText(this.tvDeliveryTotalMoney, tvDeliveryTotalMoneyText);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            TextViewBindingAdapter.setText(this.tvEcpMoney, tvEcpMoneyText);
        }
        if ((dirtyFlags & 0xc00208L) != 0) {
            this.tvEcpMoney.setVisibility(qhConfirmOrderVMEcpVisibility);
            this.tvEcpName.setVisibility(qhConfirmOrderVMEcpVisibility);
        }
        // Enabled is the opposite of isFreeDelivery, as set above, so tvFreeMail is disabled while
        // delivery is free.
        if ((dirtyFlags & 0xc80000L) != 0) {
            this.tvFreeMail.setEnabled(tvFreeMailEnabled);
        }
        // The text is written under the wider mask, so a change to the delivery charge alone still
        // refreshes it.
        if ((dirtyFlags & 0xc90000L) != 0) {
            TextViewBindingAdapter.setText(this.tvFreeMail, tvFreeMailText);
        }
        // Both totals are written from the same rounded orderAmount.
        if ((dirtyFlags & 0xc00800L) != 0) {
            TextViewBindingAdapter.setText(this.tvGoodsTotalMoney, tvGoodsTotalMoneyText);
            TextViewBindingAdapter.setText(this.tvTotalMoney, tvTotalMoneyText);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntegralMoney, tvIntegralMoneyText);
        }
        if ((dirtyFlags & 0xc0c000L) != 0) {
            this.tvIntegralMoney.setVisibility(qhConfirmOrderVMIntegralVisibility);
            this.tvIntegralName.setVisibility(qhConfirmOrderVMIntegralVisibility);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            TextViewBindingAdapter.setText(this.tvPreferentialMoney, tvPreferentialMoneyText);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            this.tvPreferentialMoney.setVisibility(qhConfirmOrderVMHasShowOrderDiscountVisibility);
            this.tvPreferentialMoneyName.setVisibility(qhConfirmOrderVMHasShowOrderDiscountVisibility);
        }
        // The weight text uses its own mask 0xd00000, so it changes only when totalWeight, the
        // view model or a full refresh is flagged.
        if ((dirtyFlags & 0xd00000L) != 0) {
            TextViewBindingAdapter.setText(this.tvWeight, tvWeightText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): qhConfirmOrderVM.ticketMoney
        flag 1 (0x2L): qhConfirmOrderVM.checkedBLCard
        flag 2 (0x4L): qhConfirmOrderVM.hasBalance
        flag 3 (0x8L): qhConfirmOrderVM.hasEcp
        flag 4 (0x10L): qhConfirmOrderVM.showSevenTip
        flag 5 (0x20L): qhConfirmOrderVM.isUnfolded
        flag 6 (0x40L): qhConfirmOrderVM.showOrderDiscount
        flag 7 (0x80L): qhConfirmOrderVM.checkedBalance
        flag 8 (0x100L): qhConfirmOrderVM.hasShowOrderDiscount
        flag 9 (0x200L): qhConfirmOrderVM.checkedEcp
        flag 10 (0x400L): qhConfirmOrderVM.balanceMoney
        flag 11 (0x800L): qhConfirmOrderVM.orderAmount
        flag 12 (0x1000L): qhConfirmOrderVM.hasPreferential
        flag 13 (0x2000L): qhConfirmOrderVM.integralMoney
        flag 14 (0x4000L): qhConfirmOrderVM.checkedIntegral
        flag 15 (0x8000L): qhConfirmOrderVM.hasIntegral
        flag 16 (0x10000L): qhConfirmOrderVM.originDeliveryCharge
        flag 17 (0x20000L): qhConfirmOrderVM.ecpMoney
        flag 18 (0x40000L): qhConfirmOrderVM.hasBLCard
        flag 19 (0x80000L): qhConfirmOrderVM.isFreeDelivery
        flag 20 (0x100000L): qhConfirmOrderVM.totalWeight
        flag 21 (0x200000L): qhConfirmOrderVM.blCardMoney
        flag 22 (0x400000L): qhConfirmOrderVM
        flag 23 (0x800000L): null
        flag 24 (0x1000000L): !qhConfirmOrderVMBLCardLogicAnd
        flag 25 (0x2000000L): qhConfirmOrderVMBLCardLogicAnd
        flag 26 (0x4000000L): !qhConfirmOrderVMBalanceLogicAnd
        flag 27 (0x8000000L): qhConfirmOrderVMBalanceLogicAnd
        flag 28 (0x10000000L): !qhConfirmOrderVMShowSevenTipGet
        flag 29 (0x20000000L): qhConfirmOrderVMShowSevenTipGet
        flag 30 (0x40000000L): !qhConfirmOrderVMIsUnfoldedGet
        flag 31 (0x80000000L): qhConfirmOrderVMIsUnfoldedGet
        flag 32 (0x100000000L): !qhConfirmOrderVMEcpLogicAnd
        flag 33 (0x200000000L): qhConfirmOrderVMEcpLogicAnd
        flag 34 (0x400000000L): !qhConfirmOrderVMHasPreferentialGet
        flag 35 (0x800000000L): qhConfirmOrderVMHasPreferentialGet
        flag 36 (0x1000000000L): !qhConfirmOrderVMIsFreeDeliveryGet (enabled)
        flag 37 (0x2000000000L): qhConfirmOrderVMIsFreeDeliveryGet (enabled)
        flag 38 (0x4000000000L): !qhConfirmOrderVMIntegralLogicAnd
        flag 39 (0x8000000000L): qhConfirmOrderVMIntegralLogicAnd
        flag 40 (0x10000000000L): !qhConfirmOrderVMHasShowOrderDiscountGet
        flag 41 (0x20000000000L): qhConfirmOrderVMHasShowOrderDiscountGet
        flag 42 (0x40000000000L): !qhConfirmOrderVMIsFreeDeliveryGet ? @string/delivery_money
        flag 43 (0x80000000000L): qhConfirmOrderVMIsFreeDeliveryGet ? @string/free_delivery
    flag mapping end*/
}
