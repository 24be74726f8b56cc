/*
 * Holds the footer row's tvLoadMore label; LhjOrderListAdapter sets its text when it binds the
 * load-more position.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class MoreViewHodler extends RecyclerView.ViewHolder {
    public TextView tv;

    public MoreViewHodler(View itemView) {
        super(itemView);
        tv = itemView.findViewById(R.id.tvLoadMore);
    }
}
