/*
 * Lists stores in a RecyclerView and reports which one the user taps. Each row shows a store's
 * name and address, and two marker icons appear only on the row that `YkStoreUtil` reports as the
 * current store. A tap on a row's content area is passed to the `SelectStoreListener` given to the
 * constructor, together with that row's entity. The adapter holds the caller's list as given, so
 * the caller must call a `notify…` method after changing it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.List;

public class YkStoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<YkStoreEntity> dataList;

    private class StoreHolder extends RecyclerView.ViewHolder {
        private TextView tv_store_name;
        private TextView tv_address;
        private ImageView img_flag;
        private ImageView img_selected;
        private RelativeLayout rly_content;

        public StoreHolder(@NonNull View itemView) {
            super(itemView);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            img_flag = itemView.findViewById(R.id.img_flag);
            img_selected = itemView.findViewById(R.id.img_selected);
            rly_content = itemView.findViewById(R.id.rly_content);
        }

        public void bind(YkStoreEntity ykStoreEntity) {
            tv_store_name.setText(ykStoreEntity.getStoreName());
            tv_address.setText(ykStoreEntity.getStoreAddr());

            // The current store is looked up again on every bind, so after the selection changes a
            // `notifyDataSetChanged()` is enough to move the markers to the new row.
            YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
            // Both icons are shown or hidden together; each branch sets both, so a recycled row
            // never keeps the marker from the store it showed before.
            if (YkStoreUtil.isSameStore(currentStore, ykStoreEntity)) {
                img_flag.setVisibility(View.VISIBLE);
                img_selected.setVisibility(View.VISIBLE);
            } else {
                img_flag.setVisibility(View.GONE);
                img_selected.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so a recycled row always reports the store it
            // shows now rather than an earlier one.
            rly_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a null listener passed to the
                    // constructor just makes taps do nothing.
                    if (selectStoreListener != null) {
                        selectStoreListener.selectStore(ykStoreEntity);
                    }
                }
            });
        }
    }

    public YkStoreListAdapter(List<YkStoreEntity> dataList, SelectStoreListener selectStoreListener) {
        this.dataList = dataList;
        this.selectStoreListener = selectStoreListener;
    }

    /**
     * Assigned only in the constructor; the inner holder reads it through the outer instance when
     * a click happens.
     */
    private SelectStoreListener selectStoreListener;

    public interface SelectStoreListener {
        void selectStore(YkStoreEntity ykStoreEntity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yk_item_store, parent, false);
        RecyclerView.ViewHolder holder = new StoreHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((StoreHolder) holder).bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }
}
