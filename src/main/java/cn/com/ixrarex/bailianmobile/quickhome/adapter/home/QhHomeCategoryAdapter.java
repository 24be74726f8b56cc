/*
 * Shows a list of third-level categories, each as an image with its name, and reports taps through
 * OnClickCategoryListener. The adapter keeps its own ArrayList: the constructor and updateData
 * copy the given items into it, so later edits to the caller's list have no effect until
 * updateData is called again. Each bind loads the category picture, or a bundled placeholder when
 * there is no usable picture address.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class QhHomeCategoryAdapter extends RecyclerView.Adapter<QhHomeCategoryAdapter.CategoryViewHolder> {
    private Context context;
    private List<QhCategoryLev3Bean> datas;

    public QhHomeCategoryAdapter(Context context, List<QhCategoryLev3Bean> datas) {
        this.context = context;
        // Copying here, not storing the argument, means this.datas is never null, which updateData
        // relies on when it calls clear().
        initDataList(datas);
    }

    /**
     * Replaces all items and redraws the whole list; passing null leaves the list empty, for
     * example clearing a three-item list and showing nothing.
     */
    public void updateData(List<QhCategoryLev3Bean> datas) {
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    private void initDataList(List<QhCategoryLev3Bean> datas) {
        this.datas = new ArrayList<>();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_category, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final QhCategoryLev3Bean bean = datas.get(position);
        holder.tvCategoryName.setText(bean.getName());
        Uri uri = null;
        // An empty or null picture string, or one that fails to parse, both end at the bundled
        // placeholder drawable, so every item shows an image.
        if (!TextUtils.isEmpty(bean.getPic())){
            try {
                uri = Uri.parse(bean.getPic());
            } catch (Exception e) {
                e.printStackTrace();
                uri = Uri.parse("res://quickhome/"+ R.drawable.qh_default_placeholder);
            }
        } else {
            uri = Uri.parse("res://quickhome/"+R.drawable.qh_default_placeholder);
        }
        holder.sdvCategory.setImageURI(uri);
        // The bean is final so the click handler keeps the item bound at this position; rebinding
        // a recycled holder sets a new handler with the new bean.
        holder.llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up when the tap happens, so one set after binding still
                // receives clicks, and with none set a tap does nothing.
                if (onClickCategoryListener != null) {
                    onClickCategoryListener.clickCategory(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    private OnClickCategoryListener onClickCategoryListener;

    public void setOnClickCategoryListener(OnClickCategoryListener onClickCategoryListener) {
        this.onClickCategoryListener = onClickCategoryListener;
    }

    public interface OnClickCategoryListener {
        void clickCategory(QhCategoryLev3Bean qhCategoryLev3Bean);

    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvCategory;
        TextView tvCategoryName;
        LinearLayout llCategory;

        public CategoryViewHolder(View view) {
            super(view);
            sdvCategory = (SimpleDraweeView) view.findViewById(R.id.sdv_category);
            tvCategoryName = (TextView) view.findViewById(R.id.tv_category_name);
            llCategory = (LinearLayout) view.findViewById(R.id.ll_category);
        }
    }
}
