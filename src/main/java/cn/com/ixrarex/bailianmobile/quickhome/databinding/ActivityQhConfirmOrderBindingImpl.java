/*
 * Connects the order-confirmation view tree to the fields of ActivityQhConfirmOrderBinding,
 * including a nested binding for the included prompt layout, and keeps both bindings in step.
 * Nineteen slots are filled in one pass: slot 0 is the root layout, slot 1 the included prompt
 * binding, and slots 2 to 18 the views listed by id. Invalidation, pending checks, the lifecycle
 * owner and binding passes are each forwarded to the nested binding. A change reported by the
 * nested binding sets bit 0x1 of the shared dirty flag so this binding rebinds.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

public class ActivityQhConfirmOrderBindingImpl extends ActivityQhConfirmOrderBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 19 slots. setIncludes records that the root, slot
        // 0, holds the qh_order_confirm_prompt include, whose binding goes into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"qh_order_confirm_prompt"},
            new int[] {1},
            new int[] {cn.com.ixrarex.bailianmobile.quickhome.R.layout.qh_order_confirm_prompt});
        // Id slots start at 2 because slots 0 and 1 are taken by the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.fl_bottom, 5);
        sViewsWithIds.put(R.id.ll_bottom, 6);
        sViewsWithIds.put(R.id.tv_order_total, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
        sViewsWithIds.put(R.id.ll_limit_weight, 9);
        sViewsWithIds.put(R.id.tv_limit_weight_tip, 10);
        sViewsWithIds.put(R.id.tv_look_delivery_rules, 11);
        sViewsWithIds.put(R.id.tv_back_cart, 12);
        sViewsWithIds.put(R.id.rl_order_prompt, 13);
        sViewsWithIds.put(R.id.iv_exclamation_mark, 14);
        sViewsWithIds.put(R.id.tv_order_prompt_name, 15);
        sViewsWithIds.put(R.id.iv_prompt_up, 16);
        sViewsWithIds.put(R.id.tv_order_prompt, 17);
        sViewsWithIds.put(R.id.recyclerview, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityQhConfirmOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityQhConfirmOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0, which onFieldChange maps to the
        // prompt binding.
        super(bindingComponent, root, 1
            , (cn.com.ixrarex.bailianmobile.quickhome.databinding.QhOrderConfirmPromptBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag once mapping is done; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and is kept apart from bit 0x1, which the
                // prompt binding's change handler sets.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding as well, so both rebind together.
        confirmOrderPrompts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this binding or the prompt binding still has dirty state.
        if (confirmOrderPrompts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a QhConfirmOrderVM throws
        // ClassCastException at the cast.
        if (BR.confirmOrderVM == variableId) {
            setConfirmOrderVM((QhConfirmOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmOrderVM(@Nullable QhConfirmOrderVM ConfirmOrderVM) {
        // Only stores the model; no dirty bit is set and no rebind is requested here.
        this.mConfirmOrderVM = ConfirmOrderVM;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        confirmOrderPrompts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmOrderPrompts((cn.com.ixrarex.bailianmobile.quickhome.databinding.QhOrderConfirmPromptBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmOrderPrompts(cn.com.ixrarex.bailianmobile.quickhome.databinding.QhOrderConfirmPromptBinding ConfirmOrderPrompts, int fieldId) {
        // BR._all means the whole prompt binding changed. Returning true tells the parent to
        // schedule a rebind; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so bits set during this pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the prompt binding's pending bindings as part of this pass.
        executeBindingsOn(confirmOrderPrompts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
