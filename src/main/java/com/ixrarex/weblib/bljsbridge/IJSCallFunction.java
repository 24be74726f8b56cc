package com.ixrarex.weblib.bljsbridge;

/**
 * 原生回调网页
 */
public interface IJSCallFunction {
}
