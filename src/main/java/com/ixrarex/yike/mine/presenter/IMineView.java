/*
 * View contract that MinePresenter fills asynchronously, one method per query result. Several
 * methods are also called on failure paths with fallback values: 0 counts, zero amounts, "0"
 * points with the flag false, and null or empty lists and order data. Implementations must accept
 * these values. queryBalanceAfter can also receive null.
 */
package com.ixrarex.yike.mine.presenter;

import com.ixrarex.yike.mine.entity.MineMemberEntity;
import com.ixrarex.yike.mine.entity.YkMineOrderStatusListEntity;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkResourceListEntity;

import java.math.BigDecimal;
import java.util.List;

public interface IMineView {

    void showResourse_3010018(YkResourceEntity model);

    void showResourse_3010019(YkResourceEntity model);

    void showResourse_3010020(YkResourceEntity model);

    void queryCouponCenterAfter(int couponCenterCount);

    void queryMyCouponAfter(int myCouponCount);

    void queryBalanceAfter(BigDecimal balanceEntity);

    void queryEcpAfter(BigDecimal ecp);

    void queryPointAfter(String point, boolean queryServiceFlg);

    void queryMemberInfoAfter(MineMemberEntity memberData);

    void queryOrderNumAfter(YkMineOrderStatusListEntity orderStatusListEntity);

    void queryResourseFailAfter(List<YkResourceListEntity> model);

}
