/*
 * Base for list items without their own event type: it holds the data, a strong context reference,
 * a type, the owning inflater and the last bound position. The adapter calls the three-argument
 * onBinding for these items, which records the position; gone and show route through the inflater,
 * and getItemPosition reports -1 once the item is no longer in the inflater's full list.
 */
package com.bl.sdk.view.commonrecycle;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/***
 * RecyclerViewInflater Item对应的基类
 *
 * @param <Binding> Item对应的Binding
 * @param <Data>    Item的数据
 */
public abstract class BaseItem<Binding extends ViewDataBinding, Data>
        implements IItem<Binding, Data, IItem.IItemEvent> {

    protected Context mContext;
    /**
     * 控件是否展开
     * 默认为 false
     */
    private boolean mIsExpend = false;

    /**
     * 是否可见
     */
    private boolean mIsVisible = true;
    private int type = CONTENT;
    /**
     * Item对应布局
     *
     * @return Layout ID
     */
    protected abstract int getId();

    /**
     * Stored and returned by setEvent and getEvent only; the adapter does not pass it to onBinding
     * for this class.
     */
    protected IItemEvent mEvent;

    /**
     * 业务数据
     */
    protected final Data mData;

    protected int mPosition;

    public BaseItem(Data data) {
        mData = data;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 对应的 RecyclerViewInflater
     */
    private RecyclerViewInflater mInflater;

    /***
     * 绑定 {@link RecyclerViewInflater}
     * @param inflater 对应的管理类
     */
    @Override
    public final void bindInflater(RecyclerViewInflater inflater) {
        this.mInflater = inflater;
    }


    /***
     * Item要显示
     * 默认是显示
     * 如果用于动态控制显示使用
     * @return 是否显示
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    @Override
    public int getItemPosition() {
        // Membership is checked with equals, which is not overridden here, so only this exact
        // object counts; -1 also when no inflater is bound.
        if (mInflater != null && mInflater.getItems() != null) {
            boolean isContain = mInflater.getItems().contains(this);
            if (!isContain) {
                return -1;
            }
            return mPosition;
        }
        return -1;
    }

    @Override
    public Data provideData() {
        return mData;
    }

    @Override
    public int getLayoutId() {
        return getId();
    }
    /**
     * 解析布局
     *
     * @param parent ViewGroup
     * @return 返回Bind
     */
    @Override
    public Binding provideBinding(ViewGroup parent) {
        // mContext must have been set through setContext first.
        return DataBindingUtil.inflate(LayoutInflater.from(mContext), getId(), parent, false);
    }

    @CallSuper
    @Override
    public void onBinding(Binding binding, Data data, int position) {
        // 记录位置
        mPosition = position;
    }

    @Override
    public void setContext(Context context) {
        this.mContext = context;
    }


    @Override
    public final IItemEvent getEvent() {
        return mEvent;
    }


    @Override
    public final IItem setEvent(
            IItemEvent onClickListener) {
        this.mEvent = onClickListener;
        return this;
    }


    @Override
    public final void onBinding(Binding binding, Data data, int position, IItemEvent event) {}


    /**
     * Final here, unlike in BaseEventItem. Removal takes the item out of the inflater's content
     * list and its full list.
     */
    @Override
    public final void gone() {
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
            // Same reinsertion as in BaseEventItem: mPosition indexes the list for the item's
            // type, and the refresh rebuilds the full list.
            mInflater.add(this, mPosition);
            mInflater.notifyDataSetChanged();
        }

    }

    @Override
    public void notifySelfChanged() {}

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public int hashCode() {
        // The layout ID is the hash, so RecyclerViewInflater files all items with the same layout
        // under one LayoutHolder key; equality stays identity-based because equals is not
        // overridden.
        return getId();
    }
}
