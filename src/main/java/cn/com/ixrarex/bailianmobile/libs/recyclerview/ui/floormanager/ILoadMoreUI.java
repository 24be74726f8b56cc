package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager;

/**
 * 支持上拉加载更多的页面
 */
public interface ILoadMoreUI extends IUI {

    /**
     * 结束本次加载更多
     *
     * @param success 是否加载到了新数据
     */
    void stopLoadMore(boolean success);
}
