/*
 * Base presenter that holds a view reference and the ApiCalls that subclasses register with
 * putApiCall. cancelAllApiCall cancels them and empties the list. destroy, called from the view
 * bases on teardown, also drops the list and the view.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: MVP: 定义一个父类presenter
 */
public class QhBasePresenter {

    protected QhBaseView baseView;// 用来获取那个activity什么的

    protected List<ApiCall> apiCalls;

    public QhBasePresenter(QhBaseView baseView) {
        this.baseView = baseView;
        this.apiCalls=new ArrayList<>();
    }

    public void cancelAllApiCall() {
        if (apiCalls != null) {
            for (ApiCall apiCall : apiCalls) {
                // Calls that were already cancelled are skipped; the list is then cleared so it
                // can be filled again.
                if (!apiCall.isCanceled()) {
                    apiCall.cancel();
                }
            }
            apiCalls.clear();
        }
    }

    public void putApiCall(ApiCall apiCall) {
        // Rebuilds the list after destroy has set it to null.
        if (apiCalls == null) {
            apiCalls = new ArrayList<>();
        }
        apiCalls.add(apiCall);
    }

    public void destroy(){
        cancelAllApiCall();
        apiCalls = null;
        // After destroy, baseView is null, so subclasses must check it in late callbacks.
        baseView = null;
    }


}
