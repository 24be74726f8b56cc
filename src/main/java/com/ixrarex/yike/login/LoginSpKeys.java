/*
 * Name of the shared preferences file for login data and the keys stored in it.
 */
package com.ixrarex.yike.login;

/**
 * SP keys
 */
public interface LoginSpKeys {

    String LOGIN_SP_NAME = "login_sp_name";

    String LOGIN_USER_INFO = "login_user_info";

    String LOGIN_MEMBER_NAME = "login_member_name";

    String LOGIN_MEMBER_PHONE = "login_member_phone";
}
