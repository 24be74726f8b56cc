/*
 * Callbacks through which the ranking presenter hands its results to a ranking page: the avatar
 * and name, the member's own rank, one page of the board, and short messages. PartnerListFragment
 * implements them.
 */
package com.ixrarex.yike.partner.view;

import com.ixrarex.yike.partner.bean.PartnerListBean;
import com.ixrarex.yike.partner.bean.PartnerListTypeBean;
import com.ixrarex.yike.partner.bean.PersonBean;

import java.util.List;

/**
 * 排行榜页：PartnerListPresenter 查询的结果
 */
public interface IPartnerListView {

    void showLoading();

    void showHeadData(PersonBean personBean);

    /**
     * 我的名次，失败时为 null
     */
    void showRankSalesData(PartnerListBean partnerListBean);

    /**
     * 榜单的一页，没有数据或失败时为 null
     */
    void showRankListData(List<PartnerListTypeBean> list);

    void showToast(String text);
}
