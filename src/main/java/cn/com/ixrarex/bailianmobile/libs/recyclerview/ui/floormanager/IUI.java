/*
 * Page side of the floor framework: it supplies the activity, the list the presenter fills, and an
 * empty-state display.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

/**
 * 显示楼层的页面
 */
public interface IUI {

    /**
     * Also used for the default layout manager and, through getActivity, by combines.
     */
    Activity getActivity();

    /**
     * 显示楼层的列表，{@link AbstractPresenter#attachUI(IUI)} 给它设置楼层适配器
     */
    RecyclerView getRecyclerView();

    /**
     * 没有数据或请求出错时显示提示信息
     */
    void showInfo();
}
