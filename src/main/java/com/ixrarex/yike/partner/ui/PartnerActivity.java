/*
 * Shows the partner activity page, which gathers ranking, monthly results, a message ticker, task
 * progress, today's recommended goods, hot activities and store activities. initView creates a
 * PartnerTaskPresenter and fires seven loads, and pull-to-refresh fires the same seven again. Each
 * result comes back through an IPartnerTaskView callback that fills its section and stops the
 * refresh spinner. The hot and store activity adapters hold lists created once, so callbacks
 * change those lists in place. Tapping a task's promote button fetches share content and sets a
 * flag, and onRestart then saves that task's status.
 */
package com.ixrarex.yike.partner.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.adapter.HotActivitesAdapter;
import com.ixrarex.yike.partner.adapter.RecommendAdapter;
import com.ixrarex.yike.partner.adapter.RecommendPagerAdapter;
import com.ixrarex.yike.partner.adapter.StoreActivitesAdapter;
import com.ixrarex.yike.partner.bean.PartnerGoodsBean;
import com.ixrarex.yike.partner.bean.PartnerHotActiviteDetailBean;
import com.ixrarex.yike.partner.bean.PartnerListBean;
import com.ixrarex.yike.partner.bean.PartnerMonthResultBean;
import com.ixrarex.yike.partner.bean.PartnerStoreActiviteBean;
import com.ixrarex.yike.partner.bean.PartnerStoreActiviteDetailBean;
import com.ixrarex.yike.partner.bean.PartnerTaskListBean;
import com.ixrarex.yike.partner.bean.PartnerTaskPromoteBean;
import com.ixrarex.yike.partner.bean.PartnerTaskPromoteItemBean;
import com.ixrarex.yike.partner.bean.PartnerTaskScheduleBean;
import com.ixrarex.yike.partner.databinding.ActivityPartnerBinding;
import com.ixrarex.yike.partner.presenter.PartnerTaskPresenter;
import com.ixrarex.yike.partner.view.IPartnerTaskView;
import com.ixrarex.yike.widget.dialog.ShareGoodsDialog;
import com.ixrarex.yike.widget.entity.YKShareBean;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 伙伴活动页
 */
public class PartnerActivity extends AppCompatActivity implements View.OnClickListener, IPartnerTaskView, SwipeRefreshLayout.OnRefreshListener, HotActivitesAdapter.OnShareOnClickListener, RecommendAdapter.OnShareClickListener {
    /**
     * Every view reference on the page goes through this binding, so it must exist before initView
     * or initListener run.
     */
    private ActivityPartnerBinding binding;
    private RecommendPagerAdapter pagerAdapter;
    /**
     * Holds one inflated page per group of goods; it is cleared and refilled on each
     * recommendation load.
     */
    private List<View> mViewList;
    private HotActivitesAdapter hotActivitesAdapter;//热门活动
    /**
     * The same list instance is handed to hotActivitesAdapter, so updates use clear and addAll
     * rather than reassignment; onShareClick(int) also reads from it by adapter position.
     */
    private List<PartnerHotActiviteDetailBean> storeEntityList;
    private StoreActivitesAdapter storeActivitesAdapter;
    /**
     * Backing list owned by storeActivitesAdapter and refilled in place by showStoreActivite.
     */
    private List<PartnerStoreActiviteDetailBean> storeActiviteDetailBeans;
    private List<String> messageList;
    private int messagePos = 0;

    /**
     * Last task schedule that had a task; onRestart reads its task id to save the status of the
     * promoted task.
     */
    private PartnerTaskScheduleBean taskScheduleBean;
    private PartnerTaskPresenter partnerTaskPresenter;
    /**
     * Base H5 share page URL; the invitation button appends "&isManager=1", giving a query of
     * isApp=appFlag&isManager=1.
     */
    private String Jumpurl = NetworkConfig.getH5Url() + "h5/shareCommon?isApp=appFlag";
    /**
     * Set when the promote button is tapped and reset in onRestart, so each tap saves the task
     * status once.
     */
    private boolean isClickActiviteShare = false;//是否点击的推荐任务分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_partner);
        // initView must run before initListener because the refresh listener calls
        // partnerTaskPresenter, which initView creates.
        initView();
        initListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the page returns from being stopped, for example after the user
        // leaves through the share dialog; both the flag and a loaded task are required before
        // saving.
        if (isClickActiviteShare && taskScheduleBean != null) {
            partnerTaskPresenter.saveTaskStatus(taskScheduleBean.getTask().getId());
            isClickActiviteShare = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The message flipper runs while the page is visible and is stopped again in onStop.
        binding.message.startFlipping();
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.message.stopFlipping();
    }

