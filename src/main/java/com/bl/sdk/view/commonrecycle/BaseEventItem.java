/*
 * Base for list items that carry an event callback: it keeps the bound data, a weakly held
 * context, its type, the owning RecyclerViewInflater and the position from the last bind. The
 * adapter calls the four-argument onBinding for these items, passing getEvent(), while gone and
 * show remove or reinsert the item through the inflater using that recorded position.
 */
package com.bl.sdk.view.commonrecycle;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/***
 * 支持事件的抽象类
 * @param <Binding> 布局dataBinding
 * @param <Data> 布局数据对象
 * @param <Event> 事件回调
 */
public abstract class BaseEventItem<Binding extends ViewDataBinding, Data, Event extends IItem.IItemEvent> implements IItem<Binding, Data, Event> {

    /**
     * 是否可见
     */
    private boolean mIsVisible = true;

    /**
     * Item对应布局
     *
     * @return Layout ID
     */
    protected abstract int getId();

    /**
     * 对应的 IItemEvent
     */
    protected Event mEvent;

    /**
     * Set by bindInflater, which the adapter calls on every bind; gone and show do nothing while
     * it is null.
     */
    public RecyclerViewInflater mInflater;

    /**
     * 业务数据
     */
    protected final Data mData;

    protected int mPosition;

    public BaseEventItem(Data data) {
        mData = data;
    }

    @Override
    public void notifySelfChanged() {

    }

    private WeakReference<Context> mContext;

    /**
     * 类型，
     * 可以以此来定义Item是，是头部，内容区域，还是底部
     */
    private int mType = CONTENT;

    @Override
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public Data provideData() {
        return mData;
    }

    @Override
    public int getLayoutId() {
        return getId();
    }

    /***
     * 通过 布局解析，绑定Bing
     *
     * @param parent ViewGroup
     * @return 返回对应布局的 DataDinding
     */
    @Override
    public Binding provideBinding(ViewGroup parent) {
        // setContext must have run first, since mContext is dereferenced directly;
        // RecyclerViewInflater.addItem does this.
        return DataBindingUtil.inflate(LayoutInflater.from(mContext.get()), getId(), parent, false);
    }

    @CallSuper
    @Override
    public void onBinding(Binding binding, Data data, int position, Event event) {
        // 记录位置
        mPosition = position;
    }

    @Nullable
    public Context getContext() {
        // Null once the context has been collected; setContext must have been called before.
        return mContext.get();
    }

    @Override
    public void setContext(Context context) {
        mContext = new WeakReference<Context>(context);
    }

    @Override
    public final Event getEvent() {
        return mEvent;
    }

    @Override
    public final IItem setEvent(Event event) {
        this.mEvent = event;
        return this;
    }


    @Override
    public final void onBinding(Binding binding, Data data, int position) {

    }


    /***
     * 绑定 {@link RecyclerViewInflater}
     * @param mInflater 对应的管理类
     */
    @Override
    public final void bindInflater(RecyclerViewInflater mInflater) {
        this.mInflater = mInflater;
    }


    /**
     * Removes the item from the inflater's content list and its full list, notifies at mPosition
     * and then refreshes the whole list.
     */
    @Override
    public void gone() {
        if (mInflater != null) {
            mInflater.remove(this);
            mInflater.notifyItemRemoved(mPosition);
            mInflater.notifyDataSetChanged();
        }
    }

    /***
     * 展示自己
     */
    @Override
    public void show() {
        if (mInflater != null) {
            // Inserts at mPosition into the list for the item's type, although mPosition came from
            // the full list: with one header, an item last bound at 3 goes to content index 3, and
            // an index past that list's end throws. The inflater's refresh then rebuilds the full
            // list.
            mInflater.add(this, mPosition);
            mInflater.notifyDataSetChanged();
        }
    }

    /***
     * 设置自己的显示位置
     *
     * @param position position
     */
    @Override
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public int getItemPosition() {
        return mPosition;
    }
}
