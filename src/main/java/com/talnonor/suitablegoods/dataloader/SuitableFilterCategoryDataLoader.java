/*
 * Fetches the filter options for an activity's goods as a raw string. The constructor parses the
 * JSON argument into a SuitableParsBean, but only when the argument is non-empty. loadData posts
 * to RECEIVE_GOODBY_FILTER with a body that getParam builds from that bean. keyInGroup names this
 * loader within a preloader group.
 */
package com.talnonor.suitablegoods.dataloader;

import android.text.TextUtils;

import com.billy.android.preloader.interfaces.GroupedDataLoader;
import com.google.gson.Gson;
import com.talnonor.suitablegoods.bean.SuitableParsBean;
import com.talnonor.suitablegoods.constant.SuitableConstant;
import com.talnonor.suitablegoods.utils.SuitableNetUtil;
import com.talnonor.suitablegoods.utils.SuitableViewUtil;

public class SuitableFilterCategoryDataLoader implements GroupedDataLoader<String> {

    private SuitableParsBean mParsBean;

    public static final String KEY_IN_SUITABLE_FILTER_CATEGORY = "SuitableFilterCategoryDataLoader";

    public SuitableFilterCategoryDataLoader(String parsBean) {
        if (!TextUtils.isEmpty(parsBean)) {
            mParsBean = new Gson().fromJson(parsBean, SuitableParsBean.class);
        }
    }

    @Override
    public String loadData() {
        return SuitableNetUtil.transform(SuitableConstant.RECEIVE_GOODBY_FILTER,getParam(),String.class);
    }

    @Override
    public String keyInGroup() {
        return KEY_IN_SUITABLE_FILTER_CATEGORY;
    }

    /**
     * Passes the bean through four SuitableViewUtil steps: type to state, state plus ruleId to a
     * rule parameter, rule parameter to promotion ids, and ids to the request body. An empty
     * result at any step makes the whole body "", and loadData still sends that empty body.
     */
    private String getParam() {
        if (mParsBean == null || TextUtils.isEmpty(mParsBean.type)) {
            return "";
        }
        String state = SuitableViewUtil.getAllState(mParsBean.type);
        if (TextUtils.isEmpty(state)) {
            return "";
        }
        String reqRuleParam = SuitableViewUtil.getReqRuleParam(state, mParsBean.ruleId);
        if (TextUtils.isEmpty(reqRuleParam)) {
            return "";
        }
        String allPromotionIds = SuitableViewUtil.getFilterCategoryPar(reqRuleParam);
        if (TextUtils.isEmpty(allPromotionIds)) {
            return "";
        }
        String str = SuitableViewUtil.getRequestData(allPromotionIds);
        return str;
    }
}
