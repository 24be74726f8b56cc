/*
 * Shows either points or reward money in a RecyclerView: a header view with the totals, then a
 * paged list whose group headers stick to the top while scrolling. The initial load and
 * pull-to-refresh request the total and the first page together, and reaching the end calls
 * loadMore for the next page. The presenter answers through setTotalIntergle and setData, and the
 * refresh flag tells setData whether to replace the list or append to it.
 */
package com.ixrarex.yike.partner.ui;

import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.adapter.PartnerMyResultAdapter;
import com.ixrarex.yike.partner.adapter.StickyHeaderAdapter;
import com.ixrarex.yike.partner.bean.PartnerAccumulativeIntegralBean;
import com.ixrarex.yike.partner.bean.PartnerMyResultBean;
import com.ixrarex.yike.partner.bean.PartnerTotalIntergleBean;
import com.ixrarex.yike.partner.databinding.ActivityMyResultsBinding;
import com.ixrarex.yike.partner.presenter.PartnerMyResultsPresenter;
import com.ixrarex.yike.partner.view.IPartnerMyResultView;
import com.ixrarex.yike.widget.utils.SPUtil;
import com.ixrarex.yike.widget.utils.YKJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的成果：积分或奖励金（打开前由 YKJumpUtil.setJumpMyReward 选定，2 为奖励金）的累计和按月分组的明细
 */
