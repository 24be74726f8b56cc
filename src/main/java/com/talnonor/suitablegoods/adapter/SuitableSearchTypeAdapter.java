/*
 * Renders one grid of attribute values: each cell shows a value's name, and its isSelect flag
 * becomes the text view's selected state. The adapter works directly on the beans it is given.
 * setCurrentTypePos flips one bean's flag and getSelectBean gathers the flagged ones, so any other
 * holder of the same beans sees the changes. setTypeDate swaps the list, for example between a
 * short prefix and the full list, without touching the flags.
 */
package com.talnonor.suitablegoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitablePropListBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SuitableSearchTypeAdapter extends BaseAdapter {
    /**
     * Reference to the caller's list; null until setTypeDate receives a non-empty one.
     */
    private List<SuitablePropListBean> mPropsBean;
    private WeakReference<Context> mCtx;

    public SuitableSearchTypeAdapter(Context context) {
        mCtx = new WeakReference<Context>(context);
    }

    @Override
    public int getCount() {
        return mPropsBean != null ? mPropsBean.size() : 0;
    }

    @Override
    public SuitablePropListBean getItem(int position) {
        return mPropsBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeViewHolder typeViewHolder;

        if (convertView == null) {
            typeViewHolder = new TypeViewHolder();
            convertView = LayoutInflater.from(mCtx.get()).inflate(R.layout.suitable_type_item, null);
            initTypeView(typeViewHolder, convertView);
        } else {
            typeViewHolder = (TypeViewHolder) convertView.getTag();
        }

        setTypeViewDate(typeViewHolder, position);

        return convertView;
    }

    private void initTypeView(TypeViewHolder typeViewHolder, View convertView) {
        typeViewHolder.mTvTypeName = (TextView) convertView.findViewById(R.id.tv_type_name);
        convertView.setTag(typeViewHolder);
    }

    private void setTypeViewDate(TypeViewHolder typeViewHolder, int position) {
        SuitablePropListBean suitablePropListBean = mPropsBean.get(position);

        if (!TextUtils.isEmpty(suitablePropListBean.name)) {
            typeViewHolder.mTvTypeName.setText(suitablePropListBean.name);
        } else {
            typeViewHolder.mTvTypeName.setText("");
        }

        // The flag is copied into the view's selected state on each bind, so a recycled cell never
        // keeps its previous item's state.
        if (suitablePropListBean.isSelect) {
            typeViewHolder.mTvTypeName.setSelected(true);
        } else {
            typeViewHolder.mTvTypeName.setSelected(false);
        }

    }

    /**
     * Flips the flag of the bean at position, false to true on the first tap and back to false on
     * the second, then redraws. A null element is skipped.
     */
    public void setCurrentTypePos(int position) {
        SuitablePropListBean propListBean = getItem(position);

        if (propListBean == null) return;

        if (propListBean.isSelect) {
            propListBean.isSelect = false;
        } else {
            propListBean.isSelect = true;
        }

        notifyDataSetChanged();
    }

    /**
     * Always returns a new list and never null; it is empty when no data is set, and its order
     * follows the current list.
     */
    public List<SuitablePropListBean> getSelectBean() {
        List<SuitablePropListBean> propListBeans = new ArrayList<>();

        if (mPropsBean == null) return propListBeans;

        for (SuitablePropListBean propsBean : mPropsBean) {
            if (propsBean.isSelect) {
                propListBeans.add(propsBean);
            }
        }

        return propListBeans;
    }

    public void setTypeDate(List<SuitablePropListBean> propsBean) {
        // Null or empty input is ignored, keeping the current list and its flags.
        if (propsBean == null || propsBean.size() <= 0) return;
        mPropsBean = propsBean;
        notifyDataSetChanged();
    }

    public class TypeViewHolder {
        TextView mTvTypeName;
    }
}
