/*
 * Supplies a ViewPager with one page per fragment, in list order. The constructor copies the given
 * list, and updateFragments replaces that copy and notifies the pager; a null list in either place
 * leaves zero pages.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The adapter's own copy, so changes to the caller's list reach the pager only through
     * updateFragments.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> tabList) {
        super(fm);
        if (tabList != null) {
            mFragmentList.addAll(tabList);
        }

    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public void updateFragments(List<Fragment> fragments) {
        mFragmentList.clear();
        if (fragments != null) {
            mFragmentList.addAll(fragments);
        }
        notifyDataSetChanged();
    }

}
