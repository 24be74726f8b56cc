package com.bl.cart.entity;

import com.bl.cart.utils.CartUtils;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Ad resource slot; resourceId starts at -1 as the unset marker.
 */
public class BLResource {
    @Expose
    private List<BLResourceItem> advList;
    @Expose
    private Long resourceId = -1l;

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public List<BLResourceItem> getAdvList() {
        return advList;
    }

    public void setAdvList(List<BLResourceItem> advList) {
        this.advList = advList;
    }

    /**
     * True only when the resource has a real id, not -1 or 0, and a non-empty ad list.
     */
    public boolean hasValidAds() {
        if (resourceId == -1 || resourceId == 0 || CartUtils.isEmptyList(advList))
            return false;
        return true;
    }

}
