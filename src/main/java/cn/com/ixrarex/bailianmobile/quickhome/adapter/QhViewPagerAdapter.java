/*
 * Serves a fixed list of fragments to a ViewPager, with an optional matching list of tab titles.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 的 ViewPager 适配器，标题可为空
 */
public class QhViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public QhViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles the pages have none. When titles are given, the list must cover every
        // fragment position.
        return titles == null ? null : titles.get(position);
    }
}
