package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager;

import java.util.List;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;

/**
 * 楼层组合：页面上的一段楼层，由它自己加载数据并生成楼层
 */
public interface IFloorCombine {

    /**
     * 当前的楼层，按显示顺序
     */
    List<Floor> getFloors();

    /**
     * 页面就绪后由 presenter 调用；楼层变化时组合通知 presenter 刷新列表
     */
    void attach(IUI ui, AbstractPresenter presenter);
}
