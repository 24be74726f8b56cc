/*
 * Supplies the tab titles and underline indicator of a MagicIndicator CommonNavigator from a list
 * of SearchCateBean categories. getCount sizes the strip from the list, getTitleView builds one
 * text tab per index with grey normal and black selected colors, and getIndicator draws a black
 * line. Taps are forwarded to the OnTitleClick listener, which is read at tap time, so
 * setTitleClick may be called after the tabs exist.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.SearchCateBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class DetailNavigatorAdapter extends CommonNavigatorAdapter {
    private OnTitleClick titleClick;
    private List<String> categoryList = new ArrayList<>();
    private List<SearchCateBean> mDatas;

    /**
     * datas must be non-null here, since its size is read directly; each name is copied into
     * categoryList in the same order as the list.
     */
    public DetailNavigatorAdapter(List<SearchCateBean> datas) {
        this.mDatas = datas;
        categoryList.clear();
        for (int i = 0; i < datas.size(); i++) {
            categoryList.add(datas.get(i).getName());
        }
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setNormalColor(Color.parseColor("#FF999999"));
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setSelectedColor(Color.BLACK);
        // The index is final so the click listener can capture it; the listener receives the whole
        // list rather than the tapped item, leaving the lookup to the receiver.
        simplePagerTitleView.setText(mDatas.get(index).getName());
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titleClick != null) {
                    titleClick.onClick(index, mDatas);
                }
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the line to the title's content rather than to the full tab
        // width.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(Color.BLACK);
        return indicator;
    }

    public void setTitleClick(OnTitleClick titleClick) {
        this.titleClick = titleClick;
    }

    public interface OnTitleClick {
        void onClick(int index, List<SearchCateBean> datas);
    }
}
