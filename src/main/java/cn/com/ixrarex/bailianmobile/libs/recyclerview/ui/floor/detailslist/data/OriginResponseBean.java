/*
 * Public-field holder for a response status code and its raw result string.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data;

public class OriginResponseBean {
    public String resCode;//返回前后台实际的返回状态码，1成功，-1错误（用于BAI010000,NETWORK_ERROR两种状态码统一处理,无业务含义）:
    public String result;
}
