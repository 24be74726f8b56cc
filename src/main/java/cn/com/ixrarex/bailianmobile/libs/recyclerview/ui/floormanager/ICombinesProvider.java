package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager;

import java.util.List;

/**
 * 提供页面的楼层组合
 */
public interface ICombinesProvider {

    /**
     * @param key 页面的数据 key（预加载 id），组合用它取数据
     */
    List<IFloorCombine> createCombines(int key);
}
