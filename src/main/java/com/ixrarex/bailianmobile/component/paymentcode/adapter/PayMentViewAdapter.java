/*
 * ListView adapter that draws payment and membership cards, each from a PayMentBean. getView
 * reuses rows through a ViewHolder, then picks one of two looks by mTag. A "code" row gets a
 * yellow background, a balance line, a refresh icon, and codes built from mOneTWoCode plus the pay
 * type. Any other row gets a green background, member info, and its own mOneCode/mTwoCode. Code
 * bitmaps are sized from the device width and height read once in the constructor. Taps are
 * debounced and forwarded to the IPayMentOnClickEvent given to setMentOnClickEvent.
 */
package com.ixrarex.bailianmobile.component.paymentcode.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.CreateCodeUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.ixrarex.bailianmobile.component.paymentcode.R;
import com.ixrarex.bailianmobile.component.paymentcode.bean.PayMentBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PayMentViewAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater = null;
    private List<PayMentBean> mPayMentBeans;
    private IPayMentOnClickEvent mMentOnClickEvent;
    /**
     * Device width and height in pixels, read once here; all code image sizes are fractions of
     * these.
     */
    private int mWidth;
    private int mHeigh ;

    class ViewHolder {
        public View view;
        public TextView mTvTitle;  // 标题
        public SimpleDraweeView mHeardPic ; // 图像头像
        public LinearLayout mllMemberLay;
        public TextView mtvMemberStatus; // 会员状态
        public TextView mTvCodeDepict ; // 会员码描述

        public RelativeLayout mRlBalanceLay;
        public ImageView mCkBalance ;  //余额是否可见
        public TextView mTvBalance;  // 余额

        public ImageView mOneCode ;  // 一维码
        public ImageView mTwoCode ;  // 二维码
        public RelativeLayout mllTitleLay ; // 背景色
        public ImageView mRefreshCode ;// 刷新码
    }

    /**
     * The list is kept by reference; getCount and getItem use it without a null check.
     */
    public PayMentViewAdapter(Context context, List<PayMentBean> payMentBeans) {
        mContext = context;
        mPayMentBeans = payMentBeans;

        mWidth = CreateCodeUtil.getDeviceWidth(mContext);
        mHeigh = CreateCodeUtil.getDeviceHeight(mContext);
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the first bean whose mTag equals tag, or null when tag is empty, the list is null,
     * or nothing matches.
     */
    public PayMentBean getPayMentBean(String tag) {
        if (TextUtils.isEmpty(tag) || null == mPayMentBeans)
            return null;

        PayMentBean mPayMentBean = null;
        for (PayMentBean bean: mPayMentBeans) {
            if(TextUtils.equals(tag,bean.mTag)){
                mPayMentBean = bean;
                break;
            }
        }
        return mPayMentBean;
    }

    @Override
    public int getCount() {
        return mPayMentBeans.size();
    }

    @Override
    public PayMentBean getItem(int position) {
        return mPayMentBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder mViewHolder;
        View rowView;
        // With no recycled view, a row is inflated and its children are cached in the tag;
        // otherwise the cached holder is reused and only data is rebound.
        if (v == null) {
            mViewHolder = new ViewHolder();
            rowView = mLayoutInflater.inflate(R.layout.pm_item_view, parent, false);
            mViewHolder.mllTitleLay = (RelativeLayout) rowView.findViewById(R.id.rl_view_bg);
            mViewHolder.mTvTitle = (TextView) rowView.findViewById(R.id.tv_title);

            mViewHolder.mHeardPic = (SimpleDraweeView)rowView.findViewById(R.id.sd_heard_pic);
            mViewHolder.mllMemberLay = (LinearLayout) rowView.findViewById(R.id.ll_member_lay);
            mViewHolder.mtvMemberStatus = (TextView)rowView.findViewById(R.id.tv_member_status);
            mViewHolder.mTvCodeDepict = (TextView)rowView.findViewById(R.id.tv_code_depict);

            mViewHolder.mRlBalanceLay = (RelativeLayout) rowView.findViewById(R.id.rl_balance_lay);
            mViewHolder.mCkBalance = (ImageView) rowView.findViewById(R.id.ck_balance);
            mViewHolder.mTvBalance = (TextView)rowView.findViewById(R.id.tv_balance);

            mViewHolder.mOneCode = (ImageView) rowView.findViewById(R.id.sd_one_code);
            mViewHolder.mTwoCode = (ImageView) rowView.findViewById(R.id.sd_two_code);
            mViewHolder.mRefreshCode = (ImageView) rowView.findViewById(R.id.im_refresh_code);
            mViewHolder.view = (View) rowView.findViewById(R.id.view);
            rowView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) v.getTag();
            rowView = v;
        }

        final PayMentBean payMentBean = getItem(position);

        // The divider view is shown only on the second row.
        if(position==1){
            mViewHolder.view.setVisibility(View.VISIBLE);
        }else{
            mViewHolder.view.setVisibility(View.GONE);
        }
        if(null != payMentBean){

            // A "code" row gets the balance and refresh views and the yellow background; every
            // other tag gets the member views and the green background.
            if(TextUtils.equals(payMentBean.mTag,"code")){
                mViewHolder.mllMemberLay.setVisibility(View.GONE);
                mViewHolder.mTvCodeDepict.setVisibility(View.GONE);
                mViewHolder.mRlBalanceLay.setVisibility(View.VISIBLE);
                mViewHolder.mllTitleLay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pm_yellow));
                mViewHolder.mRefreshCode.setVisibility(View.VISIBLE); // 刷新
                // These margins are raw pixels passed straight to MarginLayoutParams.
                setMargins(mViewHolder.mOneCode,0,110,0,30);
                setMargins(mViewHolder.mTwoCode,0,30,0,30);
            }else{
                mViewHolder.mllMemberLay.setVisibility(View.VISIBLE);
                mViewHolder.mTvCodeDepict.setVisibility(View.VISIBLE);
                mViewHolder.mRlBalanceLay.setVisibility(View.GONE);
                mViewHolder.mllTitleLay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.pm_green_bg));
                mViewHolder.mRefreshCode.setVisibility(View.GONE);  // 刷新
            }

            mViewHolder.mTvTitle.setText(payMentBean.title);

            if(!TextUtils.isEmpty(payMentBean.memberInfo)){
                mViewHolder.mtvMemberStatus.setText(payMentBean.memberInfo);
            }else{
                mViewHolder.mtvMemberStatus.setText("");
            }

            // An empty URI is set when there is no avatar, so a recycled row does not keep the
            // previous picture.
            if(!TextUtils.isEmpty(payMentBean.avatarUrl)){
                mViewHolder.mHeardPic.setImageURI(payMentBean.avatarUrl);
            }else{
                mViewHolder.mHeardPic.setImageURI("");
            }

            if(null != payMentBean.mPayTypeBean ){

                if(!TextUtils.isEmpty(payMentBean.mPayTypeBean.mbannlesInfo )){
                    // The balance text is HTML. From API 24 (N) the mode-taking overload is used;
                    // older devices use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mViewHolder.mTvBalance.setText(Html.fromHtml(payMentBean.mPayTypeBean.mbannlesInfo, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        mViewHolder.mTvBalance.setText(Html.fromHtml(payMentBean.mPayTypeBean.mbannlesInfo ));
                    }

                }else{
                    mViewHolder.mTvBalance.setText("");
                }

                if(payMentBean.mPayTypeBean.isShowBannles){
                    mViewHolder.mCkBalance.setImageResource(R.drawable.pm_icon_password_show);
                }else{
                    mViewHolder.mCkBalance.setImageResource(R.drawable.pm_icon_password_hide);
                }
            }

            // The code content is mOneTWoCode with payType appended; for example, "123456" and
            // "01" encode "12345601". On a 1080 × 1920 screen the barcode is 885 × 288 px and the
            // QR code is requested at 442 × 787 px.
            if(TextUtils.equals(payMentBean.mTag,"code")){
                if(!TextUtils.isEmpty(payMentBean.mOneTWoCode)&&null!=payMentBean.mPayTypeBean){
                    mViewHolder.mOneCode.setImageBitmap(CreateCodeUtil.createBarCode(
                            payMentBean.mOneTWoCode + payMentBean.mPayTypeBean.payType , (int) (mWidth * 0.82 ), (int) (mHeigh * 0.15 )));

                    mViewHolder.mTwoCode.setImageBitmap(CreateCodeUtil
                            .createQRCode(payMentBean.mOneTWoCode + payMentBean.mPayTypeBean.payType,   (int) (mWidth * 0.41 ), (int) (mHeigh * 0.41 ), true));
                }
            }else{
                // Both codes must be present; if either is empty, no new bitmaps are set on this
                // row.
                if(!TextUtils.isEmpty(payMentBean.mOneCode) && !TextUtils.isEmpty(payMentBean.mTwoCode)){
                    mViewHolder.mOneCode.setImageBitmap(CreateCodeUtil.createBarCode(
                            payMentBean.mOneCode , (int) (mWidth * 0.82 ), (int) (mHeigh * 0.15 )));

                    mViewHolder.mTwoCode.setImageBitmap(CreateCodeUtil
                            .createQRCode(payMentBean.mTwoCode,  (int) (mWidth * 0.41 ), (int) (mHeigh * 0.41 ), true));
                }
            }

            // 查看余额是否显示
            mViewHolder.mCkBalance.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The opposite of the current isShowBannles is sent, and the adapter does not
                    // flip it itself. The host must update the bean and refresh the list for the
                    // eye icon to change.
                    if(mMentOnClickEvent != null && null != payMentBean.mPayTypeBean){

                        if(payMentBean.mPayTypeBean.isShowBannles){  //隐藏
                            mMentOnClickEvent.onClickShowCode(false,payMentBean.mPayTypeBean);
                        }else{  // 显示
                            mMentOnClickEvent.onClickShowCode(true,payMentBean.mPayTypeBean);
                        }
                    }

                }
            });


            // These listeners are replaced on every getView, so each captures the bean for the
            // position now shown. They read mMentOnClickEvent at tap time, so a callback set later
            // still takes effect.
            mViewHolder.mTvBalance .setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if(mMentOnClickEvent != null ){
                        mMentOnClickEvent.onClickDialogView(payMentBean);
                    }
                }
            });

            mViewHolder.mOneCode .setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if(mMentOnClickEvent != null ){
                        mMentOnClickEvent.onClickOneCode(payMentBean);
                    }
                }
            });

            mViewHolder.mTwoCode .setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if(mMentOnClickEvent != null ){
                        mMentOnClickEvent.onClickTwoCode(payMentBean);
                    }
                }
            });


            mViewHolder.mRefreshCode .setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if(mMentOnClickEvent != null ){
                        mMentOnClickEvent.onClickRefreshCode(payMentBean);
                    }
                }
            });
        }
        return rowView;
    }

    /**
     * 动态设置view的marg
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Margins are only applied when the view's layout params support them; requestLayout makes
        // the new margins take effect on the next layout pass.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * May be set after construction; until it is set, taps on the card do nothing.
     */
    public void setMentOnClickEvent(IPayMentOnClickEvent mentOnClickEvent) {
        mMentOnClickEvent = mentOnClickEvent;
    }
}
