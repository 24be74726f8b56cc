/*
 * Shows a five-column grid of level-3 categories on the home page. `initView` builds a
 * `QhHomeCategoryAdapter` with an empty list, and each bind hands the item's category list to that
 * adapter's `updateData`. A tap on a category is forwarded to the home listener's `clickCategory`.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;

import java.util.ArrayList;
import java.util.List;

public class QhCategoryVH extends QhBaseHomeViewHolder {

    private static final String TAG = "Category";

    /**
     * Shares its layout resource with `LhjCategoryVH`.
     */
    public static final int LAYOUT_ID = R.layout.item_qh_home_category_grid;

    QhHomeCategoryAdapter adapter;
    RecyclerView rvCategory;

    public QhCategoryVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        rvCategory = (RecyclerView) itemView.findViewById(R.id.rv_category);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 5);
        rvCategory.setLayoutManager(gridLayoutManager);
        // Starts with an empty list so the grid has no cells until the first bind.
        adapter = new QhHomeCategoryAdapter(itemView.getContext(), new ArrayList<QhCategoryLev3Bean>());
        adapter.setOnClickCategoryListener(new QhHomeCategoryAdapter.OnClickCategoryListener() {
            @Override
            public void clickCategory(QhCategoryLev3Bean qhCategoryLev3Bean) {
                // Looked up on each click, since the home adapter is attached after this holder is
                // built.
                if (getOnClickHomeListener() != null){
                    getOnClickHomeListener().clickCategory(qhCategoryLev3Bean);
                }
            }
        });
        rvCategory.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {
        List<QhCategoryLev3Bean> resourceBeans = item.getQhCategoryLev3Beans();
        // The list is passed as it comes from the item, without a null check here.
        adapter.updateData(resourceBeans);
    }
}
