/*
 * Concrete binding for activity_partner: it maps the inflated view tree into a slot array, hands
 * the slots to the parent's fields and coordinates seven nested bindings. No variables are bound
 * here, so its work is bookkeeping. A 64-bit dirty mask records which include changed, and
 * invalidateAll and setLifecycleOwner fan out to every include. hasPendingBindings asks this mask
 * and then each include, and executeBindings clears the mask and runs each include's own bindings.
 * The constructor ends with setRootTag and invalidateAll, so bind can find this instance and the
 * first pass covers everything.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrarex.yike.partner.BR;
import com.ixrarex.yike.partner.R;

public class ActivityPartnerBindingImpl extends ActivityPartnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the slot count that mapBindings uses below. Slots 0 to 2 are the tagged
        // LinearLayouts, 3 to 9 are the includes, and 10 to 23 are views that have only an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Each setIncludes call names, for one container slot, the includes it holds, the slots
        // they land in and their layouts. For example, slot 0 holds partner_title, which lands in
        // bindings[3] and so becomes titleView.
        sIncludes.setIncludes(0, 
            new String[] {"partner_title"},
            new int[] {3},
            new int[] {R.layout.partner_title});
        // Slot 1 holds two partner_activite_more includes. Slot 8 becomes todayPushGoods and slot
        // 9 becomes hotActiviteView, so swapping these indices would swap the two fields.
        sIncludes.setIncludes(1, 
            new String[] {"partner_amount", "partner_task", "partner_activite_more", "partner_activite_more"},
            new int[] {4, 7, 8, 9},
            new int[] {R.layout.partner_amount,
                R.layout.partner_task, R.layout.partner_activite_more, R.layout.partner_activite_more});
        // Slot 2 holds two partner_ranking_detail includes: slot 5 goes to salesView and slot 6 to
        // pullNewView.
        sIncludes.setIncludes(2, 
            new String[] {"partner_ranking_detail", "partner_ranking_detail"},
            new int[] {5, 6},
            new int[] {R.layout.partner_ranking_detail, R.layout.partner_ranking_detail});
        // This maps resource ids to slots for views that have an id but no binding expression. The
        // slot decides which constructor argument receives the view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.income_integral, 12);
        sViewsWithIds.put(R.id.income, 13);
        sViewsWithIds.put(R.id.message, 14);
        sViewsWithIds.put(R.id.ranking_layout, 15);
        sViewsWithIds.put(R.id.ranking_title, 16);
        sViewsWithIds.put(R.id.more_ranking, 17);
        sViewsWithIds.put(R.id.task_indicator_layout, 18);
        sViewsWithIds.put(R.id.layout_push_goods, 19);
        sViewsWithIds.put(R.id.view_pager, 20);
        sViewsWithIds.put(R.id.layout_recommend_goods_indicator, 21);
        sViewsWithIds.put(R.id.mHotRecyclerView, 22);
        sViewsWithIds.put(R.id.mStoreRecyclerView, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityPartnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 24 entries. Plain slots hold views
        // and include slots hold nested bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPartnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of locally observed fields and matches include flags 0 to 6 in the dirty
        // mask. Arguments follow the parent constructor's order, not slot order, which is why
        // bindings[9] comes first as hotActiviteView.
        super(bindingComponent, root, 7
            , (com.ixrarex.yike.partner.databinding.PartnerActiviteMoreBinding) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (com.ixrarex.yike.partner.widget.MarqueeView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.ixrarex.yike.partner.databinding.PartnerRankingDetailBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.ixrarex.yike.partner.databinding.PartnerAmountBinding) bindings[4]
            , (com.ixrarex.yike.partner.databinding.PartnerRankingDetailBinding) bindings[5]
            , (android.support.v4.widget.NestedScrollView) bindings[11]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ixrarex.yike.partner.databinding.PartnerTaskBinding) bindings[7]
            , (com.ixrarex.yike.partner.databinding.PartnerTitleBinding) bindings[3]
            , (com.ixrarex.yike.partner.databinding.PartnerActiviteMoreBinding) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag was needed only for mapBindings to find this container, so it is cleared.
        // The three containers are kept as private fields because the parent exposes no field for
        // them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // This stores this binding on the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // This schedules the first full pass. It runs after the field initialiser, so mDirtyFlags
        // becomes 0x80 before anything reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only flag 7, the flag with no field, is set, and it replaces any include flags instead
        // of merging with them. Each include is then invalidated on its own, and requestRebind is
        // issued once after all of them.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        titleView.invalidateAll();
        resultView.invalidateAll();
        salesView.invalidateAll();
        pullNewView.invalidateAll();
        taskView.invalidateAll();
        todayPushGoods.invalidateAll();
        hotActiviteView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is checked first and then each include in turn, returning at the first that has
        // work. The result is false only when all eight sources are idle.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        if (resultView.hasPendingBindings()) {
            return true;
        }
        if (salesView.hasPendingBindings()) {
            return true;
        }
        if (pullNewView.hasPendingBindings()) {
            return true;
        }
        if (taskView.hasPendingBindings()) {
            return true;
        }
        if (todayPushGoods.hasPendingBindings()) {
            return true;
        }
        if (hotActiviteView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is pushed down to every include, so observation inside each include follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
        resultView.setLifecycleOwner(lifecycleOwner);
        salesView.setLifecycleOwner(lifecycleOwner);
        pullNewView.setLifecycleOwner(lifecycleOwner);
        taskView.setLifecycleOwner(lifecycleOwner);
        todayPushGoods.setLifecycleOwner(lifecycleOwner);
        hotActiviteView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which include reported a change, and ids 0 to 6 follow the flag
        // mapping at the bottom. Any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((com.ixrarex.yike.partner.databinding.PartnerTitleBinding) object, fieldId);
            case 1 :
                return onChangeResultView((com.ixrarex.yike.partner.databinding.PartnerAmountBinding) object, fieldId);
            case 2 :
                return onChangeTodayPushGoods((com.ixrarex.yike.partner.databinding.PartnerActiviteMoreBinding) object, fieldId);
            case 3 :
                return onChangeHotActiviteView((com.ixrarex.yike.partner.databinding.PartnerActiviteMoreBinding) object, fieldId);
            case 4 :
                return onChangePullNewView((com.ixrarex.yike.partner.databinding.PartnerRankingDetailBinding) object, fieldId);
            case 5 :
                return onChangeSalesView((com.ixrarex.yike.partner.databinding.PartnerRankingDetailBinding) object, fieldId);
            case 6 :
                return onChangeTaskView((com.ixrarex.yike.partner.databinding.PartnerTaskBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(com.ixrarex.yike.partner.databinding.PartnerTitleBinding TitleView, int fieldId) {
        // Only a whole-binding change (BR._all) sets a bit, and any narrower field id returns
        // false. Returning true lets the base class request a rebind. The other handlers work the
        // same way with their own bit: salesView sets 0x20, so after titleView and salesView
        // report, the mask holds at least 0x21.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeResultView(com.ixrarex.yike.partner.databinding.PartnerAmountBinding ResultView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeTodayPushGoods(com.ixrarex.yike.partner.databinding.PartnerActiviteMoreBinding TodayPushGoods, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeHotActiviteView(com.ixrarex.yike.partner.databinding.PartnerActiviteMoreBinding HotActiviteView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangePullNewView(com.ixrarex.yike.partner.databinding.PartnerRankingDetailBinding PullNewView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeSalesView(com.ixrarex.yike.partner.databinding.PartnerRankingDetailBinding SalesView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeTaskView(com.ixrarex.yike.partner.databinding.PartnerTaskBinding TaskView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during the pass
        // sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Includes run in this fixed order, and each call executes that include's pending bindings
        // no matter which bit was set.
        executeBindingsOn(titleView);
        executeBindingsOn(resultView);
        executeBindingsOn(salesView);
        executeBindingsOn(pullNewView);
        executeBindingsOn(taskView);
        executeBindingsOn(todayPushGoods);
        executeBindingsOn(hotActiviteView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): resultView
        flag 2 (0x4L): todayPushGoods
        flag 3 (0x8L): hotActiviteView
        flag 4 (0x10L): pullNewView
        flag 5 (0x20L): salesView
        flag 6 (0x40L): taskView
        flag 7 (0x80L): null
    flag mapping end*/
}
