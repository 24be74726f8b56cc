/*
 * Shows partner activity items in a RecyclerView, each with a square picture loaded from its media
 * URL, a title and a content line. Tapping anywhere on an item reports its position through the
 * share listener set by the caller.
 */
package com.ixrarex.yike.partner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.bean.PartnerHotActiviteDetailBean;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HotActivitesAdapter extends RecyclerView.Adapter<HotActivitesAdapter.HotActivitesViewHolder> {

    /**
     * Kept as passed in and never edited by the adapter, so callers must call the notify methods
     * after they change it.
     */
    private List<PartnerHotActiviteDetailBean> mData;

    private Context context;
    private LayoutInflater inflater;
    private OnShareOnClickListener mOnclickListener;//分享的监听器

    public static final int ITEM_TYPE_HEADER = 0;

    public static final int ITEM_TYPE_CONTENT = 1;

    public HotActivitesAdapter(Context context, List<PartnerHotActiviteDetailBean> data) {
        this.context = context;
        mData = data;
        inflater = LayoutInflater.from(context);
    }

    public void setOnShareClickListener(OnShareOnClickListener listener) {
        mOnclickListener = listener;
    }

    @NonNull
    @Override
    public HotActivitesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same item layout; viewType is not consulted.
        return new HotActivitesViewHolder(inflater.inflate(R.layout.partner_selling_activities, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HotActivitesViewHolder holder, final int position) {
        // A null or empty URL skips the picture, so the view keeps whatever image it showed for
        // its previous item.
        if (!TextUtils.isEmpty(mData.get(position).getMediaUrl())) {
            // The URL is stored as a tag under the picture's own id and compared back before the
            // image is loaded.
            holder.mIvActivite.setTag(R.id.activite_pic, mData.get(position).getMediaUrl());
            if (holder.mIvActivite.getTag(R.id.activite_pic) != null
                    && TextUtils.equals(mData.get(position).getMediaUrl(),
                    (String)holder.mIvActivite.getTag(R.id.activite_pic))) {
                holder.mIvActivite.setImageURI(mData.get(position).getMediaUrl());
            }
        }
        ViewGroup.LayoutParams para = holder.mIvActivite.getLayoutParams();

        // Makes two square tiles per row: the window width minus three 10dp gaps, halved. For a
        // 1080px window at density 3, 10dp is 30px, so each side is (1080 - 90) / 2 = 495px.
        para.width = (UIUtils.getWindowWidth(context) - UIUtils.dip2px(context, 10)*3)/2;
        para.height = para.width;

        holder.mIvActivite.setLayoutParams(para);

        holder.mActivitesTitle.setText(mData.get(position).getPicDesc1());

        holder.content.setText(mData.get(position).getPicDesc2());

        // The listener is read at click time, so one set after binding still takes effect; the
        // position is the value captured when the item was bound.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnclickListener != null) {
                    mOnclickListener.onShareClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no item is bound.
        if (mData != null && mData.size()>0) {
            return mData.size();
        }
        return 0;
    }


    public static class HotActivitesViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView mIvActivite;
        private TextView mActivitesTitle;
        private ImageView mShare;
        private View view;
        private TextView content;

        public HotActivitesViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvActivite = itemView.findViewById(R.id.activite_pic);
            mActivitesTitle = itemView.findViewById(R.id.tv_title);
            mShare = itemView.findViewById(R.id.btn_share);
            content = itemView.findViewById(R.id.tv_content);
            view = itemView;
        }


    }



    public interface OnShareOnClickListener {
        void onShareClick(int position);
    }
}
