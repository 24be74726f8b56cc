/*
 * Drives the confirm-prompt binding by keeping a bit mask, mDirtyFlags, of what needs refreshing,
 * and shows or hides vTransparent from confirmOrderVM.showPrompt on each binding pass. Setting a
 * new view model, or a change reported by the registered showPrompt observable, sets a bit and
 * requests a rebind. executeBindings then takes the mask under the lock, reads the view model,
 * moves its observable listener to the current showPrompt and applies the visibility. Bit 0x1
 * marks a showPrompt change, 0x2 a new view model and 0x4 a full invalidation.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

public class QhOrderConfirmPromptBindingImpl extends QhOrderConfirmPromptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slots in the array returned by mapBindings. Slot 0 is the root, which
        // needs no entry here and becomes vTransparent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_content, 1);
        sViewsWithIds.put(R.id.tv_prompt_hint, 2);
        sViewsWithIds.put(R.id.rg_prompts, 3);
        sViewsWithIds.put(R.id.rb_prompt_one, 4);
        sViewsWithIds.put(R.id.v_line_01, 5);
        sViewsWithIds.put(R.id.rb_prompt_two, 6);
    }

    public QhOrderConfirmPromptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root in slot 0 plus the six views listed at slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QhOrderConfirmPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single showPrompt registration in
        // slot 0 made by executeBindings.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            , (RelativeLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag stores this binding against the root view.
        this.vTransparent.setTag(null);
        setRootTag(root);
        // Forces a first pass even before any view model is set; with none, showPrompt reads as
        // false and vTransparent is hidden with GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask; 0x4 on its own is enough because
                // executeBindings tests for any of the 0x7 bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a pass has been requested and has not yet cleared the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the confirmOrderVM variable id is accepted; for any other id nothing is stored and
        // false is returned.
        if (BR.confirmOrderVM == variableId) {
            setConfirmOrderVM((QhConfirmOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfirmOrderVM(@Nullable QhConfirmOrderVM ConfirmOrderVM) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit always
        // sees the new view model.
        this.mConfirmOrderVM = ConfirmOrderVM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.confirmOrderVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the view model's showPrompt; changes
                // on any other slot are ignored.
                return onChangeConfirmOrderVMShowPrompt((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmOrderVMShowPrompt(ObservableBoolean ConfirmOrderVMShowPrompt, int fieldId) {
        // Only a BR._all notification marks showPrompt dirty; any other field id returns false and
        // no rebind follows.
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
        synchronized(this) {
            // Copying and clearing under the same lock used by the setters means a change arriving
            // during this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QhConfirmOrderVM confirmOrderVM = mConfirmOrderVM;
        ObservableBoolean confirmOrderVMShowPrompt = null;
        int confirmOrderVMShowPromptVTransparentAndroidViewVISIBLEViewGONE = 0;
        boolean confirmOrderVMShowPromptGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (confirmOrderVM != null) {
                    // read confirmOrderVM.showPrompt
                    confirmOrderVMShowPrompt = confirmOrderVM.showPrompt;
                }
                // Moves the slot 0 listener to the current showPrompt; when the view model or its
                // showPrompt is null the slot ends up observing nothing.
                updateRegistration(0, confirmOrderVMShowPrompt);


                if (confirmOrderVMShowPrompt != null) {
                    // read confirmOrderVM.showPrompt.get()
                    confirmOrderVMShowPromptGet = confirmOrderVMShowPrompt.get();
                }
            // Records the chosen visibility branch in the local copy of the mask: 0x10 when the
            // prompt is shown and 0x8 when it is hidden.
            if((dirtyFlags & 0x7L) != 0) {
                if(confirmOrderVMShowPromptGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read confirmOrderVM.showPrompt.get() ? View.VISIBLE : View.GONE
                confirmOrderVMShowPromptVTransparentAndroidViewVISIBLEViewGONE = ((confirmOrderVMShowPromptGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a view model whose showPrompt holds true gives View.VISIBLE; a false value,
            // a null showPrompt or a null view model gives View.GONE.
            this.vTransparent.setVisibility(confirmOrderVMShowPromptVTransparentAndroidViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmOrderVM.showPrompt
        flag 1 (0x2L): confirmOrderVM
        flag 2 (0x4L): null
        flag 3 (0x8L): confirmOrderVM.showPrompt.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): confirmOrderVM.showPrompt.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
