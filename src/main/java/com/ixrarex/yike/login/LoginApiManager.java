/*
 * Request paths for SMS code login, sending the code, and querying ad deployment.
 */
package com.ixrarex.yike.login;

/**
 * 登录模块API
 */
public interface LoginApiManager {
    String LOGIN = "/account/loginWithSmsCode.htm";
    String SMS = "/account/sendRegisterOrLoginValidateCodeMessage.htm";
    String RESOURCE = "app/site/queryAdDeploy.htm";
}
