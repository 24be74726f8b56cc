/*
 * Lists store activities beneath a title row at position 0, so each content row reads the record
 * at its position minus one. For each record it shows the name, image and a formatted start-to-end
 * time. It then picks the sign-up button's text, background and clickable state from the activity
 * form, and for form 2 also from the join state and booking method. The row and the button share
 * one listener. For form 2 it opens a detail page built from the benefit code and member id; for
 * form 1 it opens the record's own page address.
 */
package com.ixrarex.yike.partner.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.bean.PartnerStoreActiviteDetailBean;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StoreActivitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PartnerStoreActiviteDetailBean> mData;
    private LayoutInflater inflater;
    private Context context;
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    /**
     * Built once when the class initializes, so the base address is read only at that moment. The
     * benefit code is appended after the equals sign.
     */
    private static final String SIGN_UP_DETAIL_URL = NetworkConfig.getH5Url() + "#/yk/storesActivityDetail?benefitCode=";

    public StoreActivitesAdapter(Context context, List<PartnerStoreActiviteDetailBean> mData) {
        this.context = context;
        this.mData = mData;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row type 0 is the title row; type 1 is an activity row.
        if (viewType == ITEM_TYPE_HEADER) {
            return new MoreViewHolder(inflater.inflate(R.layout.partner_activite_more, parent, false));
        } else if (viewType == ITEM_TYPE_CONTENT) {
            return new StoreActivitesViewHolder(inflater.inflate(R.layout.partner_store_activites, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int pos) {
        if (viewHolder instanceof StoreActivitesViewHolder) {
            // Row 0 is the title, so position 1 reads record 0 and the last row reads the last
            // record.
            final int position = pos;
            ((StoreActivitesViewHolder) viewHolder).mTxtActiviteName.setText(mData.get(position - 1).getBenefitName());
            ((StoreActivitesViewHolder) viewHolder).mTxtActiviteTitle.setText(mData.get(position - 1).getBenefitName());
            ((StoreActivitesViewHolder) viewHolder).mIvActivite.setImageURI(mData.get(position - 1).getImgUrl());
            ((StoreActivitesViewHolder) viewHolder).mTxtActiviteTime.setText(getData(mData.get(position - 1).getRuleStartTime())
                    + "--" + getData(mData.get(position - 1).getRuleEndTime()));
            //BookMethod,报名方式：1、口头报名；2、积分报名；3、支付积分
            if (mData.get(position - 1).getActivityForm() == 2) {
                // Join flags other than "0" and "1" change nothing here, so a recycled row keeps
                // its previous label, background and clickable state.
                if ("1".equals(mData.get(position - 1).getIoJoin())) { //  "0":"可参与" "1":"已报名"
                    ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setText(context.getString(R.string.partner_already_sign_up)); //初始化报名名称
                    ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setBackgroundResource(R.drawable.partner_rectangle_color_cc_r13);
                    ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setClickable(false);
                    ((StoreActivitesViewHolder) viewHolder).view.setClickable(false);
                } else if ("0".equals(mData.get(position - 1).getIoJoin())) {
                    // A booking method outside 1 to 3 keeps whatever label the row had before,
                    // while the background and clickable state below are still set.
                    switch (mData.get(position - 1).getBookMethod()) {
                        case 1: //1、口头报名
                            ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setText(context.getString(R.string.partner_sign_up)); //初始化报名名称
                            break;
                        case 2: //2、积分报名
                            ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setText(context.getString(R.string.partner_integral_sign_up)); //初始化报名名称
                            break;
                        case 3: //3、支付积分
                            ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setText(context.getString(R.string.partner_pay_sign_up)); //初始化报名名称
                            break;
                        default:
                            break;
                    }
                    ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setBackgroundResource(R.drawable.partner_rectangle_color_1cc_r13);
                    ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setClickable(true);
                    ((StoreActivitesViewHolder) viewHolder).view.setClickable(true);
                }
            } else if (mData.get(position - 1).getActivityForm() == 1) {
                ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setBackgroundResource(R.drawable.partner_rectangle_color_1cc_r13);
                ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setClickable(true);
                ((StoreActivitesViewHolder) viewHolder).view.setClickable(true);
                ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setText(context.getString(R.string.partner_check_sign_up)); //初始化报名名称
            }
            // A single listener serves both the row and the button, and it reads the record at tap
            // time through the captured position. Forms other than 1 and 2 do nothing on tap.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mData.get(position - 1).getActivityForm() == 2) {
                        // The member id is read when the tap happens, not when the row is bound.
                        String url = SIGN_UP_DETAIL_URL + mData.get(position - 1).getBenefitCode() + "&memberId=" + YKUserInfoUtil.getMemberId();
                        YKJumpUtil.jumpCms(context, url);
                    } else if (mData.get(position - 1).getActivityForm() == 1) {
                        // Form 1 opens the record's own page address through a different jump
                        // helper than form 2.
                        YKJumpUtil.jump2Cms(context, mData.get(position - 1).getH5Url());
                    }

                }
            };
            ((StoreActivitesViewHolder) viewHolder).view.setOnClickListener(onClickListener);
            ((StoreActivitesViewHolder) viewHolder).mTxtSignUp.setOnClickListener(onClickListener);
        } else if (viewHolder instanceof MoreViewHolder) {
            ((MoreViewHolder) viewHolder).mTitle.setText(context.getString(R.string.partner_store_activite));
            Drawable drawable = context.getResources().getDrawable(R.drawable.partner_store_activite);
            // setCompoundDrawables draws the drawable within its own bounds, so the bounds are set
            // to its minimum size first. Without them the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((MoreViewHolder) viewHolder).mTitle.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public int getItemCount() {
        // The title row exists only when there is data. Three records give four rows, and a null
        // or empty list gives none.
        if (mData != null && mData.size() > 0) {
            return mData.size() + 1;
        } else {
            return 0;
        }
    }

    private String getData(long timestamp) {
        // A new formatter is created per call, so no SimpleDateFormat instance, which holds
        // mutable state, is shared. It uses the device's default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // The value is read as milliseconds since the epoch. For example, 0 formats as 1970.01.01
        // 00:00:00 when the zone is UTC.
        Date date = new Date(timestamp);
        String time = formatter.format(date);
        return time;
    }

    @Override
    public int getItemViewType(int pos) {
        // Only row 0 is the title; every other row is content.
        if (pos == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    /**
     * Holder for the title row. Its text and leading icon are set in onBindViewHolder.
     */
    public static class MoreViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView more;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.activite_title);
            more = (TextView) itemView.findViewById(R.id.activite_more);
        }
    }

    /**
     * view keeps the row root so that the whole row can share the button's click listener.
     */
    public static class StoreActivitesViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtActiviteName;   //活动名称
        public TextView mTxtActiviteTime;   //活动时间
        public TextView mTxtSignUp;   //报名
        public TextView mTxtActiviteTitle;
        public SimpleDraweeView mIvActivite;
        public View view;

        public StoreActivitesViewHolder(@NonNull View itemView) {
            super(itemView);
            mTxtActiviteName = (TextView) itemView.findViewById(R.id.activite_name);
            mTxtActiviteTime = (TextView) itemView.findViewById(R.id.activite_time);
            mTxtSignUp = (TextView) itemView.findViewById(R.id.activite_share);
            mTxtActiviteTitle = (TextView) itemView.findViewById(R.id.activite_title);
            mIvActivite = (SimpleDraweeView) itemView.findViewById(R.id.iv_store_activite);
            view = itemView;
        }
    }

}
