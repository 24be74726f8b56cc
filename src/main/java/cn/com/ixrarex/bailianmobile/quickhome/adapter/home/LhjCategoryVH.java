/*
 * Shows a five-column grid of home-page shortcuts, where each cell is either a category or a
 * promotional resource. The outer holder builds an inner grid adapter once in `initView` and, on
 * each bind, copies the item's `LhjHomeCatagory` list into it. The inner adapter picks the text,
 * image and click target from each entry's type and passes clicks back to the holder. The holder
 * then forwards them to the home adapter's `OnClickHomeListener` through the base class:
 * `clickLHJCategory` for categories and `clickResource` for resources.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class LhjCategoryVH extends QhBaseHomeViewHolder {

    /**
     * Uses the same grid layout resource as `QhCategoryVH`; only the inner adapter and its data
     * differ.
     */
    public static final int LAYOUT_ID = R.layout.item_qh_home_category_grid;

    QhHomeLHJCategoryAdapter adapter;
    RecyclerView rvCategory;

    public LhjCategoryVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        rvCategory = (RecyclerView) itemView.findViewById(R.id.rv_category);
        // Five cells per row, so ten entries make two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 5);
        rvCategory.setLayoutManager(gridLayoutManager);
        // Passing null makes the inner adapter create and own its own empty list, which
        // `updateData` then refills on every bind.
        adapter = new QhHomeLHJCategoryAdapter(itemView.getContext(), null);
        adapter.setOnClickCategoryListener(new QhHomeLHJCategoryAdapter.OnClickCategoryListener() {
            @Override
            public void clickCategory(OneLeveCategory qhCategoryLev3Bean) {
                // The home listener is fetched at click time, because the base holder only gets
                // its home adapter after being constructed.
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickLHJCategory(qhCategoryLev3Bean);
                }
            }

            @Override
            public void clickResourceBean(YkResourceEntity resourceBean) {
                if (getOnClickHomeListener() != null){
                    getOnClickHomeListener().clickResource(resourceBean);
                }
            }
        });
        rvCategory.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {
        // Replaces the grid's contents with this item's entries; a null list leaves the grid
        // empty.
        adapter.updateData(item.getLhjHomeCatagoryList());
    }

    static class QhHomeLHJCategoryAdapter extends RecyclerView.Adapter<QhHomeLHJCategoryAdapter.CategoryViewHolder> {

        /**
         * Never null: the constructor substitutes an empty list, and `updateData` only clears and
         * refills it.
         */
        private List<LhjHomeCatagory> datas;
        private Context context;

        public QhHomeLHJCategoryAdapter(Context context, List<LhjHomeCatagory> datas) {
            if (datas == null) {
                this.datas = new ArrayList<LhjHomeCatagory>();
            } else {
                this.datas = datas;
            }
            this.context = context;
        }

        /**
         * Copies into the adapter's own list rather than keeping the caller's reference, so later
         * changes to the caller's list are not seen until the next `updateData`.
         */
        public void updateData(List<LhjHomeCatagory> datas) {
            this.datas.clear();
            if (datas != null) {
                this.datas.addAll(datas);
            }
            // The whole grid is redrawn, because entries may have changed type as well as count.
            notifyDataSetChanged();
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_category, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            LhjHomeCatagory lhjHomeCatagory = datas.get(position);
            // `type` decides which bean is read: type 1 uses the category's name and picture, type
            // 0 uses the resource's `picDesc1` and `mediaUrl`. A cell whose entry has any other
            // type is left as it is.
            if (lhjHomeCatagory.getType() == LhjHomeCatagory.LHJ_CATAGORY_TYPE) {
                // Declared final so the click listener created below can capture the bean of this
                // position.
                final OneLeveCategory bean = lhjHomeCatagory.getCategoryBean();
                holder.tvCategoryName.setText(bean.getCategoryName());
                holder.sdvCategory.setImageURI(getUri(bean.getCategoryPicture()));
                holder.llCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickCategoryListener != null) {
                            onClickCategoryListener.clickCategory(bean);
                        }
                    }
                });
            } else if (lhjHomeCatagory.getType() == LhjHomeCatagory.LHJ_ICON_TYPE) {
                final YkResourceEntity bean = lhjHomeCatagory.getResourceBean();
                holder.tvCategoryName.setText(bean.getPicDesc1());
                holder.sdvCategory.setImageURI(getUri(bean.getMediaUrl()));
                holder.llCategory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickCategoryListener != null) {
                            onClickCategoryListener.clickResourceBean(bean);
                        }
                    }
                });
            }
        }

        /**
         * Turns an image URL into a `Uri` for Fresco, so an empty or null URL gets a placeholder
         * image instead of no image.
         */
        private Uri getUri(String url) {
            Uri uri = null;
            if (!TextUtils.isEmpty(url)) {
                try {
                    uri = Uri.parse(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    uri = Uri.parse("res://quickhome/" + R.drawable.qh_default_placeholder);
                }
            } else {
                uri = Uri.parse("res://quickhome/" + R.drawable.qh_default_placeholder);
            }
            return uri;
        }

        @Override
        public int getItemCount() {
            return datas != null ? datas.size() : 0;
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView sdvCategory;
            TextView tvCategoryName;
            LinearLayout llCategory;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                sdvCategory = (SimpleDraweeView) itemView.findViewById(R.id.sdv_category);
                tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
                llCategory = (LinearLayout) itemView.findViewById(R.id.ll_category);
            }
        }


        /**
         * Implemented by `LhjCategoryVH` to send category and resource taps on to the home
         * listener.
         */
        public interface OnClickCategoryListener {
            void clickCategory(OneLeveCategory qhCategoryLev3Bean);

            void clickResourceBean(YkResourceEntity resourceBean);
        }

        /**
         * Read when a cell is clicked; when it is null, taps on cells do nothing.
         */
        private OnClickCategoryListener onClickCategoryListener;

        public void setOnClickCategoryListener(OnClickCategoryListener onClickCategoryListener) {
            this.onClickCategoryListener = onClickCategoryListener;
        }
    }
}
