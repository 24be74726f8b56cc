/*
 * Jump target of a resource slot, as a jump id and a jump URL; nothing here chooses which of the
 * two is used.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource;

/**
 * 资源位跳转参数
 */
public class QhResourceBean {
    private String jumpId;
    private String jumpUrl;

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
