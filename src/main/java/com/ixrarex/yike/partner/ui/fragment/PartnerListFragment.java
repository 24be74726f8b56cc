/*
 * One page of the partner ranking. It reads its rankType from the arguments, builds a presenter
 * that answers through IPartnerListView, and shows the member's own rank card above a paged
 * RecyclerView list. Every refresh asks the presenter for the avatar, the member's own rank and
 * the first page, in that order. A refresh comes from view creation, from the week/month switch or
 * from the host calling refresh(). Each refresh raises the refresh flag, so the next page result
 * replaces the list instead of adding to it. loadMore asks for the following pages with the same
 * rankType and timeType.
 */
package com.ixrarex.yike.partner.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.adapter.ListDetailAdapter;
import com.ixrarex.yike.partner.bean.PartnerListBean;
import com.ixrarex.yike.partner.bean.PartnerListTypeBean;
import com.ixrarex.yike.partner.bean.PartnerPullNewListBean;
import com.ixrarex.yike.partner.bean.PersonBean;
import com.ixrarex.yike.partner.databinding.PartnerFragmentListBinding;
import com.ixrarex.yike.partner.presenter.PartnerListPresenter;
import com.ixrarex.yike.partner.ui.ListActivity;
import com.ixrarex.yike.partner.view.IPartnerListView;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的一页（销售榜 rankType 1，拉新榜 rankType 2）：周榜 / 月榜、我的名次、榜单（分页）
 */
public class PartnerListFragment extends Fragment implements IPartnerListView, ListDetailAdapter.OnLoadMoreListener {

    private static final String RANK_TYPE = "rankType";
    /**
     * Each returned page is compared with this size. A page of 10 rows means more may follow; 9 or
     * fewer rows, or a null page, marks the end of the list.
     */
    private static final int PAGE_SIZE = 10;

    private PartnerFragmentListBinding binding;
    private PartnerListPresenter presenter;
    private ListDetailAdapter adapter;
    /**
     * Owned here and handed to the adapter as the same instance. It is only cleared and refilled
     * in place, so the adapter sees every change once notifyDataSetChanged runs.
     */
    private final List<PartnerListTypeBean> list = new ArrayList<>();
    private String rankType;
    /**
     * 1 周榜，2 月榜
     */
    private String timeType = "1";
    /**
     * Raised by refresh() and lowered by the first showRankListData after it, so only that first
     * result clears the old rows. Later pages, including loadMore pages, append.
     */
    private boolean refresh;

    /**
     * rankType travels in the arguments bundle, so a recreated fragment still finds it in
     * onCreateView.
     */
    public static PartnerListFragment newInstance(String rankType) {
        PartnerListFragment fragment = new PartnerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RANK_TYPE, rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.partner_fragment_list, container, false);
        // The fragment must be created through newInstance, because getArguments() is read without
        // a null check.
        rankType = getArguments().getString(RANK_TYPE);
        presenter = new PartnerListPresenter(this);
        // The adapter gets the same list instance that showRankListData fills, along with
        // rankType.
        adapter = new ListDetailAdapter(getContext(), rankType, list);
        adapter.setOnLoadMoreListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        ((RadioGroup) binding.ranking.getRoot()).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rank_month selects the month board ("2"); any other checked id falls back
                // to the week board ("1"). The switch then reloads page one for the new period.
                timeType = checkedId == R.id.rank_month ? "2" : "1";
                refresh();
            }
        });
        // The first load starts as soon as the view is built, before onCreateView returns the
        // view.
        refresh();
        return binding.getRoot();
    }

    /**
     * 重新查询头像、我的名次和第一页榜单
     */
    public void refresh() {
        // The flag is raised before the requests go out, so the first page that comes back clears
        // the old rows.
        refresh = true;
        String memberId = YKUserInfoUtil.getMemberId();
        presenter.getHeadPortrait(memberId);
        presenter.getPartListData(memberId, timeType);
        // true requests the first page; loadMore passes false for the following pages.
        presenter.getPartnerListTypeData(rankType, timeType, true);
    }

    @Override
    public void loadMore() {
        presenter.getPartnerListTypeData(rankType, timeType, false);
    }

    @Override
    public void showLoading() {
        // Only a ListActivity host gets its refresh indicator turned on; any other host is left
        // alone.
        if (getActivity() instanceof ListActivity) {
            ((ListActivity) getActivity()).setRefreshing(true);
        }
    }

    @Override
    public void showHeadData(PersonBean personBean) {
        binding.myRanking.ivHeader.setImageURI(personBean.getLogoUrl());
        binding.myRanking.tvName.setText(personBean.getNickName());
    }

    @Override
    public void showRankSalesData(PartnerListBean partnerListBean) {
        if (getActivity() instanceof ListActivity) {
            ((ListActivity) getActivity()).setRefreshing(false);
        }
        // rankType "1" reads the sales rank and any other value reads the register rank. A null
        // bean, which is what a failed query delivers, leaves mine null.
        PartnerPullNewListBean mine = partnerListBean == null ? null
                : "1".equals(rankType) ? partnerListBean.getSaleRank() : partnerListBean.getRegisterRank();
        // A missing rank and a rank of "0" both show "--". A rank of "3" shows "3".
        binding.myRanking.tvRanking.setText(mine == null || "0".equals(mine.getRank()) ? "--" : mine.getRank());
        // The unit follows rankType. A dataValue of 250 shows "250元" on board "1" and "250人" on
        // board "2".
        binding.myRanking.tvNum.setText(mine == null ? "--" : mine.getDataValue() + ("1".equals(rankType) ? "元" : "人"));
    }

    @Override
    public void showRankListData(List<PartnerListTypeBean> data) {
        // Clearing here, when the first result arrives rather than when refresh() is called, keeps
        // the old rows on screen while the reload is in progress.
        if (refresh) {
            refresh = false;
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        // Example: a page of 10 rows sets no-more-data to false; a page of 7 rows, or a null page,
        // sets it to true.
        adapter.setNoMoreData(data == null || data.size() < PAGE_SIZE);
        adapter.notifyDataSetChanged();
        adapter.setLoadMoreEnable(data == null || data.size() < PAGE_SIZE);
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
