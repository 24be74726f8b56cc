/*
 * Carries a response code and its result, both as raw strings.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.bean;

import java.io.Serializable;

public class OriginResultBean implements Serializable {
    public String resCode;
    public String result;
}
