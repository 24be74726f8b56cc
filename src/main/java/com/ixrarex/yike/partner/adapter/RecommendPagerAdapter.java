/*
 * Serves a fixed list of prebuilt views as ViewPager pages. Each page's view is added to the
 * container and returned as its key, so identity comparison matches keys to views, and destroying
 * a page simply removes that view.
 */
package com.ixrarex.yike.partner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecommendPagerAdapter extends PagerAdapter {
    private List<View> mViewList;

    public RecommendPagerAdapter(List<View> viewList) {
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }
}
