/*
 * Hosts three tabs of the user's coupons: unused, used and expired. Each tab is a
 * QhMyCouponTabFragment created with index 0, 1 or 2, placed in a ViewPager linked to a
 * MagicIndicator tab bar. initView builds matching fragment and title lists, and then calls
 * initMagicIndicator, which is where viewPager is looked up. Only after that are the adapter and
 * page limit set. The pager adapter and the navigator both read the same lists, so tab titles and
 * pages line up by index.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的优惠券
 */

public class QhMyCouponFragment extends Fragment {

    private List<Fragment> mFragments;
    private List<String> mTitles;
    private QhMyCouponFragmentAdapter fragmentAdapter;
    private ViewPager viewPager;

    public static QhMyCouponFragment newInstance() {
        Bundle bundle = new Bundle();
        QhMyCouponFragment fragment = new QhMyCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_qh_my_coupon, container, false);
        initView(contentView);
        return contentView;
    }

    private void initView(View view) {

        // The order must match mTitles: index 0 is "未使用" (unused), 1 is "已使用" (used) and 2 is
        // "已过期" (expired).
        mFragments = new ArrayList<>();
        mFragments.add(QhMyCouponTabFragment.newInstance(0));
        mFragments.add(QhMyCouponTabFragment.newInstance(1));
        mFragments.add(QhMyCouponTabFragment.newInstance(2));

        mTitles = new ArrayList<>();
        mTitles.add("未使用");
        mTitles.add("已使用");
        mTitles.add("已过期");

        fragmentAdapter = new QhMyCouponFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);

        // This must come before the next line, because viewPager is only assigned inside
        // initMagicIndicator.
        initMagicIndicator(view);
        viewPager.setAdapter(fragmentAdapter);
        // With a limit equal to the page count (3), every tab stays within the offscreen range of
        // any other, so all three are kept alive instead of being recreated on swipe.
        viewPager.setOffscreenPageLimit(mFragments.size());
    }

    private void initMagicIndicator(View view) {

        MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count follows mFragments, falling back to 0 while it is null.
                return mFragments != null ? mFragments.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Titles come from the pager adapter, which was built in initView before this
                // navigator adapter was set.
                simplePagerTitleView.setText(fragmentAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#666666"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the page. ViewPagerHelper.bind below keeps the
                        // indicator in step when the user swipes instead.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The 1 dp line height is converted to pixels for the given context.
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#17C1CB"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Serves the fragment and title lists passed in by reference, so they are the same lists the
     * navigator counts.
     */
    public static class QhMyCouponFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> titles;

        public QhMyCouponFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);

            this.fragmentList = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // An out-of-range position or a null list yields null here and an empty title in
            // getPageTitle.
            if (fragmentList != null && fragmentList.size() > position) {
                return fragmentList.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null && titles.size() > position) {
                return titles.get(position);
            }
            return "";
        }
    }
}
