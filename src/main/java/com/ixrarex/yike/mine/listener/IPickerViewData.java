package com.ixrarex.yike.mine.listener;

/**
 * 中间层接口,对外隔离PickerView框架
 */

public interface IPickerViewData {

    /**
     * 返回此用于显示PickerView的数据
     */
    String getPickerViewText();
}
