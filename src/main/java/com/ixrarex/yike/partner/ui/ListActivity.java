/*
 * Shows the ranking list as two pages in a ViewPager, each a PartnerListFragment created with the
 * argument "1" or "2", with tab titles from string resources. A shared SwipeRefreshLayout forwards
 * pull-to-refresh to whichever fragment the adapter reports as current.
 */
package com.ixrarex.yike.partner.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.adapter.ListPagerAdapter;
import com.ixrarex.yike.partner.databinding.ActivityListBinding;
import com.ixrarex.yike.partner.ui.fragment.PartnerListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜：销售榜、拉新榜两页，下拉刷新当前页
 */
public class ListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ActivityListBinding binding;
    private ListPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        binding.title.tvTitle.setText(R.string.partner_ranking_list);
        binding.title.invitation.setVisibility(View.GONE);
        binding.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the titles array below: index 0 gets the sales title and index
        // 1 the pull-new title.
        fragments.add(PartnerListFragment.newInstance("1"));
        fragments.add(PartnerListFragment.newInstance("2"));
        String[] titles = {getString(R.string.partner_sales_list), getString(R.string.partner_pull_new_list)};
        pagerAdapter = new ListPagerAdapter(getSupportFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.pagerSliding.setViewPager(binding.viewPager);
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.partner_blue));
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // With no current fragment nothing would ever stop the spinner, so it is turned off here
        // at once.
        if (pagerAdapter.getCurrentFragment() != null) {
            pagerAdapter.getCurrentFragment().refresh();
        } else {
            setRefreshing(false);
        }
    }

    /**
     * Public so code outside the activity can end the spinner once its load completes.
     */
    public void setRefreshing(boolean refreshing) {
        binding.swipeRefresh.setRefreshing(refreshing);
    }
}
