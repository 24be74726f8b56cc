/*
 * Restyles a tab bar from the selected tab index. The selected tab's icon gets its checked
 * drawable and its label one color, and the other tabs get unchecked drawables and another color.
 * setSelectItem, or setVariable with BR.selectItem, stores the index, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags under the instance lock. When either bit is set, it recomputes all four icons and labels
 * together.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;

public class NavigationTabbarBindingImpl extends NavigationTabbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 9 to 14 hold views found by id; slots 0 to 8 hold views found by their binding
        // tags, and the constructor clears each of those tags.
        sViewsWithIds.put(R.id.lly_home, 9);
        sViewsWithIds.put(R.id.lly_supermarket, 10);
        sViewsWithIds.put(R.id.lly_shoppingcart, 11);
        sViewsWithIds.put(R.id.tv_cart_num, 12);
        sViewsWithIds.put(R.id.lly_mine, 13);
        sViewsWithIds.put(R.id.tv_qrcode, 14);
    }
    /**
     * The frame at slot 0 and the icons at slots 1, 3 and 7 have no public field, so they are kept
     * here; slots 1, 3 and 7 receive the home, category and order icons.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView7;

    public NavigationTabbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 to 8 for tagged views and 9 to 14 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NavigationTabbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Each setTag(null) clears the tag mapBindings used to locate that view.
        this.ivCart.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvHome.setTag(null);
        this.tvMine.setTag(null);
        this.tvShoppingcart.setTag(null);
        this.tvSupermarket.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the tabs are styled, with tab 0 highlighted, before any
        // selection is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, the invalidate-all bit; it is kept
                // apart from 0x1, and both fall under the 0x3 mask in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selectItem == variableId) {
            // A non-Integer value for this id throws ClassCastException; null passes through and
            // later counts as 0.
            setSelectItem((Integer) variable);
        }
        else {
            // Unknown ids are reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectItem(@Nullable Integer SelectItem) {
        this.mSelectItem = SelectItem;
        synchronized(this) {
            // |= keeps a pending invalidate bit as well.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change at once, but the views change only when executeBindings
        // runs.
        notifyPropertyChanged(BR.selectItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Highlights the icon and label of the selected tab (0 home, 1 category, 2 basket, 3 order).
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setSelectItem during the pass sets a new
            // bit and triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer SelectItem = mSelectItem;
        Drawable cartBackground = null;
        Drawable homeBackground = null;
        Drawable categoryBackground = null;
        Drawable orderBackground = null;
        int homeColor = 0;
        int mineColor = 0;
        int shoppingcartColor = 0;
        int supermarketColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null selection into 0, so null highlights the same tab as 0; a
            // value outside 0 to 3, such as 5, leaves every tab unchecked.
            int selectItem = ViewDataBinding.safeUnbox(SelectItem);
            boolean selectItem1 = selectItem == 1;
            boolean selectItem0 = selectItem == 0;
            boolean selectItem3 = selectItem == 3;
            boolean selectItem2 = selectItem == 2;
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectItem1) {
                    dirtyFlags |= 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectItem0) {
                    dirtyFlags |= 0x20L | 0x2000L;
                } else {
                    dirtyFlags |= 0x10L | 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectItem3) {
                    dirtyFlags |= 0x8L | 0x20000L;
                } else {
                    dirtyFlags |= 0x4L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectItem2) {
                    dirtyFlags |= 0x80L | 0x8000L;
                } else {
                    dirtyFlags |= 0x40L | 0x4000L;
                }
            }
            // Example: with selectItem 2, only ivCart gets icon_qh_basket_checked and only
            // tvShoppingcart gets colorSix1; the other three icons take their unchecked drawables
            // and their labels colorSix9.
            supermarketColor = getColorFromResource(this.tvSupermarket, selectItem1 ? R.color.colorSix1 : R.color.colorSix9);
            // Tab 1 pairs the category icon in slot 3 with the tvSupermarket label; both must test
            // the same comparison to stay in step.
            categoryBackground = getDrawableFromResource(this.mboundView3, selectItem1 ? R.drawable.icon_qh_category_checked : R.drawable.icon_qh_category_unchecked);
            homeBackground = getDrawableFromResource(this.mboundView1, selectItem0 ? R.drawable.icon_qh_home_checked : R.drawable.icon_qh_home_unchecked);
            homeColor = getColorFromResource(this.tvHome, selectItem0 ? R.color.colorSix1 : R.color.colorSix9);
            // Tab 3 pairs the order icon in slot 7 with the tvMine label.
            orderBackground = getDrawableFromResource(this.mboundView7, selectItem3 ? R.drawable.icon_qh_order_checked : R.drawable.icon_qh_order_unchecked);
            mineColor = getColorFromResource(this.tvMine, selectItem3 ? R.color.colorSix1 : R.color.colorSix9);
            cartBackground = getDrawableFromResource(this.ivCart, selectItem2 ? R.drawable.icon_qh_basket_checked : R.drawable.icon_qh_basket_unchecked);
            shoppingcartColor = getColorFromResource(this.tvShoppingcart, selectItem2 ? R.color.colorSix1 : R.color.colorSix9);
        }
        // Views are written only here, after every value is resolved, and only when bit 0x1 or 0x2
        // was set; otherwise the pass leaves them unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // Icons are swapped by setting each view's background, so each drawable is stretched
            // to that view's bounds.
            ViewBindingAdapter.setBackground(this.ivCart, cartBackground);
            ViewBindingAdapter.setBackground(this.mboundView1, homeBackground);
            ViewBindingAdapter.setBackground(this.mboundView3, categoryBackground);
            ViewBindingAdapter.setBackground(this.mboundView7, orderBackground);
            this.tvHome.setTextColor(homeColor);
            this.tvMine.setTextColor(mineColor);
            this.tvShoppingcart.setTextColor(shoppingcartColor);
            this.tvSupermarket.setTextColor(supermarketColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
