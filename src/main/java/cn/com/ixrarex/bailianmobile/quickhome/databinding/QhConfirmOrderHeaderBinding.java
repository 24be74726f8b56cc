/*
 * Binds the confirm-order header layout, with its check boxes, text inputs and option rows, to the
 * same QhConfirmOrderVM type the footer binding uses. The abstract class holds a final reference
 * to each id'd view and to the bound model. Instances come from the inflate overloads, which pass
 * R.layout.qh_confirm_order_header to DataBindingUtil, or from bind on a view already inflated
 * from that layout. Overloads without a DataBindingComponent substitute
 * DataBindingUtil.getDefaultComponent(), so every path reaches the four-argument inflate or the
 * two-argument bind. A concrete subclass supplies the views and implements setQhConfirmOrderVM.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

/**
 * Exposes fifty-three views: four CheckBox, three EditText, ten ImageView, five LinearLayout, ten
 * RelativeLayout, seventeen TextView and four plain View. Callers read check state and typed text
 * straight from these fields.
 */
public abstract class QhConfirmOrderHeaderBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbBalance;
    @NonNull
    public final CheckBox cbBlcard;
    @NonNull
    public final CheckBox cbEcp;
    @NonNull
    public final CheckBox cbIntegral;
    @NonNull
    public final EditText etInputIntegral;
    /**
     * Nothing in this class copies text from etUserName or etUserPhone into mQhConfirmOrderVM, so
     * code that needs the entered values reads them from these fields.
     */
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final EditText etUserPhone;
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final ImageView ivArrowCoupon;
    @NonNull
    public final ImageView ivArrowCouponBalcard;
    @NonNull
    public final ImageView ivClearUserName;
    @NonNull
    public final ImageView ivClearUserPhone;
    @NonNull
    public final ImageView ivDeleteResource;
    @NonNull
    public final ImageView ivDeliveryLogistics;
    @NonNull
    public final ImageView ivDeliverySelf;
    @NonNull
    public final ImageView ivSelfDeliveryMap;
    @NonNull
    public final LinearLayout llBlcard;
    @NonNull
    public final LinearLayout llDeliveryLogistics;
    @NonNull
    public final LinearLayout llDeliverySelf;
    /**
     * llSevenTip and tvSpeaker share their names with fields of QhConfirmOrderFooterBinding. Each
     * binding holds views from its own inflated layout, so changing the header's view leaves the
     * footer's copy untouched.
     */
    @NonNull
    public final LinearLayout llSevenTip;
    @NonNull
    public final LinearLayout llySum;
    @NonNull
    public final ImageView orderIconTitler;
    @NonNull
    public final RelativeLayout rlBalance;
    @NonNull
    public final RelativeLayout rlBlcard;
    @NonNull
    public final RelativeLayout rlConpon;
    @NonNull
    public final RelativeLayout rlEcp;
    @NonNull
    public final RelativeLayout rlIntegral;
    @NonNull
    public final RelativeLayout rlPayType;
    @NonNull
    public final RelativeLayout rlResourceSpeaker;
    @NonNull
    public final RelativeLayout rlSelfTime;
    @NonNull
    public final RelativeLayout rlTimelyDelivery;
    @NonNull
    public final RelativeLayout rlUserAddressInfo;
    @NonNull
    public final TextView tvBusinessTip;
    @NonNull
    public final TextView tvCouponName;
    @NonNull
    public final TextView tvDeliveryTime;
    @NonNull
    public final TextView tvEcpTip;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvResourceInfo;
    @NonNull
    public final TextView tvSelfDelivery;
    @NonNull
    public final TextView tvSelfDeliveryStoreAddress;
    @NonNull
    public final TextView tvSelfDeliveryStoreName;
    @NonNull
    public final TextView tvSelfTime;
    @NonNull
    public final TextView tvSelfTimeLabel;
    @NonNull
    public final TextView tvSpeaker;
    @NonNull
    public final TextView tvStoreName;
    @NonNull
    public final TextView tvTotalGoodsNumber;
    @NonNull
    public final TextView tvUserAddress;
    @NonNull
    public final TextView tvUserPhone;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final View vLineBalance;
    @NonNull
    public final View vLineBlcard;
    @NonNull
    public final View vLineEcp;
    @NonNull
    public final View vLineIntegral;
    @Bindable
    protected QhConfirmOrderVM mQhConfirmOrderVM;

    /**
     * Takes the fifty-three views in the same order as the field declarations. Several parameters
     * share a type, so a subclass passing two CheckBox or TextView values out of order would
     * compile and wire the wrong widget; edits here must be mirrored in the caller.
     */
    protected QhConfirmOrderHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbBalance, CheckBox cbBlcard, CheckBox cbEcp, CheckBox cbIntegral, EditText etInputIntegral
        , EditText etUserName, EditText etUserPhone, ImageView ivAddress, ImageView ivArrowCoupon
        , ImageView ivArrowCouponBalcard, ImageView ivClearUserName, ImageView ivClearUserPhone
        , ImageView ivDeleteResource, ImageView ivDeliveryLogistics, ImageView ivDeliverySelf
        , ImageView ivSelfDeliveryMap, LinearLayout llBlcard, LinearLayout llDeliveryLogistics
        , LinearLayout llDeliverySelf, LinearLayout llSevenTip, LinearLayout llySum, ImageView orderIconTitler
        , RelativeLayout rlBalance, RelativeLayout rlBlcard, RelativeLayout rlConpon, RelativeLayout rlEcp
        , RelativeLayout rlIntegral, RelativeLayout rlPayType, RelativeLayout rlResourceSpeaker
        , RelativeLayout rlSelfTime, RelativeLayout rlTimelyDelivery, RelativeLayout rlUserAddressInfo
        , TextView tvBusinessTip, TextView tvCouponName, TextView tvDeliveryTime, TextView tvEcpTip
        , TextView tvPayType, TextView tvResourceInfo, TextView tvSelfDelivery, TextView tvSelfDeliveryStoreAddress
        , TextView tvSelfDeliveryStoreName, TextView tvSelfTime, TextView tvSelfTimeLabel, TextView tvSpeaker
        , TextView tvStoreName, TextView tvTotalGoodsNumber, TextView tvUserAddress, TextView tvUserPhone
        , TextView tvUsername, View vLineBalance, View vLineBlcard, View vLineEcp, View vLineIntegral) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBalance = cbBalance;
        this.cbBlcard = cbBlcard;
        this.cbEcp = cbEcp;
        this.cbIntegral = cbIntegral;
        this.etInputIntegral = etInputIntegral;
        this.etUserName = etUserName;
        this.etUserPhone = etUserPhone;
        this.ivAddress = ivAddress;
        this.ivArrowCoupon = ivArrowCoupon;
        this.ivArrowCouponBalcard = ivArrowCouponBalcard;
        this.ivClearUserName = ivClearUserName;
        this.ivClearUserPhone = ivClearUserPhone;
        this.ivDeleteResource = ivDeleteResource;
        this.ivDeliveryLogistics = ivDeliveryLogistics;
        this.ivDeliverySelf = ivDeliverySelf;
        this.ivSelfDeliveryMap = ivSelfDeliveryMap;
        this.llBlcard = llBlcard;
        this.llDeliveryLogistics = llDeliveryLogistics;
        this.llDeliverySelf = llDeliverySelf;
        this.llSevenTip = llSevenTip;
        this.llySum = llySum;
        this.orderIconTitler = orderIconTitler;
        this.rlBalance = rlBalance;
        this.rlBlcard = rlBlcard;
        this.rlConpon = rlConpon;
        this.rlEcp = rlEcp;
        this.rlIntegral = rlIntegral;
        this.rlPayType = rlPayType;
        this.rlResourceSpeaker = rlResourceSpeaker;
        this.rlSelfTime = rlSelfTime;
        this.rlTimelyDelivery = rlTimelyDelivery;
        this.rlUserAddressInfo = rlUserAddressInfo;
        this.tvBusinessTip = tvBusinessTip;
        this.tvCouponName = tvCouponName;
        this.tvDeliveryTime = tvDeliveryTime;
        this.tvEcpTip = tvEcpTip;
        this.tvPayType = tvPayType;
        this.tvResourceInfo = tvResourceInfo;
        this.tvSelfDelivery = tvSelfDelivery;
        this.tvSelfDeliveryStoreAddress = tvSelfDeliveryStoreAddress;
        this.tvSelfDeliveryStoreName = tvSelfDeliveryStoreName;
        this.tvSelfTime = tvSelfTime;
        this.tvSelfTimeLabel = tvSelfTimeLabel;
        this.tvSpeaker = tvSpeaker;
        this.tvStoreName = tvStoreName;
        this.tvTotalGoodsNumber = tvTotalGoodsNumber;
        this.tvUserAddress = tvUserAddress;
        this.tvUserPhone = tvUserPhone;
        this.tvUsername = tvUsername;
        this.vLineBalance = vLineBalance;
        this.vLineBlcard = vLineBlcard;
        this.vLineEcp = vLineEcp;
        this.vLineIntegral = vLineIntegral;
    }

    /**
     * Only declared here. The subclass decides how a new model, or null as the annotation allows,
     * reaches the views.
     */
    public abstract void setQhConfirmOrderVM(@Nullable QhConfirmOrderVM qhConfirmOrderVM);

    @Nullable
    public QhConfirmOrderVM getQhConfirmOrderVM() {
        return mQhConfirmOrderVM;
    }

    /**
     * Delegates with the default component. When attachToRoot is true and root is non-null, the
     * header view is added to root.
     */
    @NonNull
    public static QhConfirmOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QhConfirmOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (QhConfirmOrderHeaderBinding) DataBindingUtil.<QhConfirmOrderHeaderBinding>inflate(inflater, R.layout.qh_confirm_order_header
            , root, attachToRoot, component);
    }

    @NonNull
    public static QhConfirmOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent with attachToRoot false, so the returned root is detached and its XML
     * layout params are not resolved against any container. The caller must add it to a parent.
     */
    @NonNull
    public static QhConfirmOrderHeaderBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable DataBindingComponent component) {
        return (QhConfirmOrderHeaderBinding) DataBindingUtil.<QhConfirmOrderHeaderBinding>inflate(inflater, R.layout.qh_confirm_order_header
            , null, false, component);
    }

    /**
     * Creates no new views; it wraps an existing qh_confirm_order_header root using the default
     * component.
     */
    public static QhConfirmOrderHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the layout id to ViewDataBinding.bind, which picks the binding class registered for
     * that layout, so the view must have been inflated from qh_confirm_order_header.
     */
    public static QhConfirmOrderHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (QhConfirmOrderHeaderBinding)bind(component, view, R.layout.qh_confirm_order_header);
    }
}
