/*
 * Holds a category response: a string result code beside a list of level-1 category beans. Nothing
 * here checks the code, so callers decide what counts as success.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

import java.util.List;

public class QhCategoryInfoBean {

    private String resultCode;
    private List<QhCategoryLev1Bean> resultInfo;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public List<QhCategoryLev1Bean> getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(List<QhCategoryLev1Bean> resultInfo) {
        this.resultInfo = resultInfo;
    }
}
