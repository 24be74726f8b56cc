// Stand-in for the com.uis widget libraries (groupadapter, adsorbent, stretch, looperlayout, stackview), not served
// by any registry: only the members the project calls, written from its callers.
package com.uis.adsorbent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The outer list of a page whose last row holds ChildRecyclerViews.
 */
public class ParentRecyclerView extends RecyclerView {

    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
