/*
 * Supplies a fixed set of four BillFragment pages to a pager. All of them are created eagerly when
 * the adapter is built.
 */
package com.yk.billlist.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.yk.billlist.fragment.BillFragment

/**
 * DESC: 订单相关vpadapter
 */
class BillPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    var fragments = ArrayList<BillFragment>()

    init {
        // The arguments are 0, 1, 2 and 4, so page index 3 is created with the value 4.
        fragments.add(BillFragment.newInstance(0))
        fragments.add(BillFragment.newInstance(1))
        fragments.add(BillFragment.newInstance(2))
        fragments.add(BillFragment.newInstance(4))
    }

    override fun getCount() = fragments.size

    /**
     * Returns the pre-built instance for that index, so repeated calls give the same fragment.
     */
    override fun getItem(position: Int): Fragment = fragments[position]


}
