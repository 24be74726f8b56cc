/*
 * Callbacks through which the partner activity presenter fills each part of the activity page. The
 * parts are broadcast messages, monthly results, the rank, task progress, promotion share data,
 * store activity, today's recommended goods and hot activities. showLoading and hideLoading switch
 * the loading indicator on and off. Messages arrive either as a short toast or as a long toast.
 */
package com.ixrarex.yike.partner.view;

import com.ixrarex.yike.partner.bean.PartnerGoodsBean;
import com.ixrarex.yike.partner.bean.PartnerHotActiviteDetailBean;
import com.ixrarex.yike.partner.bean.PartnerListBean;
import com.ixrarex.yike.partner.bean.PartnerMonthResultBean;
import com.ixrarex.yike.partner.bean.PartnerStoreActiviteBean;
import com.ixrarex.yike.partner.bean.PartnerTaskPromoteBean;
import com.ixrarex.yike.partner.bean.PartnerTaskScheduleBean;

import java.util.List;

/**
 * 伙伴活动页：PartnerTaskPresenter 查询的结果
 */
public interface IPartnerTaskView {

    void showMessageData(List<String> message);

    void showMonthData(PartnerMonthResultBean data);

    void showRankData(PartnerListBean data);

    void setTaskData(PartnerTaskScheduleBean data);

    void goToPromoteShare(PartnerTaskPromoteBean data);

    void showStoreActivite(PartnerStoreActiviteBean data);

    void showTodayRecommendedData(List<PartnerGoodsBean> todayShareGoodsList);

    void showHotActiviteData(List<PartnerHotActiviteDetailBean> data);

    void hideLoading();

    void showLoading();

    void showToast(String text);

    void showLongToast(String text);
}
