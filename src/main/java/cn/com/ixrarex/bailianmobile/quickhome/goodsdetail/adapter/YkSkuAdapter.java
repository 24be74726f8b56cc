/*
 * Shows a product's option groups as rows, each with a title and a three-column grid of choosable
 * values handled by YkSkuSpecAdapter. A tap on a value reaches ISkuCallBack with the value index,
 * the group's row position and the group's type. Selection state lives on the value objects. Three
 * query methods walk every group to build the chosen SKU id, the text of all chosen values and the
 * text of chosen LABEL-type values. setData must be called before those queries, since they read
 * specList without a null check.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkNotesPropsDetailValue;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkPropDetail;

import com.ixrarex.yike.widget.RecyclerItemDecoration;
import com.ixrarex.yike.widget.utils.UnitUtils;

import java.util.List;

public class YkSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference from setData. It is null until then, which getItemCount reports as zero
     * rows.
     */
    private List<YkPropDetail> specList;
    private ISkuCallBack iSkuCallBack;

    public YkSkuAdapter(Context context, ISkuCallBack iSkuCallBack) {
        this.context = context;
        this.iSkuCallBack = iSkuCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.yk_dialog_sku_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(specList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return specList == null ? 0 : specList.size();
    }

    public void setData(List<YkPropDetail> specList) {
        this.specList = specList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_spec_title;
        private RecyclerView rv_spec_child;
        private YkSkuSpecAdapter adapter = null;
        private YkPropDetail currentBean;
        private int currentPosition;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_spec_title = itemView.findViewById(R.id.tv_spec_title);
            rv_spec_child = itemView.findViewById(R.id.rv_spec_child);
            rv_spec_child.setLayoutManager(new GridLayoutManager(context, 3));
            // The grid and its 10dp spacing decoration are set up once per holder in the
            // constructor, so rebinding does not stack decorations.
            RecyclerItemDecoration itemSpacingDecoration = new RecyclerItemDecoration(UnitUtils.dip2px(10f), 3);
            rv_spec_child.addItemDecoration(itemSpacingDecoration);
        }

        public void bind(YkPropDetail bean, final int position) {
            // The child adapter is made once per holder. Its callback reads the bean and
            // position of the row the holder is currently bound to.
            currentBean = bean;
            currentPosition = position;
            if (adapter == null) {
                adapter = new YkSkuSpecAdapter(context, new YkSkuSpecAdapter.ILabelCallBack() {
                    @Override
                    public void onLabelClick(int index) {
                        // iSkuCallBack is called here without a null check, so the constructor
                        // must be given a non-null callback.
                        iSkuCallBack.onLabelClick(index, currentPosition, currentBean.getType());
                    }
                });
                rv_spec_child.setAdapter(adapter);
            }
            tv_spec_title.setText(bean.getName());
            // Replaces the child adapter's list and rebinds its cells, so one child adapter serves
            // every group this holder is bound to.
            adapter.setData(bean.getValues());
        }

    }

    /**
     * 获得用户选中的唯一SKUid
     */
    public String getSoleIndex(){
        StringBuffer sb = new StringBuffer();
        String str ="";

        // Collects the ids of selected values in PROP-type groups only, each prefixed by an
        // underscore. Selections 11 and 23 build "_11_23", and stripping the first underscore
        // gives "11_23".
        for (int i = 0; i < specList.size(); i++) {
            YkPropDetail propDetail = specList.get(i);
            for (int j = 0; j < propDetail.getValues().size(); j++) {
                if (propDetail.getValues().get(j).isSelect() && propDetail.getType()== YkPropDetail.PropType.PROP) {
                    sb.append("_").append(propDetail.getValues().get(j).getId());
                }
            }
            // The strip runs on each outer pass but is recomputed from the whole buffer, so only
            // the last pass counts. With no selection the result is an empty string.
            str = sb.toString();
            if (str.startsWith("_")) {
                str = str.substring(1);
            }
        }

        return str;
    }

    public String getSelectLabel() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < specList.size(); i++) {
            YkPropDetail propDetail = specList.get(i);
            for (int j = 0; j < propDetail.getValues().size(); j++) {
                if (propDetail.getValues().get(j).isSelect()) {
                    // The separator is appended after each selected value unless that value
                    // belongs to the last group. Selections Red, L and Hot in three groups give
                    // "Red、L、Hot", while no selection in the last group leaves a trailing
                    // separator, as in "Red、L、".
                    if (i != specList.size() - 1) {
                        sb.append(propDetail.getValues().get(j).getValue()).append("、");
                    } else {
                        sb.append(propDetail.getValues().get(j).getValue());
                    }
                }
            }
        }
        return sb.toString();
    }


    /**
     * 获得备注
     */
    public String getRemark() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < specList.size(); i++) {
            YkPropDetail propDetail = specList.get(i);
            for (int j = 0; j < propDetail.getValues().size(); j++) {
                // Joins the same way as getSelectLabel but only over LABEL-type groups. The
                // last-group test still counts all groups, so a selected label in a group placed
                // before a final PROP group ends with a separator.
                if (propDetail.getValues().get(j).isSelect() && propDetail.getType()==YkPropDetail.PropType.LABEL) {
                    if (i != specList.size() - 1) {
                        sb.append(propDetail.getValues().get(j).getValue()).append("、");
                    } else {
                        sb.append(propDetail.getValues().get(j).getValue());
                    }
                }
            }
        }
        return sb.toString();
    }

    public interface ISkuCallBack {
        /**
         * valueIndex is the position within the group's values, specPosition is the group's row,
         * and type is the group's PropType.
         */
        void onLabelClick(int valueIndex, int specPosition, YkPropDetail.PropType type);
    }

}
