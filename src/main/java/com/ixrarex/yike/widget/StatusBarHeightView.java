/*
 * A spacer View whose height always equals the platform's status_bar_height dimension. That
 * dimension is looked up by name on each measure, while the width follows the normal measure spec.
 * It has only the XML constructor.
 */
package com.ixrarex.yike.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度等于状态栏高度的占位 View（状态栏透明时垫在标题栏上方）
 */
public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the name is not found. The height then stays 0 and the view
        // takes no vertical space.
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
