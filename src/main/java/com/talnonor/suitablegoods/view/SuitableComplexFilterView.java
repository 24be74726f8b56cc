/*
 * Builds the sort drop-down in code: a white list of six options on a tinted full-size backdrop.
 * It never changes its own visibility. showView and hideView only tell the listener, which must
 * show or hide the view. Item taps report the resulting sort index to the same listener.
 */
package com.talnonor.suitablegoods.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talnonor.suitablegoods.adapter.SuitableComplexAdapter;

import java.util.Arrays;

/**
 * 「综合」排序的下拉列表：综合、销量、价格从高到低、价格从低到高、评价、新品；点背景收起
 */
public class SuitableComplexFilterView extends LinearLayout {

    /**
     * Sort indexes follow the order of the option list, from 0 for the first option to 5 for the
     * last.
     */
    public interface OnComplexItemsClickListener {
        void onItemSelectClick(int complexIndex);

        void onHideViewClick();

        void onShowViewClick();
    }

    private final SuitableComplexAdapter mAdapter = new SuitableComplexAdapter();
    private OnComplexItemsClickListener mListener;
    /**
     * Index of the sort now in effect; it starts at 0.
     */
    private int mCheck;

    public SuitableComplexFilterView(Context context) {
        this(context, null);
    }

    public SuitableComplexFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#66000000"));
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(mAdapter);
        mAdapter.setData(Arrays.asList("综合", "销量", "价格从高到低", "价格从低到高", "评价", "新品"));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 与列表的勾选一致：再选已选中的一项回到「综合」
                mCheck = mCheck != position ? position : 0;
                mAdapter.setCheck(position);
                // Example: from 0, a tap on index 2 reports 2, and a second tap on 2 reports 0.
                // The listener therefore always gets the resulting sort, not the tapped row.
                if (mListener != null) {
                    mListener.onItemSelectClick(mCheck);
                }
            }
        });
        // The list handles its own item clicks, so only taps on the backdrop outside it reach this
        // listener and close the drop-down.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
    }

    public void setItemsClickListener(OnComplexItemsClickListener listener) {
        mListener = listener;
    }

    public void showView() {
        if (mListener != null) {
            mListener.onShowViewClick();
        }
    }

    public void hideView() {
        if (mListener != null) {
            mListener.onHideViewClick();
        }
    }
}
