/*
 * RecyclerView adapter for a list of payment methods. setEntities stores the list and the current
 * choice, then selectPayType flags the row whose indexNo matches, so that bind shows that row's
 * check icon. setShowBannles turns on an extra info line per row, drawn smaller and in red when
 * the bean's bannles is the timeout label. Row taps are debounced and passed to an
 * OnItemClickListener with the position and bean.
 */
package com.ixrarex.bailianmobile.component.paymentcode.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.ixrarex.bailianmobile.component.paymentcode.R;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentTypeBean;
import com.ixrarex.bailianmobile.component.paymentcode.util.PayMentUtils;

import java.util.List;

public class PayMentTypeAdapyer extends RecyclerView.Adapter<PayMentTypeAdapyer.PayTypeViewHolder> {

    /**
     * Read by bind on every row; change it through setShowBannles so the list redraws.
     */
    public boolean mShowBannles = false;
    private List<PayMentTypeBean> mMemtTypeBeans;
    private OnItemClickListener mOnItemClickListener;
    private PayMentTypeBean payMemtTypeBean;

    public void setShowBannles(boolean showBannles) {
        mShowBannles = showBannles;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * The list is kept by reference, and selection flags are written straight into its beans.
     */
    public void setEntities(List<PayMentTypeBean> entities, PayMentTypeBean typeBean) {
        mMemtTypeBeans = entities;
        payMemtTypeBean = typeBean;
        selectPayType();
    }

    /**
     * If the list or the chosen bean is null, no flags change but the list still refreshes.
     * Otherwise each row with a non-null indexNo is flagged true only when it equals the chosen
     * indexNo. Rows with a null indexNo keep their old flag.
     */
    public void selectPayType() {
        if (mMemtTypeBeans != null && payMemtTypeBean != null) {
            for (PayMentTypeBean payMentTypeBean : mMemtTypeBeans) {
                if (payMentTypeBean.indexNo != null && payMemtTypeBean != null) {
                    payMentTypeBean.isSelectTag = TextUtils.equals(payMentTypeBean.indexNo, payMemtTypeBean.indexNo);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public PayTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化viewholder
        PayTypeViewHolder viewHolder = new PayTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pm_bottom_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PayTypeViewHolder holder, final int position) {
        // getItemCount returns 0 for a null list, so this is only reached when entries exist.
        holder.bind(mMemtTypeBeans.get(position), position);

    }

    @Override
    public int getItemCount() {
        return mMemtTypeBeans != null ? mMemtTypeBeans.size() : 0;
    }


    public class PayTypeViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private RelativeLayout rvPayItem;
        private TextView tvPayName;
        private TextView tvQueryInfo;
        private ImageView imSelectView;

        public PayTypeViewHolder(View view) {
            super(view);
            mContext = itemView.getContext();
            rvPayItem = (RelativeLayout) view.findViewById(R.id.rv_pay_item);
            tvPayName = (TextView) view.findViewById(R.id.tv_pay_name);
            tvQueryInfo = (TextView) view.findViewById(R.id.tv_query_info);
            imSelectView = (ImageView) view.findViewById(R.id.im_selct_view);
        }

        /**
         * Every visible state is set both ways here, because recycled holders keep whatever the
         * previous row left behind.
         */
        public void bind(final PayMentTypeBean typeBean, final int position) {
            if (null != typeBean) {
                if (!TextUtils.isEmpty(typeBean.payName)) {
                    tvPayName.setText(typeBean.payName);
                } else {
                    tvPayName.setText("");
                }
                if (typeBean.isSelectTag) {
                    imSelectView.setVisibility(View.VISIBLE);
                } else {
                    imSelectView.setVisibility(View.GONE);
                }

                // Single-argument setTextSize uses sp, so the timeout text is 14sp and the normal
                // text 16sp. The style is chosen from bannles, while the text shown comes from
                // showNameAdapter.
                if (mShowBannles) {
                    tvQueryInfo.setText(PayMentUtils.showNameAdapter(typeBean));
                    if (TextUtils.equals(typeBean.bannles, "查询超时")) {
                        tvQueryInfo.setTextSize(14);
                        tvQueryInfo.setTextColor(ContextCompat.getColor(mContext, R.color.pm_FF4A4A));
                    } else {
                        tvQueryInfo.setTextSize(16);
                        tvQueryInfo.setTextColor(ContextCompat.getColor(mContext, R.color.pm_333));
                    }
                    tvQueryInfo.setVisibility(View.VISIBLE);
                } else {
                    tvQueryInfo.setText("");
                    tvQueryInfo.setVisibility(View.GONE);
                }
            }

            // The listener is replaced on every bind, so the captured position and bean always
            // match the row now shown.
            rvPayItem.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, typeBean);
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, PayMentTypeBean typeBean);
    }
}