    private void initView() {
        binding.salesView.rankingName.setText(R.string.partner_sales_list);
        binding.pullNewView.rankingName.setText(R.string.partner_pull_new_list);
        // The ranking label background is cast to GradientDrawable so each ranking list can be
        // tinted its own color.
        GradientDrawable salesViewDrawable = (GradientDrawable) binding.salesView.rankingName.getBackground();
        salesViewDrawable.setColor(getResources().getColor(R.color.partner_color_f73));
        GradientDrawable pullViewDrawable = (GradientDrawable) binding.pullNewView.rankingName.getBackground();
        pullViewDrawable.setColor(getResources().getColor(R.color.partner_color_5af));

        // Hot activities stay hidden until showHotActiviteData receives a non-empty list.
        binding.hotActiviteView.getRoot().setVisibility(View.GONE);
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.partner_blue));
        // Adapters are attached with empty lists before any request is sent, so the callbacks only
        // need to refill them.
        setStoreActivites();
        setHotActivites();
        // The presenter receives this activity as its view; each get call below reports back
        // through one of the show or set callbacks.
        partnerTaskPresenter = new PartnerTaskPresenter(this);
        partnerTaskPresenter.getRankingData();
        partnerTaskPresenter.getMessage();
        partnerTaskPresenter.getMonthData();//本月业绩
        partnerTaskPresenter.getTaskData();
        partnerTaskPresenter.getTodayPromotionData();
        partnerTaskPresenter.getHotActivitesData();
        partnerTaskPresenter.getStoreActivitesData();
    }

    private void initListener() {
        binding.titleView.ivBack.setOnClickListener(this);
        binding.rankingLayout.setOnClickListener(this);
        binding.titleView.invitation.setOnClickListener(this);
        binding.resultView.layoutFirstOrder.setOnClickListener(this);
        binding.resultView.layoutPullNew.setOnClickListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.viewPager.addOnPageChangeListener(onPageChangeListener);
        // Refresh is enabled when the scroll view is at its top (scrollY 0), so pulling down
        // mid-page scrolls the content instead of refreshing.
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                binding.swipeRefresh.setEnabled(binding.scrollView.getScrollY() == 0);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view instance with the bound views.
        if (v == binding.titleView.ivBack) {
            finish();
        } else if (v == binding.rankingLayout) {
            startActivity(new Intent(this, ListActivity.class));
        } else if (v == binding.resultView.layoutPullNew || v == binding.resultView.layoutFirstOrder) {
            YKJumpUtil.setJumpMyReward(this, "2");
            startActivity(new Intent(this, PartnerMyResultsActivity.class));
        } else if (v == binding.titleView.invitation) {
            YKJumpUtil.jump2Cms(this, Jumpurl + "&isManager=1");
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // Repeats the seven loads from initView; the spinner is stopped by showRankData,
        // showStoreActivite, showTodayRecommendedData or showHotActiviteData as each result
        // returns.
        partnerTaskPresenter.getRankingData();
        partnerTaskPresenter.getMessage();
        partnerTaskPresenter.getMonthData();//本月业绩
        partnerTaskPresenter.getTaskData();
        partnerTaskPresenter.getTodayPromotionData();
        partnerTaskPresenter.getHotActivitesData();
        partnerTaskPresenter.getStoreActivitesData();
    }

    /**
     * 任务轨迹图
     */
    private void setIndicatorData(int compNum, List<PartnerTaskListBean> task) {
        // With fewer than two tasks no track is drawn, and removeAllViews below is not reached, so
        // earlier indicator views stay as they were.
        if (task == null || task.size() <= 1) {
            return;
        }
        binding.taskIndicatorLayout.removeAllViews();
        // One item per task; the first item hides its connecting line so the track starts with a
        // dot. Example: compNum 2 with tasks [done, done, open, open] gives check, check, current,
        // pending.
        for (int i = 0; i < task.size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.partner_task_indicator_item, null);
            View lineView = view.findViewById(R.id.indicator_view);
            ImageView imgView = (ImageView) view.findViewById(R.id.indicator_circle);
            if (i == 0)
                lineView.setVisibility(View.GONE);
            else
                lineView.setVisibility(View.VISIBLE);
            if (task.get(i).getCompleteFlag() == 1)//渲染完成
            {
                imgView.setImageResource(R.drawable.partner_point_right);
            } else {
                if (compNum == i)//渲染当前点
                    imgView.setImageResource(R.drawable.partner_circle_color_b84);
                else//未完成点
                    imgView.setImageResource(R.drawable.partner_circle_color_db9);
            }
            binding.taskIndicatorLayout.addView(view);
        }
    }

    /**
     * 今日推荐
     */
    private void setRecommendData(List<List<PartnerGoodsBean>> beanList) {
        // The page list is reused across loads rather than reallocated.
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        } else
            mViewList.clear();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                // Each group becomes one page with a three-column grid; groups hold at most three
                // goods, so each page is one row.
                View pageView = LayoutInflater.from(this).inflate(R.layout.partner_recommend, null);
                RecyclerView recyclerView = (RecyclerView) pageView.findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                RecommendAdapter recommendAdapter = new RecommendAdapter(this, beanList.get(i));
                recommendAdapter.setOnShareClickListener(this);
                recyclerView.setAdapter(recommendAdapter);
                mViewList.add(pageView);
            }
            // A new pager adapter replaces any earlier pages on every load.
            pagerAdapter = new RecommendPagerAdapter(mViewList);
            binding.viewPager.setAdapter(pagerAdapter);
            // Turns refresh off while the user drags between pages and back on when the finger
            // lifts or the gesture is cancelled. Returning false lets the pager still handle the
            // touch.
            binding.viewPager.setOnTouchListener(new View.OnTouchListener() {//刷新冲突
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            binding.swipeRefresh.setEnabled(false);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            binding.swipeRefresh.setEnabled(true);
                            break;
                    }
                    return false;
                }
            });
            // The dot count equals the page count, so onPageSelected can use the page index as the
            // dot index.
            setRecommendIndicator(beanList.size());
        }
    }

    /**
     * 设置推荐指示器
     */
    private void setRecommendIndicator(int size) {
        // Old dots are cleared first, so a single-page result leaves no dots at all.
        binding.layoutRecommendGoodsIndicator.removeAllViews();
        if (size <= 1)
            return;
        // Each dot is 12 by 4 dp; the first is highlighted because a newly set pager adapter
        // starts on page 0.
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mLayoutParams.width = UIUtils.dip2px(this, 12.0f);
            mLayoutParams.height = UIUtils.dip2px(this, 4.0f);
            imageView.setLayoutParams(mLayoutParams);//设置宽高
            if (i == 0)
                imageView.setImageResource(R.drawable.partner_rectangle_color_1cc_r2);
            else
                imageView.setImageResource(R.drawable.partner_rectangle_color_f1_r2);
            binding.layoutRecommendGoodsIndicator.addView(imageView);
        }
    }

    /**
     * Highlights the dot at the selected page index and resets all the other dots.
     */
    public ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            int childCount = binding.layoutRecommendGoodsIndicator.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ImageView image = (ImageView) binding.layoutRecommendGoodsIndicator.getChildAt(i);
                if (i == position)
                    image.setImageResource(R.drawable.partner_rectangle_color_1cc_r2);
                else
                    image.setImageResource(R.drawable.partner_rectangle_color_f1_r2);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onShareClick(PartnerGoodsBean bean) {
        // Builds a one-item share list from the goods and the current store's type, store code and
        // shop code; the picture is set from the first getPic_10010 entry when that list is not
        // empty.
        ArrayList<YKShareBean> shareBeans = new ArrayList<>();
        YKShareBean shareBean = new YKShareBean();
        shareBean.setId(bean.getSid());
        shareBean.setGoodsName(bean.getSalesName());
        shareBean.setSalePrice(bean.getSalePrice());
        shareBean.setStoreType(YkStoreUtil.getCurrentStore().getStoreType());
        shareBean.setStoreCode(YkStoreUtil.getCurrentStore().getStoreCode());
        shareBean.setShortCode(YkStoreUtil.getCurrentStore().getShopCode());
        if (bean.getPic_10010()!=null && bean.getPic_10010().size()>0)
            shareBean.setPicUrl(bean.getPic_10010().get(0));
        shareBeans.add(shareBean);
        ShareGoodsDialog.newInstance(shareBeans, ShareGoodsDialog.TYPE_SHARE_GOODS).show(getSupportFragmentManager(), ShareGoodsDialog.class.getSimpleName());
    }


    /**
     * Splits a list into consecutive chunks of quantity items, with the remainder in the last
     * chunk; a null or empty list returns null. Example: 7 items with quantity 3 give [0..2],
     * [3..5], [6].
     */
    public static <T> List<List<T>> groupListByQuantity(List<T> list, int quantity) {
        if (list == null || list.size() == 0) {
            return null;
        }
        if (quantity <= 0) {
            new IllegalArgumentException("Wrong quantity.");
        }
        List<List<T>> wrapList = new ArrayList<List<T>>();
        int count = 0;
        while (count < list.size()) {
            // Clamps the end index so the last chunk stops at list.size().
            int toIndex = count + quantity;
            if (toIndex > list.size()) {
                toIndex = list.size();
            }
            // Each chunk is copied into its own ArrayList rather than left as a subList view of
            // the input.
            wrapList.add(new ArrayList<T>(list.subList(count, toIndex)));
            count += quantity;
        }
        return wrapList;
    }

    /**
     * 热门活动
     */
    private void setHotActivites() {
        // Created once and shared with the adapter; showHotActiviteData refills it.
        storeEntityList = new ArrayList<>();
        hotActivitesAdapter = new HotActivitesAdapter(this, storeEntityList);
        hotActivitesAdapter.setOnShareClickListener(this);
        // A two-column grid with nested scrolling off, so the outer scroll view scrolls it with
        // the page.
        binding.mHotRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.mHotRecyclerView.setNestedScrollingEnabled(false);
        binding.mHotRecyclerView.setAdapter(hotActivitesAdapter);
        binding.mHotRecyclerView.setFocusable(false);
    }

    @Override
    public void showMessageData(List<String> message) {

        // A null or empty message list hides the ticker; otherwise flipping is stopped before the
        // new list is loaded.
        if (message != null && message.size() > 0) {
            binding.message.setVisibility(View.VISIBLE);
            binding.message.stopFlipping();
            binding.message.startWithList(message);
        } else
            binding.message.setVisibility(View.GONE);

    }

    @Override
    public void onShareClick(int index) {


        if (storeEntityList != null && storeEntityList.size() > 0) {
            ArrayList<YKShareBean> arrayList = new ArrayList<>();
            YKShareBean shareBean = new YKShareBean();
            shareBean.setPicUrl(storeEntityList.get(index).getMediaUrl());
            shareBean.setGoodsName(storeEntityList.get(index).getPicDesc1());
            shareBean.setId("" + storeEntityList.get(index).getJumpUrl());
            shareBean.setJumpType(storeEntityList.get(index).getJumpType());
            shareBean.setpPageId(storeEntityList.get(index).getpPageId());
            shareBean.setDeployId("" + storeEntityList.get(index).getDeployId());
            shareBean.setShortCode(YkStoreUtil.getCurrentStore().getShopCode());
            shareBean.setStoreCode(YkStoreUtil.getCurrentStore().getStoreCode());
            shareBean.setStoreType(YkStoreUtil.getCurrentStore().getStoreType());
            arrayList.add(shareBean);
            ShareGoodsDialog.newInstance(arrayList, ShareGoodsDialog.TYPE_SHARE_ACTIVITE).show(getSupportFragmentManager(), ShareGoodsDialog.class.getSimpleName());
        }
    }

    /**
     * 店铺活动
     */
    private void setStoreActivites() {
        storeActiviteDetailBeans = new ArrayList<>();
        // Store activities use a vertical list that is likewise scrolled by the outer scroll view.
        binding.mStoreRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        storeActivitesAdapter = new StoreActivitesAdapter(this, storeActiviteDetailBeans);
        binding.mStoreRecyclerView.setAdapter(storeActivitesAdapter);
        binding.mStoreRecyclerView.setNestedScrollingEnabled(false);
        binding.mStoreRecyclerView.setFocusable(false);
    }

    @Override
    public void showMonthData(PartnerMonthResultBean data) {
        // The ranking layout becomes visible once monthly data arrives.
        binding.rankingLayout.setVisibility(View.VISIBLE);//显示
        binding.incomeIntegral.setText(data.getMonthPoint());
        binding.income.setText(data.getDayPoint());
        binding.resultView.salesAmount.setText(data.getMonthSales());
        binding.resultView.pullNewAmount.setText(data.getMonthRegisters());
        binding.resultView.firstSingleAmount.setText(data.getMonthFirstOrders());
    }

    /**
     * 达标榜数据
     */
    @Override
    public void showRankData(PartnerListBean data) {
        // A "0" from the server means no value: ranks show "?" and counts show "--". Example: a
        // sales rank of "5" is formatted into partner_which_name, while "0" shows "?"; the
        // distance text goes through Html.fromHtml.
        binding.swipeRefresh.setRefreshing(false);
        //赋值
        binding.salesView.ranking.setText(String.format(getString(R.string.partner_which_name), "0".equals(data.getSaleRank().getRank()) ? "?" : data.getSaleRank().getRank()));
        binding.pullNewView.ranking.setText(String.format(getString(R.string.partner_which_name), "0".equals(data.getRegisterRank().getRank()) ? "?" : data.getRegisterRank().getRank()));
        binding.salesView.rankingContent.setText(String.format(getString(R.string.Partner_sales_num), "0".equals(data.getSaleRank().getDataValue()) ? "--" : data.getSaleRank().getDataValue()));
        binding.pullNewView.rankingContent.setText(String.format(getString(R.string.Partner_pull_new_num), "0".equals(data.getRegisterRank().getDataValue()) ? "--" : data.getRegisterRank().getDataValue()));
        binding.salesView.rankingDistance.setText(Html.fromHtml(String.format(getString(R.string.partner_rising_sales_num), "0".equals(data.getSaleRank().getToPreNums()) ? "--" : data.getSaleRank().getToPreNums())));
        binding.pullNewView.rankingDistance.setText(Html.fromHtml(String.format(getString(R.string.partner_rising_pull_new_num), "0".equals(data.getRegisterRank().getToPreNums()) ? "--" : data.getRegisterRank().getToPreNums())));

    }

    @Override
    public void setTaskData(final PartnerTaskScheduleBean data) {
        // The task card shows when both data and its task are present; taskScheduleBean is kept
        // for onRestart.
        if (data != null && data.getTask() != null) {
            taskScheduleBean = data;
            binding.taskView.getRoot().setVisibility(View.VISIBLE);
            binding.taskIndicatorLayout.setVisibility(View.VISIBLE);
            binding.taskView.taskNum.setText(data.getCompleteNum());
            binding.taskView.taskTotal.setText("/" + data.getTotalNum());
            binding.taskView.taskTime.setText(String.format(getString(R.string.partner_best_promotion), data.getTask().getRecommendStartTime(), data.getTask().getRecommendEndTime()));
            binding.taskView.taskContent.setText(data.getTask().getTaskName());
            binding.taskView.toPromote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter fetches promotion content, which arrives in goToPromoteShare;
                    // the flag marks that onRestart should save this task's status.
                    partnerTaskPresenter.getTaskToPromote(data.getTask().getId());
                    isClickActiviteShare = true;
                }
            });
        } else {
            binding.taskView.getRoot().setVisibility(View.GONE);
            binding.taskIndicatorLayout.setVisibility(View.GONE);
        }
        // The indicator is drawn whenever data is non-null, even without a task; the completed
        // count is used as the current index, so a count of "2" marks index 2 as current if it is
        // not complete.
        if (data != null)
            setIndicatorData(Integer.parseInt(data.getCompleteNum()), data.getList());
    }

    @Override
    public void goToPromoteShare(PartnerTaskPromoteBean data) {
        // shareBeans is reused across calls; each promote item becomes one share bean, and the
        // group is shared through the multiple-share dialog.
        if (data.getList() != null && data.getList().size() > 0) {
            if (shareBeans == null)
                shareBeans = new ArrayList<>();
            else
                shareBeans.clear();
            for (PartnerTaskPromoteItemBean bean : data.getList()) {
                YKShareBean shareBean = new YKShareBean();
                shareBean.setId(bean.getContentCode());
                shareBean.setPicUrl(bean.getPicUrl());
                shareBean.setSalePrice(bean.getSalePrice());
                shareBean.setOringlePrice(bean.getPrice());
                shareBean.setJumpType(bean.getContentType());
                shareBean.setGoodsName(bean.getContentName());
                shareBean.setShareUrl(bean.getaH5Url());
                shareBeans.add(shareBean);
            }
            ShareGoodsDialog.newInstance(shareBeans, ShareGoodsDialog.TYPE_SHARE_MULTIPLE).show(getSupportFragmentManager(), ShareGoodsDialog.class.getSimpleName());
        }
    }

    /**
     * Share list kept across promote results and cleared before each refill.
     */
    private ArrayList<YKShareBean> shareBeans = null;

    @Override
    public void showStoreActivite(PartnerStoreActiviteBean data) {
        binding.swipeRefresh.setRefreshing(false);
        // A null or empty result keeps the store activities already shown.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            storeActiviteDetailBeans.clear();
            storeActiviteDetailBeans.addAll(data.getList());
            storeActivitesAdapter.notifyDataSetChanged();

        }
    }

    //今日推荐
    @Override
    public void showTodayRecommendedData(List<PartnerGoodsBean> todayShareGoodsList) {
        binding.swipeRefresh.setRefreshing(false);
        // Goods are grouped three per page for the pager, so 7 goods give 3 pages; a null or empty
        // list hides the whole section.
        if (todayShareGoodsList != null && todayShareGoodsList.size() > 0) {
            List<List<PartnerGoodsBean>> list = groupListByQuantity(todayShareGoodsList, 3); //每3个分组
            if (list != null && list.size() > 0) {
                binding.todayPushGoods.getRoot().setVisibility(View.VISIBLE);
                binding.layoutPushGoods.setVisibility(View.VISIBLE);
                setRecommendData(list);
            }
        } else {
            binding.todayPushGoods.getRoot().setVisibility(View.GONE);
            binding.layoutPushGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHotActiviteData(List<PartnerHotActiviteDetailBean> data) {
        binding.swipeRefresh.setRefreshing(false);
        // A non-empty list sets the section title, clears its compound drawables and refills the
        // shared list; otherwise the section is hidden.
        if (data != null && data.size() > 0) {
            binding.hotActiviteView.getRoot().setVisibility(View.VISIBLE);
            binding.hotActiviteView.activiteTitle.setText(getString(R.string.partner_hot_activite));
            binding.hotActiviteView.activiteTitle.setCompoundDrawables(null, null, null, null);
            storeEntityList.clear();
            storeEntityList.addAll(data);
            hotActivitesAdapter.notifyDataSetChanged();
        } else
            binding.hotActiviteView.getRoot().setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String text) {
        // Short and long toasts from the presenter are shown directly on this activity.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
