/*
 * Base type for the SKU dialog's binding, holding direct references to its views. The generated
 * subclass locates the views and passes them in through the constructor. The static inflate and
 * bind methods go through DataBindingUtil with this layout id, and that is how callers get an
 * instance.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for dialog_fragment_yk_sku (the SKU dialog): one final field per view with an id, no variables.
 */
public abstract class DialogFragmentYkSkuBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and is non-null for a layout that contains the
     * matching id.
     */
    @NonNull
    public final TextView btnAddCart;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final LinearLayout llyContent;
    @NonNull
    public final TextView numberAdd;
    @NonNull
    public final TextView numberCut;
    @NonNull
    public final EditText numberEdit;
    @NonNull
    public final RecyclerView rvSpecs;
    @NonNull
    public final SimpleDraweeView sdvGoods;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSelected;

    /**
     * The subclass supplies the views and the local field count; this constructor only stores
     * them.
     */
    protected DialogFragmentYkSkuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        TextView btnAddCart, ImageView imgClose, LinearLayout llyContent, TextView numberAdd, TextView numberCut,
        EditText numberEdit, RecyclerView rvSpecs, SimpleDraweeView sdvGoods, TextView tvMoney, TextView tvName,
        TextView tvPrice, TextView tvSelected) {
        super(bindingComponent, root, localFieldCount);
        this.btnAddCart = btnAddCart;
        this.imgClose = imgClose;
        this.llyContent = llyContent;
        this.numberAdd = numberAdd;
        this.numberCut = numberCut;
        this.numberEdit = numberEdit;
        this.rvSpecs = rvSpecs;
        this.sdvGoods = sdvGoods;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSelected = tvSelected;
    }

    @NonNull
    public static DialogFragmentYkSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates dialog_fragment_yk_sku and returns its binding. When attachToRoot is true, the
        // layout is added to root.
        return DataBindingUtil.<DialogFragmentYkSkuBinding>inflate(inflater, R.layout.dialog_fragment_yk_sku, root, attachToRoot);
    }

    public static DialogFragmentYkSkuBinding bind(@NonNull View view) {
        // Uses the default binding component; the view is expected to be the root of
        // dialog_fragment_yk_sku.
        return (DialogFragmentYkSkuBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_fragment_yk_sku);
    }
}
