/*
 * Registers the page under the name discountGoodsListComponent and answers its single action,
 * openSuitableInfo, by opening the page and reporting success. Any other action name gets an error
 * result.
 */
package com.talnonor.suitablegoods;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.talnonor.suitablegoods.utils.SuitableViewUtil;

/**
 * 适用商品组件：openSuitableInfo 打开优惠券 / 促销活动的适用商品页
 */
public class SuitableGoodsComponent implements IComponent {

    @Override
    public String getName() {
        return "discountGoodsListComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        if ("openSuitableInfo".equals(cc.getActionName())) {
            SuitableViewUtil.openSuitableInfo(cc);
            // Success is sent as soon as the open call returns, so the caller learns only that the
            // page was started.
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else {
            CC.sendCCResult(cc.getCallId(), CCResult.error("actionName not specified"));
        }
        return false;
    }
}
