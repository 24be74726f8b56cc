/*
 * Holds a list of hot goods as QhGoodsInfoBean entries, plus two separate lists of catalog id
 * strings.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import java.util.List;

public class QhTodayHotBean {

    private List<QhGoodsInfoBean> bursting;
    /**
     * The two id lists are independent and may differ in length. Their names keep the prefixes and
     * underscores, and the accessor names repeat them.
     */
    private List<String> KDJ_catalogId;
    private List<String> LH_catalogId;

    public List<String> getKDJ_catalogId() {
        return KDJ_catalogId;
    }

    public void setKDJ_catalogId(List<String> KDJ_catalogId) {
        this.KDJ_catalogId = KDJ_catalogId;
    }

    public List<String> getLH_catalogId() {
        return LH_catalogId;
    }

    public void setLH_catalogId(List<String> LH_catalogId) {
        this.LH_catalogId = LH_catalogId;
    }


    public List<QhGoodsInfoBean> getBursting() {
        return bursting;
    }

    public void setBursting(List<QhGoodsInfoBean> bursting) {
        this.bursting = bursting;
    }
}
