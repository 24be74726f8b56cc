/*
 * Keeps one list item's TextView tvSpecName in step with a YkNotesPropsDetailValue. When its
 * select flag is true, the view gets the checked background, the colorQhTitle colour and the
 * qh_text_size_14 size. Otherwise it gets the unchecked background, colorSix3 and qh_text_size_13.
 * setPropsValue and change notices from the bound value only set bits in mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits and
 * applies all three attributes together.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkNotesPropsDetailValue;

public class YkDialogSkuChildItemBindingImpl extends YkDialogSkuChildItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both stay null because the layout includes no other layouts and looks up no extra views
        // by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public YkDialogSkuChildItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two views of this layout: the root LinearLayout at index 0 and
        // the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private YkDialogSkuChildItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only propsValue is observed, in slot 0, the
        // slot used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSpecName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass styles the view even if no value is ever set.
        // With a null value, select counts as false and the unchecked look is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 on its own already makes executeBindings
            // recompute every attribute.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false. A value of a type other than
        // YkNotesPropsDetailValue fails the cast with ClassCastException.
        if (BR.propsValue == variableId) {
            setPropsValue((YkNotesPropsDetailValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPropsValue(@Nullable YkNotesPropsDetailValue PropsValue) {
        // Moves the slot-0 observer from the previous value to this one, so only the current
        // value's changes reach onFieldChange. A null value just drops the observer.
        updateRegistration(0, PropsValue);
        this.mPropsValue = PropsValue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.propsValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePropsValue((YkNotesPropsDetailValue) object, fieldId);
        }
        return false;
    }

    private boolean onChangePropsValue(YkNotesPropsDetailValue PropsValue, int fieldId) {
        // A whole-object notice sets 0x1 and a select change sets 0x2. Any other property returns
        // false and causes no rebind, since nothing here reads it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.select) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and asks for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean propsValueSelect = false;
        int bindingTask = 0;
        android.graphics.drawable.Drawable androidDrawableTvSpecNameTvSpecNameIos = null;
        float regForTvSpecNameTvSpecNameRegularTvSpecNameIos = 0;

        YkNotesPropsDetailValue propsValue = mPropsValue;

        // 0x7 covers the value, its select property and invalidateAll. All three attributes depend
        // only on select, so any one of these bits recomputes everything.
        if ((dirtyFlags & 0x7L) != 0) {


            if (propsValue != null) {
                // read propsValue.select
                propsValueSelect = propsValue.isSelect();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (propsValueSelect) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                // read tvSpecName.getResources()
                regForTvSpecNameTvSpecNameRegularTvSpecNameIos = propsValueSelect ? tvSpecName.getResources().getDimension(R.dimen.qh_text_size_14) : tvSpecName.getResources().getDimension(R.dimen.qh_text_size_13);
            }

            int tvSpecNameTvSpecNameCheckedTvSpecNameUncheckTesTvSpecNameIos = 0;
            if ((dirtyFlags & 0x7L) != 0) {
                tvSpecNameTvSpecNameCheckedTvSpecNameUncheckTesTvSpecNameIos = propsValueSelect ? getColorFromResource(tvSpecName, R.color.colorQhTitle) : getColorFromResource(tvSpecName, R.color.colorSix3);
            }

            {
                if ((dirtyFlags & 0x7L) != 0) {
                    androidDrawableTvSpecNameTvSpecNameIos = propsValueSelect ? getDrawableFromResource(tvSpecName, R.drawable.yk_bg_sku_checked) : getDrawableFromResource(tvSpecName, R.drawable.yk_bg_sku_unchecked);
                }
            }
            // bindingTask carries the colour out of this block. It stays 0 only when the block is
            // skipped, and in that case the apply step below is skipped too.
            bindingTask = tvSpecNameTvSpecNameCheckedTvSpecNameUncheckTesTvSpecNameIos;
        }
        // Background, colour and size are applied under the same mask, so the view never shows a
        // mix of checked and unchecked styling.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSpecName, androidDrawableTvSpecNameTvSpecNameIos);
            this.tvSpecName.setTextColor(bindingTask);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSpecName, regForTvSpecNameTvSpecNameRegularTvSpecNameIos);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propsValue
        flag 1 (0x2L): propsValue.select
        flag 2 (0x4L): null
        flags 3-8 (0x8L-0x100L): branches of propsValue.select for background, text color and text size
    flag mapping end*/
}
