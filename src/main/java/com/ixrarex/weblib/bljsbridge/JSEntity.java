/*
 * Plain result holder with two public mutable fields and no validation or logic.
 */
package com.ixrarex.weblib.bljsbridge;

/**
 * 原生回调网页的结果：status（success / fail）和 data（JSON 字符串）
 */
public class JSEntity {

    public String status;

    public String data;
}
