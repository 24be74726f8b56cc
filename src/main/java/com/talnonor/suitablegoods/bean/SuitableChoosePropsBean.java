/*
 * Wraps a list of SuitableBrandSidBean entries under the single key brandSid.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableChoosePropsBean {
    public List<SuitableBrandSidBean> brandSid;

    @Override
    public String toString() {
        return "SuitableChoosePropsBean{" +
                "brandSid=" + brandSid+
                '}';
    }
}
