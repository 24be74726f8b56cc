/*
 * Carries the result of a location request: the result bean, a result code and the caller's
 * request code. locationResult works out one of the three LOCATION_ codes from the bean's error
 * message and never reads the resultCode field.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhLocationResultBean;

public class QhLocationEvent {
    public static final int LOCATION_SUCCESS = 0;
    public static final int LOCATION_FAILURE = 1;
    public static final int LOCATION_FAILURE_BY_PERMISSION = 2;  //无权限判断
    private QhLocationResultBean qhLocationResultBean;
    /**
     * Starts as LOCATION_FAILURE, so an event that is never marked reads as failed.
     */
    private int resultCode = LOCATION_FAILURE;
    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public QhLocationResultBean getQhLocationResultBean() {
        return qhLocationResultBean;
    }

    public void setQhLocationResultBean(QhLocationResultBean qhLocationResultBean) {
        this.qhLocationResultBean = qhLocationResultBean;
    }


    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * A null event or null bean gives LOCATION_FAILURE. An errorMsg of "permission_fail" gives
     * LOCATION_FAILURE_BY_PERMISSION, and "fail" gives LOCATION_FAILURE. Any other message,
     * including null, gives LOCATION_SUCCESS, because TextUtils.equals(null, "fail") is false.
     */
    public static int locationResult(QhLocationEvent event) {
        if (event != null && event.getQhLocationResultBean() != null && !TextUtils.equals("fail", event.getQhLocationResultBean().getErrorMsg()) && !TextUtils.equals("permission_fail", event.getQhLocationResultBean().getErrorMsg())) {
            return LOCATION_SUCCESS;
        } else if (event != null && event.getQhLocationResultBean() != null && TextUtils.equals("permission_fail", event.getQhLocationResultBean().getErrorMsg())) {
            return LOCATION_FAILURE_BY_PERMISSION;
        } else {
            return LOCATION_FAILURE;
        }
    }

}
