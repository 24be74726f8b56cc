/*
 * Supplies tab title views to a MagicIndicator CommonNavigator for a tab module. It copies the
 * module's tab items into its own list, so the count changes only through updateNavigator.
 * Resource lists are read by the tab position as a string key, matching the map that
 * ModuleManager.addTab builds. Each title view gets a selected and an unselected image, and clicks
 * are forwarded by position to an optional OnClickTabListener. getIndicator returns no indicator.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.TabPageItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.widget.TabTitleNaviagetorView;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class NavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Never reassigned, so it is never null and getCount can read its size directly.
     */
    private List<TabPageItemBean> tabItemList = new ArrayList<>();
    private OnClickTabListener onClickTabListener;
    private ModuleItemBean moduleItemBean;
    /**
     * Keys are tab positions as strings. The map must be non-null before getTitleView runs, since
     * it is read there without a check.
     */
    private Map<String, List<YkResourceEntity>> resourceBeanMap;

    public NavigatorAdapter(ModuleItemBean moduleItemBean, Map<String, List<YkResourceEntity>> resourceBeanMap) {
        this.moduleItemBean = moduleItemBean;
        if (moduleItemBean != null && moduleItemBean.getTabItemList() != null) {
            this.tabItemList.addAll(moduleItemBean.getTabItemList());
        }
        this.resourceBeanMap = resourceBeanMap;
    }

    @Override
    public int getCount() {
        return tabItemList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        // The inflated root may be the title view itself or may hold it under sdv_tab_page_item,
        // and both cases are handled. Clicks are bound to the root, while the title view is what
        // gets returned.
        View tabViewWheel = LayoutInflater.from(context).inflate(R.layout.layout_qh_home_tab_1_title_view, null);
        TabTitleNaviagetorView titleNavigatorView;
        if (tabViewWheel instanceof TabTitleNaviagetorView) {
            titleNavigatorView = (TabTitleNaviagetorView) tabViewWheel;
        } else {
            titleNavigatorView = (TabTitleNaviagetorView) tabViewWheel.findViewById(R.id.sdv_tab_page_item);
        }
        TabPageItemBean item = tabItemList.get(position);
        String productUrl = null;
        String productUrlUn = null;
        List<YkResourceEntity> rs = resourceBeanMap.get(String.valueOf(position));
        if (null != rs) {
            for (int i = 0; i < rs.size(); i++) {
                YkResourceEntity data = rs.get(i);
                String url = QhImageUtils.getResourceImageUrlWithoutDefaultImg(data);
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                // Priority 1 supplies the selected image and priority 2 the unselected one.
                // Entries with an empty URL are skipped, and when several entries share a priority
                // the last one wins.
                if (1 == data.getPriority()) {
                    productUrl = url;
                } else if (2 == data.getPriority()) {
                    productUrlUn = url;
                }

            }
        }
        if (TextUtils.isEmpty(productUrl) || TextUtils.isEmpty(productUrlUn)) {//优先级图未配置齐全时采用Tab项自身图片
            // Both URLs are replaced together, so a tab that has only a priority-1 image never
            // mixes it with the tab's own unselected picture.
            productUrl = item.getPic();
            productUrlUn = item.getPicUn();
        }
        titleNavigatorView.setPic(productUrl);
        titleNavigatorView.setPicUn(productUrlUn);
        // The listener field is read at click time, so a listener set after the views are built
        // still receives clicks.
        tabViewWheel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTabListener != null) {
                    onClickTabListener.onClick(position);
                }
            }
        });
        return titleNavigatorView;
    }

    /**
     * Clears before refilling so old tabs do not linger; a null bean or tab list leaves zero tabs.
     * notifyDataSetChanged makes the navigator rebuild its title views with the new data.
     */
    public void updateNavigator(ModuleItemBean moduleItemBean, Map<String, List<YkResourceEntity>> resourceBeanMap) {
        tabItemList.clear();
        this.moduleItemBean = moduleItemBean;
        if (moduleItemBean != null && moduleItemBean.getTabItemList() != null) {
            this.tabItemList.addAll(moduleItemBean.getTabItemList());
        }
        this.resourceBeanMap = resourceBeanMap;
        notifyDataSetChanged();
    }

    public void setOnClickTabListener(OnClickTabListener onClickTabListener) {
        this.onClickTabListener = onClickTabListener;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    public interface OnClickTabListener {
        void onClick(int position);
    }
}
