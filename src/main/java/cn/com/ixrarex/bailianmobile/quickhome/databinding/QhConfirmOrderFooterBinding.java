/*
 * Binds the confirm-order footer layout to a QhConfirmOrderVM. The abstract class keeps a final
 * reference to each id'd view plus the bound model, and a concrete subclass supplies the views and
 * implements setQhConfirmOrderVM. Callers get an instance from an inflate overload, which passes
 * R.layout.qh_confirm_order_footer to DataBindingUtil, or from bind on a view already inflated
 * from that layout. They then hand it a model through the setter. Every overload without a
 * DataBindingComponent substitutes DataBindingUtil.getDefaultComponent(), so all paths end in the
 * same DataBindingUtil or ViewDataBinding call.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

/**
 * Gives callers typed references to the footer's money, name and tip views without findViewById
 * lookups. The class is abstract because setQhConfirmOrderVM has no body here.
 */
public abstract class QhConfirmOrderFooterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llSevenTip;
    @NonNull
    public final RelativeLayout rlGoodsTotalMoney;
    @NonNull
    public final TextView tvBalanceMoney;
    @NonNull
    public final TextView tvBalanceName;
    @NonNull
    public final TextView tvBlCardMoney;
    @NonNull
    public final TextView tvBlCardName;
    @NonNull
    public final TextView tvCloseGoods;
    @NonNull
    public final TextView tvCouponMoney;
    @NonNull
    public final TextView tvCouponMoneyTitle;
    @NonNull
    public final TextView tvDeliveryTotalMoney;
    @NonNull
    public final TextView tvDeliveryTotalMoneyName;
    @NonNull
    public final TextView tvEcpMoney;
    @NonNull
    public final TextView tvEcpName;
    @NonNull
    public final TextView tvFreeMail;
    @NonNull
    public final TextView tvGoodsTotalMoney;
    @NonNull
    public final TextView tvGoodsTotalMoneyName;
    @NonNull
    public final TextView tvIntegralMoney;
    @NonNull
    public final TextView tvIntegralName;
    @NonNull
    public final TextView tvPreferentialMoney;
    @NonNull
    public final TextView tvPreferentialMoneyName;
    @NonNull
    public final TextView tvReturnTicket;
    @NonNull
    public final TextView tvSpeaker;
    @NonNull
    public final TextView tvTotalMoney;
    @NonNull
    public final TextView tvTotalMoneyName;
    @NonNull
    public final TextView tvWeight;
    @Bindable
    protected QhConfirmOrderVM mQhConfirmOrderVM;

    /**
     * Views arrive positionally from the subclass and are stored in parameter order. Most
     * parameters are TextView, so passing two of them in swapped order still compiles but points
     * the fields at the wrong widgets; any change to this list must be matched in the caller.
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     */
    protected QhConfirmOrderFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llSevenTip, RelativeLayout rlGoodsTotalMoney, TextView tvBalanceMoney, TextView tvBalanceName
        , TextView tvBlCardMoney, TextView tvBlCardName, TextView tvCloseGoods, TextView tvCouponMoney
        , TextView tvCouponMoneyTitle, TextView tvDeliveryTotalMoney, TextView tvDeliveryTotalMoneyName
        , TextView tvEcpMoney, TextView tvEcpName, TextView tvFreeMail, TextView tvGoodsTotalMoney
        , TextView tvGoodsTotalMoneyName, TextView tvIntegralMoney, TextView tvIntegralName
        , TextView tvPreferentialMoney, TextView tvPreferentialMoneyName, TextView tvReturnTicket, TextView tvSpeaker
        , TextView tvTotalMoney, TextView tvTotalMoneyName, TextView tvWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSevenTip = llSevenTip;
        this.rlGoodsTotalMoney = rlGoodsTotalMoney;
        this.tvBalanceMoney = tvBalanceMoney;
        this.tvBalanceName = tvBalanceName;
        this.tvBlCardMoney = tvBlCardMoney;
        this.tvBlCardName = tvBlCardName;
        this.tvCloseGoods = tvCloseGoods;
        this.tvCouponMoney = tvCouponMoney;
        this.tvCouponMoneyTitle = tvCouponMoneyTitle;
        this.tvDeliveryTotalMoney = tvDeliveryTotalMoney;
        this.tvDeliveryTotalMoneyName = tvDeliveryTotalMoneyName;
        this.tvEcpMoney = tvEcpMoney;
        this.tvEcpName = tvEcpName;
        this.tvFreeMail = tvFreeMail;
        this.tvGoodsTotalMoney = tvGoodsTotalMoney;
        this.tvGoodsTotalMoneyName = tvGoodsTotalMoneyName;
        this.tvIntegralMoney = tvIntegralMoney;
        this.tvIntegralName = tvIntegralName;
        this.tvPreferentialMoney = tvPreferentialMoney;
        this.tvPreferentialMoneyName = tvPreferentialMoneyName;
        this.tvReturnTicket = tvReturnTicket;
        this.tvSpeaker = tvSpeaker;
        this.tvTotalMoney = tvTotalMoney;
        this.tvTotalMoneyName = tvTotalMoneyName;
        this.tvWeight = tvWeight;
    }

    public abstract void setQhConfirmOrderVM(@Nullable QhConfirmOrderVM qhConfirmOrderVM);

    @Nullable
    public QhConfirmOrderVM getQhConfirmOrderVM() {
        return mQhConfirmOrderVM;
    }

    /**
     * Uses the process-wide default DataBindingComponent, so any adapters registered there apply.
     * When attachToRoot is true and root is non-null, the footer view is also added to root.
     */
    @NonNull
    public static QhConfirmOrderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QhConfirmOrderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (QhConfirmOrderFooterBinding) DataBindingUtil.<QhConfirmOrderFooterBinding>inflate(inflater, R.layout.qh_confirm_order_footer
            , root, attachToRoot, component);
    }

    @NonNull
    public static QhConfirmOrderFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attaching, so XML layout params are not resolved against
     * a container and the caller must add the returned root view itself.
     */
    @NonNull
    public static QhConfirmOrderFooterBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable DataBindingComponent component) {
        return (QhConfirmOrderFooterBinding) DataBindingUtil.<QhConfirmOrderFooterBinding>inflate(inflater, R.layout.qh_confirm_order_footer
            , null, false, component);
    }

    /**
     * Wraps a view already inflated from qh_confirm_order_footer instead of creating new views.
     * The layout id passed on is what selects this binding class, so the view must come from that
     * layout.
     */
    public static QhConfirmOrderFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QhConfirmOrderFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (QhConfirmOrderFooterBinding)bind(component, view, R.layout.qh_confirm_order_footer);
    }
}
