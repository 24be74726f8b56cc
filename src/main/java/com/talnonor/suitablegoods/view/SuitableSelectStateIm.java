/*
 * An image view that tracks one boolean and shows it either as the selected drawable state or as a
 * 180-degree arrow rotation.
 */
package com.talnonor.suitablegoods.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 带选中状态的图标：勾选（selected）或展开箭头（展开时转向上）
 */
public class SuitableSelectStateIm extends AppCompatImageView {

    /**
     * One flag backs both uses, so the toggle methods flip whatever was last set by either setter.
     */
    private boolean mSelectState;

    public SuitableSelectStateIm(Context context) {
        super(context);
    }

    public SuitableSelectStateIm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectState(boolean state) {
        mSelectState = state;
        setSelected(state);
    }

    public void changeSelectState() {
        setSelectState(!mSelectState);
    }

    /**
     * 箭头：true 为展开（向上），false 为收起（向下）
     */
    public void setImagViewAnimationData(boolean open) {
        mSelectState = open;
        // The rotation animates over 200 ms. A new call during the animation starts from the
        // current angle.
        animate().rotation(open ? 180 : 0).setDuration(200).start();
    }

    public void changeAnimation() {
        setImagViewAnimationData(!mSelectState);
    }
}
