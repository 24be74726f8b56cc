package com.bl.sdk.view.commonrecycle;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

/***
 *  RecyclerViewInflater Item对应的接口
 * @param <T> Item对应布局的Binding
 * @param <Data> Item的数据
 */
public interface IItem<T extends ViewDataBinding, Data, Event extends IItem.IItemEvent> {

    /**
     * Section values for setType. Unknown values are placed in the content section.
     */
    int CONTENT = 1;
    int HEADER = 2;
    int FOOTER = 3;

    /**
     * Item对应布局
     *
     * @return Layout ID
     */
    int getLayoutId();

    int getType();

    /***
     * 设置类型
     * @param type CONTENT HEADER FOOTER
     */
    void setType(int type);


    /**
     * 解析布局
     *
     * @param parent ViewGroup
     * @return 返回Bind
     */
    T provideBinding(ViewGroup parent);


    /**
     * 绑定数据
     *
     * @param binding  Item 对应的Binding
     * @param data     对应Item的Data
     * @param position 位置
     */
    void onBinding(T binding, Data data, int position);

    /***
     * 设置上下文
     * @param context context
     */
    void setContext(Context context);
    /**
     * 绑定数据
     *
     * @param binding       Item 对应的Binding
     * @param data          对应Item的Data
     * @param position      位置
     * @param onItemClickListener  点击事件
     */
    void onBinding(T binding, Data data, int position, Event onItemClickListener);

    Data provideData();

    void setPosition(int position);

    int getItemPosition();

    /***
     * 获取对应的点击事件
     * @return ItemEvent
     */
    Event getEvent();

    /***
     * 绑定 {@link RecyclerViewInflater}
     *
     * @param inflater 对应的管理类
     */
    void bindInflater(RecyclerViewInflater inflater);

    /***
     * 设置点击事件管理
     * @param event ItemEvent
     * @return IItem
     */
    IItem setEvent(Event event);

    /**
     * 刷新自己
     */
    void notifySelfChanged();

    /***
     * 隐藏
     */
    void gone();

    /***
     * 显示
     */
    void show();


    interface IItemEvent {

    }
}
