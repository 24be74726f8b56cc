package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * 点击需要拉取最新数据的tab页
 */

public interface OnShowTabNeedDataListener {

    /**
     * 展示需要拉取最新数据的tab页
     *
     * @param flagId 标识其类型
     */
    void onShowTabNeedData(String flagId);
}
