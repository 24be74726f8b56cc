/*
 * Builds two category requests, one for the first level under a fixed parent id and one for the
 * second level under a parent id the caller gives, and passes each ApiCall to the base presenter's
 * putApiCall. Results reach the caller only through the ApiCallback it supplies. The presenter
 * holds no state of its own.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.PtCategoryLevOneRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.PtCategoryLevTwoRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

public class PtCategoryFragmentPresenter extends QhBasePresenter {

    public PtCategoryFragmentPresenter(QhBaseView mView) {
        super(mView);
    }

    /**
     * The parent id is hard-coded, so every first-level query asks for the same root.
     */
    public void requestOneLeve(ApiCallback<String> apiCallback) {
        ApiCall requestOneLeveCall = new PtCategoryLevOneRequest()
                .setParentId("9999401536")
                .setApiCallback(apiCallback)
                .query();
        putApiCall(requestOneLeveCall);
    }

    /**
     * The parentId is passed through unchecked, so a null or empty id goes into the request as
     * given.
     */
    public void requestTwoLeve(String parentId,ApiCallback<String> apiCallback) {
        ApiCall requestTwoLeveCall = new PtCategoryLevTwoRequest()
                .setParentId(parentId)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(requestTwoLeveCall);
    }
    
}
