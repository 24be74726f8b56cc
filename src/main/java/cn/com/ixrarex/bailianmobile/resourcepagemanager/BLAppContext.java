/*
 * Asks the component bus's "LoginComponent" for login status and user data, and keeps the last
 * successfully parsed user info as a fallback. It also holds a channel string that callers set.
 * getUserInfo refreshes the cached field whenever its call succeeds. serializeUserInfo checks
 * isLogin before fetching. cleanUserInfo drops the cache and notifies the login component without
 * waiting.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.google.gson.Gson;

public class BLAppContext {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static BLAppContext instance = new BLAppContext();
    private String channel;


    public static BLAppContext getInstance() {
        return instance;
    }

    /*-----------------成员变量--------------*/
    private UserInfo userInfo = null;


    /**
     * 私有构造方法
     */
    private BLAppContext() {
    }



    /**
     * 通过LoginComponent获得用户信息，获取失败时返回上次缓存的用户信息
     *
     * @return
     */
    public UserInfo getUserInfo() {
        // Every call queries the login component again; if the call fails, the previously cached
        // value is returned, which may be null.
        CCResult ccResult = CC.obtainBuilder("LoginComponent").setActionName("actionUserInfo").build().call();
        if (ccResult.isSuccess()) {
            String userInfoStr = ccResult.getData().optString("userInfo");
            // A missing "userInfo" key gives an empty string, which Gson turns into null, so the
            // cache is cleared.
            userInfo = new Gson().fromJson(userInfoStr,UserInfo.class);
        }

        return userInfo;
    }

    /**
     * 序列化用户信息
     *
     * @return 如果已登陆(根据调用验证接口返回true)则返回用户信息json，否则返回null
     */
    public String serializeUserInfo() {
        String result = null;
        // Two separate component calls happen here: login status first, then user info. If the
        // second call fails, the cached value is serialized instead.
        if (isLogin()) {
            result = new Gson().toJson(getUserInfo());
            result = result.replace(":'-'", ":''");
        }
        return result;
    }


    /**
     * 验证是否登录
     *
     * @return
     */
    public boolean isLogin() {
        boolean result = false;
        CCResult ccResult = CC.obtainBuilder("LoginComponent").setActionName("actionLoginStatus").build().call();
        if (ccResult.isSuccess()) {
            // A missing key leaves the result false, the same as a failed call.
            result = ccResult.getData().optBoolean("isLogin");
        }
        return result;
    }

    /**
     * 登出成功后清除数据
     */
    public void cleanUserInfo() {
        // The cache is cleared at once, and the login component is notified asynchronously, so
        // this method returns without waiting for it.
        userInfo = null;
        CC.obtainBuilder("LoginComponent").setActionName("actionAfterLogoutSuccess").build().callAsync();
    }

    /**
     * 渠道信息
     */
    public String getChannel() {
        return channel;
    }

    public void setChannel(String mchannel) {
        channel = mchannel;
    }
}
