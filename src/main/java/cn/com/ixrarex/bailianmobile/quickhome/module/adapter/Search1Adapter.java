/*
 * Shows a single search bar in the vlayout home list. The bar is sticky at the top when the
 * module's position is "1" and scrolls normally otherwise. calculateHeight adds 55dp to the total
 * in slot 0. In the sticky case it first records slot 1's sticky height as the offset, then adds
 * its own height to slot 1. onCreateLayoutHelper reads that offset, so calculateHeight has to run
 * before it for the offset to be non-zero. The static bindSearchViewHolder fills the text and
 * click handling from the module and its first resource.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;

import java.util.List;

public class Search1Adapter extends DelegateAdapter.Adapter<Search1Adapter.SearchVH> implements CalculateAdapterHeight {

    private ModuleItemBean moduleItemBean;
    private Context context;
    private IModuleDelegate homeDelegate;
    private YkResourceEntity resourceBean;

    /**
     * Pixels of sticky content stacked above this bar; it stays 0 until calculateHeight runs.
     */
    private int stickyHeight;

    public Search1Adapter(ModuleItemBean mQhModuleInfoBean, Context context, IModuleDelegate iHomeDelegate, List<YkResourceEntity> qhResourceBeanList) {
        this.moduleItemBean = mQhModuleInfoBean;
        this.context = context;
        this.homeDelegate = iHomeDelegate;
        if (qhResourceBeanList != null && qhResourceBeanList.size() > 0) {
            resourceBean = qhResourceBeanList.get(0);
        }
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        BaseLayoutHelper layoutHelper;
        // Position "1" pins the bar with StickyLayoutHelper, offset by stickyHeight so it sits
        // below earlier sticky items.
        if (TextUtils.equals("1", moduleItemBean.getPosition())) {
            StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
            layoutHelper = stickyLayoutHelper;
            stickyLayoutHelper.setOffset(stickyHeight);
        } else {
            layoutHelper = new SingleLayoutHelper();
        }
        return layoutHelper;
    }

    @Override
    public SearchVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_search, parent, false);
        SearchVH searchVH = new SearchVH(view);
        return searchVH;
    }


    @Override
    public void onBindViewHolder(SearchVH holder, int position) {
        bindSearchViewHolder(holder.vSearch, holder.tvSearch, moduleItemBean, resourceBean, homeDelegate);
    }

    /**
     * Static and driven only by its arguments. A sticky bar gets a white background; otherwise the
     * layout's own background is kept.
     */
    public static void bindSearchViewHolder(View vSearch, final TextView tvSearch, final ModuleItemBean moduleItemBean,
                                            final YkResourceEntity resourceBean, final IModuleDelegate homeDelegate) {

        if (TextUtils.equals("1", moduleItemBean.getPosition())) {
            vSearch.setBackgroundColor(Color.WHITE);
        }

        // Uses the resource's picDesc1 as the bar text, falling back to qh_enter_product_name when
        // there is no resource or the text is empty.
        if (resourceBean != null && !TextUtils.isEmpty(resourceBean.getPicDesc1())) {
            tvSearch.setText(resourceBean.getPicDesc1());
        } else {
            tvSearch.setText(R.string.qh_enter_product_name);
        }

        vSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap passes the resource, which may be null, and the module's mode type to the
                // delegate.
                homeDelegate.clickGotoSearch(resourceBean, moduleItemBean.getModeType());
            }
        });
    }

    @Override
    public void calculateHeight(int[] dataHeightArray) {
        int searchHeight = QhDisplays.dp2px(context, 55f);
        // Example: if earlier sticky adapters left slot 1 at 120px, stickyHeight becomes 120. Slot
        // 1 then grows by this 55dp bar for any sticky item that follows.
        if (TextUtils.equals("1", moduleItemBean.getPosition())) {
            stickyHeight = dataHeightArray[1];
            dataHeightArray[1] += searchHeight;
        }
        dataHeightArray[0] += searchHeight;
    }

    @Override
    public int getItemCount() {
        // Always exactly one bar, even when there is no resource.
        return 1;
    }

    static public class SearchVH extends RecyclerView.ViewHolder {
        View vSearch;
        TextView tvSearch;
        public SearchVH(View view) {
            super(view);
            vSearch = view.findViewById(R.id.rl_search);
            tvSearch = (TextView) view.findViewById(R.id.tv_search);
        }
    }

    @Override
    public int getItemViewType(int position) {
        //数值随意，但需要与其它的adapter中的值不一样
        return ItemType.SEARCH;
    }
}
