/*
 * Shows a ranking list in a RecyclerView with a footer row after the entries, and asks the caller
 * for the next page when the user scrolls to that footer. Each entry shows a masked name, a value
 * whose unit depends on the ranking type, an avatar, a medal image for ranks 1 to 3, and a
 * highlight for the logged-in member. The footer shows a loading view until setNoMoreData(true)
 * switches it to an end view. Requests are gated by isLoading, which the scroll listener sets when
 * it calls loadMore.
 */
package com.ixrarex.yike.partner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.bean.PartnerListTypeBean;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;  //普通Item View
    private static final int TYPE_LOADING = 2;   //正在加载中的View
    private static final int TYPE_NO_MORE = 3;   //已无更多数据的View

    private List<PartnerListTypeBean> mData;

    private Context context;
    private LayoutInflater inflater;

    private RecyclerView mRecyclerview;

    /**
     * True blocks the load-more trigger; it starts true, so nothing is requested until
     * setLoadMoreEnable(false) is called.
     */
    private boolean isLoading = true;

    private String rankingType;

    private OnLoadMoreListener moreListener;

    private boolean noMore = false;

    public ListDetailAdapter(Context context, String rankingType, List<PartnerListTypeBean> data) {
        this.context = context;
        mData = data;
        inflater = LayoutInflater.from(context);
        this.rankingType = rankingType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The scroll listener is registered on the attached RecyclerView and removed on detach;
        // mRecyclerview keeps the view to remove it from.
        mRecyclerview = recyclerView;
        mRecyclerview.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerview.removeOnScrollListener(onScrollListener);
        mRecyclerview = null;
    }

    /**
     * Passing true stops the scroll listener from calling loadMore; passing false re-arms it.
     */
    public void setLoadMoreEnable(boolean loadMore) {
        isLoading = loadMore;
    }

    //动态添加"已无更多数据"尾布局
    public void setNoMoreData(boolean b) {
        noMore = b;
        if (b) {
            // Only the last position, the footer, is redrawn, so that it rebinds with its new
            // type. Clearing the flag redraws nothing, so the end view stays until the footer is
            // next rebound.
            if (getItemCount() > 0) {
                notifyItemChanged(getItemCount() - 1);
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        moreListener = onLoadMoreListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ListDetailViewHolder(inflater.inflate(R.layout.partner_list_item, parent,false));
        } else if (viewType == TYPE_LOADING) {
            return new LoadViewHolder(inflater.inflate(R.layout.partner_base_footer, parent, false));
        } else if (viewType == TYPE_NO_MORE) {
            return new NoMoreViewHolder(inflater.inflate(R.layout.partner_layout_end, parent, false));
        }
        // Only the three types from getItemViewType arrive here, so this return is not reached
        // through that method.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListDetailViewHolder) {
            // A non-empty name is shown as its first character plus "**", so "Alice" becomes
            // "A**"; an empty or null name shows the phone value instead.
            if (!TextUtils.isEmpty(mData.get(position).getName())) {
                ((ListDetailViewHolder) holder).mPartnerName.setText(mData.get(position).getName().substring(0, 1) + "**");
            } else {
                ((ListDetailViewHolder)holder).mPartnerName.setText(mData.get(position).getPhone());
            }

            // Ranking type "1" labels the value in yuan (元); any other type, null included, labels
            // it as a count of people (人).
            if ("1".equals(rankingType)) {
                ((ListDetailViewHolder)holder).mPartnerNum.setText(mData.get(position).getDataValue() + "元");
            } else {
                ((ListDetailViewHolder)holder).mPartnerNum.setText(mData.get(position).getDataValue() + "人");
            }

            ((ListDetailViewHolder)holder).mIvHeader.setImageURI(mData.get(position).getLogoUrl());

            // Ranks 1, 2 and 3 replace the number text with a medal image, and other ranks show
            // the number. Every branch sets both views, so a recycled holder never shows both at
            // once.
            if (mData.get(position).getRank() == 1) {
                ((ListDetailViewHolder)holder).mTvRankingNum.setVisibility(View.GONE);
                ((ListDetailViewHolder)holder).mIvRankingNum.setVisibility(View.VISIBLE);
                ((ListDetailViewHolder)holder).mIvRankingNum.setImageResource(R.drawable.partner_no_one);
            } else if (mData.get(position).getRank() == 2) {
                ((ListDetailViewHolder)holder).mTvRankingNum.setVisibility(View.GONE);
                ((ListDetailViewHolder)holder).mIvRankingNum.setVisibility(View.VISIBLE);
                ((ListDetailViewHolder)holder).mIvRankingNum.setImageResource(R.drawable.partner_no_two);
            } else if (mData.get(position).getRank() == 3) {
                ((ListDetailViewHolder)holder).mTvRankingNum.setVisibility(View.GONE);
                ((ListDetailViewHolder)holder).mIvRankingNum.setVisibility(View.VISIBLE);
                ((ListDetailViewHolder)holder).mIvRankingNum.setImageResource(R.drawable.partner_no_three);
            }else {
                ((ListDetailViewHolder)holder).mTvRankingNum.setVisibility(View.VISIBLE);
                ((ListDetailViewHolder)holder).mIvRankingNum.setVisibility(View.GONE);
                ((ListDetailViewHolder)holder).mTvRankingNum.setText("" + mData.get(position).getRank());
            }


            // The logged-in member's own row gets the 1bb colour on its value and every other row
            // the 33 colour; both branches set it because holders are reused.
            if (YKUserInfoUtil.getMemberId().equals(mData.get(position).getMemberId())) {
                ((ListDetailViewHolder)holder).mPartnerNum.setTextColor(context.getResources().getColor(R.color.partner_color_1bb));
            } else {
                ((ListDetailViewHolder)holder).mPartnerNum.setTextColor(context.getResources().getColor(R.color.partner_color_33));
            }
        } else if (holder instanceof LoadViewHolder) {
        } else if (holder instanceof NoMoreViewHolder) {


        }
    }

    @Override
    public int getItemCount() {
        // One extra row is the footer: for example, 5 entries give 6 rows, with the footer at
        // position 5. An empty or null list gives 0 rows, so no footer appears either.
        if (mData != null && mData.size() > 0) {
            return mData.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is always the footer, and noMore decides its type at bind time.
        if (getItemCount() - 1 == position) {
            return noMore ? TYPE_NO_MORE : TYPE_LOADING;
        }
        return TYPE_ITEM;
    }

    public static class ListDetailViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvRankingNum;

        private ImageView mIvRankingNum;

        private SimpleDraweeView mIvHeader;

        private TextView mPartnerName;

        private TextView mPartnerNum;

        public ListDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvRankingNum = itemView.findViewById(R.id.tv_ranking_num);
            mIvRankingNum = itemView.findViewById(R.id.iv_ranking_num);
            mIvHeader = itemView.findViewById(R.id.iv_header);
            mPartnerName = itemView.findViewById(R.id.tv_name);
            mPartnerNum = itemView.findViewById(R.id.tv_num);
        }
    }

    public static class LoadViewHolder extends RecyclerView.ViewHolder {

        public LoadViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {

        public NoMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Records the direction of the latest scroll; dy > 0 means the list moved toward later
            // items.
            isSlidingUpward = dy > 0;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Assumes a LinearLayoutManager; any other manager makes this cast throw.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Fires only when the scroll has settled, loading is not blocked, the last completely
            // visible position has reached the last row (the footer), and the latest movement was
            // toward the end.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                    && layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 1
                    && isSlidingUpward) {
                // Set before calling out so that later idle events do not ask for the same page
                // again. With no listener set, the gate stays closed until it is reset.
                isLoading = true;
                if (moreListener != null) {
                    moreListener.loadMore();
                }

            }
        }
    };


    public interface OnLoadMoreListener {
        void loadMore();
    }

    private boolean isSlidingUpward;

}
