/*
 * One resource slot: a String id and its list of YkResourceEntity entries to show.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import java.util.List;

/**
 * B2C 资源位
 */
public class QhOtherResourceBean {
    /**
     * A String here, while QhResourceListBean holds an int id, so matching the two needs a
     * conversion.
     */
    private String resourceId;
    private List<YkResourceEntity> advList;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public List<YkResourceEntity> getAdvList() {
        return advList;
    }

    public void setAdvList(List<YkResourceEntity> advList) {
        this.advList = advList;
    }
}
