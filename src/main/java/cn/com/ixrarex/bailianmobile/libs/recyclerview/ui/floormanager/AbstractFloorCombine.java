/*
 * Base for a combine that owns an ordered floor list and reports changes to the presenter it was
 * attached to. attach stores the UI and the presenter and only then calls onUIReady, so subclasses
 * start loading after both are set. Until attach runs, change notifications are dropped.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.IBaseEvent;

/**
 * 楼层组合基类：持有本组合的楼层，楼层变化后通过 {@link #infoCombineDataChanged()} 通知页面刷新
 */
public abstract class AbstractFloorCombine implements IFloorCombine {

    private final int mKey;
    private final List<Floor> mFloors = new ArrayList<>();
    private IUI mUI;
    private AbstractPresenter mPresenter;

    public AbstractFloorCombine(int key) {
        mKey = key;
    }

    /**
     * 页面就绪
     *
     * @param isWrappedByOtherCombine 被其他组合包含时为 true，数据由外层组合加载
     */
    protected abstract void onUIReady(IUI ui, boolean isWrappedByOtherCombine);

    @Override
    public final void attach(IUI ui, AbstractPresenter presenter) {
        mUI = ui;
        mPresenter = presenter;
        // attach always passes false here.
        onUIReady(ui, false);
    }

    public int getKey() {
        return mKey;
    }

    @Override
    public List<Floor> getFloors() {
        // Returns the live list rather than a copy; the presenter copies its contents when it
        // rebuilds.
        return mFloors;
    }

    /**
     * 添加楼层；组合自己实现了楼层事件时，作为楼层的事件接收方
     */
    public void add(Floor floor) {
        // An event receiver already set on the floor is kept.
        if (floor.getUiEvent() == null && this instanceof IBaseEvent) {
            floor.setUiEvent((IBaseEvent) this);
        }
        mFloors.add(floor);
    }

    protected Activity getActivity() {
        return mUI == null ? null : mUI.getActivity();
    }

    /**
     * 楼层有变化，刷新页面
     */
    protected void infoCombineDataChanged() {
        if (mPresenter != null) {
            mPresenter.notifyFloorsChanged();
        }
    }

    /**
     * 没有可显示的数据：清空楼层并显示提示信息
     */
    protected void info2Insert(IUI ui) {
        // The list is cleared before notifying, so the presenter's rebuild drops this combine's
        // floors from the page.
        mFloors.clear();
        infoCombineDataChanged();
        if (ui != null) {
            ui.showInfo();
        }
    }
}
