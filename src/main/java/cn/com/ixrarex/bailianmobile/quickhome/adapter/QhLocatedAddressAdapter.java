/*
 * Lists located addresses, showing each one's name and address text. Tapping a row with a
 * non-empty address marks that bean as the selected one and passes its address string to the click
 * listener. getSelected later returns the first bean flagged selected. The selection lives in the
 * beans' own flags, not in an adapter field, so it travels with the list passed in.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import java.util.List;

public class QhLocatedAddressAdapter extends RecyclerView.Adapter<QhLocatedAddressAdapter.AddressHolder> {
    @NonNull
    private List<QhLocatedAddrInfoBean> addrInfoBeanList;
    private QhLocatedAddressItemClickListener clickListener;

    public QhLocatedAddressAdapter(@NonNull List<QhLocatedAddrInfoBean> addrInfoBeanList) {
        this.addrInfoBeanList = addrInfoBeanList;
    }

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loc_address, parent, false);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, final int position) {
        QhLocatedAddrInfoBean data = addrInfoBeanList.get(position);
        holder.address.setText(data.getAddress());
        holder.name.setText(data.getName());
        // position is captured at bind time, so the tap reads whichever bean sits at that position
        // when it fires.
        holder.view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                String address = addrInfoBeanList.get(position).getAddress();
                // Without a listener, or with an empty address, the tap is ignored and the
                // selection stays as it was.
                if (clickListener != null && !TextUtils.isEmpty(address)) {
                    setSelected(position);
                    clickListener.onItemClickListener(address);
                }
            }
        });
    }


    /**
     * Returns null when no bean is flagged selected.
     */
    public QhLocatedAddrInfoBean getSelected() {
        if (addrInfoBeanList != null) {
            for (int i = 0; i < addrInfoBeanList.size(); i++) {
                if (addrInfoBeanList.get(i).isSelected()) {
                    return addrInfoBeanList.get(i);
                }
            }
        }
        return null;
    }


    private void setSelected(int selectedPosition) {
        // Clears the flag on every other bean, so after a tap only the tapped bean is selected. An
        // out-of-range position leaves all flags untouched.
        if (addrInfoBeanList != null && addrInfoBeanList.size() > selectedPosition) {
            for (int i = 0; i < addrInfoBeanList.size(); i++) {
                if (selectedPosition == i) {
                    addrInfoBeanList.get(i).setSelected(true);
                } else {
                    addrInfoBeanList.get(i).setSelected(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return addrInfoBeanList == null ? 0 : addrInfoBeanList.size();
    }

    public void setClickListener(QhLocatedAddressItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface QhLocatedAddressItemClickListener {
        void onItemClickListener(String selectedAddrStr);
    }

    public class AddressHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        View view;

        public AddressHolder(View v) {
            super(v);
            view = v;
            name = v.findViewById(R.id.name);
            address = v.findViewById(R.id.address);
        }
    }

}
