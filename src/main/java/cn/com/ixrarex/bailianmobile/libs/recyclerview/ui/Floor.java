/*
 * Pairs a fixed view type with its data, and adds mutable slots for an event receiver and a
 * refresh handle that other code attaches later.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui;

/**
 * 楼层：viewType 决定由哪个 {@link IFloorHolderFactory} 创建 holder，data 交给 holder 绑定，
 * uiEvent 是楼层内点击等事件的接收方
 */
public class Floor<T> {

    private final int viewType;
    private final T data;
    /**
     * AbstractFloorCombine.add fills this with the combine when it is still null and the combine
     * implements IBaseEvent.
     */
    private IBaseEvent uiEvent;
    private IFloorRefresh floorRefresh;

    /**
     * The constructor is private, so instances are created only through buildFloor.
     */
    private Floor(int viewType, T data) {
        this.viewType = viewType;
        this.data = data;
    }

    public static <T> Floor<T> buildFloor(int viewType, T data) {
        return new Floor<>(viewType, data);
    }

    public int getViewType() {
        return viewType;
    }

    public T getData() {
        return data;
    }

    public IBaseEvent getUiEvent() {
        return uiEvent;
    }

    public void setUiEvent(IBaseEvent uiEvent) {
        this.uiEvent = uiEvent;
    }

    /**
     * 数据更新后刷新楼层，由 holder 在绑定时设置
     */
    public IFloorRefresh getFloorRefresh() {
        return floorRefresh;
    }

    public void setFloorRefresh(IFloorRefresh floorRefresh) {
        this.floorRefresh = floorRefresh;
    }
}
