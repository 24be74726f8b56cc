/*
 * Name of the one preferences file and the keys the login stores use inside it.
 */
package com.ixrarex.bailianmobile.component.login.common;

public interface LoginSpKeys {

    //login sp 名称
    String LOGIN_SP_NAME = "login_sp_name";

    String LOGIN_SERVICE_CFG = "login_service_cfg";

    String LOGIN_USER_INFO = "login_user_info";
    String LOGIN_MEMBER_NAME = "login_member_name";
    String LOGIN_MEMBER_PHONE = "login_member_phone";
}
