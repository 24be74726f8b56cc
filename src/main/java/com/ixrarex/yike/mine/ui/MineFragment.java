/*
 * Builds the "mine" tab. It binds the layout, sends each tap to a login, settings or other target
 * screen, and fills the views from MinePresenter callbacks through the IMineView methods. Loading
 * goes through loadInfo, reached by lazyLoad or onRefresh. A logged-in user gets member, points,
 * balance, coupon and order queries; otherwise the views are reset to logged-out defaults. The
 * business-resource query and the store service-hours text run either way. initView must run
 * before any load, because it creates the presenter that loadInfo calls.
 */
package com.ixrarex.yike.mine.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.ApkUtil;

import com.ixrarex.yike.mine.R;
import com.ixrarex.yike.mine.SpMembersInfo;
import com.ixrarex.yike.mine.databinding.FragmentMineBinding;
import com.ixrarex.yike.mine.entity.MineMemberEntity;
import com.ixrarex.yike.mine.entity.YkMineOrderStatusListEntity;
import com.ixrarex.yike.mine.presenter.IMineView;
import com.ixrarex.yike.mine.presenter.MinePresenter;
import com.ixrarex.yike.widget.LazyBaseFragment;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkResourceListEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 我的页面
 */
public class MineFragment extends LazyBaseFragment implements View.OnClickListener, IMineView {
    /**
     * Static single instance handed out by getInstance, so the same fragment object is reused each
     * time that method is called.
     */
    private static MineFragment sInstance;
    private FragmentMineBinding binding;
    private MinePresenter minePresenter;

    public static MineFragment getInstance() {
        if (sInstance == null) {
            sInstance = new MineFragment();
        }
        return sInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binds the view that was just inflated rather than inflating it again, so the returned
        // view and the binding share the same widgets.
        binding = DataBindingUtil.bind(view);
        initView();
        return view;
    }

    private void initView() {
        UIUtils.setBarTranslucent(getActivity()); //标题栏透明
        binding.title.tvTitle.setText(getString(R.string.mine_title));
        binding.title.ibtnBack.setVisibility(View.GONE);

        binding.tvVersion.setText("V" + ApkUtil.getCurrentVersionName(getActivity()));
        // The presenter is created here, so loadInfo and the IMineView callbacks depend on
        // onCreateView having run first.
        minePresenter = new MinePresenter(this);

        //设置点击事件
        binding.rlyVersion.setOnClickListener(this);
        binding.ibtnSetting.setOnClickListener(this);
        binding.myCoupon.content.setOnClickListener(this);
        binding.couponCenter.content.setOnClickListener(this);
        binding.tvHeadHint.setOnClickListener(this);
        binding.orderState.flyOrder.setOnClickListener(this);
        binding.rlyPartner.setOnClickListener(this);
        binding.rlyCallCenter.setOnClickListener(this);
        binding.rlyAddrList.setOnClickListener(this);
        binding.orderState.flyWaitP.setOnClickListener(this);
        binding.orderState.flyWaitR.setOnClickListener(this);
        binding.orderState.flyWaitE.setOnClickListener(this);
        binding.llyPoints.setOnClickListener(this);
        binding.imgHead.setOnClickListener(this);
    }

    private void loadInfo() {
        // The per-user queries run only when logged in. Each answers through its own ...After
        // callback, which fills one part of the page.
        if (YKUserInfoUtil.isLogin()) {
            minePresenter.queryMemberInfo();
            minePresenter.queryMemberPoint();
            minePresenter.queryBalance();
            minePresenter.queryEcp();
            minePresenter.queryCouponCenter();
            minePresenter.queryMyCoupon();
            minePresenter.queryOrderNum();
        } else {
            loginoutViewStatus();
        }
        // Runs in both login states, so the resource banners can show to logged-out users too.
        minePresenter.queryResourse();
        YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
        // Hours show only when the store and both times exist, for example "服务时间: 08:00-22:00".
        // Otherwise the text is cleared so hours from an earlier store do not stay on screen.
        if (currentStore != null && currentStore.getBeginTime() != null && currentStore.getEndTime() != null) {
            binding.tvTime.setText("服务时间: " + currentStore.getBeginTime() + "-" + currentStore.getEndTime());
        } else {
            binding.tvTime.setText("");
        }
    }

