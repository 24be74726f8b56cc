/*
 * A list of stores together with the coordinates of the address used to query them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import java.util.List;

/**
 * 门店列表
 */
public class QhStoreListInfoBean {
    private List<YkStoreEntity> list;
    /** 查询所用地址的经纬度 */
    private String longitude;
    /**
     * Both coordinates are strings without setters, so they must be parsed before any distance
     * calculation.
     */
    private String lantitude;

    public List<YkStoreEntity> getList() {
        return list;
    }

    public void setList(List<YkStoreEntity> list) {
        this.list = list;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLantitude() {
        return lantitude;
    }
}
