// Stand-in for the com.uis widget libraries (groupadapter, adsorbent, stretch, looperlayout, stackview), not served
// by any registry: only the members the project calls, written from its callers.
package com.uis.adsorbent;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * An inner list inside the last row of a ParentRecyclerView.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        super(context);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