public class PartnerMyResultsActivity extends AppCompatActivity implements IPartnerMyResultView,
        SwipeRefreshLayout.OnRefreshListener, PartnerMyResultAdapter.OnLoadMoreListener {

    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 15;

    private ActivityMyResultsBinding binding;
    private PartnerMyResultsPresenter presenter;
    private PartnerMyResultAdapter adapter;
    /**
     * Final and shared with the adapter, which receives it at construction; setData clears and
     * fills it in place.
     */
    private final List<PartnerAccumulativeIntegralBean> list = new ArrayList<>();
    private View headerView;
    private boolean reward;
    /**
     * Set by onRefresh and consumed by the next setData, which clears the list before appending.
     */
    private boolean refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_results);
        // Any stored value other than "2", including the default "1" when nothing is stored,
        // selects points.
        reward = "2".equals(SPUtil.getStringValueFromSP(this, YKJumpUtil.SP_JUMP, YKJumpUtil.KEY_JUMP_MY_REWARD, "1"));
        binding.title.tvTitle.setText(reward ? R.string.partner_my_reward : R.string.partner_my_point);
        binding.title.invitation.setVisibility(View.GONE);
        binding.title.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView but not attached; the adapter receives it as its
        // header view, and setTotalIntergle later fills its TextViews.
        headerView = LayoutInflater.from(this).inflate(R.layout.partner_result_total, binding.recyclerView, false);
        adapter = new PartnerMyResultAdapter(list, this);
        adapter.setHeaderView(headerView);
        adapter.setOnLoadMoreListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.partner_blue));
        binding.swipeRefresh.setOnRefreshListener(this);
        presenter = new PartnerMyResultsPresenter(this);
        // The first load reuses the refresh path, so the spinner shows and the list starts empty.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        refresh = true;
        binding.swipeRefresh.setRefreshing(true);
        presenter.getTotalIntergle(reward ? PartnerMyResultsPresenter.URL_MY_RAWARD_SUM : PartnerMyResultsPresenter.URL_MY_POINT_SUM);
        // The total and the first page are requested together; refresh passes true and loadMore
        // passes false to the same presenter method.
        presenter.getMyResultData(reward ? PartnerMyResultsPresenter.URL_MY_RAWARD : PartnerMyResultsPresenter.URL_MY_POINT, true);
    }

    @Override
    public void loadMore() {
        presenter.getMyResultData(reward ? PartnerMyResultsPresenter.URL_MY_RAWARD : PartnerMyResultsPresenter.URL_MY_POINT, false);
    }

    @Override
    public boolean isRefresh() {
        return binding.swipeRefresh.isRefreshing();
    }

    @Override
    public void setSwipeRefreshEnable(boolean isEnable) {
        binding.swipeRefresh.setEnabled(isEnable);
    }

    @Override
    public void setData(PartnerMyResultBean data) {
        binding.swipeRefresh.setRefreshing(false);
        if (refresh) {
            refresh = false;
            // Replacement happens only for the first page after a refresh; later pages append.
            list.clear();
        }
        List<PartnerAccumulativeIntegralBean> page = data == null ? null : data.getData();
        if (page != null) {
            list.addAll(page);
        }
        // With PAGE_SIZE 15, a page of 15 keeps loading possible, while a page of 7 or a null page
        // marks the end; setLoadMoreEnable below receives the same value.
        adapter.setNoMoreData(page == null || page.size() < PAGE_SIZE);
        adapter.setLoadMoreEnable(page == null || page.size() < PAGE_SIZE);
        adapter.setShowProgress(false);
    }

    @Override
    public void setTotalIntergle(PartnerTotalIntergleBean data) {
        // data is dereferenced without a null check, so the presenter must not pass null; the
        // month figure is the month value with the unit string appended.
        String unit = getString(reward ? R.string.partner_reward_unit : R.string.partner_point_unit);
        ((TextView) headerView.findViewById(R.id.total_intergle_title))
                .setText(getString(R.string.partner_month_total, data.getCurMonthPoints() + unit));
        ((TextView) headerView.findViewById(R.id.integral_count)).setText(data.getTotalPoints());
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 按 StickyHeaderAdapter 的分组画组头：每组第一行上方留出组头，列表顶部的组头停在顶上，直到下一组把它推走
     */
    private static class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

        private final StickyHeaderAdapter<RecyclerView.ViewHolder> adapter;
        /**
         * One holder, created lazily and rebound for each group just before it is measured or
         * drawn, which works because every header is drawn right after binding.
         */
        private RecyclerView.ViewHolder header;

        @SuppressWarnings("unchecked")
        StickyHeaderDecoration(StickyHeaderAdapter<? extends RecyclerView.ViewHolder> adapter) {
            this.adapter = (StickyHeaderAdapter<RecyclerView.ViewHolder>) adapter;
        }

        private boolean startsGroup(int position) {
            long id = adapter.getHeaderId(position);
            // A row starts a group when it has a header id that differs from the row above; ids A,
            // A, B put group starts at positions 0 and 2.
            return id != StickyHeaderAdapter.NO_HEADER && (position == 0 || id != adapter.getHeaderId(position - 1));
        }

        /** 组头绑定到 position 所在的组，量好大小 */
        private View headerFor(RecyclerView parent, int position) {
            if (header == null) {
                header = adapter.onCreateHeaderViewHolder(parent);
            }
            adapter.onBindHeaderViewHolder(header, position);
            View view = header.itemView;
            // Width is forced to the RecyclerView's width and height is left free, then the view
            // is laid out at the origin so getHeight and draw use the measured size.
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
                // Reserves room above each group's first row equal to the header's height, so the
                // drawn header does not cover the row.
                outRect.top = headerFor(parent, position).getMeasuredHeight();
            }
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // The first visible child always draws its group's header, which gives the sticky
                // effect; later children draw one only if they start a group.
                if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) == StickyHeaderAdapter.NO_HEADER
                        || (i > 0 && !startsGroup(position))) {
                    continue;
                }
                View view = headerFor(parent, position);
                int top = child.getTop() - view.getHeight();
                if (i == 0) {
                    // Clamped at 0 so the header of a partly scrolled group stays at the top.
                    top = Math.max(0, top);
                    View next = parent.getChildAt(1);
                    int nextPosition = next == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && startsGroup(nextPosition)) {
                        // Push-up: with header height 40 and the next group starting at top 60,
                        // top becomes min(0, 60 - 80) = -20, so the stuck header ends exactly
                        // where the next group's header begins, at 20.
                        top = Math.min(top, next.getTop() - 2 * view.getHeight());
                    }
                }
                canvas.save();
                canvas.translate(0, top);
                view.draw(canvas);
                canvas.restore();
            }
        }
    }
}
