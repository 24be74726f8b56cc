/*
 * Shows a list of score records in a RecyclerView, with an optional header view at position 0 and
 * one footer row at the end. The footer row is either a loading indicator or an end-of-data
 * marker. The scroll listener is added on attach and removed on detach. It enables pull-to-refresh
 * only at the top, and it asks the listener to load more once the last row is reached while
 * scrolling forward. Further loads stay blocked until the caller clears the guard through
 * setLoadMoreEnable(false), and setNoMoreData switches the footer type. Group headers for sticky
 * headers are keyed by each record's time and show its send time and total points.
 */
package com.ixrarex.yike.partner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.bean.PartnerAccumulativeIntegralBean;

import java.util.List;

public class PartnerMyResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<PartnerMyResultAdapter.ResultHeaderViewHolder> {
    private LayoutInflater inflater;
    /**
     * When true, the footer row binds as the end marker instead of the loading row.
     */
    private boolean noMore = false;
    /**
     * Guards against repeated loadMore calls. It is set true when a load starts and cleared only
     * from outside, through setLoadMoreEnable.
     */
    private boolean isLoading = false;

    private OnLoadMoreListener moreListener;
    private boolean isSlidingUpward;
    private Context context;

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_LOADING = 3;
    private static final int TYPE_END = 4;
    /**
     * Optional header view. When it is present, every list index shifts by one and getItemCount
     * grows by one.
     */
    private View mHeaderView;
    private List<PartnerAccumulativeIntegralBean> list;
    /**
     * Controls only the visibility of the progress bar inside the loading footer.
     */
    private boolean isShowProgress = false;

    public PartnerMyResultAdapter(List<PartnerAccumulativeIntegralBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces the new row at position 0 so the existing rows shift down by one.
        notifyItemInserted(0);
    }

    public void setNoMoreData(boolean noMoreData) {
        noMore = noMoreData;
        if (noMore) {
            // Rebinds the last row so getItemViewType is asked again and the footer switches from
            // the loading view to the end view.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
        // Rebinds every row, including the footer whose progress bar reads this flag.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(onScrollListener);
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int lastVisibleItemPosition = 0;
            int firstVisibleItemPosition = 0;
            // Counts all adapter rows, header and footer included, so the bottom test below
            // compares against the footer's position.
            int totalItemCount = layoutManager.getItemCount();

            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                // When no row is fully visible, for example a single row taller than the screen,
                // the partly visible last row is used so the bottom can still be detected.
                if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                    lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                }
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                    lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                //因为StaggeredGridLayoutManager的特殊性可能导致最后显示的item存在多个，所以这里取到的是一个数组
                //得到这个数组后再取到数组中position值最大的那个就是最后显示的position值了
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // Holds one slot per span. Spans with no fully visible row report NO_POSITION, and
                // findMax passes over it as long as any span has a real position.
                int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
                lastVisibleItemPosition = findMax(lastPositions);

                int[] firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                // Takes the first span's first partly visible position, so the top is reported as
                // soon as row 0 shows at all in that span.
                firstPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
                firstVisibleItemPosition = firstPositions[0];

            }

            // NO_POSITION, which is returned when no row qualifies, is also treated as being at
            // the top, so refresh stays enabled.
            if (firstVisibleItemPosition == 0 || firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                //已经在顶部
                if (moreListener != null) {
                    moreListener.setSwipeRefreshEnable(true);
                }
            } else {
                if (moreListener != null) {
                    moreListener.setSwipeRefreshEnable(false);
                }
            }

