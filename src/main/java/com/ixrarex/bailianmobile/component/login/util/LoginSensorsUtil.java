/*
 * Reports login and registration events to Sensors analytics for the stored user. Each method
 * first checks that user info exists, then binds the Sensors identity to member_id with login, and
 * then sends the event through SensorsDataAnalysis. With no stored user nothing is reported. Any
 * exception is printed and swallowed, so tracking never breaks the login flow.
 */
package com.ixrarex.bailianmobile.component.login.util;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class LoginSensorsUtil {

    /**
     * 登录神策事件上报
     */
    public static void trackLogin(Context context) {
        // The user info is fetched again for each use below rather than held in a local variable.
        if (SpUserInfo.getInstance().getUserInfo(context) != null) {
            try {
                //必须在track之前进行 login，否则该次track数据的属性找不到对应的用户
                SensorsDataAPI.sharedInstance(context).login(SpUserInfo.getInstance().getUserInfo(context).member_id);
                SensorsDataAnalysis.trackLogin(context,  SpUserInfo.getInstance().getUserInfo(context).member_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 神策：注册
     */
    public static void trackRegister(Context context) {
        if (SpUserInfo.getInstance().getUserInfo(context) != null) {
            try {
                //必须在track之前进行 login，否则该次track数据的属性找不到对应的用户
                SensorsDataAPI.sharedInstance(context).login(SpUserInfo.getInstance().getUserInfo(context).member_id);
                SensorsDataAnalysis.trackRegister(context,  SpUserInfo.getInstance().getUserInfo(context).member_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
