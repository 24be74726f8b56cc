package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import java.util.List;

/**
 * 门店列表
 */
public class QhStoreListInfoBean {
    private List<YkStoreEntity> list;

    public List<YkStoreEntity> getList() {
        return list;
    }

    public void setList(List<YkStoreEntity> list) {
        this.list = list;
    }
}
