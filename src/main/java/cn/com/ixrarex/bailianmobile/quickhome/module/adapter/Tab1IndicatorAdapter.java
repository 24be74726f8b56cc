/*
 * Shows a module's tab bar as a MagicIndicator, with tabs supplied by a NavigatorAdapter built
 * from the module and a map of resource lists. When the module's position flag is "1" the bar is
 * sticky. Its offset is the value of allItemHeight[1] that calculateHeight saw before adding this
 * bar's own height. onCreateLayoutHelper reads that stored value, so calculateHeight must run
 * first for the offset to be non-zero. The bar's height is a fixed fraction of the screen width. A
 * tab click goes to the IModuleDelegate and then moves the indicator's selection.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabPageItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;

import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 快家-首页-tab指示器样式1
 */
public class Tab1IndicatorAdapter extends DelegateAdapter.Adapter<Tab1IndicatorAdapter.MagicIndicatorVH> implements CalculateAdapterHeight {
    private Context context;
    private ModuleItemBean moduleItemBean;
    private IModuleDelegate iModuleDelegate;
    /**
     * Resource lists keyed by string, passed to the NavigatorAdapter on every bind.
     */
    private Map<String, List<YkResourceEntity>> resourceBeanMap;

    /**
     * Offset for the sticky layout, set by calculateHeight; it stays 0 until then.
     */
    private int stickyHeight;

    public Tab1IndicatorAdapter(ModuleItemBean moduleItemBean, Context context, final IModuleDelegate iModuleDelegate, Map<String, List<YkResourceEntity>> resourceBeanMap) {
        this.moduleItemBean = moduleItemBean;
        this.context = context;
        this.iModuleDelegate = iModuleDelegate;
        this.resourceBeanMap = resourceBeanMap;
    }

    /**
     * Position "1" makes the bar sticky at offset stickyHeight; any other value lays it out as an
     * ordinary single row.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        BaseLayoutHelper layoutHelper;
        if (TextUtils.equals("1", moduleItemBean.getPosition())) {
            layoutHelper = new StickyLayoutHelper();
            ((StickyLayoutHelper) layoutHelper).setOffset(stickyHeight);
        } else {
            layoutHelper = new SingleLayoutHelper();
        }

        return layoutHelper;
    }

    @Override
    public MagicIndicatorVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_qh_home_tab_1_indicator, parent, false);
        MagicIndicatorVH vh = new MagicIndicatorVH(inflate);

        // The height is set once, when the holder is created, because it depends only on the
        // screen width.
        setMagicIndicatorHeight(context, vh.miTab);
        return vh;
    }

    /**
     * Sets the indicator's height to getHeight, creating MATCH_PARENT params when the view has
     * none.
     */
    public static void setMagicIndicatorHeight(Context context, MagicIndicator magicIndicator) {
        ViewGroup.LayoutParams layoutParams = magicIndicator.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getHeight(context));
        } else {
            layoutParams.height = getHeight(context);
        }
        magicIndicator.setLayoutParams(layoutParams);
    }

    /**
     * The height is 70/750 of the screen width; a 1080 px screen gives 1080 × 70 / 750 = 100.8,
     * truncated to 100 px.
     */
    private static int getHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels * 70.0f / 750);
    }

    @Override
    public void onBindViewHolder(MagicIndicatorVH holder, int position) {
        bindTabViewHolder(context, holder.miTab, moduleItemBean);
    }

    private void bindTabViewHolder(Context context, final MagicIndicator miTab, final ModuleItemBean moduleItemBean) {
        try {
            IPagerNavigator navigator = miTab.getNavigator();
            // A tab click first tells the delegate which tab of which module was chosen, then
            // selects that page on the indicator so the highlight moves.
            NavigatorAdapter.OnClickTabListener clickTabListener = new NavigatorAdapter.OnClickTabListener() {
                @Override
                public void onClick(int index) {
                    if (iModuleDelegate != null) {
                        iModuleDelegate.clickTab(moduleItemBean, index);
                    }
                    try {
                        TabPageItemBean tabPageItemBean = moduleItemBean.getTabItemList().get(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    miTab.onPageSelected(index);
                }
            };
            // On rebind the existing navigator adapter is updated in place, and its tab click
            // listener is replaced with one for the current module.
            if (navigator instanceof CommonNavigator&&((CommonNavigator) navigator).getAdapter() instanceof NavigatorAdapter) {
                NavigatorAdapter navigatorAdapter = (NavigatorAdapter) ((CommonNavigator) navigator).getAdapter();
                navigatorAdapter.updateNavigator(moduleItemBean, resourceBeanMap);
                navigatorAdapter.setOnClickTabListener(clickTabListener);
            } else {
                // On first bind, a new CommonNavigator in adjust mode, holding a fresh
                // NavigatorAdapter, becomes the indicator's navigator.
                CommonNavigator commonNavigator = new CommonNavigator(context);
                commonNavigator.setAdjustMode(true);
                final NavigatorAdapter adapter = new NavigatorAdapter(moduleItemBean, resourceBeanMap);
                adapter.setOnClickTabListener(clickTabListener);
                commonNavigator.setAdapter(adapter);
                miTab.setNavigator(commonNavigator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class MagicIndicatorVH extends RecyclerView.ViewHolder {
        MagicIndicator miTab;

        public MagicIndicatorVH(View itemView) {
            super(itemView);
            miTab = itemView.findViewById(R.id.mi_tab);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.TAB_INDICATOR;
    }

    /**
     * allItemHeight[0] is the running total of module heights. In this code only sticky bars add
     * to allItemHeight[1]. Example: if earlier sticky bars sum to 100 px and this bar is 100 px,
     * stickyHeight becomes 100 and allItemHeight[1] becomes 200. A non-sticky bar adds only to
     * allItemHeight[0].
     */
    @Override
    public void calculateHeight(int[] allItemHeight) {
        int height = getHeight(context);
        if (TextUtils.equals("1", moduleItemBean.getPosition())) {
            stickyHeight = allItemHeight[1];
            allItemHeight[1] += height;
        }
        allItemHeight[0] += height;
    }
}
