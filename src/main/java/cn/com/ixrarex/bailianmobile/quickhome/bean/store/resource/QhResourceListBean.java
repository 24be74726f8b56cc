/*
 * One resource slot keyed by an int id and a code, with its online deployments as YkResourceEntity
 * entries.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import java.util.List;

/**
 * 资源位
 */
public class QhResourceListBean {
    /**
     * An int that stays 0 if never set, so 0 cannot be told apart from a missing id.
     */
    private int resourceId;
    private String resourceCode;
    /**
     * May be null, so check it before iterating.
     */
    private List<YkResourceEntity> onlineDeployList;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public List<YkResourceEntity> getOnlineDeployList() {
        return onlineDeployList;
    }

    public void setOnlineDeployList(List<YkResourceEntity> onlineDeployList) {
        this.onlineDeployList = onlineDeployList;
    }
}
