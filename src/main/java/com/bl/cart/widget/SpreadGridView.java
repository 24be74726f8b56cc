/*
 * A GridView that measures itself to the full height of all its rows instead of scrolling
 * internally. Only onMeasure differs from GridView.
 */
package com.bl.cart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class SpreadGridView extends GridView {
	
	public SpreadGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SpreadGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpreadGridView(Context context) {
		super(context);
	}

	// 展开全部行，不在内部滚动
	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by two keeps the size within the bits a MeasureSpec has for size, leaving
		// the top two bits for the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE 
        					>> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
