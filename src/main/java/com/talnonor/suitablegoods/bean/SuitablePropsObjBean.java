/*
 * Wraps the list of SuitableCategorySearchIdsBean entries under the key categorySearchIds.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitablePropsObjBean {
    public List<SuitableCategorySearchIdsBean> categorySearchIds;

    @Override
    public String toString() {
        return "SuitablePropsObjBean{" +
                "categorySearchIds=" + categorySearchIds +
                '}';
    }
}
