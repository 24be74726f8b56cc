/*
 * Constants shared by the login module. PARAMS names both the fragment argument and the intent
 * extra that carry a JSON string. WEB_URL, WEB_TITLE and HIDE_TITLE are keys inside that JSON, and
 * the rest are fixed request values and result codes.
 */
package com.ixrarex.bailianmobile.component.login.common;

public interface LoginConstants {

    String SERIAL_NUMBER = "serialNumber";

    String HIDE_TITLE = "hideTitle";

    String TAG_FRAGMENT = "tagFragment";

    String PARAMS = "params";

    String IS_LOGIN = "isLogin";

    String APP_NAME = "i商城";

    String CALL_ID = "callId";

    String MOBILE_TYPE = "android";

    String CHANNEL_ID = "1";

    String REGISTER = "register";

    String LOGIN = "login";

    String BIND_AFB = "bind_afb";

    String SYS_ID = "1103";

    String IBL_SERIAL_NUMBER = "000";

    String RESOURCE_ID_REGISTER = "7411";

    String OK_LOGIN_CODE = "000";

    String OK_BIND_CODE = "001";

    long FOCUS_DELAY_TIME = 500L;

    String WEB_URL = "webUrl";

    String WEB_TITLE = "webTitle";

    String FORGET_PWD = "forget_pwd";

    String FAST_LOGIN = "fast_login";
}
