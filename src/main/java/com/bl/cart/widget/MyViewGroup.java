/*
 * A RelativeLayout that, while blockTouch is set, swallows every touch before its children see it
 * and reports each swallowed event to a CanTouchLister.
 */
package com.bl.cart.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that can swallow all touches: blockTouch == true means touches are blocked.
 */
public class MyViewGroup extends RelativeLayout {

    private boolean blockTouch = false;
    private CanTouchLister lister;


    public MyViewGroup(Context context) {
        super(context);
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event of a blocked gesture (DOWN, each MOVE, UP) calls onCanNotTouch once.
        // Returning true keeps the whole gesture here, so children never get it.
        if(blockTouch){
            if(lister!=null) {
                lister.onCanNotTouch();
            }
            return true;
        }else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public boolean isBlockTouch() {
        return blockTouch;
    }

    public void setLister(CanTouchLister lister) {
        this.lister = lister;
    }

    public void setBlockTouch(boolean blockTouch) {
        this.blockTouch = blockTouch;
    }

    public interface CanTouchLister{
        void onCanNotTouch();

    }


}
