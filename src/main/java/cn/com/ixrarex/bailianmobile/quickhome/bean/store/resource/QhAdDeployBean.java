/*
 * Response of a resource-slot query; the slots are QhOtherResourceBean entries in otherResource,
 * which may be null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource;

import java.util.List;

/**
 * B2C 资源位返回
 */
public class QhAdDeployBean {
    private List<QhOtherResourceBean> otherResource;

    public List<QhOtherResourceBean> getOtherResource() {
        return otherResource;
    }

    public void setOtherResource(List<QhOtherResourceBean> otherResource) {
        this.otherResource = otherResource;
    }
}
