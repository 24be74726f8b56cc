/*
 * Abstract holder for the order-state layout. The Impl subclass finds the four FrameLayouts and
 * three count TextViews by id and passes them to the constructor, which stores them as public
 * final fields that callers read and update directly. localFieldCount goes to ViewDataBinding
 * unchanged; the Impl passes 0.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Binding of layout mine_order_state: a field for each view with an id and for each included layout.
 */
public abstract class MineOrderStateBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor, so callers reach the views through these fields
     * instead of calling findViewById.
     */
    public final FrameLayout flyOrder;
    public final FrameLayout flyWaitE;
    public final FrameLayout flyWaitP;
    public final FrameLayout flyWaitR;
    public final TextView tvWaitENum;
    public final TextView tvWaitPNum;
    public final TextView tvWaitRNum;

    protected MineOrderStateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout flyOrder
            , FrameLayout flyWaitE
            , FrameLayout flyWaitP
            , FrameLayout flyWaitR
            , TextView tvWaitENum
            , TextView tvWaitPNum
            , TextView tvWaitRNum) {
        super(bindingComponent, root, localFieldCount);
        this.flyOrder = flyOrder;
        this.flyWaitE = flyWaitE;
        this.flyWaitP = flyWaitP;
        this.flyWaitR = flyWaitR;
        this.tvWaitENum = tvWaitENum;
        this.tvWaitPNum = tvWaitPNum;
        this.tvWaitRNum = tvWaitRNum;
    }
}
