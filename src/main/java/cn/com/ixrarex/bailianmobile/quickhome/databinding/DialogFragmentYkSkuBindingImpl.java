/*
 * Fills DialogFragmentYkSkuBinding from the inflated SKU dialog layout. It maps twelve view ids to
 * slots 1 to 12 and hands those views to the base constructor. The root RelativeLayout sits in
 * slot 0. There are no variables, so binding only clears the single dirty flag set at
 * construction.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class DialogFragmentYkSkuBindingImpl extends DialogFragmentYkSkuBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the views in the layout; slot 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.lly_content, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.sdv_goods, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_selected, 6);
        sViewsWithIds.put(R.id.rv_specs, 7);
        sViewsWithIds.put(R.id.number_cut, 8);
        sViewsWithIds.put(R.id.number_edit, 9);
        sViewsWithIds.put(R.id.number_add, 10);
        sViewsWithIds.put(R.id.tv_money, 11);
        sViewsWithIds.put(R.id.btn_add_cart, 12);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFragmentYkSkuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogFragmentYkSkuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. For example,
        // btnAddCart is passed first from slot 12, and llyContent third from slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (EditText) bindings[9]
                , (RecyclerView) bindings[7]
                , (SimpleDraweeView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // The root must be a RelativeLayout, or this cast fails.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so setVariable reports every id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
}
