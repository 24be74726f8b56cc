/*
 * A text view that keeps a boolean in step with its selected state, so callers can read it back
 * through getSelectState.
 */
package com.talnonor.suitablegoods.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带选中状态的文字：选中时为 selected（文字颜色由布局的 selector 决定）
 */
public class SuitableSelectStateTv extends AppCompatTextView {

    private boolean mSelectState;

    public SuitableSelectStateTv(Context context) {
        super(context);
    }

    public SuitableSelectStateTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getSelectState() {
        return mSelectState;
    }

    /**
     * 展开 / 收起
     */
    public void setTextViewState(boolean state) {
        // Only an alias of setSelectStateText; it runs no animation.
        setSelectStateText(state);
    }

    public void setSelectStateText(boolean state) {
        mSelectState = state;
        setSelected(state);
    }

    public void changeSelectStateText() {
        // Toggles from the stored flag, so a setSelected call made directly on the view is not
        // seen here.
        setSelectStateText(!mSelectState);
    }
}
