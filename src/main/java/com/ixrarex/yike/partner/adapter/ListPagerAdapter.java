/*
 * Feeds a fixed list of fragments and matching titles to a pager and remembers which fragment is
 * currently shown, so callers can reach it through getCurrentFragment.
 */
package com.ixrarex.yike.partner.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.ixrarex.yike.partner.ui.fragment.PartnerListFragment;

import java.util.List;

public class ListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    /**
     * Indexed by the same position as mFragments; it needs at least as many entries, or
     * getPageTitle throws.
     */
    private String[] titleList;
    private PartnerListFragment mCurrentFragment;

    public ListPagerAdapter(FragmentManager fm, String[] titleList, List<Fragment> fragments) {
        super(fm);
        this.titleList = titleList;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList[position];
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this with the fragment it treats as current; that fragment must be a
        // PartnerListFragment, or this cast throws.
        mCurrentFragment = (PartnerListFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public PartnerListFragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
