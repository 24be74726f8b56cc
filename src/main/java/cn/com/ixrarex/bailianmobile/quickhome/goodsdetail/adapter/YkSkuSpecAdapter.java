/*
 * Shows the values of one option group as tappable cells bound through data binding, and leaves
 * exactly one value selected after a tap. A tap first sets the select flag on the tapped value and
 * clears it on every other value in the list, then reports the index through ILabelCallBack. The
 * flags are set on the objects in the list given to setData. YkSkuAdapter passes each group's
 * getValues() here, and its query methods read isSelect from getValues().
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkNotesPropsDetailValue;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.YkDialogSkuChildItemBinding;

import java.util.List;

public class YkSkuSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private TextView lastLabel = null;
    private Context context;
    private List<YkNotesPropsDetailValue> specList;
    private ILabelCallBack iLabelCallBack;

    public YkSkuSpecAdapter(Context context, ILabelCallBack iLabelCallBack) {
        this.context = context;
        this.iLabelCallBack = iLabelCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yk_dialog_sku_child_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(specList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return specList == null ? 0 : specList.size();
    }

    public void setData(List<YkNotesPropsDetailValue> specList) {
        // Kept by reference, so setLabeStatus changes the flags on the caller's value objects.
        this.specList = specList;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private YkDialogSkuChildItemBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(YkNotesPropsDetailValue bean, final int position) {
            // The binding gets the whole value bean, and the cell text is also set directly from
            // the bean's value.
            binding.setPropsValue(bean);
            binding.tvSpecName.setText(bean.getValue());
            binding.tvSpecName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the callback, so a listener reading isSelect
                    // already sees the new choice.
                    setLabeStatus(position);
                    iLabelCallBack.onLabelClick(position);
                }
            });
        }

    }

    /**
     * Walks the whole list, so a position outside it clears every flag. No notify call is made
     * here.
     */
    private void setLabeStatus(int position) {
        //先去除上一个点击
        for (int i = 0; i < specList.size(); i++) {
            if (position == i) {
                specList.get(i).setSelect(true);
            } else {
                specList.get(i).setSelect(false);
            }
        }
    }

    public interface ILabelCallBack {
        /**
         * index is the tapped value's position in this adapter's list.
         */
        void onLabelClick(int index);
    }
}