            // Example: three records plus a header give five rows, so loading triggers when
            // position 4, the footer, is the last visible row.
            if (lastVisibleItemPosition == totalItemCount - 1) {//到底了，可以加载更多
                if (!isLoading) {
                    // onScrolled also fires with zero movement after layout changes. Requiring
                    // positive movement keeps those calls and backward scrolls from starting a
                    // load.
                    if (dx > 0 || dy > 0) {
                        // The guard is set before calling the listener so that further scroll
                        // events during the load do not call loadMore again.
                        isLoading = true;
                        setShowProgress(true);
                        if (moreListener != null) {
                            moreListener.loadMore();
                            Log.e("APP", "5 :loadMore");
                        }
                    }
                }
            }
        }
    };

    /**
     * Writes the loading guard directly. Passing false lets the next bottom scroll call loadMore
     * again; passing true keeps loads blocked.
     */
    public void setLoadMoreEnable(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        moreListener = listener;
    }

    /**
     * 取数组中的最大值
     */
    private int findMax(int[] pos) {
        // Expects at least one element, since a span count is never zero. For {3, -1, 7} the loop
        // returns 7.
        int maxValue = pos[0];
        for (int value : pos) {
            if (value > maxValue) {
                maxValue = value;
            }
        }
        return maxValue;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The header type is only produced when a header view is set, and the same view instance
        // is wrapped each time.
        if (viewType == TYPE_HEAD && mHeaderView != null) {
            return new HeaderViewHolder(mHeaderView);
        }
        if (viewType == TYPE_ITEM) {
            return new MyResultViewHolder(inflater.inflate(R.layout.partner_result_item, viewGroup, false));

        } else if (viewType == TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.partner_base_footer, viewGroup, false));

        } else if (viewType == TYPE_END) {
            return new NoMoreViewHolder(inflater.inflate(R.layout.partner_layout_end, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The header row has no record to bind.
        if (getItemViewType(i) == TYPE_HEAD) {
            return;
        }
        // Maps the row to a list index by dropping the header offset. For example, with a header,
        // layout position 2 reads record 1.
        int realPosition = getRealPosition(viewHolder);

        if (viewHolder instanceof MyResultViewHolder) {
            // Entries without detail show empty text.
            if (list.get(realPosition).getDetail() != null) {
                ((MyResultViewHolder) viewHolder).mDate.setText(list.get(realPosition).getDetail().getTime());
                ((MyResultViewHolder) viewHolder).mIntergle.setText(""+"+" + list.get(realPosition).getDetail().getScore());
                ((MyResultViewHolder) viewHolder).mTvType.setText(list.get(realPosition).getDetail().getType());
            } else {
                ((MyResultViewHolder) viewHolder).mDate.setText("");
                ((MyResultViewHolder) viewHolder).mIntergle.setText("");
                ((MyResultViewHolder) viewHolder).mTvType.setText("");
            }

        } else if (viewHolder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) viewHolder).progressBar.setVisibility(isShowProgress ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Uses the holder's layout position and subtracts one only when a header view exists.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FooterView
        if (position == 0 && mHeaderView != null) {
            return TYPE_HEAD;
        }
        // The footer is always the last row, so its loading or end type is decided here by noMore
        // alone.
        if (getItemCount() - 1 == position) {
            if (noMore) {// 没有更多数据
                return TYPE_END;

            } else {
                return TYPE_LOADING;
            }
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null or empty list shows nothing, not even the header or the footer. Otherwise one
        // footer row is added, plus one more for the header.
        if (list != null && list.size() > 0) {
            return mHeaderView == null ? list.size() + 1 : list.size() + 2;
        } else {
            return 0;
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The header view row belongs to no sticky group.
        if (position == 0 && mHeaderView != null) {
            return NO_HEADER;

        } else {
            if (mHeaderView == null) {
                // Without a header view, the index equals the position, and the footer at position
                // list.size() gets no group.
                if (position < list.size()) {
                    return list.get(position).getTime();
                } else {
                    return NO_HEADER;
                }
            } else { // 用 mHeaderView 来引用一个头部布局
                // With a header view, the footer sits at list.size() + 1, so it reuses the last
                // record's time and stays in that record's group. For example, three records put
                // the footer at 4, which reads record 2.
                if (list != null && list.size() > 0 && position > list.size()) {
                    return list.get(list.size() - 1).getTime();
                }
                // All other rows shift back by one to reach their record.
                return list.get(position - 1).getTime();
            }
        }
    }


    @Override
    public ResultHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new ResultHeaderViewHolder(inflater.inflate(R.layout.partner_result_header, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(ResultHeaderViewHolder viewholder, int position) {
        // Shifts past the header view so that position indexes the list. A position at or past the
        // list size, which is the footer, leaves the holder unchanged.
        if (mHeaderView != null) {
            position -= 1;
        }
        if (position < list.size()) {
            viewholder.mTxResultTime.setText(list.get(position).getSendTime());
            viewholder.mTxtIntegral.setText(list.get(position).getAllPoints() + "\u79ef\u5206");
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes the same listener instance added on attach, so a detached adapter no longer
        // starts loads or toggles refresh on that RecyclerView.
        recyclerView.removeOnScrollListener(onScrollListener);
    }

    /**
     * Wraps the view given to setHeaderView and looks up its two text views. This adapter does not
     * bind them.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView mTotalIntergle;
        private TextView mCurrendIntergle;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mCurrendIntergle = (TextView) itemView.findViewById(R.id.total_intergle_title);
            mTotalIntergle = (TextView) itemView.findViewById(R.id.integral_count);

        }
    }

    public static class MyResultViewHolder extends RecyclerView.ViewHolder {
        private TextView mIntergle;
        private TextView mDate;
        private TextView mTvType;

        public MyResultViewHolder(@NonNull View itemView) {
            super(itemView);
            mIntergle = (TextView) itemView.findViewById(R.id.integral);
            mDate = (TextView) itemView.findViewById(R.id.date);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);

        }
    }

    /**
     * Footer holder whose progress bar visibility follows isShowProgress.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }

    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the sticky group header, filled with the send time and total points in
     * onBindHeaderViewHolder.
     */
    public static class ResultHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxResultTime;
        public TextView mTxtIntegral;

        public ResultHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mTxResultTime = (TextView) itemView.findViewById(R.id.result_time);
            mTxtIntegral = (TextView) itemView.findViewById(R.id.integral);

        }
    }


    /**
     * Implemented by the host. loadMore is called once per bottom reach until the guard is
     * cleared, and setSwipeRefreshEnable is called on every scroll with whether the list is at its
     * top.
     */
    public interface OnLoadMoreListener {
        void loadMore();

        boolean isRefresh();

        void setSwipeRefreshEnable(boolean isEnable);
    }

}