    /**
     * 为视图设置监听事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view == binding.rlyVersion) {
            //关于
            Intent intent = new Intent(getActivity(), MineAboutActivity.class);
            startActivity(intent);
        } else if (view == binding.ibtnSetting) {
            //设置
            toSetting();
        } else if (view == binding.myCoupon.content) {
            //我的优惠券
            YKJumpUtil.jump2MyCoupons(getActivity());
        } else if (view == binding.couponCenter.content) {
            //领券中心
            YKJumpUtil.jump2CouponCenter(getActivity());
        } else if (view == binding.tvHeadHint) {
            //昵称
            if (!YKUserInfoUtil.isLogin()) {
                YKJumpUtil.jump2Login(getActivity());
            } else {
                toSetting();
            }
        } else if (view == binding.llyPoints) {
            //积分
            YKJumpUtil.jump2PointDetail(getActivity());
        } else if (view == binding.imgHead) {
            toSetting();
        } else if (view == binding.orderState.flyOrder) {
            //全部订单
            YKJumpUtil.jump2OrderList(getActivity());
        } else if (view == binding.rlyPartner) {
            //合作伙伴
            YKJumpUtil.jump2Partner(getActivity());
        } else if (view == binding.rlyCallCenter) {
            //客服
            YKJumpUtil.jump2CallCenterFromMine(getActivity());
        } else if (view == binding.rlyAddrList) {
            //地址管理
            YKJumpUtil.jump2AddressList(getActivity());
        } else if (view == binding.orderState.flyWaitP) {
            //待支付
            YKJumpUtil.jump2OrderList(getActivity(), 1);
        } else if (view == binding.orderState.flyWaitR) {
            //待评价
            YKJumpUtil.jump2OrderList(getActivity(), 2);
        } else if (view == binding.orderState.flyWaitE) {
            //售后
            YKJumpUtil.jump2AfterSales(getActivity(), "");
        }
    }

    private void toSetting() {
        // Logged-out users go to login, and the settings screen opens only for a logged-in user.
        if (!YKUserInfoUtil.isLogin()) {
            YKJumpUtil.jump2Login(getContext());
        } else {
            Intent intent = new Intent(getActivity(), MineSettingActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 业务资源
     * 3010018	我的用户端首页    页面上方的图片，消息头，需不需要显示，由后台控制
     */
    @Override
    public void showResourse_3010018(final YkResourceEntity ykResourceEntity) {
        // The media URL wins over the picture URL. If both are empty, the visibility of sdvPic is
        // left as it was, but the click listener below is still attached.
        if (!TextUtils.isEmpty(ykResourceEntity.getMediaUrl())) {
            binding.sdvPic.setVisibility(View.VISIBLE);
            binding.sdvPic.setImageURI(ykResourceEntity.getMediaUrl());
        } else if (!TextUtils.isEmpty(ykResourceEntity.getPicUrl())) {
            binding.sdvPic.setVisibility(View.VISIBLE);
            binding.sdvPic.setImageURI(ykResourceEntity.getPicUrl());
        }
        binding.sdvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YKJumpUtil.jumpByResourse(getContext(), ykResourceEntity);
            }
        });
    }

    /**
     * 业务资源
     * 3010019	我的用户端首页-养老金额
     */
    @Override
    public void showResourse_3010019(final YkResourceEntity ykResourceEntity) {
        // The two description fields become title and hint, and the row is shown only after its
        // text and click target are set.
        binding.tvResource19Title.setText(ykResourceEntity.getPicDesc1());
        binding.tvResource19Hint.setText(ykResourceEntity.getPicDesc2());
        binding.rlyResource19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YKJumpUtil.jumpByResourse(getActivity(), ykResourceEntity);
            }
        });
        binding.rlyResource19.setVisibility(View.VISIBLE);
    }

    /**
     * 业务资源
     * 3010020	我的用户端首页-招募店长
     */
    @Override
    public void showResourse_3010020(final YkResourceEntity ykResourceEntity) {
        binding.tvResource20Title.setText(ykResourceEntity.getPicDesc1());
        binding.tvResource20Hint.setText(ykResourceEntity.getPicDesc2());
        binding.rlyResource20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (YKUserInfoUtil.isLogin()) {
                    // The flag is added only to shareCommon links that lack one. setJumpUrl writes
                    // the new URL back into the entity, so later taps see "isManager=" and do not
                    // append it twice.
                    if (!TextUtils.isEmpty(ykResourceEntity.getJumpUrl()) && ykResourceEntity.getJumpUrl().contains("/h5/shareCommon")
                            && !ykResourceEntity.getJumpUrl().contains("isManager=")) {
                        /*
                         * 业务资源接口，无法区分店长与普通用户  /h5/shareCommon  新店长招募h5页面
                         * 其他h5是否为店长的判断依据：参数isManager，0-否 1-是
                         */
                        String jumpUrl = ykResourceEntity.getJumpUrl() + "?isManager=" + (YKUserInfoUtil.isManager() ? "1" : "0");
                        ykResourceEntity.setJumpUrl(jumpUrl);
                    }
                    YKJumpUtil.jumpByResourse(getActivity(), ykResourceEntity);
                } else {
                    YKJumpUtil.jump2Login(getActivity());
                }
            }
        });
        binding.rlyResource20.setVisibility(View.VISIBLE);
    }

    /**
     * 查询积分后返回
     */
    @Override
    public void queryPointAfter(String ecp, boolean switchStatus) {
        // When switchStatus is false the whole points block is hidden, and ecp is not shown at
        // all.
        if (!switchStatus) {
            binding.llyPoints.setVisibility(View.GONE);
        } else {
            binding.llyPoints.setVisibility(View.VISIBLE);
            binding.tvPoints.setText(ecp);
        }
    }

    /**
     * 查询优惠券中心后返回
     */
    @Override
    public void queryCouponCenterAfter(int num) {
        binding.couponCenter.tvNum.setText(num + " 张可领");
    }

    /**
     * 查询我的优惠券后返回
     */
    @Override
    public void queryMyCouponAfter(int num) {
        binding.myCoupon.tvNum.setText(num + " 张可用");
    }

    /**
     * 订单数量状态返回
     */
    @Override
    public void queryOrderNumAfter(YkMineOrderStatusListEntity orderStatusListEntity) {
        // A missing result or list resets all three badges to hidden zeros.
        if (orderStatusListEntity == null || orderStatusListEntity.getOrderStatusList() == null) {
            orderNumStatusInit();
            return;
        }
        List<YkMineOrderStatusListEntity.YkMineOrderEntity> list = orderStatusListEntity.getOrderStatusList();
        for (YkMineOrderStatusListEntity.YkMineOrderEntity entity : list) {
            // A sum that is null or not an integer fails to parse and stays 0, so that badge is
            // hidden rather than the callback failing.
            int orderNum = 0;
            try {
                orderNum = Integer.parseInt(entity.getSum());
            } catch (Exception e) {
            }
            // Only flags "1" (pending payment) and "2" (pending review) update a badge, and other
            // flags are skipped. A flag that is absent from the list leaves its badge as it was,
            // and the after-sales badge is never updated here.
            if ("1".equals(entity.getFlag())) {
                setOrderNumShow(binding.orderState.tvWaitPNum, orderNum);
            } else if ("2".equals(entity.getFlag())) {
                setOrderNumShow(binding.orderState.tvWaitRNum, orderNum);
            }
        }
    }

    /**
     * 查询取现金额
     */
    @Override
    public void queryEcpAfter(BigDecimal money) {
        // Zero and negative amounts both show as "0". Positive ones use toPlainString, so 1.5E+3
        // is shown as "1500" and not in exponent form.
        if (money.compareTo(new BigDecimal("0")) > 0){
            binding.payDetail.tvEcp.setText(money.toPlainString());
        } else {
            binding.payDetail.tvEcp.setText("0");
        }
    }

    /**
     * 查询储值卡金额
     */
    @Override
    public void queryBalanceAfter(BigDecimal money) {
        // Same rule as queryEcpAfter: only a positive card balance is shown, and anything else
        // shows "0".
        if (money.compareTo(new BigDecimal("0")) > 0){
            binding.payDetail.tvCard.setText(money.toPlainString());
        } else {
            binding.payDetail.tvCard.setText("0");
        }
    }

    /**
     * 查询用户信息后返回
     */
    @Override
    public void queryMemberInfoAfter(MineMemberEntity memberInfo) {
        // The greeting prefers the nickname, then the formatted mobile number. If both are empty,
        // the header keeps its earlier text.
        if (!TextUtils.isEmpty(memberInfo.getNickName())) {
            binding.tvHeadHint.setText("Hi," + memberInfo.getNickName());
        } else if (!TextUtils.isEmpty(memberInfo.getMobile())) {
            binding.tvHeadHint.setText("Hi," + UIUtils.formatPhoneNo(memberInfo.getMobile()));
        }
        // 店长合作伙伴，普通用户隐藏
        if (memberInfo.isManageFlag()) {
            binding.rlyPartner.setVisibility(View.VISIBLE);
        } else {
            binding.rlyPartner.setVisibility(View.GONE);
        }
        binding.imgHead.setImageURI(memberInfo.getAvatarUrl());
        // The member details are also saved through SpMembersInfo, so they persist beyond this
        // fragment's views.
        SpMembersInfo.getInstance().saveMemberDetailInfo(getActivity(), memberInfo);
    }

    /**
     * 查询业务资源，参数错误
     */
    @Override
    public void queryResourseFailAfter(List<YkResourceListEntity> ykResourceList) {
        // The list argument is never read, which is why onRefresh can pass null to hide all three
        // resource views.
        binding.sdvPic.setVisibility(View.GONE);
        binding.rlyResource19.setVisibility(View.GONE);
        binding.rlyResource20.setVisibility(View.GONE);
    }

    /**
     * Fragment可见时查询网络
     */
    @Override
    protected void lazyLoad() {
        loadInfo();
    }

    public void onRefresh() {
        // When the current store has changed, the old store's resource banners are hidden first. A
        // new resource query can then show again only what the new store returns.
        if (!YkStoreUtil.isSameStore()) {
            queryResourseFailAfter(null);
        }
        loadInfo();
    }

    /**
     * 根据结果设置顶部订单信息
     */
    private void setOrderNumShow(TextView textView, int num) {
        // Badge rules: 0 or less hides the badge. 1 to 9 uses the small dot, and 10 or more uses
        // the wide dot. Above 99 the text is capped, so 5 shows "5", 42 shows "42" and 150 shows
        // "99+" on the wide dot.
        if (num > 0) {
            if (num > 9) {
                textView.setBackgroundResource(R.drawable.mine_bg_inform_w_dot);
            } else {
                textView.setBackgroundResource(R.drawable.mine_bg_inform_dot);
            }
            String number = num > 99 ? "99+" : "" + num;
            textView.setText(number);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setText("" + num);
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 未登录状态
     */
    private void loginoutViewStatus() {
        // Resets every user-specific view to its logged-out default, so nothing from a previous
        // login stays visible after logout.
        binding.rlyPartner.setVisibility(View.GONE);
        // Along with the avatar, the banner image sdvPic is also set to the default head drawable.
        binding.sdvPic.setActualImageResource(R.drawable.mine_head_default);
        binding.tvHeadHint.setText(getResources().getString(R.string.mine_login_register));
        binding.imgHead.setImageResource(R.drawable.mine_head_default);
        binding.payDetail.tvPoints.setText("0");
        binding.payDetail.tvEcp.setText("0");
        binding.payDetail.tvCard.setText("0");
        binding.couponCenter.tvNum.setText(getResources().getString(R.string.mine_coupon_n));
        binding.myCoupon.tvNum.setText(getResources().getString(R.string.mine_coupon_n_use));
        binding.llyPoints.setVisibility(View.GONE);
        binding.tvPoints.setText("0");
        orderNumStatusInit();
    }

    /**
     * 订单信息初始化
     */
    private void orderNumStatusInit() {
        // Sets all three order badges, after-sales included, back to a hidden "0".
        binding.orderState.tvWaitENum.setText("0");
        binding.orderState.tvWaitENum.setVisibility(View.GONE);
        binding.orderState.tvWaitPNum.setText("0");
        binding.orderState.tvWaitPNum.setVisibility(View.GONE);
        binding.orderState.tvWaitRNum.setText("0");
        binding.orderState.tvWaitRNum.setVisibility(View.GONE);
    }
}
