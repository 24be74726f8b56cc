/*
 * Lists addresses found by a keyword search, coloring the first match of the current keyword in
 * each name. Tapping a row splits the address's "longitude,latitude" location and passes latitude,
 * longitude and a district-plus-name label to the listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字搜到的地址列表，关键字高亮；点选后按地址的经纬度查门店
 */
public class QhSearchedAddressAdapter extends RecyclerView.Adapter<QhSearchedAddressAdapter.ViewHolder> {

    private List<QhSearchedAddrInfoBean> list;
    /**
     * The keyword is read from this field at bind time, so highlighting follows the text as it was
     * when each row was last bound.
     */
    private EditText etKey;
    private QhRequestGDStoreListByGpsListener listener;

    public QhSearchedAddressAdapter(List<QhSearchedAddrInfoBean> list, EditText etKey, QhRequestGDStoreListByGpsListener listener) {
        // A null list becomes an empty one, so getItemCount never fails.
        this.list = list == null ? new ArrayList<QhSearchedAddrInfoBean>() : list;
        this.etKey = etKey;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loc_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final QhSearchedAddrInfoBean bean = list.get(position);
        holder.name.setText(highlight(bean.getName(), etKey.getText().toString().trim()));
        // District followed by address, or the district alone when the address is null or empty.
        holder.address.setText(bean.getDistrict() + (TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress()));
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // location 为 "经度,纬度"
                String[] lngLat = bean.getLocation().split(",");
                // A location that does not split into exactly two parts is ignored, and no store
                // request is made.
                if (listener != null && lngLat.length == 2) {
                    // Index 1 is latitude and index 0 is longitude, matching the listener's
                    // parameter order. For example, "121.4,31.2" passes 31.2 then 121.4.
                    listener.onRequestStoreList(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]),
                            bean.getDistrict() + bean.getName());
                }
            }
        });
    }

    private static CharSequence highlight(String text, String key) {
        SpannableString span = new SpannableString(text);
        // Only the first occurrence is colored. An empty key, or a key not found, gives -1, and
        // the text stays plain.
        int start = TextUtils.isEmpty(key) ? -1 : text.indexOf(key);
        if (start >= 0) {
            // The highlight color is the same teal as #19B5BE.
            span.setSpan(new ForegroundColorSpan(0xFF19B5BE), start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;

        ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            address = v.findViewById(R.id.address);
        }
    }

    /** 选中搜索到的地址：按经纬度查门店 */
    public interface QhRequestGDStoreListByGpsListener {
        void onRequestStoreList(double gpsLatitude, double gpsLongitude, String searchAddress);
    }
}
