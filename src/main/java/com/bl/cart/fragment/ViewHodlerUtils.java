/*
 * Package-private helpers that find a child view by id and cast it. An id that is not found gives
 * null, and a view of another type throws ClassCastException at the cast.
 */
package com.bl.cart.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 按 id 查找推荐区域的子视图
 */
class ViewHodlerUtils {

    static LinearLayout findLinearLayout(View view, int id) {
        return (LinearLayout) view.findViewById(id);
    }

    static RelativeLayout findRelativeLayout(View view, int id) {
        return (RelativeLayout) view.findViewById(id);
    }

    static TextView findTextView(View view, int id) {
        return (TextView) view.findViewById(id);
    }
}
