/*
 * Callbacks through which the results for "my points" and "rewards" reach their page: one page of
 * detail records, the points total, and short text messages.
 */
package com.ixrarex.yike.partner.view;

import com.ixrarex.yike.partner.bean.PartnerMyResultBean;
import com.ixrarex.yike.partner.bean.PartnerTotalIntergleBean;

/**
 * 我的积分、奖励金：PartnerMyResultsPresenter 查询的结果
 */
public interface IPartnerMyResultView {

    /**
     * 明细的一页，失败时为 null
     */
    void setData(PartnerMyResultBean data);

    void setTotalIntergle(PartnerTotalIntergleBean data);

    void showToast(String text);
}
