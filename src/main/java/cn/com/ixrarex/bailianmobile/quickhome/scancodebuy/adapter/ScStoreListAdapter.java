/*
 * Fills RecyclerView rows from a list of store beans, using the row layout item_sc_store_layout to
 * show each store's name, address and distance in km. The first row gets the recommend icon and
 * the last row hides its divider line. A tap on a row passes that row's bean to the
 * ScStoreClickListener given to the constructor, then redraws every row. The list is kept by
 * reference, so changes made to it appear after any notify call.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;

import java.util.List;

/**
 * The view holder caches each row's child views, so binding does no per-row lookups.
 */
public class ScStoreListAdapter extends RecyclerView.Adapter<ScStoreListAdapter.MyViewHolde> {
    private List<ScStoreInfoBean> beanList;
    private ScStoreClickListener listener;

    public ScStoreListAdapter(List<ScStoreInfoBean> list, ScStoreClickListener listener) {
        this.beanList = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sc_store_layout, parent, false);

        return new MyViewHolde(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolde holde, int position) {
        final ScStoreInfoBean bean = beanList.get(position);
        // Rows are recycled, so both branches of each visibility check must run; otherwise a
        // reused last row would keep its divider hidden.
        if (position == getItemCount() - 1) {
            holde.line.setVisibility(View.GONE);
        } else {
            holde.line.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            holde.recommend.setVisibility(View.VISIBLE);
        } else {
            holde.recommend.setVisibility(View.GONE);
        }

        holde.name.setText(bean.getStoreName());

        holde.address.setText(bean.getAddr());

        String distance = bean.getDistance();
        // The distance is shortened by its last two characters and divided by 10, e.g. "1234"
        // becomes "12", then 1.2, shown as "1.2km". A value of two characters or fewer shows
        // "0km".
        if (distance.length() <= 2) {
            distance = "0km";
        } else {
            distance = distance.substring(0, distance.length() - 2);
            Double d = new Double(distance) / 10;
            distance = d + "km";
        }
        holde.distance.setText(distance);

        // A new listener is set on every bind, so the tap always carries the bean now bound to the
        // row, not a stale one from before recycling.
        holde.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickStore(bean);
                // Rebinds all rows after the callback, so any list change the listener made is
                // drawn.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return beanList == null ? 0 : beanList.size();
    }

    protected class MyViewHolde extends RecyclerView.ViewHolder{
        View line;
        ImageView recommend;
        TextView name;
        TextView address;
        TextView distance;
        RelativeLayout layout;
        public MyViewHolde(View itemView) {
            super(itemView);
            line=itemView.findViewById(R.id.line);
            recommend= (ImageView) itemView.findViewById(R.id.recommend);
            name= (TextView) itemView.findViewById(R.id.name);
            address= (TextView) itemView.findViewById(R.id.address);
            distance= (TextView) itemView.findViewById(R.id.distance);
            layout= (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }

    public interface ScStoreClickListener{
        void onClickStore(ScStoreInfoBean bean);
    }
}
