/*
 * Supplies the web bridge's function list with the slider-verification handler: onBind appends one
 * new LoginSecurityFunction to the list it is given, through addFunction.
 */
package com.ixrarex.bailianmobile.component.login.security;

import android.support.annotation.NonNull;

import bl.web.function.register.IFunction;
import bl.web.function.register.IFunctionRegisterManager;

import java.util.List;

/**
 * function注册管理器
 */

public class LoginRegisterManager implements IFunctionRegisterManager {

    /**
     * 注册插件
     * @param listFunction 插件列表
     */
    @Override
    public void onBind(@NonNull List<IFunction> listFunction) {
        addFunction(listFunction, new LoginSecurityFunction());
    }

    /**
     * Appends to the caller's list in place, so duplicates are kept if onBind runs more than once
     * on the same list.
     */
    private void addFunction(@NonNull List<IFunction> listFunctions, IFunction function) {
        listFunctions.add(function);
    }
}
